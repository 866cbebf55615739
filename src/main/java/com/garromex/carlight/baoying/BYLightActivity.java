/*
 * Runs the main control screen for a Bluetooth LE car light: it asks for the runtime permissions
 * that match the Android version and, once all are granted, wires the views, starts BYBle,
 * registers a Bluetooth broadcast receiver and starts a polling loop. The loop runs on its own
 * HandlerThread, wakes every 100 ms, reads and clears flags in the static config class, and posts
 * message codes to mHandler, which then does the view updates, scans, auto-connects and saves on
 * the main thread. Buttons send command strings through BYBle.sendlaya_message and store power and
 * mode with ShareUtil. A settings panel on the left offers a device list, factory reset, lock and
 * unlock light sequences run on worker threads, language choice, and a QR scan whose code is
 * checked against a web service with OkHttp. onStop stops the loop, onRestart posts it again on
 * the same thread, and onDestroy unregisters the receiver and quits that thread.
 */
package com.garromex.carlight.baoying;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garromex.carlight.R;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.byclass.SystemSettingAdapter;
import com.garromex.carlight.byclass.SystemSettingItem;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class BYLightActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks , EasyPermissions.RationaleCallbacks {
    private static final String TAG = "BLEMain";
    /**
     * Message codes for mHandler. The background loop, the broadcast receiver and the lock and
     * unlock threads post them, and the switch in mHandler acts on each one on the main thread.
     * The values only need to differ from each other within this handler; all twelve shown here
     * do.
     */
    private static final int START_DISCOVERY = 8;
    private static final int STOP_DISCOVERY = 9;
    private static final int BT_OPENED = 13;
    private static final int BT_CLOSED = 14;
    private static final int BT_SERCH_LANYA = 30;
    private static final int BT_OPEN_JM = 31;
    private static final int BT_CONNECT_LY = 47;
    private static final int BT_TUBIAO_LY = 90;
    private static final int START_jiema = 40;
    private static final int START_suoma = 104;
    private static final int SAVE_BLE_CJ = 109;
    private static final int UPDATE_JIEMIAN = 46;
    /**
     * Kept as a field so that the yes and no listeners built inside the settings list click
     * handler can dismiss the same dialog they belong to.
     */
    private SelfDialog selfDialog;
    private boolean curlanya_state=false;
    private static final int PERMISSION_CODE = 1007;
    private List<String> deniedPermissionList = new ArrayList<>();
    /**
     * Passed unchanged to BYBle.connectBTDevice for each auto-connect device.
     */
    public static final String SERVICE_UUID = "fff0";
    public static final String READ_UUID = "ffe1";
    public static final String WRITE_UUID = "ffe2";

    /**
     * View fields are filled only in init_by, which runs after the permissions are granted. Until
     * then they are null, and the handler cases that touch them are only posted by the loop that
     * starts after init_by.
     */
    RelativeLayout quse_btn_click,moshi_btn_click, yinyue_btn_click, maikefeng_btn_click;
    LinearLayout Tlayout;
    TextView quse_tv_txt,moshi_tv_txt,yinyue_tv_txt,maikf_tv_txt;
    LinearLayout huanyingjm;
    Button jingdian_btn,xingguang_btn;
    LinearLayout carmoshi;
    ImageView shezhi_btn;
    private BLEBroadcastReceiver bleBroadcastReceiver;
    ImageView dianyuan_btn, quse_btn,moshi_btn, yinuye_btn, maikefeng_btn;
    PopupWindow popupWindow;
    /**
     * Volatile because the main thread writes it in startxc, onStop and onRestart while the
     * HandlerThread reads it on every pass of the loop.
     */
    private volatile boolean mRunning = false;
    /**
     * Bound to the HandlerThread looper created in startxc. It stays null when permissions were
     * never granted, which onRestart and onDestroy test before using it.
     */
    private Handler tHandler;
    /**
     * Tick counter for the background loop, which is its only writer. At 100 ms per tick, tick 1
     * starts a scan, tick 10 (about one second) hides the welcome screen, even ticks refresh the
     * screen and every hundredth tick (about ten seconds) scans again.
     */
    private int xvhao=0;
    /**
     * Bound to the main looper, so each case below may touch views even though most messages come
     * from the background loop or from worker threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_DISCOVERY:
                    Log.d(TAG, "开始搜索设备...");
                    break;
                case STOP_DISCOVERY:
                    Log.d(TAG, "停止搜索设备...");
                    break;
                case BT_OPENED:
                    Log.d(TAG, "系统蓝牙已打开");
                    break;
                case BT_CLOSED:
                    Log.d(TAG, "系统蓝牙已关闭");
                    break;
                // Sent on tick 1 and then on every hundredth tick, so BLE scans repeat for as long
                // as the loop runs.
                case BT_SERCH_LANYA:
                    sousuoBLEshebei();
                    break;
                case SAVE_BLE_CJ:
                    // A device number of 0, the default that init_by parses from "0", is not
                    // written, so a stored positive number is never overwritten with zero.
                    if(config.shebei_No >0){
                        ShareUtil.putString(BYLightActivity.this,"shebeino",config.shebei_No+"");
                    }
                    break;
                // Sent once on tick 10. Clearing config.first_open makes init_by hide the welcome
                // layout straight away when this screen is built again while config keeps its
                // value.
                case BT_OPEN_JM:
                    Log.d(TAG, "打开主界面，隐藏欢迎界面");
                    huanyingjm.setVisibility(View.GONE);
                    config.first_open=false;
                    break;
                case BT_CONNECT_LY:
                   // Copying the keys into a list first means the loop iterates a snapshot and not
                   // the live key set of the map.
                   List<String> keys=new ArrayList<>();
                    for(String key:config.auto_connect_device.keySet()){
                        keys.add(key);
                    }
                   for(int i=0;i<keys.size();i++){
                       BYBle.connectBTDevice(BYLightActivity.this,config.auto_connect_device.get(keys.get(i)),SERVICE_UUID,READ_UUID,WRITE_UUID);
                   }
                   // Setting the flag back to true lets the background loop post this message
                   // again on its next tick while auto_connect_device still has entries, so
                   // connection calls repeat about every 100 ms until the map is empty.
                   config.autoconnect_wc=true;
                   break;
                case BT_TUBIAO_LY:
                    // light_open is set by the background loop from the reported switch state just
                    // before this message is posted; 0 shows the off icon and any other value the
                    // on icon.
                    if (config.light_open == 0)
                    {
                        dianyuan_btn.setImageResource(R.mipmap.dianyuan_guan);
                    }
                    else
                    {
                        dianyuan_btn.setImageResource(R.mipmap.dianyuan_kai);
                    }
                    break;
                // Posted by suomaThread and jiemaThread once their whole blink sequence has been
                // sent.
                case START_suoma:
                    Toast.makeText(BYLightActivity.this, getString(R.string.suomawc), Toast.LENGTH_LONG).show();
                    break;
                case START_jiema:
                    Toast.makeText(BYLightActivity.this, getString(R.string.jiemawc), Toast.LENGTH_LONG).show();
                    break;
                case UPDATE_JIEMIAN:
                    // The Bluetooth icon shows when either the single-connection flag is set or at
                    // least one device is listed as connected. This runs every second tick, so the
                    // icon follows the connection within about 200 ms.
                    if(!config.lanyaConnState && config.connected_ble_dev.size() <= 0){
                        lanya_imv.setVisibility(View.INVISIBLE);
                    }else{
                        lanya_imv.setVisibility(View.VISIBLE);
                        // scjinru starts true and is cleared here, so MyThread runs only once per
                        // activity instance, the first time a connection is seen.
                        if(scjinru){
                            scjinru=false;
                            new MyThread().start();
                        }
                    }
                    // The last device address is written on every refresh, whether or not it
                    // changed.
                    ShareUtil.putString(BYLightActivity.this,"bleaddress",config.last_lanyan_uid);
                    break;
            }
        }
    };
    /**
     * Permission set for API 33 and above. perms12 is used for API 31 and 32, and permsold below
     * 31; only permsold asks for location.
     */
    String[] perms13={Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.READ_MEDIA_AUDIO,
    };
    String[] perms12={
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    String[] permsold={Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

     ImageView lanya_imv;

    /**
     * erweimabm keeps the scanned code so that the lookup in onActivityResult and the confirm call
     * in fangweitishi use the same value. apiUrl is read by VisitWebRunnable when it runs, so it
     * must be set before its thread starts.
     */
    String erweimabm="",apiUrl="";
    /**
     * Written by VisitWebRunnable on a worker thread. onActivityResult reads it only after
     * Thread.join returns, and join makes that write visible to the waiting thread.
     */
    String resultStr;
    /**
     * One client is shared by every request this screen makes.
     */
    OkHttpClient client = new OkHttpClient();
    List<String> permissions = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // and, once everything under PERMISSION_CODE is granted, calls requestPermissions again.
        // Results for the request made in getBluetoothPermission with code 1 arrive here too.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions, grantResults, this);
    }

    /**
     * Picks the permission set for the running API level. If all of it is already granted,
     * chushihuasj runs at once. Otherwise a request is made, and the annotation brings the flow
     * back here after a full grant, so chushihuasj runs only with every permission in the set.
     * After a partial denial the views stay unwired and no loop starts.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    public void requestPermissions(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(this, perms13)) {
                chushihuasj();
            } else {
                EasyPermissions.requestPermissions(this, "该权限仅是功能需求，请通过权限否则不能使用某些功能！", PERMISSION_CODE, perms13);
            }
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            if (EasyPermissions.hasPermissions(this, perms12)) {
                chushihuasj();
            } else {
                EasyPermissions.requestPermissions(this, "该权限仅是功能需求，请通过权限否则不能使用某些功能！", PERMISSION_CODE, perms12);
            }
        }else{
            if (EasyPermissions.hasPermissions(this, permsold)) {
                chushihuasj();
            } else {
                EasyPermissions.requestPermissions(this, "该权限仅是功能需求，请通过权限否则不能使用某些功能！", PERMISSION_CODE, permsold);
            }

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {}

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permission the user has permanently denied leads to the dialog that sends the
        // user to the app's system settings; for an ordinary denial nothing more happens.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * The rationale callbacks need no action; EasyPermissions shows its own rationale text.
     */
    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }
    /**
     * The language is applied again whenever any started activity returns a result, before the QR
     * result is handled. Only the scanner's request code leads on to the code lookup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(config.currentyuyanid>0){
            changgeyuyan();
        }
        // The scan result is waited for on a second thread, so the main thread never blocks. Once
        // VisitWebRunnable has stored resultStr, which holds either the response body or "999" on
        // any failure, the answer is handled on the main thread.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            // parseActivityResult returns null for other request codes, and getContents is null
            // when the scan was cancelled, so nothing further happens in either case.
            IntentResult result = IntentIntegrator.parseActivityResult( requestCode, resultCode, data );
            if( result != null && result.getContents() != null ) {
                erweimabm= result.getContents();
                // The scanned text is appended after the configured base address with the
                // GetQRcode path.
                apiUrl=fangweiUrl()+"GetQRcode?bianma="+erweimabm;
                Thread visitWebThread = new Thread(new VisitWebRunnable());
                visitWebThread.start();
                new Thread(() -> {
                    try {
                        // 等待子线程完成
                        visitWebThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    runOnUiThread(() -> {
                        // A body wrapped in double quotes is unwrapped first. For example the body
                        // "1A|B|C", quotes included, becomes 1A|B|C.
                        if(resultStr.startsWith("\"") && resultStr.endsWith("\"")){
                            resultStr=resultStr.substring(1,resultStr.length()-1);
                        }
                        // The first character is the status. For a failed request resultStr is
                        // "999", whose first character "9" leads to the network error dialog
                        // below.
                        String zfs=resultStr.substring(0,1);
                        // Status "0" or "3" opens the verification screen with saoma_zt 0 and no
                        // product fields parsed.
                        if(zfs.equals("0") || zfs.equals("3")){
                            config.saoma_zt=0; //二维码不存在

                            Intent intent = new Intent(BYLightActivity.this, fangweiActivity.class);
                            startActivity(intent);
                        }else if(zfs.equals("9")){
                            //网络异常
                            wangluoweilianjie();
                        }else {

                            // Any other status must be followed by exactly three fields split on
                            // "|". For example 1A|B|C gives serial A, factory value B and
                            // activation value C with status "1"; anything else gets the network
                            // error dialog.
                            if (resultStr.contains("|")) {
                                // 跳过首位状态字符，使用\\|转义分隔符拆分
                                String substr =resultStr.substring(1);
                                String[] partsArray = substr.split("\\|");
                                if(partsArray.length==3){
                                    config.shebei_xvliehao=partsArray[0];
                                    config.shebei_chuchangrq=partsArray[1];
                                    config.shebei_jihuorq=partsArray[2];
                                    //拆分成功后，判断状态
                                    if(zfs.equals("1")){
                                        //进入防伪界面
                                        config.saoma_zt=1;

                                        Intent intent = new Intent(BYLightActivity.this, fangweiActivity.class);
                                        startActivity(intent);
                                    }else if(zfs.equals("2")){
                                        //进入防伪界面
                                        config.saoma_zt=2;
                                        Intent intent = new Intent(BYLightActivity.this, fangweiActivity.class);
                                        startActivity(intent);
                                    }else{
                                        // A first character other than "1" or "2" that still
                                        // carries three valid fields opens the screen with
                                        // saoma_zt 0.
                                        config.saoma_zt=0;
                                        Intent intent = new Intent(BYLightActivity.this, fangweiActivity.class);
                                        startActivity(intent);
                                    }
                                }else{
                                    wangluoweilianjie();
                                }

                            } else {
                                wangluoweilianjie();
                            }

                        }

                    });
                }).start();
            }
        }
    }
    /**
     * Shows a result dialog chosen by fl. 1 asks for confirmation and on OK calls UpdateQRcode for
     * the same scanned code; 2 appends ten characters of resultStr; -1 and 0 show fixed messages;
     * any other value shows a dialog with only the title.
     */
    void fangweitishi(int fl){
        if(fl==1) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(BYLightActivity.this.getString(R.string.fangweitishi));
            alertDialog.setMessage(BYLightActivity.this.getString(R.string.prod_zhengping));
            alertDialog.setCancelable(false);//不能取消
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, BYLightActivity.this.getString(R.string.quxiao_txt), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, BYLightActivity.this.getString(R.string.queding_txt), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The update request runs on its own thread and nothing waits for it, so its
                    // reply just overwrites resultStr.
                    apiUrl=fangweiUrl()+"UpdateQRcode?bianma="+erweimabm;
                    new Thread(new VisitWebRunnable()).start();
                }
            });
            alertDialog.show();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.fangweitishi));
            if(fl==2) {
                // substring(2,12) takes the ten characters starting at index 2 and throws if
                // resultStr is shorter than 12 characters.
                builder.setMessage(getString(R.string.prod_userd)+resultStr.substring(2,12));
            }else if(fl==-1) {
                builder.setMessage(getString(R.string.prod_netorrer));
            }else if(fl==0) {
                builder.setMessage(getString(R.string.prod_bucunzai));
            }
            builder.setCancelable(false);//不能取消
            builder.setPositiveButton(BYLightActivity.this.getString(R.string.jm_guanbi), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }



    }
    /**
     * Base address of the verification server, from the "fangweiurl" setting.
     */
    String fangweiUrl(){
        // Both GetQRcode and UpdateQRcode are appended directly to this value, so a stored address
        // must end with a slash.
        return ShareUtil.getString(this,"fangweiurl","https://qrverify.example/api/QRverify/");
    }
    /**
     * Shows a dialog that cannot be cancelled. Its single button has an empty listener because an
     * AlertDialog button already dismisses the dialog.
     */
    void wangluoweilianjie(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.saomatishi));
        builder.setMessage(getString(R.string.wangluoweilian));
        builder.setCancelable(false);//不能取消
        builder.setPositiveButton(BYLightActivity.this.getString(R.string.jm_guanbi), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView so the layout inflates with strings from
        // the chosen locale.
        if(config.currentyuyanid>0){
           changgeyuyan();
        }
        setContentView(R.layout.activity_bylight);
        // Views, BLE setup and the loop are all started from inside requestPermissions, only when
        // its permission set is granted.
        requestPermissions();
        // This can issue a second, separate permission request with its own request code, right
        // after the one above.
        getBluetoothPermission();
    }

    /**
     * Maps config.currentyuyanid values 1 to 10 onto fixed language codes; any other value uses
     * the device default. Callers only call this when the id is above 0. Texts already on screen
     * keep the old language until they are set again, which jzyemian does after the settings panel
     * closes.
     */
    void changgeyuyan(){
        Locale locale = null;
        if (config.currentyuyanid ==1) {
            locale = new Locale("ar");
        } else if (config.currentyuyanid == 2) {
            locale = new Locale("zh");
        }else if (config.currentyuyanid == 3) {
            locale = new Locale("en");
        }else if (config.currentyuyanid == 4) {
            locale = new Locale("in");
        }else if (config.currentyuyanid == 5) {
            locale = new Locale("pt");
        }else if (config.currentyuyanid == 6) {
            locale = new Locale("es");
        }else if (config.currentyuyanid == 7) {
            locale = new Locale("th");
        }else if (config.currentyuyanid == 8) {
            locale = new Locale("ru");
        }else if (config.currentyuyanid == 9) {
            locale = new Locale("tr");
        }else if (config.currentyuyanid == 10) {
            locale = new Locale("vi");
        }else {
            locale = Locale.getDefault();
        }
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
    }
    /**
     * The order matters: init_by finds the views that jiazai_mode and the handler cases use, BYBle
     * is set up before the loop asks it to scan, and the loop starts last so its first messages
     * find everything in place.
     */
    void chushihuasj(){
        init_by();
        initData();
        initBLEBroadcastReceiver();
        startxc();
    }
    void startxc(){
        // Resetting the tick to 0 makes the first scan fire on tick 1 and the welcome screen hide
        // on tick 10 of this loop.
        xvhao=0;
        mRunning = true;
        // Each call creates a new thread. Everything posted through tHandler later, including
        // reposts from onRestart, runs on this one thread, so two copies of the loop never run at
        // once; a repost waits until an earlier loop returns.
        HandlerThread ht1 = new HandlerThread("MainHandlerThread");
        ht1.start();
        tHandler = new Handler(ht1.getLooper());
        tHandler.post(mBackgroundRunnable);
    }
    Runnable mBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            while (mRunning) {
                try {

                    // The 100 ms sleep sets the tick length, so every timing below is a count of
                    // ticks times about 100 ms.
                    Thread.sleep(100);
                    // A two-character zone code from config is turned into its label in
                    // config.select_moshi. Codes "01" to "08" each have a label; any other code is
                    // ignored, but the field is still cleared so each code is handled only once.
                    if(config.fenqu_weizhi.length()>1){
                        if(config.fenqu_weizhi.equals("01")){
                            config.select_moshi=getString(R.string.quanju_txt);
                        }else if(config.fenqu_weizhi.equals("02")){
                            config.select_moshi=getString(R.string.guangdao_txt);
                        }else if(config.fenqu_weizhi.equals("03")){
                            config.select_moshi=getString(R.string.chemen_txt);
                        }else if(config.fenqu_weizhi.equals("04")){
                            config.select_moshi=getString(R.string.jiaowo_txt);
                        }else if(config.fenqu_weizhi.equals("05")){
                            config.select_moshi=getString(R.string.tianchuang_txt);
                        }else if(config.fenqu_weizhi.equals("06")){
                            config.select_moshi=getString(R.string.dipandeng_txt);
                        }else if(config.fenqu_weizhi.equals("07")){
                            config.select_moshi=getString(R.string.zhongwang_txt);
                        }else if(config.fenqu_weizhi.equals("08")){
                            config.select_moshi=getString(R.string.feijideng_txt);
                        }
                        config.fenqu_weizhi="";
                    }
                    // savesb is a one-shot flag: it is cleared here and the number is then saved
                    // on the main thread.
                    if(config.savesb){
                        config.savesb=false;
                        Message message = new Message();
                        message.what =SAVE_BLE_CJ;
                        mHandler.sendMessage(message);
                    }
                    // The cap keeps the counter from overflowing. Once it reaches 1000000, which
                    // is divisible by both 100 and 2, the scan and refresh messages are posted on
                    // every tick from then on.
                    if(xvhao<1000000){
                        xvhao +=1;
                    }
                    // Example: scans go out on ticks 1, 100, 200 and so on, that is at about 0.1 s
                    // and then every 10 s.
                    if(xvhao ==1 || xvhao%100==0){
                        Message message = new Message();
                        message.what =BT_SERCH_LANYA;
                        mHandler.sendMessage(message);
                    }
                    // Fires once per startxc, since onRestart does not reset xvhao.
                    if(xvhao ==10){
                        Message message = new Message();
                        message.what =BT_OPEN_JM;
                        mHandler.sendMessage(message);
                    }
                    if(xvhao%2==0) {
                        Message message = new Message();
                        message.what = UPDATE_JIEMIAN;
                        mHandler.sendMessage(message);
                    }

                    // "F0" and "0F" are the two switch states the code reacts to; they set
                    // light_open to 1 and 0. config.chaxunlanya makes this happen once, until that
                    // flag is cleared again.
                    if (config.lanya_kaiguan.equals("F0") && !config.chaxunlanya) {
                        config.chaxunlanya = true;
                        config.light_open = 1;
                        Message message = new Message();
                        message.what = BT_TUBIAO_LY;
                        mHandler.sendMessage(message);
                    } else if (config.lanya_kaiguan.equals("0F") && !config.chaxunlanya) {
                        config.chaxunlanya = true;
                        config.light_open = 0;
                        Message message = new Message();
                        message.what = BT_TUBIAO_LY;
                        mHandler.sendMessage(message);
                    }
                    // Posts one connect pass. The handler sets autoconnect_wc back to true when
                    // done, so passes repeat while devices remain in the map.
                    if(config.auto_connect_device.size()>0 && config.autoconnect_wc){
                        config.autoconnect_wc=false;
                        Message message = new Message();
                        message.what = BT_CONNECT_LY;
                        mHandler.sendMessage(message);
                    }


                } catch (InterruptedException e1) {
                    // An interrupt is only logged and the loop goes on for as long as mRunning is
                    // true; only clearing mRunning ends it.
                    e1.printStackTrace();
                }
            }
        }
    };
    private void initData() {
        BYBle.initlanya(this);
    }
    /**
     * Registered only through chushihuasj, which is why onDestroy checks for null before
     * unregistering.
     */
    private void initBLEBroadcastReceiver() {
        bleBroadcastReceiver = new BLEBroadcastReceiver();

        // 设置广播信息过滤
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);//扫描开始
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);//扫描结束
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙开关
        //注册广播
        registerReceiver(bleBroadcastReceiver, intentFilter);
    }
    /**
     * Turns discovery and adapter-state broadcasts into message codes for mHandler, which only
     * logs them.
     */
    private class BLEBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.equals(action, BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                //搜索开始
                Message message = new Message();
                message.what = START_DISCOVERY;
                mHandler.sendMessage(message);
            } else if (TextUtils.equals(action, BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                //搜索结束
                Message message = new Message();
                message.what = STOP_DISCOVERY;
                mHandler.sendMessage(message);
            } else if (TextUtils.equals(action, BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The default 0 matches neither STATE_OFF (10) nor STATE_ON (12), so a broadcast
                // with no state extra posts nothing.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if(blueState == BluetoothAdapter.STATE_OFF) {
                    //系统蓝牙关闭
                    Message message = new Message();
                    message.what = BT_CLOSED;
                    mHandler.sendMessage(message);
                } else if (blueState == BluetoothAdapter.STATE_ON) {
                    //系统蓝牙打开
                    Message message = new Message();
                    message.what = BT_OPENED;
                    mHandler.sendMessage(message);
                }
            }
        }
    }
    /**
     * Stored as "power,mode", for example "1,0" for on with mode 0; jiazai_mode reads the same
     * format back.
     */
    void save_moshi(){
        ShareUtil.putString(this,"mainparam", config.light_open+","+config.jingdian);
    }
    /**
     * Restores power and mode from storage, updates the power icon and the mode frame, and resends
     * both to the light when a connection is already up.
     */
    void jiazai_mode(){
        // The default "0,1" means off with mode 1 on first launch.
        String cunt= ShareUtil.getString(this,"mainparam","0,1");
        if(cunt =="" || cunt.equals("")){
            //首次默认
        }else {
            String[] cuntarr=cunt.split(",");
            // A stored string without exactly two parts leaves the config values unchanged, while
            // a part that is not a number makes parseInt throw.
            if(cuntarr.length==2){
                config.light_open=Integer.parseInt(cuntarr[0]);
                config.jingdian=Integer.parseInt(cuntarr[1]);
            }
        }

        if (config.light_open == 0)
        {
            dianyuan_btn.setImageResource(R.mipmap.dianyuan_guan);
        }
        else
        {
            dianyuan_btn.setImageResource(R.mipmap.dianyuan_kai);
        }
        if (config.jingdian ==1)
        {
            carmoshi.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.biankuang_jingdian));
        }
        else
        {
            carmoshi.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.biankuang_xinguang));
        }
        // Power is sent before mode, using the same command strings as the power and mode buttons.
        if(config.lanyaConnState){
            //先打开或者关闭
            if(config.light_open==0){
                BYBle.sendlaya_message("ED0F000000E9");
            }else{
                BYBle.sendlaya_message("EDF0000000E9");
            }
            //再设置模式
            if (config.jingdian ==1){
                BYBle.sendlaya_message( "fa01af");
            }else{
                BYBle.sendlaya_message("fa02af");
            }
        }
    }
    void init_by(){
        // shebeino is only written as a positive integer by the SAVE_BLE_CJ case, so the default
        // "0" means no device number.
        String shuchu= ShareUtil.getString(this,"shebeino","0");
        config.shebei_No=Integer.parseInt(shuchu);
        String bleadress= ShareUtil.getString(this,"bleaddress","");
        config.last_lanyan_uid=bleadress;
        config.has_mainform=true;
        curlanya_state=false;
        shezhi_btn = findViewById(R.id.shezhi_btn);
        dianyuan_btn = findViewById(R.id.kaiguan_btn);
        quse_btn = findViewById(R.id.quse_daohang_btn);
        moshi_btn = findViewById(R.id.moshi_daohang_btn);
        yinuye_btn = findViewById(R.id.yinyue_daohang_btn);
        maikefeng_btn= findViewById(R.id.maikf_daohang_btn);
        quse_btn_click=findViewById(R.id.quse_btn);
        moshi_btn_click=findViewById(R.id.moshi_btn);
        yinyue_btn_click=findViewById(R.id.yinyue_btn);
        maikefeng_btn_click=findViewById(R.id.maikf_btn);
        quse_tv_txt=findViewById(R.id.quse_tv_txt);
        moshi_tv_txt=findViewById(R.id.moshi_tv_txt);
        yinyue_tv_txt=findViewById(R.id.yinyue_tv_txt);
        maikf_tv_txt=findViewById(R.id.maikf_tv_txt);
        Tlayout=findViewById(R.id.total_lay);

        jingdian_btn=findViewById(R.id.jingdian_btn);
        xingguang_btn=findViewById(R.id.xingguang_btn);
        carmoshi=findViewById(R.id.car_moshi);
        lanya_imv=findViewById(R.id.lanya_tubiao);
        huanyingjm=findViewById(R.id.huanyin_jm);

        // Shows the tab stored in config.xuanzhongye; a value outside 1 to 4 leaves the fragment
        // container empty.
        jzyemian();
        // The welcome layout stays visible only on a first open; the loop hides it on tick 10.
        if (config.first_open == false)
        {
            huanyingjm.setVisibility(View.GONE);
        }
        jiazai_mode();
        // Toggles power only while connected: it flips light_open, sends the matching command,
        // swaps the icon and stores the state. When not connected it shows a centred toast and
        // changes nothing.
        dianyuan_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (config.lanyaConnState)
                {
                    if (config.light_open == 0)
                    {
                        config.light_open = 1;
                        BYBle.sendlaya_message("EDF0000000E9");
                        dianyuan_btn.setImageResource(R.mipmap.dianyuan_kai);
                    }
                    else
                    {
                        config.light_open = 0;

                        BYBle.sendlaya_message("ED0F000000E9");

                        dianyuan_btn.setImageResource(R.mipmap.dianyuan_guan);
                    }
                    save_moshi();
                }
                else
                {

                    Toast toast1 = Toast.makeText(BYLightActivity.this, BYLightActivity.this.getString(R.string.lanyaweilj), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });
        // Sets mode 1 and sends its command; the next button does the same for mode 0. Both need a
        // connection and store the result with save_moshi.
        jingdian_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.lanyaConnState)
                {

                        config.jingdian = 1;
                        BYBle.sendlaya_message("fa01af");
                        carmoshi.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.biankuang_jingdian));
                    save_moshi();
                }
                else
                {
                    Toast toast1 = Toast.makeText(BYLightActivity.this, BYLightActivity.this.getString(R.string.lanyaweilj), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });
        xingguang_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.lanyaConnState)
                {

                    config.jingdian = 0;

                    BYBle.sendlaya_message("fa02af");

                    carmoshi.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.biankuang_xinguang));
                    save_moshi();
                }
                else
                {
                    Toast toast1 = Toast.makeText(BYLightActivity.this, BYLightActivity.this.getString(R.string.lanyaweilj), Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });
        // Opens the settings panel. The close icon sets popupWindow to null, so the next tap
        // builds a fresh panel with current strings. If the field is still set, getPopupWindow
        // only dismisses it and the same panel is shown again.
        shezhi_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getPopupWindow();
                popupWindow.showAtLocation(v, Gravity.LEFT, 0, 0);
            }
        });
        // Each tab stores its number in config.xuanzhongye so jzyemian can restore it, swaps the
        // icons and labels, and replaces the fragment. Every tab other than this first one also
        // clears config.qusexunhuan.
        quse_btn_click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                config.xuanzhongye=1;
                quse_btn.setImageResource(R.mipmap.quse_xz_wu);
                moshi_btn.setImageResource(R.mipmap.moshi_pt);
                yinuye_btn.setImageResource(R.mipmap.yinyue_pt);
                maikefeng_btn.setImageResource(R.mipmap.maikefeng_pt);
                quse_tv_txt.setText(getString(R.string.quse_txt));
                moshi_tv_txt.setText("");
                yinyue_tv_txt.setText("");
                maikf_tv_txt.setText("");
                Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.quse_totalbj));
                replace(R.id.by_fragment, new QuseFragment());
            }
        });
        moshi_btn_click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                config.xuanzhongye=2;
                config.qusexunhuan=false;
                quse_btn.setImageResource(R.mipmap.quse_pt);
                moshi_btn.setImageResource(R.mipmap.moshi_xz_wu);
                yinuye_btn.setImageResource(R.mipmap.yinyue_pt);
                maikefeng_btn.setImageResource(R.mipmap.maikefeng_pt);
                quse_tv_txt.setText("");
                moshi_tv_txt.setText(getString(R.string.moshi_txt));
                yinyue_tv_txt.setText("");
                maikf_tv_txt.setText("");
                Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.total_bj));
                replace(R.id.by_fragment, new MoshiFragment());
            }
        });
        yinyue_btn_click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                config.xuanzhongye=3;
                config.qusexunhuan=false;
                quse_btn.setImageResource(R.mipmap.quse_pt);
                moshi_btn.setImageResource(R.mipmap.moshi_pt);
                yinuye_btn.setImageResource(R.mipmap.yinyue_xz_wu);
                maikefeng_btn.setImageResource(R.mipmap.maikefeng_pt);
                quse_tv_txt.setText("");
                moshi_tv_txt.setText("");
                yinyue_tv_txt.setText(getString(R.string.yinyue_txt));
                maikf_tv_txt.setText("");
                Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.total_bj));
                replace(R.id.by_fragment, new YinyueFragment());
            }
        });
        maikefeng_btn_click.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                config.xuanzhongye=4;
                config.qusexunhuan=false;
                quse_btn.setImageResource(R.mipmap.quse_pt);
                moshi_btn.setImageResource(R.mipmap.moshi_pt);
                yinuye_btn.setImageResource(R.mipmap.yinyue_pt);
                maikefeng_btn.setImageResource(R.mipmap.maikefeng_xz_wu);
                quse_tv_txt.setText("");
                moshi_tv_txt.setText("");
                yinyue_tv_txt.setText("");
                maikf_tv_txt.setText(getString(R.string.maikefeng_txt));
                Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.total_bj));
                replace(R.id.by_fragment, new MaikefengFragment());
            }
        });
    }
    void sousuoBLEshebei(){
        // Called from the handler, so the scan is always started on the main thread.
        BYBle.searchBtDevice();
    }
    /**
     * Only on API 31 and above, and only when BLUETOOTH_CONNECT is missing, does this request the
     * four permissions. Below 31 the array is built but nothing is requested. The result comes
     * back to onRequestPermissionsResult with code 1.
     */
    private void getBluetoothPermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE};
        } else {
            permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        }

        //检测BLUETOOTH权限是否被允许，12.0以上的机型需要动态申请此权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                //申请BLUETOOTH权限
                ActivityCompat.requestPermissions(this, permissions, REQUEST_READ_PHONE_STATE);
            }
        }

    }
    //申请相关权限的请求码
    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * Each switch is pushed onto the back stack, so Back returns to the previous fragment. The
     * first fragment, put into the empty container, is not, so Back then leaves the screen.
     */
    private void replace(int id, Fragment fragment) {
        FragmentManager m = getSupportFragmentManager();
        FragmentTransaction t = m.beginTransaction();
        t.replace(id, fragment);
        // The container is non-empty from the second switch on, so only those switches are added
        // to the back stack.
        if (m.findFragmentById(id) != null) {
            t.addToBackStack(null);
        }
        // commit schedules the change; the new fragment is attached later on the main thread.
        t.commit();
    }
    /**
     * Builds the settings panel: 800 pixels wide and full height, shown from the left. The window
     * behind it is dimmed to half opacity until the panel is dismissed or closed.
     */
    protected void initPopupWindow() {
        //加载菜单布局
        View popupWindow_view = getLayoutInflater().inflate(R.layout.shezhi_layout, null, false);

        //创建PopupWindow对象
        popupWindow = new PopupWindow(popupWindow_view, 800, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //点击空白区域，PopWindow不消失
        popupWindow.setOutsideTouchable(false);
        // Focusable is turned off after the constructor set it on, and outside touches do not
        // dismiss the panel, so it stays open until the close icon is tapped.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);

        popupWindow.setAnimationStyle(R.style.AnimationFade);

        setAlpha(0.5f);

        //设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1f);
            }
        });
        TextView tv_yonghuxieyi = popupWindow_view.findViewById(R.id.yonghuxieyi);
        TextView tv_yingsizhengce = popupWindow_view.findViewById(R.id.yinsizhengce);
        ImageView img_logo= popupWindow_view.findViewById(R.id.img_logo);
        // The logo follows the device number read in init_by; numbers 1 to 3 each have an image
        // and any other number hides it.
        if(config.shebei_No==1){
            img_logo.setVisibility(View.VISIBLE);
            img_logo.setImageResource(R.mipmap.cardi_logo);
        }else if(config.shebei_No==2){
            img_logo.setVisibility(View.VISIBLE);
            img_logo.setImageResource(R.mipmap.mtflogo);
        }else  if(config.shebei_No==3){
            img_logo.setVisibility(View.VISIBLE);
            img_logo.setImageResource(R.mipmap.aikonlogo);
        }else{
            img_logo.setVisibility(View.GONE);
        }
        //用户协议
        tv_yonghuxieyi.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                config.qusexunhuan=false;
                // The same screen shows either document; isyinsi tells it which one, true for the
                // privacy policy.
                config.isyinsi=false;
                Intent intent = new Intent(BYLightActivity.this, xieyiActivity.class);
                startActivity(intent);
            }
        });
        tv_yingsizhengce.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0) {
                config.qusexunhuan=false;
                config.isyinsi=true;
                Intent intent = new Intent(BYLightActivity.this, xieyiActivity.class);
                startActivity(intent);
            }
        });
        ImageView close_img = popupWindow_view.findViewById(R.id.shezhi_close);
        close_img.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Nulling the field makes the next settings tap build a new panel.
                popupWindow.dismiss();
                popupWindow=null;
                setAlpha(1f);

                // The language may have been changed from this panel, so it is applied again and
                // jzyemian then sets the tab texts and fragment again in that language.
                if(config.currentyuyanid>0){
                    changgeyuyan();
                }
                jzyemian();
            }
        });
        ImageView saoma = popupWindow_view.findViewById(R.id.saoma);
        saoma.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The user must accept the explanation dialog before the scanner starts. Its
                // result comes back to onActivityResult under IntentIntegrator.REQUEST_CODE.
                final SmDialog smselfDialog = new SmDialog(BYLightActivity.this);
                smselfDialog.setTitle(getString(R.string.sm_wenxin));
                smselfDialog.setMessage1(getString(R.string.sm_tishi1));
                smselfDialog.setMessage2(getString(R.string.sm_tishi2));
                smselfDialog.setYesOnclickListener(getString(R.string.saomatongyi), new SmDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        smselfDialog.dismiss();
                        IntentIntegrator integrator = new IntentIntegrator( BYLightActivity.this);

                        integrator.setDesiredBarcodeFormats();
                        integrator.setCaptureActivity( CaptureActivity.class );
                        integrator.setPrompt("");
                        integrator.setCameraId(0);
                        integrator.setBeepEnabled(true);
                        integrator.setBarcodeImageEnabled(true);
                        integrator.initiateScan();
                    }
                });
                smselfDialog.setNoOnclickListener(getString(R.string.quxiao_txt), new SmDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        smselfDialog.dismiss();
                    }
                });
                smselfDialog.show();
            }
        });
        // The list is rebuilt each time the panel is built, so the version texts come from config
        // at that moment.
        initsetsystemList();
        SystemSettingAdapter adapter = new SystemSettingAdapter(this, R.layout.system_setting_item, ssiList);
        jsmats=popupWindow_view.findViewById(R.id.jsmtishi);
        ListView listView = popupWindow_view.findViewById(R.id.system_setting_list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new 	AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                SystemSettingItem systemSettingItem = ssiList.get(position);
                // Items are matched by their label, not by position. This works because the list
                // labels and these comparisons both come from getString on the same resources.
                if(systemSettingItem.getSystemSettingName().equals(getString(R.string.huifuchuc_txt))){
                    selfDialog = new SelfDialog(BYLightActivity.this);
                    selfDialog.setTitle(getString(R.string.huifutishi_txt));
                    selfDialog.setMessage(getString(R.string.huifuwen_txt));
                    selfDialog.setYesOnclickListener(getString(R.string.queding_txt), new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The reset command is sent only while connected. Without a connection
                            // the dialog stays open, so the user can try again or cancel.
                            if (config.lanyaConnState) {
                                BYBle.sendlaya_message("F1F2F3F4F5F6");
                                Toast.makeText(BYLightActivity.this, BYLightActivity.this.getString(R.string.chenggong), Toast.LENGTH_LONG).show();
                                selfDialog.dismiss();
                            }else{
                                Toast.makeText(BYLightActivity.this, BYLightActivity.this.getString(R.string.lanyaweilj), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    selfDialog.setNoOnclickListener(getString(R.string.quxiao_txt), new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.show();
                }else if(systemSettingItem.getSystemSettingName().equals(getString(R.string.shebeilb_txt))){
                    config.qusexunhuan=false;
                    Intent intent = new Intent(BYLightActivity.this, BYBleActivity.class);
                    startActivity(intent);
                }else if(systemSettingItem.getSystemSettingName().equals(getString(R.string.suoma))){
                    if (config.lanyaConnState) {
                        // smwc is false while a lock sequence runs, so taps during a run are
                        // ignored.
                        if(smwc){
                            jsmats.setText(getString(R.string.suoma)+"...");
                            smwc=false;
                            new suomaThread().start();
                            jsmats.setText("");
                        }
                    }else{
                        Toast.makeText(BYLightActivity.this, BYLightActivity.this.getString(R.string.lanyaweilj), Toast.LENGTH_LONG).show();
                    }

                }else if(systemSettingItem.getSystemSettingName().equals(getString(R.string.jiema))){
                    if (config.lanyaConnState) {
                        if(jmwc){
                            jsmats.setText(getString(R.string.jiema)+"...");
                            jmwc=false;
                            new jiemaThread().start();
                            jsmats.setText("");
                        }
                    }else{
                        Toast.makeText(BYLightActivity.this, BYLightActivity.this.getString(R.string.lanyaweilj), Toast.LENGTH_LONG).show();
                    }

                }else if(systemSettingItem.getSystemSettingName().equals(getString(R.string.yuyanselect))){
                    Intent intent = new Intent(BYLightActivity.this, languageActivity.class);
                    startActivity(intent);
                }
            }


        });
    }
    /**
     * Both flags are true when no sequence is running; the click handler clears them before
     * starting a thread, and the thread sets them back to true when it finishes.
     */
    boolean smwc=true;
    boolean jmwc=true;
    /**
     * Sends the lock command, waits 200 ms, then blinks five times with off and on commands 200 ms
     * apart. It ends with the on command and a toast. The run takes about 200 + 5 × 400 = 2200 ms.
     */
    class suomaThread extends Thread{
        @Override
        public void run() {
            smwc=false;
            //打开锁码模式
            BYBle.sendlaya_message("ED49FF0000E9");
            try {
                Thread.sleep(200);
            }  catch (InterruptedException e) {
                // An interrupt during a pause ends the thread with a RuntimeException.
                throw new RuntimeException(e);
            }
            //开始循环闪烁
            for(int i= 0; i<5; i++){
                // Each of the five passes sends the off command and then the on command, 400 ms
                // per pass.
                BYBle.sendlaya_message("ED0F000000E9");
                try {
                    Thread.sleep(200);
                }  catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                BYBle.sendlaya_message("EDF0000000E9");
                try {
                    Thread.sleep(200);
                }  catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            //闪烁后打开全部灯
            BYBle.sendlaya_message("EDF0000000E9");


            Message msg=new Message();
            msg.what =START_suoma;
            // The toast is shown through mHandler because this code runs on a worker thread.
            mHandler.sendMessage(msg);
            smwc=true;
        }
    }
    /**
     * Same timing as suomaThread: about 2200 ms. Only the first command differs, and it ends with
     * the START_jiema toast.
     */
    class jiemaThread extends Thread{
        @Override
        public void run() {
            jmwc=false;
            //打开解码模式
            BYBle.sendlaya_message("ED4900FF00E9");
            try {
                Thread.sleep(200);
            }  catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            //开始循环闪烁
            for(int i= 0; i<5; i++){
                BYBle.sendlaya_message("ED0F000000E9");
                try {
                    Thread.sleep(200);
                }  catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                BYBle.sendlaya_message("EDF0000000E9");
                try {
                    Thread.sleep(200);
                }  catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            //闪烁后打开全部灯
            BYBle.sendlaya_message("EDF0000000E9");
            Message msg=new Message();
            msg.what =START_jiema;
            mHandler.sendMessage(msg);
          jmwc=true;
        }
    }

    /**
     * Backing list for the settings ListView, filled by initsetsystemList.
     */
    private List<SystemSettingItem> ssiList = new ArrayList<>();
    /**
     * 创建PopupWindow菜单，已存在时将其关闭
     */
    private void getPopupWindow()
    {
        if(null != popupWindow)
        {
            // Dismissing fires the OnDismissListener, which restores full opacity; the field stays
            // set.
            popupWindow.dismiss();
            return;
        }
        else
        {
            initPopupWindow();
        }
    }
    /**
     * 设置添加屏幕的背景透明度
     * @param alpha
     */
    private void setAlpha(float alpha)
    {
        // The alpha applies to the whole activity window; 0.5 dims it while the panel is open.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }
    /**
     * Status label inside the settings panel, found each time the panel is built.
     */
    TextView jsmats;
    private void initsetsystemList(){
        // Cleared first so rebuilding the panel does not duplicate the items. The order of the
        // adds sets the order on screen.
        ssiList.clear();
        SystemSettingItem systemSettingItem2 = new SystemSettingItem(getString(R.string.shebeilb_txt), R.drawable.sousuo, "");
        ssiList.add(systemSettingItem2);

        SystemSettingItem systemSettingItem = new SystemSettingItem(getString(R.string.ruanjianbb_txt), R.drawable.software_version, config.ruanjian_version);
        ssiList.add(systemSettingItem);
        SystemSettingItem systemSettingItem1 = new SystemSettingItem(getString(R.string.yingjianbb_txt), R.drawable.yingjian, config.yingjian_version);
        ssiList.add(systemSettingItem1);
        SystemSettingItem systemSettingItem3 = new SystemSettingItem(getString(R.string.huifuchuc_txt), R.drawable.huifu, "");
        ssiList.add(systemSettingItem3);

        SystemSettingItem systemSettingItem4 = new SystemSettingItem(getString(R.string.suoma), R.drawable.software_version, "");
        ssiList.add(systemSettingItem4);

        SystemSettingItem systemSettingItem5 = new SystemSettingItem(getString(R.string.jiema), R.drawable.software_version, "");
        ssiList.add(systemSettingItem5);

        SystemSettingItem systemSettingItem6 = new SystemSettingItem(getString(R.string.yuyanselect), R.drawable.languageimg, "");
        ssiList.add(systemSettingItem6);
    }
    /**
     * Matches the four tab click handlers and is used to restore the stored tab when the screen is
     * built and when the panel closes. As with the clicks, only tab 1 leaves config.qusexunhuan
     * unchanged.
     */
    void jzyemian(){
        if(config.xuanzhongye==1){
            quse_btn.setImageResource(R.mipmap.quse_xz_wu);
            moshi_btn.setImageResource(R.mipmap.moshi_pt);
            yinuye_btn.setImageResource(R.mipmap.yinyue_pt);
            maikefeng_btn.setImageResource(R.mipmap.maikefeng_pt);
            quse_tv_txt.setText(getString(R.string.quse_txt));
            moshi_tv_txt.setText("");
            yinyue_tv_txt.setText("");
            maikf_tv_txt.setText("");
            Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.quse_totalbj));
            replace(R.id.by_fragment, new QuseFragment());
        }else if(config.xuanzhongye==2){
            config.qusexunhuan=false;
            quse_btn.setImageResource(R.mipmap.quse_pt);
            moshi_btn.setImageResource(R.mipmap.moshi_xz_wu);
            yinuye_btn.setImageResource(R.mipmap.yinyue_pt);
            maikefeng_btn.setImageResource(R.mipmap.maikefeng_pt);
            quse_tv_txt.setText("");
            moshi_tv_txt.setText(getString(R.string.moshi_txt));
            yinyue_tv_txt.setText("");
            maikf_tv_txt.setText("");
            Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.total_bj));
            replace(R.id.by_fragment, new MoshiFragment());
        }else if(config.xuanzhongye==3){
            config.qusexunhuan=false;
            quse_btn.setImageResource(R.mipmap.quse_pt);
            moshi_btn.setImageResource(R.mipmap.moshi_pt);
            yinuye_btn.setImageResource(R.mipmap.yinyue_xz_wu);
            maikefeng_btn.setImageResource(R.mipmap.maikefeng_pt);
            quse_tv_txt.setText("");
            moshi_tv_txt.setText("");
            yinyue_tv_txt.setText(getString(R.string.yinyue_txt));
            maikf_tv_txt.setText("");
            Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.total_bj));
            replace(R.id.by_fragment, new YinyueFragment());
        }else if(config.xuanzhongye==4){
            config.qusexunhuan=false;
            quse_btn.setImageResource(R.mipmap.quse_pt);
            moshi_btn.setImageResource(R.mipmap.moshi_pt);
            yinuye_btn.setImageResource(R.mipmap.yinyue_pt);
            maikefeng_btn.setImageResource(R.mipmap.maikefeng_xz_wu);
            quse_tv_txt.setText("");
            moshi_tv_txt.setText("");
            yinyue_tv_txt.setText("");
            maikf_tv_txt.setText(getString(R.string.maikefeng_txt));
            Tlayout.setBackground(BYLightActivity.this.getResources().getDrawable(R.mipmap.total_bj));
            replace(R.id.by_fragment, new MaikefengFragment());
        }
    }
    /**
     * Sends three commands 100 ms apart. UPDATE_JIEMIAN starts it once, the first time a
     * connection is seen.
     */
    class MyThread extends Thread{
        @Override
        public void run() {

            BYBle.sendlaya_message("3Caaaa3D");
            try
            {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            BYBle.sendlaya_message("0eaae0");
            try
            {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            BYBle.sendlaya_message("1e00e1");
            try
            {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * True until the first connection is seen on this activity instance.
     */
    boolean scjinru=true;
    /**
     * Runs a blocking OkHttp call, which is why it is always started on its own thread. It reads
     * apiUrl when run and leaves either the body text or "999" in resultStr.
     */
    class VisitWebRunnable implements Runnable {

        @Override
        public void run() {
            Request request = new Request.Builder()
                    .url(apiUrl)
                    .build();

            try {
                Response response = client.newCall(request).execute();
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes the response.
                    resultStr=response.body().string();

                } else {
                    // Any non-2xx status is reported as "999", the same as a network failure, so
                    // the caller shows the network error dialog for both.
                    resultStr="999";
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // An I/O failure such as no network also becomes "999".
                resultStr="999";
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // 回到本界面时在同一线程上重新开启后台循环；权限未获得时循环本就没有开启
        if (tHandler != null) {
            // xvhao is not reset, so the tick-1 scan and tick-10 welcome step do not happen again;
            // the next scan comes at the next multiple of 100.
            mRunning = true;
            tHandler.post(mBackgroundRunnable);
        }
    }
    @Override
    protected void onStop() {
        // Clearing mRunning ends the background loop after its current tick; onRestart starts it
        // again.
        super.onStop();
        // Also clears config.qusexunhuan whenever this screen is no longer visible.
        config.qusexunhuan=false;
        mRunning = false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is non-null only if chushihuasj ran, which needs the permissions to have
        // been granted.
        if (bleBroadcastReceiver != null) {
            unregisterReceiver(bleBroadcastReceiver);
        }
        if (tHandler != null) {
            // Removes the loop if it is still queued. A loop that is already running stops through
            // mRunning, and then the thread ends.
            tHandler.removeCallbacks(mBackgroundRunnable);
            tHandler.getLooper().quitSafely();
        }
    }
}
