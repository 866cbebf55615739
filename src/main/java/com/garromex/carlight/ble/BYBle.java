/*
 * Runs BLE scanning and connections for the app through static state, and moves every scan and
 * connection callback onto the main thread through one Handler before it touches the shared
 * collections in config. Scan results are filtered by name into config.ble_dev and may be queued
 * in config.auto_connect_device. connectBTDevice starts one BLEManager per address and tracks it
 * in connecting_ble and bel_connecting; the handler moves a device into connected_ble_dev once its
 * services are discovered, and removes it on disconnect or failure. Incoming packets are
 * hex-encoded and sorted by their first byte into config fields. Scans do nothing until initlanya
 * has found an adapter, because Bleinit checks for one first.
 */
package com.garromex.carlight.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.garromex.carlight.BLEDevice;
import com.garromex.carlight.byclass.lanyaItem;
import com.garromex.carlight.commom.config;
import com.garromex.carlight.util.TypeConversion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BYBle
{

/*
 * 蓝牙管理
 */

	private static final String TAG = "BLEMain";
	private static final String TAG1 = "BLEMain";
	public static List<String> deniedPermissionList = new ArrayList<>();
	//蓝牙状态初始化
	public static Bleinit bleManager = new Bleinit();
	/**
	 * Listener callbacks only post messages here, so every change to the config lists and flags
	 * happens on the main thread.
	 */
	public static Handler            mHandler;
	/**
	 * The listeners set what to one of these codes and handleMessage switches on it; obj carries a
	 * device, a lanyaItem or raw bytes depending on the code.
	 */
	private final static int CONNECT_SUCCESS        = 1, CONNECT_FAILURE = 2, DISCONNECT_SUCCESS = 3, SEND_SUCCESS = 4, SEND_FAILURE = 5, RECEIVE_SUCCESS = 6,
			RECEIVE_FAILURE = 7, START_DISCOVERY = 8, STOP_DISCOVERY = 9, DISCOVERY_DEVICE = 10, DISCOVERY_OUT_TIME = 11,
			SELECT_DEVICE = 12, BT_OPENED = 13, BT_CLOSED = 14;

	static
	{
		// Created in the static initializer so it exists before any listener can post to it.
		mHandler = new Handler(Looper.getMainLooper())
		{

			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.what)
				{
					case DISCOVERY_DEVICE:
						// Comes from onDeviceFound in onDeviceSearchListener.
						lanyaItem item = (lanyaItem) msg.obj;
						addDevice(item);
						break;
					case START_DISCOVERY:
						Log.d(TAG, "开始搜索设备...");
						break;
					case STOP_DISCOVERY:
						Log.d(TAG, "停止搜索设备...");
						break;
					case CONNECT_SUCCESS:
						// Posted by onServiceDiscoverySucceed, not by onConnectSuccess, so a
						// device counts as connected only once its GATT services are known.
						BluetoothDevice device = (BluetoothDevice) msg.obj;
						if (config.connecting_ble.contains(device.getAddress()))
						{
							config.connecting_ble.remove(device.getAddress());
						}
						//转换成BLEDevice类
						BLEDevice bd = new BLEDevice(device, 0);
						if (config.bel_connecting.containsKey(device.getAddress()))
						{
							// Attaches the BLEManager that connectBTDevice stored for this
							// address, so sendlaya_message can later write to this device through
							// getBLEDeviceManager.
							bd.setBLEDeviceManager(config.bel_connecting.get(device.getAddress()));
						}
						config.connected_ble_dev.put(device.getAddress(), bd);
						config.connect_changge = true;
						//扫描列表标记
						config.scan_changge = true;
						//设置连接状态为已连接.
						config.lanyaConnState = true;
						break;
					case DISCONNECT_SUCCESS:
						Log.d("duankai", "断开成功");
						BluetoothDevice device1 = (BluetoothDevice) msg.obj;
						// A link lost before its services were found ends the attempt too.
						config.connecting_ble.remove(device1.getAddress());
						if (config.connected_ble_dev.containsKey(device1.getAddress()))
						{
							config.connected_ble_dev.remove(device1.getAddress());
						}
						config.connect_changge = true;
						config.scan_changge = true;
						// Both checks test the same thing; the state is cleared only when no
						// connected device is left.
						if (config.connected_ble_dev.isEmpty() || config.connected_ble_dev.size() == 0)
						{
							//如果连接列表是空，连接状态就是断开状态
							config.lanyaConnState = false;
						}
						break;
					case CONNECT_FAILURE:
						Log.d(TAG, "连接失败");
						// Posted both for a failed connect and for failed service discovery;
						// removing the connecting mark lets connectBTDevice try this address
						// again.
						BluetoothDevice device2 = (BluetoothDevice) msg.obj;
						if (config.connecting_ble.contains(device2.getAddress()))
						{
							config.connecting_ble.remove(device2.getAddress());
						}
						if (config.connected_ble_dev.isEmpty() || config.connected_ble_dev.size() == 0)
						{
							//如果连接列表是空，连接状态就是断开状态
							config.lanyaConnState = false;
						}
						break;
					case RECEIVE_SUCCESS:
						byte[] data = (byte[]) msg.obj;
						if (data == null)
						{
							break;
						}
						// Each byte becomes two hex characters, so bytes 0x39 0x05 give "3905";
						// every substring index below counts characters, two per byte.
						String revice_data = TypeConversion.bytes2HexString(data, data.length).replace(" ", "");
						config.receive_data=revice_data;
						//标记
						String new_mess=revice_data.length() >= 2 ? revice_data.substring(0,2) : "";
						// Each branch checks the length its substring needs; shorter packets are
						// still stored in receive_data but not parsed.
						if(new_mess.equals("0C") && revice_data.length() >= 10){//硬件版本

							// 将16进制字符串转换为10进制整数
							int deci = Integer.parseInt(revice_data.substring(8,10), 16);
							if (deci <10){
								config.yingjian_version="V 0."+deci;}
							else{
								String num=""+deci;
								config.yingjian_version="V "+num.substring(0,1)+"."+num.substring(1);
							}

						}else if(new_mess.equals("39") && revice_data.length() >= 4){//香氛容量

							// 将16进制字符串转换为10进制整数
							config.xiangfen_rongliang=Integer.parseInt(revice_data.substring(2,4), 16);

						}else if(new_mess.equals("33") && revice_data.length() >= 6){//蓝牙开关回复

							// 提取16进制字符串中的目标字段（第五、六字符）
							String hexStr = revice_data.substring(4, 6);
							// Kept as two hex characters, not converted to a number.
							config.lanya_kaiguan=hexStr;

						}else if((new_mess.equals("0B")||new_mess.equals("0b")) && revice_data.length() >= 4){//分区位置

							// 提取16进制字符串中的目标字段（第三、四字符）
							String hexStr = revice_data.substring(2, 4);
							config.fenqu_weizhi=hexStr;

						}
						break;
					case RECEIVE_FAILURE:
						String errorInfo = (String) msg.obj;
						break;
					case BT_CLOSED:
						Log.d(TAG, "系统蓝牙已关闭");
						break;
					case BT_OPENED:
						Log.d(TAG, "系统蓝牙已打开");
						break;
				}
			}
		};
	}

	/**
	 * Must run before searchBtDevice. When Bluetooth is off, it only opens the system request
	 * screen and returns without waiting for the user.
	 */
	public static void initlanya(Context context)
	{

		//蓝牙初始化
		if (!bleManager.initBle(context))
		{
			Log.d(TAG, "该设备不支持低功耗蓝牙");
			Toast.makeText(context, "该设备不支持低功耗蓝牙", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!bleManager.isEnable())
		{
			//不等待打开蓝牙
			bleManager.openBluetooth(context, false);
		}
	}

	/**
	 * Stopping a running scan first also cancels its pending timeout, so each call starts a fresh
	 * 10000 ms window whose results reach onDeviceSearchListener.
	 */
	public static void searchBtDevice()
	{
		if (bleManager == null)
		{
			Log.d(TAG, "searchBtDevice()-->bleManager == null");
			return;
		}
		if (bleManager.isDiscovery())
		{
			bleManager.stopDiscoveryDevice();
		}
		bleManager.startDiscoveryDevice(onDeviceSearchListener, 10000);
	}

	/**
	 * Runs on the main thread via DISCOVERY_DEVICE. A new address is kept only if it has a name
	 * containing one of the listed markers, and it is queued for auto-connect unless auto_connect
	 * is off or the address is in dk_blename. An address already listed is replaced with the newer
	 * item only when it is neither connected nor in dk_blename.
	 */
	private static void addDevice(lanyaItem blDevice)
	{

		//增加发现的蓝牙设备
		if (config.ble_dev == null)
		{
			return;
		}
		//设备存储
		// 检查是否有重复
		if (!isRepeat(config.ble_dev, blDevice))
		{
			// Unnamed devices are dropped here, but only on first sight; the repeat branch also
			// skips them.
			if (blDevice.getBluetoothDevice().getName() == null)
			{
				return;
			}
			String bleName = blDevice.getBluetoothDevice().getName();
			String device_addres = blDevice.getBluetoothDevice().getAddress();
			// Only the first three markers set shebei_No, so a match on the other markers alone
			// leaves the previous value in place.
			if (bleName.contains("CarDiLits") || bleName.contains("MTF-LIGHT") || bleName.contains("AIKON-LIT") || bleName.contains("BaoYin") || bleName.contains("CaChuang") || bleName.contains("CarFan"))
			{
				if (bleName.contains("CarDiLits"))
				{
					config.shebei_No = 1;
					config.savesb = true;
				}
				else if (bleName.contains("MTF-LIGHT"))
				{
					config.shebei_No = 2;
					config.savesb = true;}
				else if (bleName.contains("AIKON-LIT"))
				{
					config.shebei_No = 3;
					config.savesb = true;
				}
				if (bleName.contains("BaoYin") || bleName.contains("CaChuang"))
				{config.xiangfen_cunzai=true;}
				if (bleName.contains("CarFan"))
				{config.zuoyi_cunzai=true;}
				config.ble_dev.add(blDevice);
				config.scan_changge = true;
				//自动连接判断
				if (!config.auto_connect || (config.dk_blename.size() != 0 && config.dk_blename.contains(device_addres)))
				{
					//不自动连接或在断开连接列表,不进行处理
				}
				else
				{
					config.auto_connect_device.put(device_addres, blDevice.getBluetoothDevice());
				}
			}
		}
		else
		{
			//重复
			if (blDevice.getBluetoothDevice().getName() != null)
			{
				String device_addres = blDevice.getBluetoothDevice().getAddress();
				if (!config.connected_ble_dev.containsKey(device_addres) && (config.dk_blename.size() == 0 || !config.dk_blename.contains(device_addres)))
				{
					//已连接列表和断开列表不包含
					lanyaItem old_blt_device = null;
					// The old entry is removed before the new one is added, so the list keeps one
					// item per address with the latest scan data.
					for (lanyaItem device : config.ble_dev)
					{
						if (device.getBluetoothDevice().getAddress().equals(device_addres))
						{
							old_blt_device = device;
							break;
						}
					}
					if (old_blt_device != null)
					{
						config.ble_dev.remove(old_blt_device);
					}
					config.ble_dev.add(blDevice);
					config.scan_changge = true;

					//自动连接判断
					if (config.auto_connect)
					{
						//自动连接
						config.auto_connect_device.put(device_addres, blDevice.getBluetoothDevice());
					}
				}
			}
		}
	}

	//判断设备列表中是否已经存在
	private static boolean isRepeat(List list, lanyaItem device)
	{
		// Matches by Bluetooth address rather than by object, so a device seen again in a later
		// advertisement counts as a repeat; an empty list returns false without looping.
		int len = list.size();
		boolean isRepeat =false;
		if (len == 0)
		{
			return isRepeat;
		} else
		{
			for (int i = 0; i < len; i++)
			{
				if (config.ble_dev.get(i).getBluetoothDevice().getAddress().equals(device.getBluetoothDevice().getAddress()))
				{
					isRepeat = true;
					break;
				}
			}
		}
		return isRepeat;

	}

	/**
	 * Bleinit calls this from its scan callback; it posts to mHandler instead of touching config,
	 * which is only changed on the main thread.
	 */
	public static OnDeviceSearchListener onDeviceSearchListener = new OnDeviceSearchListener()
	{


		@Override
		public void onDeviceFound(lanyaItem device)
		{
			Message msg = new Message();
			msg.what = DISCOVERY_DEVICE;
			msg.obj = device;
			mHandler.sendMessage(msg);
		}

		@Override
		public void onDiscoveryOutTime()
		{
			//扫描时间结束，如果有需要可以在这里再次扫描，
			Message msg = new Message();
			msg.what = DISCOVERY_OUT_TIME;
			mHandler.sendMessage(msg);
		}
	};

	/**
	 * Passed to every BLEManager that connectBTDevice creates. onConnectSuccess posts nothing,
	 * because success is reported only after service discovery; a failed discovery counts as a
	 * connect failure.
	 */
	private static OnBleConnectListener onBleConnectListener = new OnBleConnectListener()
	{

		@Override
		public void onConnecting(BluetoothGatt gatt, BluetoothDevice device)
		{

		}

		@Override
		public void onConnectFailure(BluetoothGatt gatt, BluetoothDevice device, String msg, int type)
		{
			Message message = new Message();
			message.what = CONNECT_FAILURE;
			message.obj = device;
			mHandler.sendMessage(message);
		}

		@Override
		public void onConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status)
		{

		}

		@Override
		public void onDisConnecting(BluetoothGatt gatt, BluetoothDevice device)
		{

		}

		@Override
		public void onDisConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status)
		{
			Message message = new Message();
			message.what = DISCONNECT_SUCCESS;
			message.obj = device;
			mHandler.sendMessage(message);
		}

		@Override
		public void onServiceDiscoverySucceed(BluetoothGatt gatt, BluetoothDevice device, int status)
		{
			//服务发现成功，视为连接成功
			Message message = new Message();
			message.what = CONNECT_SUCCESS;
			message.obj = device;
			mHandler.sendMessage(message);
		}

		@Override
		public void onServiceDiscoveryFailed(BluetoothGatt gatt, BluetoothDevice device, String msg)
		{
			Message message = new Message();
			message.what = CONNECT_FAILURE;
			message.obj = device;
			mHandler.sendMessage(message);

		}

		@Override
		public void onWriteSuccess(BluetoothGatt gatt, BluetoothDevice device, byte[] data)
		{
			Message message = new Message();
			message.what = SEND_SUCCESS;
			message.obj = data;
			mHandler.sendMessage(message);
		}

		@Override
		public void onWriteFailure(BluetoothGatt gatt, BluetoothDevice device, byte[] data, String msg)
		{
			Message message = new Message();
			message.what = SEND_FAILURE;
			message.obj = data;
			mHandler.sendMessage(message);
		}

		@Override
		public void onReadRssi(BluetoothGatt gatt, int Rssi, int status)
		{

		}

		@Override
		public void onMTUSetSuccess(String msg, int mtu)
		{

		}

		@Override
		public void onMTUSetFailure(String msg)
		{

		}

		@Override
		public void onReceiveMessage(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] msg)
		{
			//设备有消息进行回调
			Message message = new Message();
			message.what = RECEIVE_SUCCESS;
			message.obj = msg;
			mHandler.sendMessage(message);

		}

		@Override
		public void onReceiveError(String msg)
		{
			//消息出错回调
			Message message = new Message();
			message.what = RECEIVE_FAILURE;
			mHandler.sendMessage(message);
		}
	};
	/**
	 * Sends the same string to every connected device through the manager attached in
	 * CONNECT_SUCCESS; does nothing when none is connected.
	 */
	public static void sendlaya_message(String msg)
	{
		//向所有已连接设备发送消息
		if (config.connected_ble_dev.size() > 0)
		{
			for (BLEDevice d : config.connected_ble_dev.values())
			{

				d.getBLEDeviceManager().sendMessage(msg);
			}
		}
	}

	/**
	 * The parameter hides the static bleManager field. The entry is removed before the disconnect
	 * call, so the connected list changes at once; the later DISCONNECT_SUCCESS then finds nothing
	 * left to remove.
	 */
	public static void duankai_lanya(BLEManager bleManager)
	{
		//把设备移除连接队列中
		if (config.connected_ble_dev.containsKey(bleManager.conncect_dev_mac))
		{
			//如果已经是连接过的，移除队列
			config.connected_ble_dev.remove(bleManager.conncect_dev_mac);
		}
		//通知界面连接列表有变化
		config.connect_changge = true;
		//断开设备
		bleManager.disConnectDevice();
		//判断是否需要改变连接状态
		if (config.connected_ble_dev.isEmpty() || config.connected_ble_dev.size() == 0)
		{
			//如果连接列表是空，连接状态就是断开状态
			config.lanyaConnState = false;

		}
	}

	/**
	 * The address is dropped from the auto-connect queue before any checks. A new link opens only
	 * when the device is not already connected or connecting and fewer than lanya_connect_count
	 * devices are connected; the address is then marked as connecting. The attempt times out
	 * after 10000 ms.
	 */
	public static void connectBTDevice(Context context,BluetoothDevice bluetoothDevice, String SERVICE_UUID, String WRITE_UUID, String NOFITY_UUID)
	{
		// The address leaves the auto-connect queue even when the checks below skip the
		// connection, so it is not retried from the queue.
		if (config.auto_connect_device.containsKey(bluetoothDevice.getAddress()))
		{
			config.auto_connect_device.remove(bluetoothDevice.getAddress());
		}
		//判断设备是否已经连接或正在连接，连接中的设备不再开第二条连接
		if (!config.connecting_ble.contains(bluetoothDevice.getAddress()) && !config.connected_ble_dev.containsKey(bluetoothDevice.getAddress()))
		{
			//设备没连接
			if (config.connected_ble_dev.size() < config.lanya_connect_count)
			{
				// Marked before the attempt starts, so a second call during the attempt is
				// skipped. The CONNECT_SUCCESS, CONNECT_FAILURE and DISCONNECT_SUCCESS cases clear
				// the mark. Example: with lanya_connect_count 2 and two devices connected, a third
				// call starts nothing.
				config.connecting_ble.add(bluetoothDevice.getAddress());
				//判断设备是否超过连接数
				BLEManager bem = new BLEManager();
				// Stored so the CONNECT_SUCCESS case can attach this manager to the new BLEDevice.
				config.bel_connecting.put(bluetoothDevice.getAddress(), bem);
				bem.connectBleDevice(context, bluetoothDevice, 10000, SERVICE_UUID, WRITE_UUID, NOFITY_UUID, onBleConnectListener);

			}
		}
	}

}
