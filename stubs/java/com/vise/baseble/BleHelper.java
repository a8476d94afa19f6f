/*
 * Stand-in for the ViseBle library (app's fork, not served; it drives BluetoothGatt hardware):
 * the phone's side uses the platform BluetoothAdapter, the other side is an in-process door lock.
 *
 * Locks in range: the MACs listed in -Dble.locks (comma-separated); without it, every valid
 * Bluetooth address (any letter case). connect() to one of them succeeds, to anything else fails
 * with a TIMEOUT BleException, both posted to the main looper.
 *
 * The lock's protocol (all hex text, as BleCommand writes it): a command is a 4-byte ASCII code,
 * its argument and a '\n' (0a). The lock carries out S004 (set its clock to the argument), S001
 * (unlock for the user named by the argument) and S002 (lock), logging each, and answers through
 * the bound BleReceiveCallback with 10 bytes: the code, the number of log entries (4 bytes, big
 * endian), 0x55 (done) and '\n'. Other codes and malformed text get no answer; writes without a
 * link go nowhere. Each lock's log count lives as long as the process.
 */
package com.vise.baseble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.common.BleExceptionCode;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.extra.BleReceiveCallback;
import com.vise.baseble.extra.ConnectExtra;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.utils.HexUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BleHelper {
    private static final BleHelper INSTANCE = new BleHelper();
    private static final Map<String, Integer> LOCK_LOGS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeDevice device;
    private ConnectExtra connectExtra;
    private BleReceiveCallback receiveCallback;

    public static BleHelper getInstance() {
        return INSTANCE;
    }

    /** Asks the user to switch Bluetooth on when it is off. */
    public boolean checkBleOpened(Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) return true;
        if (adapter != null) activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        return false;
    }

    public boolean isConnected() {
        return device != null;
    }

    public BluetoothLeDevice getConnectDevice() {
        return device;
    }

    public void connect(final String mac, final ConnectExtra extra) {
        connectExtra = extra;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (lockInRange(mac)) {
                    device = new BluetoothLeDevice(mac.toUpperCase(Locale.ROOT));
                    extra.onConnectSuccess(device);
                } else {
                    extra.onConnectFailure(new BleException(BleExceptionCode.TIMEOUT, "蓝牙连接超时"));
                }
            }
        });
    }

    private static boolean lockInRange(String mac) {
        String address = mac.toUpperCase(Locale.ROOT);
        String listed = System.getProperty("ble.locks");
        if (listed == null) return BluetoothAdapter.checkBluetoothAddress(address);
        return Arrays.asList(listed.toUpperCase(Locale.ROOT).replace(" ", "").split(",")).contains(address);
    }

    public void bind(BleReceiveCallback callback) {
        receiveCallback = callback;
    }

    public void write(BluetoothLeDevice target, String hexText) {
        if (target == null || target != device) return;
        byte[] command = decode(hexText);
        if (command == null || command.length < 5 || command[command.length - 1] != '\n') return;
        String code = new String(command, 0, 4, StandardCharsets.US_ASCII);
        if (!code.equals("S001") && !code.equals("S002") && !code.equals("S004")) return;
        Integer logged = LOCK_LOGS.get(device.getAddress());
        int entries = (logged == null ? 0 : logged) + 1;
        LOCK_LOGS.put(device.getAddress(), entries);
        final String answer = HexUtil.encodeHex(code) + String.format("%08x", entries) + "55" + HexUtil.encodeHex("\n");
        final BleReceiveCallback callback = receiveCallback;
        if (callback == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBleReceive(decode(answer), answer);
            }
        });
    }

    private static byte[] decode(String hex) {
        if (hex == null || hex.length() % 2 != 0) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) return null;
            bytes[i] = (byte) (hi << 4 | lo);
        }
        return bytes;
    }

    public void disconnect() {
        if (device == null) return;
        device = null;
        final ConnectExtra extra = connectExtra;
        if (extra != null) handler.post(new Runnable() {
            @Override
            public void run() {
                extra.onDisconnect(true);
            }
        });
    }

    /** Drops the link, the callbacks and anything not yet delivered, telling no one. */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
        device = null;
        connectExtra = null;
        receiveCallback = null;
    }
}
