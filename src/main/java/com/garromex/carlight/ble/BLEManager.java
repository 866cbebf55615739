/*
 * Owns one GATT connection at a time in mBluetoothGatt and takes it through connect, service
 * discovery, notification setup, writes and incoming notifications, reporting each step to the
 * listener given to connectBleDevice. Calls must follow that order: connectBleDevice stores the
 * UUIDs and the listener that every callback later uses, and sendMessage does nothing until
 * onServicesDiscovered has found both characteristics. A timeout runnable on the main looper
 * guards the connect, and any connection state change cancels it. isConnected separates a drop
 * after a successful link, reported as a disconnect, from a failure to link, reported as a connect
 * failure.
 */
package com.garromex.carlight.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garromex.carlight.util.TypeConversion;

import java.util.UUID;

/**
 * 一个设备的GATT连接：连接、发现服务、打开通知、写命令、收通知。结果都通过OnBleConnectListener回调
 */
public class BLEManager
{
	private static final String TAG = "BLEManager";
	//16位短UUID补成蓝牙基础UUID，如 "fff0" -> 0000fff0-0000-1000-8000-00805f9b34fb
	private static final String BASE_UUID = "0000%s-0000-1000-8000-00805f9b34fb";
	//通知开关描述符
	private static final UUID CLIENT_CONFIG_UUID = shortUUID("2902");

	public String conncect_dev_mac = "";
	private BluetoothGatt mBluetoothGatt;
	private BluetoothGattCharacteristic writeCharacteristic;
	private BluetoothGattCharacteristic notifyCharacteristic;
	private String serviceUUID, writeUUID, notifyUUID;
	private OnBleConnectListener onBleConnectListener;
	private boolean isConnected = false;
	private Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Takes a short id, such as the strings passed to connectBleDevice. A string that does not
	 * form a valid UUID makes UUID.fromString throw.
	 */
	static UUID shortUUID(String uuid)
	{
		return UUID.fromString(String.format(BASE_UUID, uuid));
	}

	/**
	 * 连接设备，outTime毫秒内没连上就断开并回调连接失败
	 */
	public void connectBleDevice(Context context, BluetoothDevice bluetoothDevice, long outTime, String serviceUUID, String writeUUID, String notifyUUID, OnBleConnectListener onBleConnectListener)
	{
		this.serviceUUID = serviceUUID;
		this.writeUUID = writeUUID;
		this.notifyUUID = notifyUUID;
		this.onBleConnectListener = onBleConnectListener;
		conncect_dev_mac = bluetoothDevice.getAddress();
		Log.d(TAG, "开始连接 " + conncect_dev_mac);
		onBleConnectListener.onConnecting(null, bluetoothDevice);
		// autoConnect false requests a direct connection, and TRANSPORT_LE forces LE on dual-mode
		// devices. Results arrive on bluetoothGattCallback, off the main thread.
		mBluetoothGatt = bluetoothDevice.connectGatt(context, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
		// If no state change arrives within outTime ms, connectOutTimeRunnable closes the GATT and
		// reports failure type 1.
		mHandler.postDelayed(connectOutTimeRunnable, outTime);
	}

	/**
	 * 16进制文本命令写到写特征，没发现服务前不写
	 */
	public void sendMessage(String msg)
	{
		if (mBluetoothGatt == null || writeCharacteristic == null)
		{
			return;
		}
		// TypeConversion.hexString2Bytes converts the hex text. The result of the write arrives
		// later in onCharacteristicWrite.
		writeCharacteristic.setValue(TypeConversion.hexString2Bytes(msg));
		mBluetoothGatt.writeCharacteristic(writeCharacteristic);
	}

	/**
	 * 断开连接，断开结果在onConnectionStateChange里回调
	 */
	public void disConnectDevice()
	{
		if (mBluetoothGatt == null)
		{
			return;
		}
		onBleConnectListener.onDisConnecting(mBluetoothGatt, mBluetoothGatt.getDevice());
		mBluetoothGatt.disconnect();
	}

	//连接超时
	private Runnable connectOutTimeRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			Log.d(TAG, "连接超时 " + conncect_dev_mac);
			mBluetoothGatt.disconnect();
			mBluetoothGatt.close();
			// Reports type 1 for the timeout, while a drop before connecting reports the GATT
			// status as the type.
			onBleConnectListener.onConnectFailure(mBluetoothGatt, mBluetoothGatt.getDevice(), "连接超时", 1);
		}
	};

	private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback()
	{
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
		{
			// Any state change, connected or not, cancels the timeout, so it cannot close a link
			// that has already answered.
			mHandler.removeCallbacks(connectOutTimeRunnable);
			if (newState == BluetoothProfile.STATE_CONNECTED)
			{
				isConnected = true;
				onBleConnectListener.onConnectSuccess(gatt, gatt.getDevice(), status);
				gatt.discoverServices();
			}
			else if (newState == BluetoothProfile.STATE_DISCONNECTED)
			{
				// The GATT is closed on every disconnect, so reconnecting needs a new
				// connectBleDevice call.
				gatt.close();
				if (isConnected)
				{
					isConnected = false;
					onBleConnectListener.onDisConnectSuccess(gatt, gatt.getDevice(), status);
				}
				else
				{
					onBleConnectListener.onConnectFailure(gatt, gatt.getDevice(), "连接失败", status);
				}
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status)
		{
			BluetoothGattService service = gatt.getService(shortUUID(serviceUUID));
			if (status == BluetoothGatt.GATT_SUCCESS && service != null)
			{
				writeCharacteristic = service.getCharacteristic(shortUUID(writeUUID));
				notifyCharacteristic = service.getCharacteristic(shortUUID(notifyUUID));
			}
			// Both characteristics must exist. If either is missing, no notification is set up and
			// sendMessage keeps returning early.
			if (writeCharacteristic == null || notifyCharacteristic == null)
			{
				onBleConnectListener.onServiceDiscoveryFailed(gatt, gatt.getDevice(), "没有找到服务或特征");
				return;
			}
			//打开通知，设备有数据时回调onCharacteristicChanged
			gatt.setCharacteristicNotification(notifyCharacteristic, true);
			// setCharacteristicNotification only enables delivery on the phone side. Writing
			// ENABLE_NOTIFICATION_VALUE to the 2902 descriptor asks the device to send. Success is
			// still reported when the descriptor is absent.
			BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CONFIG_UUID);
			if (descriptor != null)
			{
				descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
				gatt.writeDescriptor(descriptor);
			}
			onBleConnectListener.onServiceDiscoverySucceed(gatt, gatt.getDevice(), status);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
		{
			if (status == BluetoothGatt.GATT_SUCCESS)
			{
				// characteristic.getValue returns the bytes last set by sendMessage, which the
				// screen shows as the sent data.
				onBleConnectListener.onWriteSuccess(gatt, gatt.getDevice(), characteristic.getValue());
			}
			else
			{
				onBleConnectListener.onWriteFailure(gatt, gatt.getDevice(), characteristic.getValue(), "写入失败 " + status);
			}
		}

		//Android 13以前
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
		{
			onBleConnectListener.onReceiveMessage(gatt, gatt.getDevice(), characteristic, characteristic.getValue());
		}

		//Android 13起
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value)
		{
			onBleConnectListener.onReceiveMessage(gatt, gatt.getDevice(), characteristic, value);
		}
	};
}
