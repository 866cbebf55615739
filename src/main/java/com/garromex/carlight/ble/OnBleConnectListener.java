/*
 * Declares the callbacks that BLEManager reports to, so an implementer that changes views must
 * post to the main thread. BLEManager calls onConnecting with a null gatt. It calls
 * onConnectFailure with type 1 for a timeout or with the GATT status for a failed link. It calls
 * onServiceDiscoverySucceed only after it has requested notification setup. BLEManager does not
 * call onReceiveError, onReadRssi or the MTU callbacks.
 */
package com.garromex.carlight.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * BLEManager的连接、收发回调，在蓝牙回调线程上调用
 */
public interface OnBleConnectListener
{
	void onConnecting(BluetoothGatt gatt, BluetoothDevice device);

	void onConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status);

	void onConnectFailure(BluetoothGatt gatt, BluetoothDevice device, String msg, int type);

	void onDisConnecting(BluetoothGatt gatt, BluetoothDevice device);

	void onDisConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status);

	void onServiceDiscoverySucceed(BluetoothGatt gatt, BluetoothDevice device, int status);

	void onServiceDiscoveryFailed(BluetoothGatt gatt, BluetoothDevice device, String msg);

	void onReceiveMessage(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] msg);

	void onReceiveError(String msg);

	void onWriteSuccess(BluetoothGatt gatt, BluetoothDevice device, byte[] data);

	void onWriteFailure(BluetoothGatt gatt, BluetoothDevice device, byte[] data, String msg);

	void onReadRssi(BluetoothGatt gatt, int Rssi, int status);

	void onMTUSetSuccess(String msg, int mtu);

	void onMTUSetFailure(String msg);
}
