/*
 * Wraps the system Bluetooth adapter for BYBle. initBle fetches and caches the BluetoothManager
 * and adapter, and every other method returns early or reports false while the adapter is null.
 * startDiscoveryDevice stores the listener, starts a legacy LE scan with one shared callback and
 * schedules stopScanRunnable, which reports the timeout and then stops the scan.
 * stopDiscoveryDevice cancels that pending timeout, so starting after a stop queues only one.
 */
package com.garromex.carlight.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.garromex.carlight.byclass.lanyaItem;

public class Bleinit
{

	private static final String TAG                        = "BLEManager";
	/**
	 * Bound to the looper of the thread that creates this object; it only schedules the scan
	 * timeout.
	 */
	private              Handler mHandler                  = new Handler();

	//为了兼容蓝牙4.0版本
	private BluetoothAdapter  bluetooth4Adapter; //蓝牙4.0适配
	//蓝牙管理器
	private BluetoothManager  bluetoothManager;
	/**
	 * Set by startDiscoveryDevice and read by the scan callback and the timeout; a stop leaves it
	 * in place.
	 */
	private OnDeviceSearchListener onDeviceSearchListener;

	/**
	 * 蓝牙模块初始化
	 *
	 * @return false-设备不支持蓝牙;true初始化成功
	 */
	public boolean initBle(Context context)
	{
		if (!checkBle(context))
		{
			return false;
		}
		return true;
	}

	/**
	 * 检测是否支持蓝牙
	 *
	 * @return false-不支持;true=支持
	 */
	private boolean checkBle(Context context)
	{
		//获取系统蓝牙管理者
		bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		if (bluetoothManager == null)
		{
			return false;
		}
		// Other methods depend on this cached adapter; if initBle never ran or failed, it stays
		// null.
		bluetooth4Adapter = bluetoothManager.getAdapter();
		if (bluetooth4Adapter == null)
		{
			//没有可用的蓝牙适配器
			return false;
		}

		return true;
	}


	//**************************************************************蓝牙基础功能*************************************************************
	/**
	 * 蓝牙是否已经开启
	 */
	public boolean isEnable()
	{
		if (bluetooth4Adapter == null)
		{
			return false;
		}
		return bluetooth4Adapter.isEnabled();
	}

	/**
	 * 开启蓝牙开关
	 *
	 * @param context 用于启动系统开启蓝牙的请求界面
	 * @param wait   true--直接开启蓝牙;false--请求用户开启蓝牙
	 */
	public void openBluetooth(Context context, boolean wait)
	{
		if (isEnable())
		{
			//已打开
			return;
		}
		if (wait)
		{
			//直接打开
			bluetooth4Adapter.enable();
		}
		else
		{
			//请求用户打开
			context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
		}
	}

	/**
	 * 关闭蓝牙开关
	 */
	public void closeBluetooth()
	{
		if (bluetooth4Adapter == null)
		{
			return;
		}
		bluetooth4Adapter.disable();
	}

	/**
	 * *********************************************************************************************
	 * ********************************************蓝牙扫描设备**************************************
	 */

	/**
	 * 是否正在扫描设备
	 */

	public boolean isDiscovery()
	{
		if (bluetooth4Adapter == null)
		{
			return false;
		}
		return bluetooth4Adapter.isDiscovering();
	}

	/**
	 * 开始扫描，time毫秒后自动停止
	 */
	@SuppressWarnings("deprecation")
	public void startDiscoveryDevice(OnDeviceSearchListener onDeviceSearchListener, long time)
	{
		if (bluetooth4Adapter == null)
		{
			Log.e(TAG, "startDiscoveryDevice-->bluetooth4Adapter == null");
			return;
		}
		this.onDeviceSearchListener = onDeviceSearchListener;
		Log.d(TAG, "开始扫描设备");
		bluetooth4Adapter.startLeScan(leScanCallback);
		// The scan stops after time ms unless stopDiscoveryDevice runs first and removes this
		// runnable.
		mHandler.postDelayed(stopScanRunnable, time);
	}


	/**
	 * 停止扫描设备
	 */
	@SuppressWarnings("deprecation")
	public void stopDiscoveryDevice()
	{
		// The timeout is cancelled first, even when there is no adapter to stop.
		mHandler.removeCallbacks(stopScanRunnable);
		if (bluetooth4Adapter == null)
		{
			Log.e(TAG, "stopDiscoveryDevice-->bluetooth4Adapter == null");
			return;
		}
		if (leScanCallback == null)
		{
			Log.e(TAG, "stopDiscoveryDevice-->leScanCallback == null");
			return;
		}
		Log.d(TAG, "停止扫描设备");
		//停止发现
		bluetooth4Adapter.stopLeScan(leScanCallback);

	}

	//蓝牙的扫描结果反馈
	@SuppressWarnings("deprecation")
	private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback()
	{


		@Override
		public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes)
		{
			if (bluetoothDevice == null)
			{
				return;
			}
			if (bluetoothDevice.getName() != null)
			{
				Log.d(TAG, bluetoothDevice.getName() + "-->" + bluetoothDevice.getAddress());
			}
			else
			{
				Log.d(TAG, "null" + "-->" + bluetoothDevice.getAddress());
			}
			// Every advertisement is forwarded, including repeats and unnamed devices, together
			// with its RSSI; BYBle does the filtering.
			lanyaItem device = new lanyaItem(bluetoothDevice, rssi);
			if (onDeviceSearchListener != null)
			{
				onDeviceSearchListener.onDeviceFound(device);
			}

		}
	};

	//扫描超时会自动停止扫描
	private Runnable stopScanRunnable = new Runnable()
	{

		@Override
		public void run()
		{
			// The timeout is reported before the scan stops, so the listener hears of it even if
			// stopping finds no adapter.
			if (onDeviceSearchListener != null)
			{
				onDeviceSearchListener.onDiscoveryOutTime();
			}
			//超时停止设备扫描
			stopDiscoveryDevice();
		}
	};

}
