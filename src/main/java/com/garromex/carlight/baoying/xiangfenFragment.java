/*
 * Screen for a BLE-controlled device: each on/off, choice, reset and level control sends a fixed
 * command string only while config.lanyaConnState is true, and also saves the choice through
 * ShareUtil so jiazaixiangfen can restore backgrounds and the level label next time the view is
 * built. onCreateView applies the locale, inflates, binds views (chushihua), sends a status query,
 * starts the background loop and then loads saved state, which must come after chushihua because
 * it writes to the bound views. A HandlerThread polls config.xiangfen_rongliang every 100 ms and
 * posts RONG_GX to a main-looper Handler that writes the percentage into a button. A popup picker
 * offers twelve level labels; the one chosen is kept in shijian_jiangestr and mapped to a command
 * on confirm.
 */
package com.garromex.carlight.baoying;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garromex.carlight.R;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.byclass.Pickers;
import com.garromex.carlight.commom.DensityUtil;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;
import com.garromex.carlight.control.PickerScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class xiangfenFragment  extends Fragment {
    private View root;
    private Button xiangfen_kai;        //开关
    private Button xiangfen_guan;
    private LinearLayout xiangfen_fuwei;   //复位
    private Button xiangfen_xuanze1;  //选择
    private Button xiangfen_xuanze2;
    private Button xiangfen_xuanze3;
    private Button xiangfen_dangwei;  //档位
    private ImageView xiangfen_dangwei_img;

    private LinearLayout xiangfenkaiguan;
    private LinearLayout xiangfenxuanze;

    /**
     * Written on the main thread by startxc and onStop and read by the background loop; volatile
     * so the loop sees the false and exits.
     */
    private volatile boolean mRunning = false;
    /**
     * Loop counter, cycling 0 to 99.
     */
    private int xvhao = 0;
    /**
     * Handler on the HandlerThread's looper, created in startxc; onStop and onDestroy dereference
     * it, so they need startxc to have run.
     */
    private Handler tHandler;
    /**
     * Posted by the background loop; DANGWEI_GX has an empty case in mHandler.
     */
    private static final int RONG_GX = 152;
    private static final int DANGWEI_GX = 153;
    private SelfDialog selfDialog;

    private Button xiangfen_rongliang;  //剩余香精容量
    /**
     * Null means no popup is built: getxfPopupWindow builds one only when null, and the cancel and
     * confirm buttons set it back to null.
     */
    PopupWindow xfpopupWindow;
    /**
     * Currently chosen level label: loaded from preferences, replaced by each picker selection,
     * reset by a confirmed reset, and read to preselect the picker and pick the command to send.
     */
    String shijian_jiangestr = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The locale is applied before inflating so the layout and the getString calls below use
        // it; an id of 0 keeps the default locale.
        if(config.currentyuyanid>0) {   //第一次为默认语言，不用比较了
            changgeyuyan();
        }
        // The root view is kept across view recreation, so later calls reuse it and chushihua
        // rebinds the same views.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_xiangfen, container, false);
        }
        // Default label, overwritten by jiazaixiangfen with the saved one.
        shijian_jiangestr = getString(R.string.xuanzedangwei_txt);
        chushihua();
        chaxunzt();
        startxc();
        jiazaixiangfen();
        return root;
    }

    /**
     * Ids 1 to 10 map to language codes; any other id leaves Locale.getDefault(). The update
     * applies to this fragment's Resources, so it only affects strings and layouts loaded
     * afterwards.
     */
    void changgeyuyan()
    {
        Locale mLocale = Locale.getDefault();
        if(config.currentyuyanid==1) {
             mLocale = new Locale("ar");
        }else if(config.currentyuyanid==2) {
            mLocale = new Locale("zh");
        }else if(config.currentyuyanid==3) {
            mLocale = new Locale("en");
        }else if(config.currentyuyanid==4) {
            mLocale = new Locale("in");
        }else if(config.currentyuyanid==5) {
            mLocale = new Locale("pt");
        }else if(config.currentyuyanid==6) {
            mLocale = new Locale("es");
        }else if(config.currentyuyanid==7) {
            mLocale = new Locale("th");
        }else if(config.currentyuyanid==8) {
            mLocale = new Locale("ru");
        }else if(config.currentyuyanid==9) {
            mLocale = new Locale("tr");
        }else if(config.currentyuyanid==10) {
            mLocale = new Locale("vi");
        }

        Configuration configuration = new Configuration();
        configuration.setLocale(mLocale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());

    }



    /**
     * Sends two query strings 100 ms apart on a separate thread so the sleep does not block the
     * UI; does nothing when not connected.
     */
    void chaxunzt(){
        if(config.lanyaConnState){   //蓝牙已连接
            new MyThread().start();
        }
    }

    /**
     * Stored "F0"/"0F" and "01"/"02"/"03" pick a background; any other value, including the empty
     * default, leaves the layout background as inflated. The level label defaults to the "choose"
     * string when nothing is stored.
     */
    void jiazaixiangfen()
    {
        config.xiangfen_kaiguan =  ShareUtil.getString(getContext(),"xiangfenkaiguan","");
        config.xiangfen_xuanze  =  ShareUtil.getString(getContext(),"xiangfenxuanze","");
        config.xiangfen_dangwei  =  ShareUtil.getString(getContext(),"xiangfendangwei",getString(R.string.xuanzedangwei_txt));  // 默认
        if(config.xiangfen_kaiguan.equals("F0")) {
            xiangfenkaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_kai_d));
        }else  if(config.xiangfen_kaiguan.equals("0F")) {
            xiangfenkaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_guan_d));
        }
        if(config.xiangfen_xuanze.equals("01")) {
            xiangfenxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze1));
        }else  if(config.xiangfen_xuanze.equals("02")) {
            xiangfenxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze2));
        }else  if(config.xiangfen_xuanze.equals("03")) {
            xiangfenxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze3));
        }
        shijian_jiangestr = config.xiangfen_dangwei;
        xiangfen_dangwei.setText(config.xiangfen_dangwei);

    }

    /**
     * Keys here must match those read in jiazaixiangfen, or the saved state will not be restored.
     */
    void save_xiangfen_kaiguan(String message)
    {
        ShareUtil.putString(getContext(),"xiangfenkaiguan",message);
    }
    void save_xiangfen_xuanze(String message)
    {
        ShareUtil.putString(getContext(),"xiangfenxuanze",message);
    }
    void save_xiangfen_dangwei(String message)
    {
        ShareUtil.putString(getContext(),"xiangfendangwei",message);
    }


    /**
     * Each call creates a new HandlerThread; the posted runnable loops on it until mRunning turns
     * false, so that thread does no other work.
     */
    void startxc()
    {
        xvhao = 0;
        mRunning = true;
        HandlerThread mHandlerThread = new HandlerThread("XfHandlerThread");
        mHandlerThread.start();
        tHandler = new Handler(mHandlerThread.getLooper());
        tHandler.post(mBackgroundRunnable);
    }



    /**
     * Must run after root is inflated. Each button updates its background and saves its value even
     * when not connected, in which case no command is sent and the saved state can differ from the
     * device.
     */
    void chushihua()
    {
        xiangfen_kai = root.findViewById(R.id.xiangfen_kai);
        xiangfen_guan = root.findViewById(R.id.xiangfen_guan);
        xiangfen_fuwei = root.findViewById(R.id.xiangfen_fuwei);
        xiangfen_xuanze1 = root.findViewById(R.id.xiangfen_xuanze1);
        xiangfen_xuanze2 = root.findViewById(R.id.xiangfen_xuanze2);
        xiangfen_xuanze3 = root.findViewById(R.id.xiangfen_xuanze3);
        xiangfen_dangwei = root.findViewById(R.id.xiangfen_dw);
        xiangfen_dangwei_img = root.findViewById(R.id.xiangfen_dw_img);

        xiangfenkaiguan = root.findViewById(R.id.xiangfen_kaiguan);
        xiangfenxuanze = root.findViewById(R.id.xiangfen_xuanze);

        xiangfen_rongliang = root.findViewById(R.id.xiangfen_xiangshui);

        xiangfen_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping on shows the on background, sends "F8F08F" if connected and
                // saves "F0", which jiazaixiangfen later maps back to the same background.
                xiangfenkaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_kai_d));
                if(config.lanyaConnState){   //蓝牙已连接
                    BYBle.sendlaya_message("F8F08F");
                }
                save_xiangfen_kaiguan("F0");

            }
        });
        xiangfen_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiangfenkaiguan.setBackground(getResources().getDrawable(R.mipmap.xiangfen_guan_d));
                if(config.lanyaConnState){   //蓝牙已连接
                    BYBle.sendlaya_message("F80F8F");
                }
                save_xiangfen_kaiguan("0F");
            }
        });
        // Asks for confirmation first. Only when connected does a confirm send the reset command,
        // restore the default level label and save it; when disconnected it only shows a toast,
        // and nothing is saved.
        xiangfen_fuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selfDialog = new SelfDialog(getActivity());
                selfDialog.setTitle(getString(R.string.fuweitishi_txt));
                selfDialog.setMessage(getString(R.string.fuweiqueren_txt));
                selfDialog.setYesOnclickListener(getString(R.string.queding_txt), new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        if(config.lanyaConnState){   //蓝牙已连接
                            BYBle.sendlaya_message("C8F98C");
                            Toast.makeText(getActivity(),getString(R.string.chenggong)+"!",Toast.LENGTH_LONG).show();
                            shijian_jiangestr = getString(R.string.xuanzedangwei_txt);
                            save_xiangfen_dangwei(shijian_jiangestr);
                            xiangfen_dangwei.setText(shijian_jiangestr);
                            selfDialog.dismiss();
                        }else{
                            Toast.makeText(getActivity(),getString(R.string.lanyaweilj),Toast.LENGTH_LONG).show();
                            selfDialog.dismiss();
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
            }
        });
        // Choices 1 to 3 follow the same pattern, saving "01" to "03" with matching command
        // strings.
        xiangfen_xuanze1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiangfenxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze1));
                if(config.lanyaConnState){   //蓝牙已连接
                    BYBle.sendlaya_message("E8018E");
                }
                save_xiangfen_xuanze("01");
            }
        });
        xiangfen_xuanze2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiangfenxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze2));
                if(config.lanyaConnState){   //蓝牙已连接
                    BYBle.sendlaya_message("E8028E");
                }
                save_xiangfen_xuanze("02");
            }
        });
        xiangfen_xuanze3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xiangfenxuanze.setBackground(getResources().getDrawable(R.mipmap.xiangshui_xuanze3));
                if(config.lanyaConnState){   //蓝牙已连接
                    BYBle.sendlaya_message("E8038E");
                }
                save_xiangfen_xuanze("03");
            }
        });

        // The level text and its icon both open the same popup.
        xiangfen_dangwei.setOnClickListener(new View.OnClickListener() {  //档位
            @Override
            public void onClick(View v) {
                getxfPopupWindow();
                xfpopupWindow.showAtLocation(v, Gravity.LEFT, 100, 0);
            }
        });

        xiangfen_dangwei_img.setOnClickListener(new View.OnClickListener() {  //档位
            @Override
            public void onClick(View v) {
                getxfPopupWindow();
                xfpopupWindow.showAtLocation(v, Gravity.LEFT, 100, 0);
            }
        });

    }

    /**
     * Acts as a toggle: an existing popup is dismissed and the method returns without building a
     * new one.
     */
    private void getxfPopupWindow() {

        if (null != xfpopupWindow) {
            xfpopupWindow.dismiss();
            return;
        } else {
            initxfPopupWindow();
        }

    }
    protected void initxfPopupWindow(){
        View popupWindow_view = getLayoutInflater().inflate(R.layout.dialog_xiangfen, null, false);
        // Width is the screen width minus 200 px; height is 360 dp converted to pixels.
        int w = getResources().getDisplayMetrics().widthPixels-200;
        int h = DensityUtil.dip2px(getContext(), 360);
        xfpopupWindow = new PopupWindow(popupWindow_view,w,h,true);
        xfpopupWindow.setOutsideTouchable(false);   //false 点击空白不消失
        xfpopupWindow.setFocusable(false);
        xfpopupWindow.setTouchable(true);

        xfpopupWindow.setAnimationStyle(R.style.AnimationFade);

        PickerScrollView pickerscrlllview = popupWindow_view.findViewById(R.id.xiangfenscrlllview);
        List<Pickers> list = new ArrayList<Pickers>();
        // Entry n of timerdata pairs with value n; both arrays have twelve entries, so the loop
        // index stays in range for both.
        String[] timerdatavalue = {"0","1","2","3","4","5","6","7","8","9","10","11"};
        String[] timerdata = {getString(R.string.xuanzedangwei_txt),
                getString(R.string.shijianjiange20_txt),
                getString(R.string.shijianjiange19_txt),
                getString(R.string.shijianjiange18_txt),
                getString(R.string.shijianjiange17_txt),
                getString(R.string.shijianjiange16_txt),
                getString(R.string.shijianjiange15_txt),
                getString(R.string.shijianjiange14_txt),
                getString(R.string.shijianjiange13_txt),
                getString(R.string.shijianjiange12_txt),
                getString(R.string.shijianjiange11_txt),
                getString(R.string.shijianjiange10_txt)};
        for(int n = 0;n<timerdata.length;n++){
            list.add(new Pickers(timerdata[n],timerdatavalue[n]));
        }
        pickerscrlllview.setData(list);
        // Preselection matches by substring, and the first test that matches wins; for example, a
        // label containing "15" selects index 6. If no test matches, setSelected is not called.
        if(shijian_jiangestr.contains(getString(R.string.xuanzedangwei_txt))){
            pickerscrlllview.setSelected(0);
        }else if(shijian_jiangestr.contains("20")){
            pickerscrlllview.setSelected(1);
        }else if(shijian_jiangestr.contains("19")){
            pickerscrlllview.setSelected(2);
        }else if(shijian_jiangestr.contains("18")){
            pickerscrlllview.setSelected(3);
        }else if(shijian_jiangestr.contains("17")){
            pickerscrlllview.setSelected(4);
        }else if(shijian_jiangestr.contains("16")){
            pickerscrlllview.setSelected(5);
        }else if(shijian_jiangestr.contains("15")){
            pickerscrlllview.setSelected(6);
        }else if(shijian_jiangestr.contains("14")){
            pickerscrlllview.setSelected(7);
        }else if(shijian_jiangestr.contains("13")){
            pickerscrlllview.setSelected(8);
        }
        else if(shijian_jiangestr.contains("12")){
            pickerscrlllview.setSelected(9);
        }
        else if(shijian_jiangestr.contains("11")){
            pickerscrlllview.setSelected(10);
        }
        else if(shijian_jiangestr.contains("10")){
            pickerscrlllview.setSelected(11);
        }
        pickerscrlllview.setOnSelectListener(pickerListener);
        // Dims the activity window while the popup is open; the dismiss listener and both buttons
        // restore full opacity.
        setAlpha( 0.5f);

        xfpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });
        Button quxiao_btn = popupWindow_view.findViewById(R.id.xiangfen_quxiao);
        // Cancel closes without saving or sending, but shijian_jiangestr keeps whatever the picker
        // last reported.
        quxiao_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xfpopupWindow.dismiss();
                xfpopupWindow = null;
                setAlpha(1.0f);
            }
        });
        Button queding_btn = popupWindow_view.findViewById(R.id.xiangfen_queding);
        // Confirm shows and saves the current label, then maps it to a command; for example a
        // label containing "20" gives "C8018C". The "choose" label matches no test, so msg stays
        // empty and nothing is sent, though the label is still saved.
        queding_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xfpopupWindow.dismiss();
                xfpopupWindow = null;
                setAlpha(1.0f);
                xiangfen_dangwei.setText(shijian_jiangestr);
                save_xiangfen_dangwei(shijian_jiangestr);
                String msg = "";
                // Tested in this order, so the first digit pair found in the label decides the
                // command.
                if(shijian_jiangestr.contains("20"))  msg = "C8018C";
                else if(shijian_jiangestr.contains("19"))  msg = "C8028C";
                else if(shijian_jiangestr.contains("18"))  msg = "C8038C";
                else if(shijian_jiangestr.contains("17"))  msg = "C8048C";
                else if(shijian_jiangestr.contains("16"))  msg = "C8058C";
                else if(shijian_jiangestr.contains("15"))  msg = "C8068C";
                else if(shijian_jiangestr.contains("14"))  msg = "C8078C";
                else if(shijian_jiangestr.contains("13"))  msg = "C8088C";
                else if(shijian_jiangestr.contains("12"))  msg = "C8098C";
                else if(shijian_jiangestr.contains("11"))  msg = "C80A8C";
                else if(shijian_jiangestr.contains("10"))  msg = "C80B8C";

                if(config.lanyaConnState && !msg.equals("")){   //蓝牙已连接
                    BYBle.sendlaya_message(msg);
                }
            }
        });
    }
    /**
     * Uses getActivity(), so it needs the fragment to be attached.
     */
    private void setAlpha(float alpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Runs on each picker selection and stores only the visible text; the paired value string is
     * not read here.
     */
    PickerScrollView.onSelectListener pickerListener = new PickerScrollView.onSelectListener() {

        @Override
        public void onSelect(Pickers pickers) {
                shijian_jiangestr = pickers.getShowConetnt();
        }
    };




    @Override
    public void onStop() {
        super.onStop();
        // The loop is restarted only when onCreateView runs startxc again, on a new thread, so this
        // one ends once the loop has.
        mRunning = false;
        tHandler.getLooper().quitSafely();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        tHandler.removeCallbacks(mBackgroundRunnable);
    }
    /**
     * Sends the two status queries with a 100 ms pause between them; an interrupt during the pause
     * is rethrown and ends the thread before the second send.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            BYBle.sendlaya_message("170071");
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            BYBle.sendlaya_message("180081");
        }
    }




    /**
     * Runs on the HandlerThread, waking every 100 ms; it hands the UI update to mHandler because
     * setText must run on the main thread.
     */
    Runnable mBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            while (mRunning) {
                try {
                    Thread.sleep(100);
                    xvhao++;
                    if(xvhao==100) xvhao = 0;
                    // Only a positive capacity posts an update; 0 or below leaves the shown text
                    // unchanged.
                    if(config.xiangfen_rongliang>0 ) {
                        Message msg = new Message();
                        msg.what = RONG_GX;
                        mHandler.sendMessage(msg);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DANGWEI_GX:

                    break;
                case RONG_GX: // 更新剩余香精容量
                    // For example, a capacity of 42 shows "42%".
                    xiangfen_rongliang.setText(config.xiangfen_rongliang+"%");
                    break;

                default:
                    break;
            }

        }
    };

}
