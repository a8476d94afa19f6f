/*
 * Holds constants for Bluetooth lock messaging: one broadcast action string and a set of command
 * codes, each being the result of HexUtil.encodeHex applied to a short code when the class is
 * initialized. The existing comments give each command's meaning.
 */
package com.brinomex.mall.ble;

import com.vise.baseble.utils.HexUtil;

public class BleCommand {
    /**
     * Plain action string, unlike the other constants, which all pass through HexUtil.encodeHex.
     */
    public static final String BLE_CHANGE_ACTION = "com.yxy.mall.ble_connect_change";
    public static final String UPLOAD_LOCK_LOG_2_APP = HexUtil.encodeHex("S00A");//上传门锁日志2Android
    public static final String STOP_UPLOAD_LOG_2_APP = HexUtil.encodeHex("S00B");//停止上传门锁日志2Android
    public static final String UPLOAD_AUTHORIZATION_LOG_2_APP = HexUtil.encodeHex("S00C");//上传授权开门日志2Android
    public static final String OPEN_BLE_LOCK = HexUtil.encodeHex("S001");//开锁
    public static final String CLOSE_BLE_LOCK = HexUtil.encodeHex("S002");//关锁
    public static final String DELETE_LOG = HexUtil.encodeHex("S003");//删除日志
    public static final String SYNCHRONIZATION_TIME = HexUtil.encodeHex("S004");//同步时间
    public static final String GET_BLE_LOCK_STATE = HexUtil.encodeHex("S005");//获取门锁状态
    public static final String GET_BLE_LOCK_NUM = HexUtil.encodeHex("S006");//获取门锁编号
    public static final String DELETE_AUTHORIZATION_RECORDS = HexUtil.encodeHex("S007");//删除授权开门数据
    public static final String DELETE_AUTHORIZATION_RECORDS_LOG = HexUtil.encodeHex("S008");//删除授权开门日志
    public static final String DELETE_AUTHORIZATION_RECORDS_D = HexUtil.encodeHex("S00D");//删除授权开门数据
    /**
     * Newline character passed through the same HexUtil.encodeHex call as the command codes.
     */
    public static final String FINISH_SYMBOL = HexUtil.encodeHex("\n");


}
