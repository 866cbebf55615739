/*
 * Restores the last saved brightness, colour, swatch, region and microphone level for a light
 * controller, lets the user change them, and sends each change as a hex command through
 * BYBle.sendlaya_message while saving it with ShareUtil. The user can change these values through
 * fixed and custom swatches, an inline colour bar, an RGB popup and region buttons. Shared state
 * lives in static fields of config, so the colour index, RGB channels and brightness set here are
 * visible to other classes. onCreateView binds every view and attaches listeners through
 * yanse_click and inite. It then restores state either from storage on the first load (readcanshu,
 * which also sends) or from config afterwards (yinyongshuju, which does not). Every colour path
 * ends the same way: it sets config.r_color, g_color and b_color, calls save_xuanquyanse, then
 * calls send_color. A HandlerThread polls two config flags every 100 ms and, through a main-thread
 * Handler, reveals two extra buttons once each flag becomes true.
 */
package com.garromex.carlight.baoying;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garromex.carlight.R;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.commom.DensityUtil;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;
import com.garromex.carlight.control.SeekBarColorPicker;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;

import java.util.Locale;

public class QuseFragment extends Fragment {
    /**
     * root is kept across onCreateView calls and is inflated only when null, so a recreated view
     * returns the same hierarchy. Visibility and swatch state set earlier stay in place, and the
     * findViewById lookups simply rebind to the same views.
     */
    private View root;
    ImageView rgb_btn;
    /**
     * Both popup fields are null whenever no window has been built. The buttons inside each popup
     * set them back to null after dismissing, and getPopupWindow and getcolorPopupWindow use that
     * null check to choose between building a window and dismissing the current one.
     */
    PopupWindow popupWindow, colorpopupWindow; // 窗口声明
    private TextView sb_zhi,qytype,xiangfen_tv,zuoyi_tv,maikefengxs;
    private SeekBar sb_normal;
    private ImageView quanju_btnn,guangdao_btnn,chemen_btnn,jiaowp_btnn,dipandeng_btnn,gengduo_btnn,maikefeng,zuoyi_btn,xiangfen;
    private TextView quanju_tv,guangdao_tv,chemen_tv,jiaowp_tv,dipandeng_tv;
    private RelativeLayout quanju_btn_rel,guangdao_btn_rel,chemen_btn_rel,jiaowp_btn_rel,dipandeng_btn_rel;
    /**
     * The inline colour bar; its listener in yanse_click writes the picked colour into the
     * selected custom slot (indices 7 to 12), sends it, and keeps it in config.quse_color.
     */
    SeekBarColorPicker colorpick;
    /**
     * The fixed swatches take their colours from R.color.guding_se1 to guding_se6 and correspond
     * to config.select_color_xvhao values 1 to 6.
     */
    private ImageTextCustomView guding_se1,guding_se2,guding_se3,guding_se4,guding_se5,guding_se6;
    /**
     * The custom swatches correspond to config.select_color_xvhao 7 to 12 and to
     * config.xuanze_color1 to 6. A stored colour of 0 marks a slot as empty, which fuweizixuan
     * draws with byselect 0.
     */
    private ImageTextCustomView xuanze_se1,xuanze_se2,xuanze_se3,xuanze_se4,xuanze_se5,xuanze_se6;
    /**
     * xianshi_xf and xianshi_zy make each reveal message go out at most once per fragment
     * instance. The polling thread sets them and nothing resets them, so later polls skip a button
     * already shown.
     */
    boolean xianshi_xf=false;
    boolean xianshi_zy=false;

    /*
    * 开启轮训
    * */
    void startxc()
    {
        // The flag is set before posting so the loop's first check passes. Each call starts a new
        // HandlerThread, and clearing this flag is what ends its loop and then the thread.
        config.qusexunhuan=true;
        HandlerThread quseHandlerThread = new HandlerThread("quseHandlerThread");
        quseHandlerThread.start();
        // The handler is bound to the new thread's looper, so mBackgroundRunnable runs off the
        // main thread and may sleep. Calling startxc again while an earlier loop still runs gives
        // two loops reading the same shared flag.
        Handler  mBackgroundHandler = new Handler(quseHandlerThread.getLooper());
        mBackgroundHandler.post(mBackgroundRunnable);
    }
    /*
    * 背景线程
    * */
    Runnable mBackgroundRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The loop re-reads config.qusexunhuan each pass. Any code that clears it (onStop, the
            // zuoyi and xiangfen button handlers, or this loop itself) ends polling within about
            // 100 ms.
            while(config.qusexunhuan)
            {
                try
                {
                    Thread.sleep(100);
                    // A button is revealed by sending a message instead of touching the view here,
                    // because views may only be changed on the main thread, where mHandler runs.
                    if(!xianshi_xf)
                    {
                        if(config.xiangfen_cunzai)
                        {
                            xianshi_xf=true;
                            Message message =new Message();
                            message.what=UPDATE_XIANGFEN;
                            mHandler.sendMessage(message);
                        }
                    }
                    if(!xianshi_zy)
                    {
                        if(config.zuoyi_cunzai)
                        {
                            xianshi_zy=true;
                            Message message =new Message();
                            message.what=UPDATE_ZUOYI;
                            mHandler.sendMessage(message);
                        }
                    }

                    // Once both flags are true there is nothing left to reveal, so the loop clears
                    // the shared flag and breaks. Clearing it also stops any other loop started by
                    // another startxc call.
                    if(config.zuoyi_cunzai&&config.xiangfen_cunzai)
                    {
                        config.qusexunhuan=false;
                        break;
                    }
                }
                catch(InterruptedException e)
                {
                    // An interrupt is only logged and the loop carries on, so only the flag ends
                    // it.
                    e.printStackTrace();
                }
            }
            // Looper.myLooper() is the HandlerThread's own looper because the runnable runs on it.
            // quitSafely lets that looper finish so the thread exits, so each startxc thread lives
            // only as long as its loop.
            Looper.myLooper().quitSafely();
        }
    };
    /**
     * The two message codes only need to differ from each other; the switch in mHandler maps each
     * to the button and label it reveals.
     */
    private static final int UPDATE_ZUOYI = 51;
    private static final int UPDATE_XIANGFEN=53;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread. It only ever sets views to
     * VISIBLE, and nothing in this class hides them again.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case UPDATE_ZUOYI:
                    zuoyi_btn.setVisibility(View.VISIBLE);
                    zuoyi_tv .setVisibility(View.VISIBLE);
                    break;
                case UPDATE_XIANGFEN:
                    xiangfen.setVisibility(View.VISIBLE);
                    xiangfen_tv.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    public QuseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The locale is switched before inflation so that the layout's strings and the getString
        // calls below resolve in the chosen language. A value of 0 or less keeps the current
        // resources.
        if(config.currentyuyanid>0)
        {
            changgeyuyan();
        }
        if (root == null)
        {
            root = inflater.inflate(R.layout.fragment_quse, container, false);
        }
        // Every view field is looked up on each call. yanse_click and inite attach listeners to
        // these fields, so they must run after all of these lookups.
        quanju_btnn=root.findViewById(R.id.quanju_btn);
        guangdao_btnn=root.findViewById(R.id.guangdao_btn);
        chemen_btnn=root.findViewById(R.id.chemen_btn);
        jiaowp_btnn=root.findViewById(R.id.jiaowo_btn);
        dipandeng_btnn=root.findViewById(R.id.dipandeng_btn);

        quanju_btn_rel=root.findViewById(R.id.quanju_btn_Rel);
        guangdao_btn_rel=root.findViewById(R.id.guangdao_btn_Rel);
        chemen_btn_rel=root.findViewById(R.id.chemen_btn_Rel);
        jiaowp_btn_rel=root.findViewById(R.id.jiaowo_btn_Rel);
        dipandeng_btn_rel=root.findViewById(R.id.dipandeng_btn_Rel);

        quanju_tv=root.findViewById(R.id.quanju_tv);
        guangdao_tv=root.findViewById(R.id.guangdao_tv);
        chemen_tv=root.findViewById(R.id.chemen_tv);
        jiaowp_tv=root.findViewById(R.id.jiaowo_tv);
        dipandeng_tv=root.findViewById(R.id.dipandeng_tv);
        xiangfen_tv=root.findViewById(R.id.xaingfen_TextView);
        zuoyi_tv=root.findViewById(R.id.zuoyi_TextView);

        gengduo_btnn=root.findViewById(R.id.gengduo_btn);
        sb_normal = root.findViewById(R.id.seekBar);
        rgb_btn=root.findViewById(R.id.rgb_btn);
        sb_zhi=root.findViewById(R.id.seekbar_zhi);

        guding_se1=root.findViewById(R.id.gudingse1);
        guding_se2=root.findViewById(R.id.gudingse2);
        guding_se3=root.findViewById(R.id.gudingse3);
        guding_se4=root.findViewById(R.id.gudingse4);
        guding_se5=root.findViewById(R.id.gudingse5);
        guding_se6=root.findViewById(R.id.gudingse6);

        xuanze_se1=root.findViewById(R.id.xuanzese1);
        xuanze_se2=root.findViewById(R.id.xuanzese2);
        xuanze_se3=root.findViewById(R.id.xuanzese3);
        xuanze_se4=root.findViewById(R.id.xuanzese4);
        xuanze_se5=root.findViewById(R.id.xuanzese5);
        xuanze_se6=root.findViewById(R.id.xuanzese6);

        maikefeng=root.findViewById(R.id.maikf_btn);
        zuoyi_btn=root.findViewById(R.id.zuoyi_btn);
        xiangfen=root.findViewById(R.id.xaingfen_btn);
        maikefengxs=root.findViewById(R.id.maikefeng_xs);

        qytype=root.findViewById(R.id.qjtype);

        colorpick =root.findViewById(R.id.mSeekBarColorPicker);
        config.maikefengplay=false;
        // Listeners are attached before state is restored, so a setProgress in readcanshu or
        // yinyongshuju goes through sb_normal's listener. yinyongshuju clears config.fasongshuju
        // around its call to keep that listener from saving and sending.
        yanse_click();//颜色点击设置
        inite();//初始化
        /*
        * 如果没有载入
        * */
        if(!config.qusejiazai)
        {
            // config.qusejiazai is a process-wide static flag. Only the first view creation reads
            // storage and sends the restored colour, region and microphone level; later creations
            // rebuild the UI from values already in config without sending.
            readcanshu();
            config.qusejiazai=true;
        }
        else
        {
            yinyongshuju();
        }
        // Sets the region label again and forces the dark microphone image, which overrides any
        // image chosen during the restore.
        qytype.setText(config.select_moshi);
        maikefeng.setImageResource(R.mipmap.maikefeng_hei);
        // Polling starts on every view creation. onStop clears the flag, so a view created after
        // onStop starts a fresh thread here.
        startxc();//开启轮训，自动断开

        return root;
    }
     /*
    * 更换语言环境
    * */
    void changgeyuyan()
    {
        /*
         * 更改为选中的语言
         * */
        Locale myLocale=Locale.getDefault();
        // Ids 1 to 10 each pick a language code, and for id 1 the later checks all fail, so the
        // Arabic locale stays. Any other id keeps Locale.getDefault().
        if(config.currentyuyanid==1)//阿拉伯语
        {
            myLocale = new Locale("ar");
        }
        if(config.currentyuyanid==2)//中文
        {
            myLocale = new Locale("zh");
        }
        else if(config.currentyuyanid==3)//英语
        {
            myLocale = new Locale("en");
        }
        else if(config.currentyuyanid==4)//印度尼西亚语
        {
            myLocale = new Locale("in");
        }
        else if(config.currentyuyanid==5)//葡萄牙语
        {
            myLocale = new Locale("pt");
        }
        else if(config.currentyuyanid==6)//西班牙
        {
            myLocale = new Locale("es");
        }
        else if(config.currentyuyanid==7)//泰语
        {
            myLocale = new Locale("th");
        }
        else if(config.currentyuyanid==8)//俄罗斯语
        {
            myLocale = new Locale("ru");
        }
        else if(config.currentyuyanid==9)//土耳其
        {
            myLocale = new Locale("tr");
        }
        else if(config.currentyuyanid==10)//越南语
        {
            myLocale = new Locale("vi");
        }
        // A new Configuration holding only the locale is applied to this fragment's Resources,
        // which changes later lookups through getResources() and getString.
        Configuration configuration = new Configuration();//获得相关资源
        configuration.setLocale(myLocale);
        //通过管理器更新为选中语言对应的资源
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());//更新配置
    }
    /*
    * 还原颜色
    * */
    void huanyuan_yanse()
    {
        // Every swatch click calls this first to clear the selection. All six fixed swatches go
        // back to byselect 1 with their resource colours and fuweizixuan does the same for the
        // custom ones; the click handler then marks only its own swatch with 2.
        maikefeng.setImageResource(R.mipmap.maikefeng_hei);
        guding_se1.byselect=1;
        guding_se1.bybackcolor=getResources().getColor(R.color.guding_se1);
        guding_se1.invalidate();
        guding_se2.byselect=1;
        guding_se2.bybackcolor=getResources().getColor(R.color.guding_se2);
        guding_se2.invalidate();
        guding_se3.byselect=1;
        guding_se3.bybackcolor=getResources().getColor(R.color.guding_se3);
        guding_se3.invalidate();
        guding_se4.byselect=1;
        guding_se4.bybackcolor=getResources().getColor(R.color.guding_se4);
        guding_se4.invalidate();
        guding_se5.byselect=1;
        guding_se5.bybackcolor=getResources().getColor(R.color.guding_se5);
        guding_se5.invalidate();
        guding_se6.byselect=1;
        guding_se6.bybackcolor=getResources().getColor(R.color.guding_se6);
        guding_se6.invalidate();
        fuweizixuan();
    }
    /*
    * 读取本地存储的数据
    * */
    void readcanshu()
    {
        // A missing key yields 0, which the rest of the class treats as an empty custom slot.
        config.xuanze_color1= ShareUtil.getInt(getContext(),"changgese1",0);
        config.xuanze_color2= ShareUtil.getInt(getContext(),"changgese2",0);
        config.xuanze_color3= ShareUtil.getInt(getContext(),"changgese3",0);
        config.xuanze_color4= ShareUtil.getInt(getContext(),"changgese4",0);
        config.xuanze_color5= ShareUtil.getInt(getContext(),"changgese5",0);
        config.xuanze_color6= ShareUtil.getInt(getContext(),"changgese6",0);
        /*
        * 有5个标志位//50 50,1,243,4,33    0-100 颜色编号 r  g  b
        * */
        String cs= ShareUtil.getString(getContext(),"xuanzecolor","50,1,243,4,33");
        // The value holds five comma-separated integers in the order brightness, colour index,
        // red, green, blue, as save_xuanquyanse writes them. With the default "50,1,243,4,33",
        // brightness is 50 and fixed swatch 1 is selected. A different field count leaves the
        // config values unchanged, and every field must parse as an int.
        if(cs!=""&&!cs.equals(""))
        {
            String[] ss= cs.split(",");
            if(ss.length==5)
            {
                config.light_liangdu=Integer.parseInt(ss[0]);
                config.select_color_xvhao=Integer.parseInt(ss[1]);
                config.r_color=Integer.parseInt(ss[2]);
                config.g_color=Integer.parseInt(ss[3]);
                config.b_color=Integer.parseInt(ss[4]);
            }
        }
        // inite has already attached sb_normal's listener, so this runs through it when the
        // progress changes. Whether that listener also saves and sends depends on
        // config.fasongshuju at this moment.
        sb_normal.setProgress(config.light_liangdu);
        sb_zhi.setText(config.light_liangdu+"");
        // When the index is 1 to 6, exactly one fixed swatch gets byselect 2. For 7 to 12 all six
        // get 1, and the selection is found in the custom-slot checks below.
        if(config.select_color_xvhao==1)
        {
            guding_se1.byselect=2;
        }
        else
        {
            guding_se1.byselect=1;
        }
        if(config.select_color_xvhao==2)
        {
            guding_se2.byselect=2;
        }
        else
        {
            guding_se2.byselect=1;
        }
        if(config.select_color_xvhao==3)
        {
            guding_se3.byselect=2;
        }
        else
        {
            guding_se3.byselect=1;
        }
        if(config.select_color_xvhao==4)
        {
            guding_se4.byselect=2;
        }
        else
        {
            guding_se4.byselect=1;
        }
        if(config.select_color_xvhao==5)
        {
            guding_se5.byselect=2;
        }
        else
        {
            guding_se5.byselect=1;
        }
        if(config.select_color_xvhao==6)
        {
            guding_se6.byselect=2;
        }
        else
        {
            guding_se6.byselect=1;
        }

        // A custom slot is only touched when it holds a colour. A slot at 0 keeps whatever
        // byselect its view already had, so an index pointing at an empty slot highlights nothing.
        if(config.xuanze_color1!=0)
        {
            if(config.select_color_xvhao==7)
            {
                xuanze_se1.byselect=2;
            }
            else
            {
                xuanze_se1.byselect=1;
            }
            xuanze_se1.bybackcolor=config.xuanze_color1;
        }
        if(config.xuanze_color2!=0)
        {
            if(config.select_color_xvhao==8)
            {
                xuanze_se2.byselect=2;
            }
            else
            {
                xuanze_se2.byselect=1;
            }
            xuanze_se2.bybackcolor=config.xuanze_color2;
        }
        if(config.xuanze_color3!=0)
        {
            if(config.select_color_xvhao==9)
            {
                xuanze_se3.byselect=2;
            }
            else
            {
                xuanze_se3.byselect=1;
            }
            xuanze_se3.bybackcolor=config.xuanze_color3;
        }
        if(config.xuanze_color4!=0)
        {
            if(config.select_color_xvhao==10)
            {
                xuanze_se4.byselect=2;
            }
            else
            {
                xuanze_se4.byselect=1;
            }
            xuanze_se4.bybackcolor=config.xuanze_color4;
        }
        if(config.xuanze_color5!=0)
        {
            if(config.select_color_xvhao==11)
            {
                xuanze_se5.byselect=2;
            }
            else
            {
                xuanze_se5.byselect=1;
            }
            xuanze_se5.bybackcolor=config.xuanze_color5;
        }
        if(config.xuanze_color6!=0)
        {
            if(config.select_color_xvhao==12)
            {
                xuanze_se6.byselect=2;
            }
            else
            {
                xuanze_se6.byselect=1;
            }
            xuanze_se6.bybackcolor=config.xuanze_color6;
        }
        // Sends the restored colour scaled by the restored brightness; send_color itself sends
        // nothing while config.lanyaConnState is false.
        send_color();//将颜色发送出去
        /*
        * 后面读取麦克风参数
        * */
        int skmode=ShareUtil.getInt(getContext(),"skmode",0);
        // The region is stored as its displayed text and defaults to the quanju text, so a first
        // run highlights quanju. Matching with getString only works in the language the text was
        // saved in. Text saved under another language falls to the last branch, which highlights
        // the more button and sends no region command.
        config.select_moshi= ShareUtil.getString(getContext(),"xuanzequyu",getString(R.string.quanju_txt));
        qytype.setText(config.select_moshi);
        if(config.select_moshi.equals(getString(R.string.quanju_txt)))
        {
            shedingbj(1);
            if(config.lanyaConnState)
                BYBle.sendlaya_message("FE01EF");
        }
        else if(config.select_moshi.equals(getString(R.string.guangdao_txt)))
        {
            shedingbj(2);
            if(config.lanyaConnState)
                BYBle.sendlaya_message("FE02EF");
        }
        else if(config.select_moshi.equals(getString(R.string.chemen_txt)))
        {
            shedingbj(3);
            if(config.lanyaConnState)
                BYBle.sendlaya_message("FE03EF");
        }
        else if(config.select_moshi.equals(getString(R.string.jiaowo_txt)))
        {
            shedingbj(4);
            if(config.lanyaConnState)
                BYBle.sendlaya_message("FE04EF");
        }
        else if(config.select_moshi.equals(getString(R.string.dipandeng_txt)))
        {
            shedingbj(5);
            if(config.lanyaConnState)
                BYBle.sendlaya_message("FE06EF");
        }
        else
        {
            // The last branch covers the three regions chosen from the popup, all highlighted
            // through the more button. Each has its own command, sent only while
            // config.lanyaConnState is true.
            shedingbj(6);
            if(config.lanyaConnState&&config.select_moshi.equals(getString(R.string.zhongwang_txt)))
                BYBle.sendlaya_message("FE07EF");
            else if(config.lanyaConnState&&config.select_moshi.equals(getString(R.string.tianchuang_txt)))
                BYBle.sendlaya_message("FE05EF");
            else if(config.lanyaConnState&&config.select_moshi.equals(getString(R.string.feijideng_txt)))
                BYBle.sendlaya_message("FE08EF");
        }
        // A stored level of 1 to 4 is copied into config.maikefeng_dangwei, shown in the label,
        // and sent as its command when connected. A stored 0 leaves the label and the level as
        // they are.
        if(skmode>0)
        {
            maikefengxs.setTextColor(getResources().getColor(R.color.qianhuang));
            maikefeng.setImageResource(R.mipmap.maikefeng_hei);
            maikefengxs.setText("" + skmode);
            config.maikefeng_dangwei=skmode;
            if(skmode==1&&config.lanyaConnState)
            {
                BYBle.sendlaya_message("ED34010101E9");
            }
            else if(skmode==2&&config.lanyaConnState)
            {
                BYBle.sendlaya_message("ED34020202E9");
            }
            else if(skmode==3&&config.lanyaConnState)
            {
                BYBle.sendlaya_message("ED34030303E9");
            }
            else if(skmode==4&&config.lanyaConnState)
            {
                BYBle.sendlaya_message("ED34040404E9");
            }
        }
    }
    /*
    * 引用已保存内存数据
    * */
    void yinyongshuju()
    {
        // Setting progress would otherwise make sb_normal's listener close music, save and send.
        // With config.fasongshuju false, the listener only updates the label and
        // config.light_liangdu, and then the flag is restored.
        config.fasongshuju=false;//调节的时候不发送数据
        sb_normal.setProgress(config.light_liangdu);
        sb_zhi.setText(config.light_liangdu+"");
        config.fasongshuju=true;
        // Same selection marking as readcanshu, but driven by values already in config instead of
        // storage.
        if(config.select_color_xvhao==1)
        {
            guding_se1.byselect=2;
        }
        else
        {
            guding_se1.byselect=1;
        }
        if(config.select_color_xvhao==2)
        {
            guding_se2.byselect=2;
        }
        else
        {
            guding_se2.byselect=1;
        }
        if(config.select_color_xvhao==3)
        {
            guding_se3.byselect=2;
        }
        else
        {
            guding_se3.byselect=1;
        }
        if(config.select_color_xvhao==4)
        {
            guding_se4.byselect=2;
        }
        else
        {
            guding_se4.byselect=1;
        }
        if(config.select_color_xvhao==5)
        {
            guding_se5.byselect=2;
        }
        else
        {
            guding_se5.byselect=1;
        }
        if(config.select_color_xvhao==6)
        {
            guding_se6.byselect=2;
        }
        else
        {
            guding_se6.byselect=1;
        }

        if(config.xuanze_color1!=0)
        {
            if(config.select_color_xvhao==7)
            {
                xuanze_se1.byselect=2;
            }
            else
            {
                xuanze_se1.byselect=1;
            }
            xuanze_se1.bybackcolor=config.xuanze_color1;
        }
        if(config.xuanze_color2!=0)
        {
            if(config.select_color_xvhao==8)
            {
                xuanze_se2.byselect=2;
            }
            else
            {
                xuanze_se2.byselect=1;
            }
            xuanze_se2.bybackcolor=config.xuanze_color2;
        }
        if(config.xuanze_color3!=0)
        {
            if(config.select_color_xvhao==9)
            {
                xuanze_se3.byselect=2;
            }
            else
            {
                xuanze_se3.byselect=1;
            }
            xuanze_se3.bybackcolor=config.xuanze_color3;
        }
        if(config.xuanze_color4!=0)
        {
            if(config.select_color_xvhao==10)
            {
                xuanze_se4.byselect=2;
            }
            else
            {
                xuanze_se4.byselect=1;
            }
            xuanze_se4.bybackcolor=config.xuanze_color4;
        }
        if(config.xuanze_color5!=0)
        {
            if(config.select_color_xvhao==11)
            {
                xuanze_se5.byselect=2;
            }
            else
            {
                xuanze_se5.byselect=1;
            }
            xuanze_se5.bybackcolor=config.xuanze_color5;
        }
        if(config.xuanze_color6!=0)
        {
            if(config.select_color_xvhao==12)
            {
                xuanze_se6.byselect=2;
            }
            else
            {
                xuanze_se6.byselect=1;
            }
            xuanze_se6.bybackcolor=config.xuanze_color6;
        }
        // Only the microphone level is read from storage here. It updates the label but, unlike
        // readcanshu, neither sets config.maikefeng_dangwei nor sends a command.
        int skmode=ShareUtil.getInt(getContext(),"skmode",0);
        qytype.setText(config.select_moshi);
        // Region highlighting uses the same text matching as readcanshu but sends no region
        // commands.
        if(config.select_moshi.equals(getString(R.string.quanju_txt)))
        {
            shedingbj(1);
        }
        else if(config.select_moshi.equals(getString(R.string.guangdao_txt)))
        {
            shedingbj(2);
        }
        else if(config.select_moshi.equals(getString(R.string.chemen_txt)))
        {
            shedingbj(3);
        }
        else if(config.select_moshi.equals(getString(R.string.jiaowo_txt)))
        {
            shedingbj(4);
        }
        else if(config.select_moshi.equals(getString(R.string.dipandeng_txt)))
        {
            shedingbj(5);
        }
        else
        {
            shedingbj(6);
        }
        if(skmode>0)
        {
            maikefengxs.setTextColor(getResources().getColor(R.color.qianhuang));
            maikefeng.setImageResource(R.mipmap.maikefeng_hei);
            maikefengxs.setText("" + skmode);
        }
    }
    /*
    * 保存可变颜色
    * */
    void save_kebianyanse(int index)
    {
        // Indices 1 to 6 write the matching custom colour under keys changgese1 to changgese6,
        // which readcanshu reads back; any other index writes nothing.
        if(index==1)
        {
            ShareUtil.putInt(getContext(),"changgese1",config.xuanze_color1);
        }
        else  if(index==2)
        {
            ShareUtil.putInt(getContext(),"changgese2",config.xuanze_color2);
        }
        else  if(index==3)
        {
            ShareUtil.putInt(getContext(),"changgese3",config.xuanze_color3);
        }
        else  if(index==4)
        {
            ShareUtil.putInt(getContext(),"changgese4",config.xuanze_color4);
        }
        else  if(index==5)
        {
            ShareUtil.putInt(getContext(),"changgese5",config.xuanze_color5);
        }
        else  if(index==6)
        {
            ShareUtil.putInt(getContext(),"changgese6",config.xuanze_color6);
        }
    }
    /*
    * 记录选择颜色
    * */
    void save_xuanquyanse()
    {
        // The field order must match what readcanshu parses. For example, brightness 80, index 9
        // and colour 51,102,153 give "80,9,51,102,153".
        String cs=config.light_liangdu+","+config.select_color_xvhao+","+config.r_color+","+config.g_color+","+config.b_color;
        ShareUtil.putString(getContext(),"xuanzecolor",cs);
    }
    /*
    * 记录麦克风
    * */
    void save_shengkong_mode(int num)
    {
        // readcanshu and yinyongshuju read this key back, and a stored 0 means no level is
        // restored.
        ShareUtil.putInt(getContext(),"skmode",num);
    }
    /*
    * 复位可变颜色
    * */
    void fuweizixuan()
    {
        // Unlike huanyuan_yanse, this leaves the fixed swatches alone. Empty slots get byselect 0,
        // filled ones get byselect 1 with their stored colour, and each view is then redrawn.
        if(config.xuanze_color1==0)
        {
            xuanze_se1.byselect=0;
        }
        else
        {
            xuanze_se1.byselect=1;
            xuanze_se1.bybackcolor=config.xuanze_color1;
        }
        xuanze_se1.invalidate();//重绘

        if(config.xuanze_color2==0)
        {
            xuanze_se2.byselect=0;
        }
        else
        {
            xuanze_se2.byselect=1;
            xuanze_se2.bybackcolor=config.xuanze_color2;
        }
        xuanze_se2.invalidate();//重绘

        if(config.xuanze_color3==0)
        {
            xuanze_se3.byselect=0;
        }
        else
        {
            xuanze_se3.byselect=1;
            xuanze_se3.bybackcolor=config.xuanze_color3;
        }
        xuanze_se3.invalidate();//重绘

        if(config.xuanze_color4==0)
        {
            xuanze_se4.byselect=0;
        }
        else
        {
            xuanze_se4.byselect=1;
            xuanze_se4.bybackcolor=config.xuanze_color4;
        }
        xuanze_se4.invalidate();//重绘

        if(config.xuanze_color5==0)
        {
            xuanze_se5.byselect=0;
        }
        else
        {
            xuanze_se5.byselect=1;
            xuanze_se5.bybackcolor=config.xuanze_color5;
        }
        xuanze_se5.invalidate();//重绘

        if(config.xuanze_color6==0)
        {
            xuanze_se6.byselect=0;
        }
        else
        {
            xuanze_se6.byselect=1;
            xuanze_se6.bybackcolor=config.xuanze_color6;
        }
        xuanze_se6.invalidate();//重绘
    }

    /*
    *
    * 记录选择区域
    * */
    void save_quyu()
    {
        // The localized display text is what gets stored, which is why readcanshu compares it with
        // getString results.
        ShareUtil.putString(getContext(),"xuanzequyu",config.select_moshi);
    }

    /*
   * 发送颜色
   * */
    void send_color()
    {
        // Each channel is scaled by brightness taken as a percentage and then truncated. With red
        // 243, green 4, blue 33 and brightness 50 this gives 121.5 to 121, 2, and 16.5 to 16.
        int r_color_db=(int)(config.r_color*config.light_liangdu/100.0f);
        int g_color_db=(int)(config.g_color*config.light_liangdu/100.0f);
        int b_color_db=(int)(config.b_color*config.light_liangdu/100.0f);

        // A single hex digit is padded to two so that each channel always takes two characters;
        // the values above become "79", "02" and "10".
        String rstr=Integer.toHexString(r_color_db);
        if(rstr.length()==1)
        {
            rstr="0"+rstr;
        }
        String gstr=Integer.toHexString(g_color_db);
        if(gstr.length()==1)
        {
            gstr="0"+gstr;
        }
        String bstr=Integer.toHexString(b_color_db);
        if(bstr.length()==1)
        {
            bstr="0"+bstr;
        }
        // The command is "ED49", then the three two-digit channels, then "E9", so the example
        // gives "ED49790210E9". Nothing is sent while config.lanyaConnState is false, although
        // callers have already saved the values by then.
        String send_str="ED49"+rstr+gstr+bstr+"E9";
        if(config.lanyaConnState)
        {
            BYBle.sendlaya_message(send_str);//将命令发送出去
        }
    }
    /*
    * 颜色点击设置
    * */
    void yanse_click()
    {
        zuoyi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the shared flag ends the polling loop before the other activity opens;
                // it only starts again through startxc in onCreateView.
                config.qusexunhuan=false;
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                closeyinyue();//关闭声音
                Intent intent =new Intent(getActivity(),zuoyi.class);
                startActivity(intent);
            }
        });
        xiangfen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                config.qusexunhuan=false;
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                closeyinyue();//关闭声音
                Intent intent =new Intent(getActivity(),xiangfenActivity.class);
                startActivity(intent);
            }
        });
        // The inline bar updates a custom slot only when config.select_color_xvhao is 7 to 12.
        // With a fixed swatch selected, the colour is still sent, but no swatch changes.
        colorpick.setSeekBarColorPickerChangeListener(new SeekBarColorPicker.SeekBarColorPickerChangeListener() {
            @Override
            public void onProgressChange(SeekBarColorPicker view, int color, String colorAlpha) {
                closeyinyue();//关闭声音
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                if(config.select_color_xvhao==7)
                {
                    // The slot keeps byselect 2 while it is redrawn in the new colour. Its colour
                    // is saved right away so that readcanshu can restore it.
                    xuanze_se1.byselect=2;
                    xuanze_se1.bybackcolor=color;
                    xuanze_se1.invalidate();//重绘
                    config.xuanze_color1=color;
                    save_kebianyanse(1);//保存可变颜色
                }
                else if(config.select_color_xvhao==8)
                {
                    xuanze_se2.byselect=2;
                    xuanze_se2.bybackcolor=color;
                    xuanze_se2.invalidate();//重绘
                    config.xuanze_color2=color;
                    save_kebianyanse(2);//保存可变颜色
                }
                else if(config.select_color_xvhao==9)
                {
                    xuanze_se3.byselect=2;
                    xuanze_se3.bybackcolor=color;
                    xuanze_se3.invalidate();//重绘
                    config.xuanze_color3=color;
                    save_kebianyanse(3);//保存可变颜色
                }
                else if(config.select_color_xvhao==10)
                {
                    xuanze_se4.byselect=2;
                    xuanze_se4.bybackcolor=color;
                    xuanze_se4.invalidate();//重绘
                    config.xuanze_color4=color;
                    save_kebianyanse(4);//保存可变颜色
                }
                else if(config.select_color_xvhao==11)
                {
                    xuanze_se5.byselect=2;
                    xuanze_se5.bybackcolor=color;
                    xuanze_se5.invalidate();//重绘
                    config.xuanze_color5=color;
                    save_kebianyanse(5);//保存可变颜色
                }
                else if(config.select_color_xvhao==12)
                {
                    xuanze_se6.byselect=2;
                    xuanze_se6.bybackcolor=color;
                    xuanze_se6.invalidate();//重绘
                    config.xuanze_color6=color;
                    save_kebianyanse(6);//保存可变颜色
                }


                // The ARGB int is split into its 8-bit channels and alpha is dropped. For
                // 0xFF336699 this gives red 0x33 = 51, green 0x66 = 102 and blue 0x99 = 153.
                config.r_color=(color&0x00ff0000)>>16;
                config.g_color=(color&0x0000ff00)>>8;
                config.b_color=(color&0x000000ff);

                save_xuanquyanse();//本地存取选择颜色

                send_color();

                // Kept as the last colour from the inline bar, so that clicking an empty custom
                // slot can fill it with this value.
                config.quse_color=color;
            }
        });
        guding_se1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                // All swatches are cleared before this one is marked, so exactly one swatch ends
                // with byselect 2.
                huanyuan_yanse();
                guding_se1.byselect=2;//进入选中效果
                config.select_color_xvhao=1;
                // The fixed colour is read from resources on every click rather than from storage,
                // so only the index and the split channels need to be saved.
                int col=getResources().getColor(R.color.guding_se1);
                guding_se1.bybackcolor=col;
                guding_se1.invalidate();//重绘
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);

                save_xuanquyanse();//本地存取选择颜色

                send_color();
            }
        });
        // Same steps as the first fixed swatch, using index 2 and R.color.guding_se2; the next
        // four handlers follow the same pattern up to index 6.
        guding_se2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                guding_se2.byselect=2;//进入选中效果
                config.select_color_xvhao=2;
                int col=getResources().getColor(R.color.guding_se2);
                guding_se2.bybackcolor=col;
                guding_se2.invalidate();//重绘
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);

                save_xuanquyanse();//本地存取选择颜色

                send_color();
            }
        });
        guding_se3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                guding_se3.byselect=2;//进入选中效果
                config.select_color_xvhao=3;
                int col=getResources().getColor(R.color.guding_se3);
                guding_se3.bybackcolor=col;
                guding_se3.invalidate();//重绘
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);

                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        guding_se4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                guding_se4.byselect=2;//进入选中效果
                config.select_color_xvhao=4;
                int col=getResources().getColor(R.color.guding_se4);
                guding_se4.bybackcolor=col;
                guding_se4.invalidate();//重绘
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);

                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        guding_se5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                guding_se5.byselect=2;//进入选中效果
                config.select_color_xvhao=5;
                int col=getResources().getColor(R.color.guding_se5);
                guding_se5.bybackcolor=col;
                guding_se5.invalidate();//重绘
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);

                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        guding_se6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                guding_se6.byselect=2;//进入选中效果
                config.select_color_xvhao=6;
                int col=getResources().getColor(R.color.guding_se6);
                guding_se6.bybackcolor=col;
                guding_se6.invalidate();//重绘
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);

                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        xuanze_se1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                // The index is set before the slot colour is resolved. The inline bar's listener
                // later uses it to decide which slot a new colour goes into.
                config.select_color_xvhao=7;
                // An empty slot (colour 0) is filled with config.quse_color, the last colour from
                // the inline bar. If that is also 0, the slot stays empty, the next fuweizixuan
                // draws it with byselect 0, and channels 0,0,0 are sent.
                if(config.xuanze_color1==0)//如果为空
                {
                    xuanze_se1.bybackcolor=config.quse_color;
                    config.xuanze_color1=config.quse_color;
                }
                xuanze_se1.byselect=2;//进入选中效果
                xuanze_se1.invalidate();//重绘
                int col=config.xuanze_color1;
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);

                // The slot colour is saved even when it was already set, because an empty slot may
                // have just been filled above.
                save_kebianyanse(1);//保存可变颜色
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        // Same as the first custom slot, using index 8 and config.xuanze_color2; the remaining
        // slots continue the pattern up to index 12 and xuanze_color6.
        xuanze_se2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                config.select_color_xvhao=8;
                if(config.xuanze_color2==0)
                {
                    xuanze_se2.bybackcolor=config.quse_color;
                    config.xuanze_color2=config.quse_color;
                }
                xuanze_se2.byselect=2;//进入选中效果
                xuanze_se2.invalidate();//重绘
                int col=config.xuanze_color2;
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);
                save_kebianyanse(2);//保存可变颜色
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        xuanze_se3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                config.select_color_xvhao=9;
                if(config.xuanze_color3==0)
                {
                    xuanze_se3.bybackcolor=config.quse_color;
                    config.xuanze_color3=config.quse_color;
                }
                xuanze_se3.byselect=2;//进入选中效果
                xuanze_se3.invalidate();//重绘
                int col=config.xuanze_color3;
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);
                save_kebianyanse(3);//保存可变颜色
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        xuanze_se4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                config.select_color_xvhao=10;
                if(config.xuanze_color4==0)
                {
                    xuanze_se4.bybackcolor=config.quse_color;
                    config.xuanze_color4=config.quse_color;
                }
                xuanze_se4.byselect=2;//进入选中效果
                xuanze_se4.invalidate();//重绘
                int col=config.xuanze_color4;
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);
                save_kebianyanse(4);//保存可变颜色
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        xuanze_se5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                config.select_color_xvhao=11;
                if(config.xuanze_color5==0)
                {
                    xuanze_se5.bybackcolor=config.quse_color;
                    config.xuanze_color5=config.quse_color;
                }
                xuanze_se5.byselect=2;//进入选中效果
                xuanze_se5.invalidate();//重绘
                int col=config.xuanze_color5;
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);
                save_kebianyanse(5);//保存可变颜色
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        xuanze_se6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                huanyuan_yanse();
                config.select_color_xvhao=12;
                if(config.xuanze_color6==0)
                {
                    xuanze_se6.bybackcolor=config.quse_color;
                    config.xuanze_color6=config.quse_color;
                }
                xuanze_se6.byselect=2;//进入选中效果
                xuanze_se6.invalidate();//重绘
                int col=config.xuanze_color6;
                config.r_color=(col&0x00ff0000)>>16;
                config.g_color=(col&0x0000ff00)>>8;
                config.b_color=(col&0x000000ff);
                save_kebianyanse(6);//保存可变颜色
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });

    }

    /*
    * 关闭音乐
    * */
    void closeyinyue()
    {
        // The flag is cleared before pausing so that it already reflects the stopped state. When
        // nothing is playing, the call does nothing.
        if(config.music_playstate)
        {
            config.music_playstate=false;
            config.musicControl.pausePlay();//关闭其他声音
        }
    }

    /*
    * 初始化
    * */
    void inite()
    {
        //麦克风点击
        maikefeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
               // The level counts up and wraps from 4 back to 1: from 0 a tap gives 1, from 3 it
               // gives 4, and from 4 it gives 1.
               config.maikefeng_dangwei++;
               if(config.maikefeng_dangwei>4)
               {
                   config.maikefeng_dangwei=1;
               }
               if(config.maikefeng_dangwei==0)
               {
                   maikefengxs.setText("0");
                   maikefengxs.setTextColor(getResources().getColor(R.color.qianhui));
               }
               else
               {
                   maikefengxs.setText(""+config.maikefeng_dangwei);
                   maikefengxs.setTextColor(getResources().getColor(R.color.qianhuang));
               }

                // Each level from 1 to 4 sends its own command when connected, switches to the lit
                // microphone image, and stores the level for readcanshu to restore.
                if(config.maikefeng_dangwei==1)
                {
                    if(config.lanyaConnState)
                        BYBle.sendlaya_message("ED34010101E9");
                    maikefeng.setImageResource(R.mipmap.maikefeng);
                    save_shengkong_mode(1);
                }
                else if(config.maikefeng_dangwei==2)
                {
                    if(config.lanyaConnState)
                        BYBle.sendlaya_message("ED34020202E9");
                    maikefeng.setImageResource(R.mipmap.maikefeng);
                    save_shengkong_mode(2);
                }
                else if(config.maikefeng_dangwei==3)
                {
                    if(config.lanyaConnState)
                        BYBle.sendlaya_message("ED34030303E9");
                    maikefeng.setImageResource(R.mipmap.maikefeng);
                    save_shengkong_mode(3);
                }
                else if(config.maikefeng_dangwei==4)
                {
                    if(config.lanyaConnState)
                        BYBle.sendlaya_message("ED34040404E9");
                    maikefeng.setImageResource(R.mipmap.maikefeng);
                    save_shengkong_mode(4);
                }
                else if(config.maikefeng_dangwei==0)
                {
                    maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                    save_shengkong_mode(0);
                }
            }
        });
        rgb_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                getcolorPopupWindow();
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                // getcolorPopupWindow may only dismiss an existing window without building a new
                // one. showAtLocation then shows colorpopupWindow again, and that is the same
                // instance whenever one already existed.
                colorpopupWindow.showAtLocation(view, Gravity.LEFT, 100, 0);
            }
        });
        quanju_btn_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                // Each region button highlights its entry, stores the localized region name, sends
                // its command and updates the label. The command goes to BYBle.sendlaya_message
                // whatever config.lanyaConnState is, unlike the restore path in readcanshu.
                shedingbj(1);
                config.select_moshi=getString(R.string.quanju_txt);
                BYBle.sendlaya_message("FE01EF");//将区域发送出去
                save_quyu();
                qytype.setText(config.select_moshi);
            }
        });
        guangdao_btn_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                shedingbj(2);
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                config.select_moshi=getString(R.string.guangdao_txt);
                BYBle.sendlaya_message("FE02EF");//将区域发送出去
                save_quyu();
                qytype.setText(config.select_moshi);
            }
        });
        chemen_btn_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                shedingbj(3);
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                config.select_moshi=getString(R.string.chemen_txt);
                BYBle.sendlaya_message("FE03EF");//将区域发送出去
                save_quyu();
                qytype.setText(config.select_moshi);
            }
        });
        jiaowp_btn_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                shedingbj(4);
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                config.select_moshi=getString(R.string.jiaowo_txt);
                BYBle.sendlaya_message("FE04EF");//将区域发送出去
                save_quyu();
                qytype.setText(config.select_moshi);
            }
        });
        dipandeng_btn_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                shedingbj(5);
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                config.select_moshi=getString(R.string.dipandeng_txt);
                BYBle.sendlaya_message("FE06EF");//将区域发送出去
                save_quyu();
                qytype.setText(config.select_moshi);
            }
        });
        gengduo_btnn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();//关闭声音
                // The more button is highlighted before a region is picked, so cancelling the
                // popup leaves that highlight while config.select_moshi keeps its old value.
                shedingbj(6);
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
                // getPopupWindow builds a window only when none exists. If one exists, it is
                // dismissed and then shown again below, because popupWindow is still set.
                getPopupWindow();
                //弹窗宽800，水平居中
                int mScreenWidth = getResources().getDisplayMetrics().widthPixels;
                // This centres the fixed 800-pixel-wide popup: on a 1080-pixel screen the offset
                // is (1080-800)/2 = 140, so the popup spans 140 to 940. On screens narrower than
                // 800 pixels the offset is negative.
                int huadong=(mScreenWidth-800)/2;
                popupWindow.showAtLocation(view, Gravity.LEFT, huadong, 0);
            }
        });
        sb_normal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label and config.light_liangdu are updated before the fasongshuju check, so
                // during a restore the brightness still reaches config while saving and sending
                // are skipped.
                sb_zhi.setText(progress+"");
                config.light_liangdu=progress;
                if(!config.fasongshuju)
                    return;//不发送数据
                closeyinyue();//关闭声音
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                maikefeng.setImageResource(R.mipmap.maikefeng_hei);
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    //弹窗方法
    protected void initPopupWindow()
    {
        // The window is built here but not shown; the gengduo handler calls showAtLocation
        // afterwards. Its width is 800 pixels and its height is 220 dp converted to pixels.
        View popupWindowView = getLayoutInflater().inflate(R.layout.moshiselect_layout, null, false);
        int mScreenWidth = 800;
        int mScreenHeight = DensityUtil.dip2px(getContext(),220);
        popupWindow = new PopupWindow(popupWindowView, mScreenWidth, mScreenHeight, true);
        // 设置是否允许在外点击使其消失，false则不会消失
        popupWindow.setOutsideTouchable(false);
        // 设置是否允许获取焦点，false则获取不到
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        //带动画效果的
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        setAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });

        Button zhongwangbtn=popupWindowView.findViewById(R.id.zhongwang_name);
        zhongwangbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the field to null after dismissing makes the next tap on the more button
                // build a fresh window instead of reusing this one.
                popupWindow.dismiss();
                popupWindow=null;
                // Each popup choice sets the region text, sends its command, saves it and updates
                // the label. shedingbj(6) already ran when the popup opened, so the more button
                // stays highlighted.
                config.select_moshi=getString(R.string.zhongwang_txt);
                BYBle.sendlaya_message("FE07EF");
                save_quyu();
                setAlpha(1.0f);
                qytype.setText(config.select_moshi);
            }
        });
        Button tianchuangbtn=popupWindowView.findViewById(R.id.tianchuang_name);
        tianchuangbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow=null;
                config.select_moshi=getString(R.string.tianchuang_txt);
                BYBle.sendlaya_message("FE05EF");
                save_quyu();
                setAlpha(1.0f);
                qytype.setText(config.select_moshi);
            }
        });
        Button feijidengbtn=popupWindowView.findViewById(R.id.feijideng_name);
        feijidengbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow=null;
                config.select_moshi=getString(R.string.feijideng_txt);
                BYBle.sendlaya_message("FE08EF");
                save_quyu();
                setAlpha(1.0f);
                qytype.setText(config.select_moshi);
            }
        });
        Button quxiaobtn=popupWindowView.findViewById(R.id.quxiao_btn);
        quxiaobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes and drops the window, so the region and its label stay as
                // they were.
                popupWindow.dismiss();
                popupWindow=null;
                setAlpha(1.0f);
            }
        });
    }
    //颜色选择弹窗方法
    protected void initcolorPopupWindow()
    {
        View popupcolorWindowView = getLayoutInflater().inflate(R.layout.colorselect_layout, null, false);
        // The window is the screen width minus 200 and is shown with an x offset of 100. On a
        // 1080-pixel screen it is 880 pixels wide and spans 100 to 980, leaving 100 pixels on each
        // side.
        int mScreenWidth = getResources().getDisplayMetrics().widthPixels-200;
        int mScreenHeight = DensityUtil.dip2px(getContext(),510);
        colorpopupWindow = new PopupWindow(popupcolorWindowView, mScreenWidth, mScreenHeight, true);
        // 设置是否允许在外点击使其消失，false则不会消失
        colorpopupWindow.setOutsideTouchable(false);
        // 设置是否允许获取焦点，false则获取不到
        colorpopupWindow.setFocusable(false);
        colorpopupWindow.setTouchable(true);
        //带动画效果的
        colorpopupWindow.setAnimationStyle(R.style.AnimationFade);
        setAlpha(0.5f);
        ColorPickerView colorPickerView =popupcolorWindowView.findViewById(R.id.color_picker_viewyuan);
        SeekBar sb_r=popupcolorWindowView.findViewById(R.id.seekBar_r);
        SeekBar sb_g=popupcolorWindowView.findViewById(R.id.seekBar_g);
        SeekBar sb_b=popupcolorWindowView.findViewById(R.id.seekBar_b);
        SeekBar sb_w=popupcolorWindowView.findViewById(R.id.seekBar_w);
        TextView ysrzhi=popupcolorWindowView.findViewById(R.id.yanse_rzhi);
        TextView ysgzhi=popupcolorWindowView.findViewById(R.id.yanse_gzhi);
        TextView ysbzhi=popupcolorWindowView.findViewById(R.id.yanse_bzhi);
        TextView yswzhi=popupcolorWindowView.findViewById(R.id.yanse_wzhi);
        Button quxiaobtn=popupcolorWindowView.findViewById(R.id.quxiao_se_btn);
        Button quedingbtn=popupcolorWindowView.findViewById(R.id.queding_se_btn);
        colorpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {

                // A picker change moves the three sliders first. Each setProgress that changes a
                // value runs that slider's listener, which saves and sends on its own, and this
                // listener then saves and sends once more, so one pick can send up to four
                // commands.
                int rs=Color.red(color);//取红色分量
                int gs=Color.green(color);//取绿色分量
                int bs=Color.blue(color);//取蓝色分量
                sb_r.setProgress(rs);
                sb_g.setProgress(gs);
                sb_b.setProgress(bs);
                config.r_color=rs;
                config.g_color=gs;
                config.b_color=bs;

                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
        });
        sb_r.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ysrzhi.setText(progress+"");
                // The slider value becomes the channel directly, and send_color later scales it by
                // brightness.
                config.r_color=progress;
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_g.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The green and blue sliders work like the red one, each replacing only its own
                // channel.
                ysgzhi.setText(progress+"");
                config.g_color=progress;
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sb_b.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ysbzhi.setText(progress+"");
                config.b_color=progress;
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        sb_w.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                yswzhi.setText(progress+"");
                // The fourth slider sets all three channels to the same value; for example 128
                // gives 128,128,128. Neither the other sliders nor the picker move to match.
                config.r_color=progress;
                config.g_color=progress;
                config.b_color=progress;
                save_xuanquyanse();//本地存取选择颜色
                send_color();
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        quxiaobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorpopupWindow.dismiss();
                colorpopupWindow=null;
                setAlpha(1.0f);
            }
        });
        quedingbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm and cancel both just close the window. The listeners already saved and
                // sent each colour as it changed, so cancelling does not restore the earlier
                // colour.
                colorpopupWindow.dismiss();
                colorpopupWindow=null;
                setAlpha(1.0f);
            }
        });
        // This runs after every listener is attached, so setting the picker's starting colour and
        // the slider positions can itself trigger the save-and-send listeners with the current
        // config values.
        colorPickerView.setInitialColor(Color.argb(255,config.r_color,config.g_color,config.b_color));
        sb_r.setProgress(config.r_color);
        sb_g.setProgress(config.g_color);
        sb_b.setProgress(config.b_color);
    }
    /**
     * 已有弹窗则关闭，否则创建
     */
    private void getPopupWindow()
    {
        // When a window exists, it is dismissed and the method returns without creating another.
        if (popupWindow != null)
        {
            popupWindow.dismiss();
            return;
        } else
        {
            initPopupWindow();
        }
    }

    private void getcolorPopupWindow()
    {
        if (colorpopupWindow != null)
        {
            colorpopupWindow.dismiss();
            return;
        } else
        {
            initcolorPopupWindow();
        }
    }

    /**
     *
     * 设置背景透明度（空实现）
     */
    private void setAlpha(float f)
    {

    }

    /*
    * 设置背景
    * */
    void shedingbj(int moshi)
    {
        // All five region icons and labels are reset first, and then the entry for moshi 1 to 5 is
        // highlighted. A value of 6 only switches the more button image, and any other value
        // leaves everything unhighlighted.
        quanju_btnn.setImageResource(R.mipmap.fenqu_pt);
        guangdao_btnn.setImageResource(R.mipmap.fenqu_pt);
        chemen_btnn.setImageResource(R.mipmap.fenqu_pt);
        jiaowp_btnn.setImageResource(R.mipmap.fenqu_pt);
        dipandeng_btnn.setImageResource(R.mipmap.fenqu_pt);
        gengduo_btnn.setImageResource(R.mipmap.gengduo_pt);

        quanju_tv.setTextColor(getResources().getColor(R.color.white));
        guangdao_tv.setTextColor(getResources().getColor(R.color.white));
        chemen_tv.setTextColor(getResources().getColor(R.color.white));
        jiaowp_tv.setTextColor(getResources().getColor(R.color.white));
        dipandeng_tv.setTextColor(getResources().getColor(R.color.white));
        gengduo_btnn.setImageResource(R.mipmap.gengduo_pt);


        if(moshi==1)
        {
            quanju_btnn.setImageResource(R.mipmap.fenqu_xz_wu);
            quanju_tv.setTextColor(getResources().getColor(R.color.qianhuang));
        }
        else if(moshi==2)
        {
            guangdao_btnn.setImageResource(R.mipmap.fenqu_xz_wu);
            guangdao_tv.setTextColor(getResources().getColor(R.color.qianhuang));
        }
        else if(moshi==3)
        {
            chemen_btnn.setImageResource(R.mipmap.fenqu_xz_wu);
            chemen_tv.setTextColor(getResources().getColor(R.color.qianhuang));
        }
        else if(moshi==4)
        {
            jiaowp_btnn.setImageResource(R.mipmap.fenqu_xz_wu);
            jiaowp_tv.setTextColor(getResources().getColor(R.color.qianhuang));
        }
        else if(moshi==5)
        {
            dipandeng_btnn.setImageResource(R.mipmap.fenqu_xz_wu);
            dipandeng_tv.setTextColor(getResources().getColor(R.color.qianhuang));
        }
        else if(moshi==6)
        {
            gengduo_btnn.setImageResource(R.mipmap.gengduo_xz);
        }
    }
    @Override
    public void onStop()
    {
        super.onStop();
        // Stops the polling loop at its next check, after which its HandlerThread quits its looper
        // and ends.
        config.qusexunhuan=false;//关闭线程
    }
}
