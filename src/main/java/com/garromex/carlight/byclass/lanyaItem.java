/*
 * Scan-list entry: a BLEDevice built from a Bluetooth device and its signal strength, adding
 * nothing.
 */
package com.garromex.carlight.byclass;

import android.bluetooth.BluetoothDevice;

import com.garromex.carlight.BLEDevice;

/**
 * 扫描列表里的蓝牙设备，就是一个BLEDevice
 */
public class lanyaItem extends BLEDevice {
    public lanyaItem(BluetoothDevice bluetoothDevice, int rssi) {
        super(bluetoothDevice, rssi);
    }
}
