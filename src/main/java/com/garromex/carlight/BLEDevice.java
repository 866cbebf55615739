/*
 * Pairs a scanned BluetoothDevice with the RSSI seen at scan time and, optionally, a BLEManager
 * set for it later. The device and RSSI are fixed at construction, while the manager can be
 * replaced or stay null.
 */
package com.garromex.carlight;

import android.bluetooth.BluetoothDevice;

import com.garromex.carlight.ble.BLEManager;

/**
 * 一个蓝牙设备：扫描到的设备、信号强度，连接后还有负责它的BLEManager
 */
public class BLEDevice {
    private BluetoothDevice bluetoothDevice;
    private int RSSI;
    private BLEManager bleManager;     //连接这个设备的管理器

    public BLEDevice(BluetoothDevice bluetoothDevice, int RSSI) {
        this.bluetoothDevice = bluetoothDevice;
        this.RSSI = RSSI;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getRSSI() {
        return RSSI;
    }

    public BLEManager getBLEDeviceManager() {
        return bleManager;
    }

    public void setBLEDeviceManager(BLEManager bleManager) {
        this.bleManager = bleManager;
    }
}
