/* Stand-in for the ViseBle library (app's fork, not served): a BLE device, by its address. */
package com.vise.baseble.model;

public class BluetoothLeDevice {
    private final String address;

    public BluetoothLeDevice(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
