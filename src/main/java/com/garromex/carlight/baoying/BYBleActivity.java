/*
 * Runs the Bluetooth device list screen. A background HandlerThread polls shared config every 100
 * ms and posts messages to a main-thread Handler, which starts scans, connects remembered devices
 * and refreshes the list adapter. The search button starts a separate timer thread that ends the
 * searching status after about ten seconds. The volatile mRunning flag controls the poll loop:
 * onStop clears it, onRestart re-posts the loop to the same thread, and onDestroy quits that
 * thread's looper.
 */
package com.garromex.carlight.baoying;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garromex.carlight.R;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.byclass.lanyaAdapter;
import com.garromex.carlight.commom.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BYBleActivity extends AppCompatActivity {

    private static final String TAG = "deviceJH";
    private ImageView lanta_fanhui;
    private lanyaAdapter lanya_adapter;
    private ListView lanya_list;
    private Button lanya_sousuo;

    private static final int SELECT_DEVICE = 12;
    private static final int BT_SHUAXIN_LANYA = 92;
    private static final int BT_SOUSUO_JS = 93;
    private static final int BLE_SERCH_LANYA = 110;
    private static final int BLE_CONNECT_LY = 150;

    private static final int LANYACONNECT_CG = 60;
    private static final int LANYACONNECT_WC = 63;
    private static final int START_DISCOVERY = 8;
    private static final int STOP_DISCOVERY = 9;
    boolean chaxunlanya=false;
    private static final int BT_OPENED = 13;
    private static final int BT_CLOSED = 14;
    private String lanya_jh = "";
    int RSSI;
    // 定义用于连接服务的UUID
    public static final String SERVICE_UUID = "fff0";
    public static final String READ_UUID = "ffe1";
    public static final String WRITE_UUID = "ffe2";
    private Handler tHandler;
    /**
     * Volatile because the main thread writes it while the polling thread reads it in its loop
     * condition.
     */
    private volatile boolean mRunning = false;
    /**
     * Last seen size of config.ble_dev; the poll loop compares against it to detect newly found
     * devices.
     */
    private int sousuo_ble_count =0;
    /**
     * Last seen size of config.connected_ble_dev, used the same way for connection changes.
     */
    private int connect_ble_count =0;
    TextView sousuo_zt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView so the layout inflates with strings from
        // the chosen locale; id 0 keeps the system language.
        if(config.currentyuyanid >0)
        {
            changgeyuyan();
        }
        setContentView(R.layout.activity_byble);
        initview();
        initshijian();
        startxc();
        // Seeding both counts with the current sizes means the loop refreshes the list only on
        // changes made after this point.
        sousuo_ble_count=config.ble_dev.size();
        connect_ble_count=config.connected_ble_dev.size();
        if(config.lanyaConnState)
            BYBle.sendlaya_message("1e00e1");
    }

    void changgeyuyan()
    {
        Locale locale;
        // Ids 1 to 10 each select one language code, for example 3 gives "en"; any other positive
        // id falls back to the default locale.
        if (config.currentyuyanid == 1)
            locale = new Locale("ar");
        else if (config.currentyuyanid == 2)
            locale = new Locale("zh");
        else if (config.currentyuyanid == 3)
            locale = new Locale("en");
        else if (config.currentyuyanid == 4)
            locale = new Locale("in");
        else if (config.currentyuyanid == 5)
            locale = new Locale("pt");
        else if (config.currentyuyanid == 6)
            locale = new Locale("es");
        else if (config.currentyuyanid == 7)
            locale = new Locale("th");
        else if (config.currentyuyanid == 8)
            locale = new Locale("ru");
        else if (config.currentyuyanid == 9)
            locale = new Locale("tr");
        else if (config.currentyuyanid == 10)
            locale = new Locale("vi");
        else
            locale = Locale.getDefault();
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
    void startxc() {
        config.has_mainform = false;
        mRunning = true;
        // The loop occupies this thread until mRunning turns false, so a re-post from onRestart
        // starts only after the previous run has returned.
        HandlerThread myHandlerThread = new HandlerThread("MyHandlerThread");
        myHandlerThread.start();
        tHandler = new Handler(myHandlerThread.getLooper());
        tHandler.post(mBackgroundRunnable);
    }

    void initview()
    {
        lanta_fanhui=findViewById(R.id.lanya_fanhui);
        lanya_list = findViewById(R.id.lanya_list_view);
        lanya_sousuo =findViewById(R.id.lanya_sousuo);
        sousuo_zt=findViewById(R.id.sousuo_zt);
    }
    void initshijian(){
        lanya_adapter=new lanyaAdapter(this);
        lanya_list.setAdapter( lanya_adapter);
        lanta_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the search status before opening BYLightActivity; this activity is not
                // finished, so it stays on the back stack.
                sousuo_zt.setText("");
                Intent intent = new Intent(BYBleActivity.this, BYLightActivity.class);
                startActivity(intent);
            }
        });

        lanya_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hassousuo blocks repeated taps from starting overlapping searches until
                // BT_SOUSUO_JS clears it.
                if(!hassousuo) {
                    hassousuo=true;
                    lanya_jh = "";
                    sousuo_zt.setText(getString(R.string.sousuoshebeiing_txt));
                    BYBle.searchBtDevice();
                    start_sousuo();
                }

            }
        });
    }
    void start_sousuo()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 100 sleeps of 100 ms give a search window of roughly 10 seconds before the end
                // message is posted.
                for(int i=0,count =100; i<count; i++)
                {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                Message msg = new Message();
                msg.what = BT_SOUSUO_JS;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
    /**
     * Bound to the main looper, so list refreshes and status text changes run on the UI thread
     * whichever thread sends the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLE_SERCH_LANYA:
                    BYBle.searchBtDevice();
                    break;
                case BT_SHUAXIN_LANYA:
                    Log.d(TAG, "刷新蓝牙");
                    lanya_adapter.shuaxin_dv();
                    break;
                case BLE_CONNECT_LY:
                    // Connects from a copy of the keys, so the loop does not walk the live key set
                    // while connectBTDevice runs.
                    List<String> keys=new ArrayList<String>();
                    for (String key :  config.auto_connect_device.keySet()) {
                        keys.add(key);
                    }
                    for(int i=0;i<keys.size();i++)
                    {
                        BYBle.connectBTDevice(BYBleActivity.this, config.auto_connect_device.get(keys.get(i)),SERVICE_UUID, READ_UUID, WRITE_UUID);
                    }
                    // Re-arms the poll loop, so the next tick sends BLE_CONNECT_LY again while
                    // auto_connect_device still holds entries.
                    config.autoconnect_wc = true;
                    break;
                case BT_SOUSUO_JS:
                    Log.d(TAG, "搜索结束");
                    sousuo_zt.setText("");
                    hassousuo=false;
                    break;
                case BT_OPENED:
                case BT_CLOSED:
                case START_DISCOVERY:
                case LANYACONNECT_WC:
                case LANYACONNECT_CG:
                case STOP_DISCOVERY:
                    break;
            }
        }

    };


    /**
     * Tick counter of the poll loop, advanced once per 100 ms sleep.
     */
    private int xvhao = 0;
    Runnable mBackgroundRunnable =  new Runnable(){
        @Override
        public void run() {
            // Internal thread loop.
            while (mRunning) {
                try {
                    // Sleep some time.
                    Thread.sleep(100);
                    // Counting stops at 10000002, far from the int limit; at that value 10000002 %
                    // 100 is 2, so no further periodic searches are triggered.
                    if(xvhao<10000002) {
                        xvhao++;
                    }
                    // A search is requested on the first tick and on every hundredth, for example
                    // ticks 100, 200 and 300, which is about every 10 s of sleep.
                    if(xvhao==1 || xvhao%100==0) {
                        Message msg = new Message();
                        msg.what = BLE_SERCH_LANYA;
                        mHandler.sendMessage(msg);
                    }
                    if(config.auto_connect_device.size()>0 && config.autoconnect_wc)
                    {
                        // Cleared before posting so only one connect request is sent; the
                        // BLE_CONNECT_LY handler sets it back.
                        config.autoconnect_wc=false;
                        Message msg = new Message();
                        msg.what = BLE_CONNECT_LY;
                        mHandler.sendMessage(msg);
                    }

                    if(sousuo_ble_count != config.ble_dev.size())
                    {
                        sousuo_ble_count = config.ble_dev.size();
                        Message msg = new Message();
                        msg.what = BT_SHUAXIN_LANYA;
                        mHandler.sendMessage(msg);
                    }
                    // connect_changge lets other code force a refresh even when the connected
                    // count is unchanged, for example when one device drops while another
                    // connects.
                    if(config.connect_changge ||connect_ble_count != config.connected_ble_dev.size())
                    {
                        config.connect_changge=false;
                        connect_ble_count = config.connected_ble_dev.size();
                        Message msg = new Message();
                        msg.what = BT_SHUAXIN_LANYA;
                        mHandler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * True from a search tap until the BT_SOUSUO_JS message arrives.
     */
    boolean hassousuo=false;

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // 回到本界面时在同一线程上重新开启轮询
        mRunning = true;
        tHandler.post(mBackgroundRunnable);
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Ends the polling loop after its current sleep; onRestart starts it again.
        mRunning = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes only a still-pending post. A loop that is already running stops through
        // mRunning, and then the thread ends.
        tHandler.removeCallbacks(mBackgroundRunnable);
        // quitSafely lets messages that are already due run before the looper stops, so the thread
        // exits once the loop has returned.
        tHandler.getLooper().quitSafely();
    }
}
