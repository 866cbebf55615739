/*
 * Drives a Bluetooth test screen. The search button clears the list and starts a 10-second scan
 * whose results arrive through onDeviceSearchListener. Tapping a row stores it in curDevice, and
 * the connect button builds a new BLEManager for that device with the UUIDs from BYBleActivity.
 * Every scanner and GATT callback only forwards a message code and payload through fasong to
 * mHandler, which runs on the main looper and is the only place views change. The state text
 * therefore shows success only after service discovery, and sent and received bytes appear as hex.
 * Disconnect and send do nothing until connect has been pressed once.
 */
package com.garromex.carlight;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.baoying.BYBleActivity;
import com.garromex.carlight.ble.BLEManager;
import com.garromex.carlight.ble.Bleinit;
import com.garromex.carlight.ble.OnBleConnectListener;
import com.garromex.carlight.ble.OnDeviceSearchListener;
import com.garromex.carlight.byclass.lanyaItem;
import com.garromex.carlight.databinding.ActivityBleactivityBinding;
import com.garromex.carlight.util.TypeConversion;

/**
 * 蓝牙测试界面：搜索、选设备、连接、断开、发16进制命令，显示连接状态、发出和收到的数据
 */
public class BLEActivity extends AppCompatActivity {
    /**
     * Message codes that mHandler switches on. Each code fixes the type that the handler casts
     * msg.obj to: a device for DISCOVERY_DEVICE and a byte array for SEND_SUCCESS and
     * RECEIVE_SUCCESS. A new code needs a matching case and payload.
     */
    private static final int CONNECT_SUCCESS = 1, CONNECT_FAILURE = 2, DISCONNECT_SUCCESS = 3, SEND_SUCCESS = 4, RECEIVE_SUCCESS = 6, DISCOVERY_DEVICE = 10;
    private ActivityBleactivityBinding binding;
    private LVDevicesAdapter lvDevicesAdapter;
    /**
     * Created with the field, so it exists before onCreate calls initBle. It owns scanning, while
     * bleManager owns the connection.
     */
    private Bleinit bleinit = new Bleinit();
    /**
     * Null until the first connect press. Each press replaces it with a new manager, and
     * disconnect and send act only on the latest one.
     */
    private BLEManager bleManager;
    /**
     * Stays null until a list row is tapped, which is why connect returns early.
     */
    private BLEDevice curDevice;         //选中的设备

    //蓝牙回调不在主线程，都交给它改界面
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Codes without a case, and callbacks that never post, leave the screen unchanged.
            switch (msg.what) {
                case DISCOVERY_DEVICE:
                    lvDevicesAdapter.addDevice((BLEDevice) msg.obj);
                    break;
                case CONNECT_SUCCESS:
                    binding.tvCurConState.setText("连接成功");
                    break;
                case CONNECT_FAILURE:
                    binding.tvCurConState.setText("连接失败");
                    break;
                case DISCONNECT_SUCCESS:
                    binding.tvCurConState.setText("已断开");
                    break;
                case SEND_SUCCESS:
                    byte[] data = (byte[]) msg.obj;
                    binding.tvSendResult.setText(TypeConversion.bytes2HexString(data, data.length));
                    break;
                case RECEIVE_SUCCESS:
                    byte[] rec = (byte[]) msg.obj;
                    binding.tvReceiveResult.setText(TypeConversion.bytes2HexString(rec, rec.length));
                    break;
            }
        }
    };

    /**
     * Wraps what and obj in a Message taken from the handler's pool and queues it on the main
     * thread, so callers on Bluetooth threads never touch views.
     */
    void fasong(int what, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, obj));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBleactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().hide();
        // Scanner setup runs before any button listener is attached, so a search press always
        // finds bleinit ready.
        bleinit.initBle(this);
        lvDevicesAdapter = new LVDevicesAdapter(this);
        binding.lvDevices.setAdapter(lvDevicesAdapter);
        binding.lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                curDevice = (BLEDevice) lvDevicesAdapter.getItem(position);
                binding.tvName.setText(curDevice.getBluetoothDevice().getName());
                binding.tvAddress.setText(curDevice.getBluetoothDevice().getAddress());
            }
        });
        binding.btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing, then stopping and restarting, means a repeated press starts a fresh
                // 10000 ms scan into an empty list instead of running two scans at once.
                lvDevicesAdapter.clear();
                bleinit.stopDiscoveryDevice();
                bleinit.startDiscoveryDevice(onDeviceSearchListener, 10000);
            }
        });
        binding.btConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curDevice == null) {
                    return;
                }
                // Shown at once. The handler later overwrites it with success only after services
                // are discovered, or with failure on timeout or a drop before connecting.
                binding.tvCurConState.setText("正在连接");
                // A new manager per press, given the read and write UUIDs of BYBleActivity and a
                // 10000 ms timeout.
                bleManager = new BLEManager();
                bleManager.connectBleDevice(BLEActivity.this, curDevice.getBluetoothDevice(), 10000,
                        BYBleActivity.SERVICE_UUID, BYBleActivity.READ_UUID, BYBleActivity.WRITE_UUID, onBleConnectListener);
            }
        });
        binding.btDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bleManager != null) {
                    bleManager.disConnectDevice();
                }
            }
        });
        binding.btToSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bleManager != null) {
                    // The text is sent as hex. BLEManager ignores it until the write
                    // characteristic has been found.
                    bleManager.sendMessage(binding.etSendMsg.getText().toString());
                }
            }
        });
        binding.returnBtnBle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Forwards each found item to the list. A scan timeout leaves the list as it is.
     */
    private OnDeviceSearchListener onDeviceSearchListener = new OnDeviceSearchListener() {
        @Override
        public void onDeviceFound(lanyaItem info) {
            fasong(DISCOVERY_DEVICE, info);
        }

        @Override
        public void onDiscoveryOutTime() {
        }
    };

    /**
     * Only failure, disconnect, service discovery, receive and write success are forwarded. The
     * other callbacks are empty, so the screen ignores them.
     */
    private OnBleConnectListener onBleConnectListener = new OnBleConnectListener() {
        @Override
        public void onConnecting(BluetoothGatt gatt, BluetoothDevice device) {
        }

        // Empty, so a bare GATT link does not change the state text. Success is shown from
        // onServiceDiscoverySucceed instead.
        @Override
        public void onConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status) {
        }

        @Override
        public void onConnectFailure(BluetoothGatt gatt, BluetoothDevice device, String msg, int type) {
            // Both the timeout and a drop before connecting land here and show the same failure
            // text.
            fasong(CONNECT_FAILURE, msg);
        }

        @Override
        public void onDisConnecting(BluetoothGatt gatt, BluetoothDevice device) {
        }

        @Override
        public void onDisConnectSuccess(BluetoothGatt gatt, BluetoothDevice device, int status) {
            fasong(DISCONNECT_SUCCESS, device);
        }

        @Override
        public void onServiceDiscoverySucceed(BluetoothGatt gatt, BluetoothDevice device, int status) {
            //服务发现成功才能收发，视为连接成功
            fasong(CONNECT_SUCCESS, device);
        }

        @Override
        public void onServiceDiscoveryFailed(BluetoothGatt gatt, BluetoothDevice device, String msg) {
            fasong(CONNECT_FAILURE, msg);
        }

        @Override
        public void onReceiveMessage(BluetoothGatt gatt, BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] msg) {
            fasong(RECEIVE_SUCCESS, msg);
        }

        @Override
        public void onReceiveError(String msg) {
        }

        @Override
        public void onWriteSuccess(BluetoothGatt gatt, BluetoothDevice device, byte[] data) {
            fasong(SEND_SUCCESS, data);
        }

        @Override
        public void onWriteFailure(BluetoothGatt gatt, BluetoothDevice device, byte[] data, String msg) {
        }

        @Override
        public void onReadRssi(BluetoothGatt gatt, int Rssi, int status) {
        }

        @Override
        public void onMTUSetSuccess(String msg, int mtu) {
        }

        @Override
        public void onMTUSetFailure(String msg) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a scan that may still be running, so its callbacks stop posting to this finished
        // screen.
        bleinit.stopDiscoveryDevice();
    }
}
