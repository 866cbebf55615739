/*
 * Shows the microphone mode screen and drives the light over Bluetooth in one of two modes. In
 * phone microphone mode, RecodeManager reports amplitudes and each report is sent as a color
 * command. In device microphone mode, a gear from 1 to 4 is cycled, sent and saved. Mode, gear,
 * connection state and sensitivity live in static fields of config, so they outlive the view, and
 * onCreateView reads them again to resend the current mode. A background HandlerThread steps the
 * microphone icon every 200 ms and posts each step to mHandler on the main looper, which is the
 * only thread that touches the views.
 */
package com.garromex.carlight.baoying;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garromex.carlight.R;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.commom.ShareUtil;
import com.garromex.carlight.commom.config;

import java.io.IOException;
import java.util.Locale;

public class MaikefengFragment extends Fragment {
    private View root;
    /**
     * Message codes posted by the icon loop to mHandler; each one selects one of five icon frames.
     */
    private static final int maikefeng_tu1 = 0xe1;
    private static final int maikefeng_tu2 = 0xe2;
    private static final int maikefeng_tu3 = 0xe3;
    private static final int maikefeng_tu4 = 0xe4;
    private static final int maikefeng_tu5 = 0xe5;
    /**
     * 麦克风图标
     */
    ImageView maikefengtu;
    /**
     * 手机麦克风
     */
    Button shouji_maikefeng;
    /**
     * 设备麦克风
     */
    Button shebei_maikefeng;
    /**
     * 灵敏度
     */
    SeekBar lingmingdu;
    /**
     * 灵敏度
     */
    TextView lingmingdu_tw;

    /**
     * 模式选择
     */
    LinearLayout moshixuanze;

    /**
     * 档位
     */
    TextView maikefeng_dw;
    /**
     * Written on the main thread by startxc and onDestroy and read by the icon loop on its own
     * thread; volatile makes the stop visible to that loop.
     */
    private volatile boolean mRunning = false;
    /**
     * Handler on the icon thread's looper; onDestroy uses it to drop the posted loop and quit that
     * looper.
     */
    private Handler tHandler;
    /**
     * xiabiao indexes config.COLOR_LIST, so it must stay within that list's bounds.
     * Nothing is sent unless the link is up and phone-microphone play is on.
     */
    private RecodeManager.SoundAmplitudeListen onSoundAmplitudeListen = new RecodeManager.SoundAmplitudeListen() {
        @Override
        public void amplitude(int xiabiao, int zhenfu, int db) {
            if (config.lanyaConnState&&config.maikefengplay) {
                 // The command is the selected COLOR_LIST entry placed between the fixed "ED49"
                 // prefix and "E9" suffix, sent as one string.
                 BYBle.sendlaya_message("ED49"+config.COLOR_LIST[xiabiao]+"E9");
            }
        }
    };
    /**
     * Created with the fragment and kept across view rebuilds, so the phone-mode start, the
     * device-mode stop and onDestroy all act on this same instance.
     */
    RecodeManager recodeManager = new RecodeManager();

    /**
     * Bound to the main looper so the icon loop, which runs on another thread, changes the
     * ImageView only through messages handled here; codes other than 0xe1 to 0xe5 are ignored.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case maikefeng_tu1:
                    maikefengtu.setImageResource(R.mipmap.moshi_maikefeng1);
                    break;
                case maikefeng_tu2:
                    maikefengtu.setImageResource(R.mipmap.moshi_maikefeng2);
                    break;
                case maikefeng_tu3:
                    maikefengtu.setImageResource(R.mipmap.moshi_maikefeng3);
                    break;
                case maikefeng_tu4:
                    maikefengtu.setImageResource(R.mipmap.moshi_maikefeng4);
                    break;
                case maikefeng_tu5:
                    maikefengtu.setImageResource(R.mipmap.moshi_maikefeng5);
                    break;
            }
        }
    };

    /**
     * Frame counter, read and written only by the icon loop thread.
     */
    private int bh = 0;
    // 每200毫秒循环切换麦克风图标
    Runnable mBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            // One pass per 200 ms: bh goes 1, 2, 3, 4, then wraps to 0, so the first frame shown
            // is the second icon and the cycle of five frames repeats each second.
            while (mRunning) {
                try {
                    Thread.sleep(200);
                    bh++;
                    if(bh>4){
                        bh=0;
                    }
                    if(bh==0) {
                        Message tmsg = new Message();
                        tmsg.what = maikefeng_tu1;
                        mHandler.sendMessage(tmsg);
                    }else if(bh==1){
                        Message tmsg = new Message();
                        tmsg.what = maikefeng_tu2;
                        mHandler.sendMessage(tmsg);
                    }
                    else if(bh==2){
                        Message tmsg = new Message();
                        tmsg.what = maikefeng_tu3;
                        mHandler.sendMessage(tmsg);
                    }
                    else if(bh==3){
                        Message tmsg = new Message();
                        tmsg.what = maikefeng_tu4;
                        mHandler.sendMessage(tmsg);
                    }
                    else if(bh==4){
                        Message tmsg = new Message();
                        tmsg.what = maikefeng_tu5;
                        mHandler.sendMessage(tmsg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The locale is applied before inflating so the layout's strings come from the chosen
        // language; an id of 0 or below leaves the resources as they are.
        if (config.currentyuyanid > 0) {
            changgeyuyan();
        }
        // The inflated view is kept in root and reused when the view is created again, while
        // initView looks up the views and sets the listeners anew each time.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_maikefeng, container, false);
        }
        initView();

        // The icon loop runs until onDestroy, so a recreated view keeps the loop already running.
        if (!mRunning) {
            startxc();
        }

        // Phone mode is restored the same way its button sets it: mode command if connected, play
        // flag on, then recording started with the amplitude listener.
        if (config.shoujimaikefeng_xz) {
            if (config.lanyaConnState) {
                BYBle.sendlaya_message("ED33010101E9");
            }
            config.maikefengplay = true;
            //手机麦克风控制
            try {
                config.fileph = getContext().getExternalFilesDir(null).getAbsolutePath();
                recodeManager.setSoundAmplitudeListen(onSoundAmplitudeListen);
                recodeManager.startRecordCreateFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            //设置档位
            if (config.maikefeng_dangwei > 4) {
                config.maikefeng_dangwei = 1;
            }
            // A stored gear above 4 was reset to 1 just above; gear 0 shows "0" and sends nothing,
            // since only gears 1 to 4 have a command below.
            if (config.maikefeng_dangwei == 0) {
                maikefeng_dw.setText("0");
            } else {
                maikefeng_dw.setText("" + config.maikefeng_dangwei);
            }
            //切换档位
            if (config.maikefeng_dangwei == 1) {
                if (config.lanyaConnState) {
                    BYBle.sendlaya_message("ED34010101E9");
                }
            } else if (config.maikefeng_dangwei == 2) {
                if (config.lanyaConnState) {
                    BYBle.sendlaya_message("ED34020202E9");
                }

            } else if (config.maikefeng_dangwei == 3) {
                if (config.lanyaConnState) {
                    BYBle.sendlaya_message("ED34030303E9");
                }

            } else if (config.maikefeng_dangwei == 4) {
                if (config.lanyaConnState) {
                    BYBle.sendlaya_message("ED34040404E9");
                }
            }

        }

        // Runs last on every view creation, so the saved sensitivity is shown and, if connected,
        // sent after the mode command.
        readldd();
        return root;
    }

    /**
     * Maps config.currentyuyanid values 1 to 10 to a language code and any other id to the device
     * default, then updates the Resources this fragment reads its strings from.
     */
    void changgeyuyan() {
        Locale locale;
        if (config.currentyuyanid == 1) {
            locale = new Locale("ar");//阿拉伯语
        } else if (config.currentyuyanid == 2) {
            locale = new Locale("zh");//中文
        } else if (config.currentyuyanid == 3) {
            locale = new Locale("en");//英文
        } else if (config.currentyuyanid == 4) {
            locale = new Locale("in");//印度尼西亚
        } else if (config.currentyuyanid == 5) {
            locale = new Locale("pt");//葡萄牙语
        } else if (config.currentyuyanid == 6) {
            locale = new Locale("es");//西班牙语
        } else if (config.currentyuyanid == 7) {
            locale = new Locale("th");//泰语
        } else if (config.currentyuyanid == 8) {
            locale = new Locale("ru");//俄语
        } else if (config.currentyuyanid == 9) {
            locale = new Locale("tr");//土耳其
        } else if (config.currentyuyanid == 10) {
            locale = new Locale("vi");//越南
        } else {
            locale = Locale.getDefault();
        }
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    /**
     * 保存档位
     */
    void save_shengkong_mode(int mode) {
        // Stores the gear under the key "skmode"; this class does not read it back and restores
        // the gear from config.maikefeng_dangwei instead.
        ShareUtil.putInt(getContext(), "skmode", mode);
    }


    /**
     * Each call makes a new HandlerThread and posts the endless icon loop to it, so the loop holds
     * that thread until mRunning turns false; onCreateView calls this only while mRunning is
     * false, so a second loop is not started.
     */
    void startxc() {
        mRunning = true;
        HandlerThread mEffectThread = new HandlerThread("MainHandlerThread");
        mEffectThread.start();
        tHandler = new Handler(mEffectThread.getLooper());
        tHandler.post(mBackgroundRunnable);
    }

    void initView() {
        shouji_maikefeng = root.findViewById(R.id.phone_mkf);
        shebei_maikefeng = root.findViewById(R.id.shebei_mkf);
        lingmingdu = root.findViewById(R.id.shebeilingmingdu_seekBar);
        maikefeng_dw = root.findViewById(R.id.maikefeng_dw);
        lingmingdu_tw = root.findViewById(R.id.shebeilingmingdu);
        moshixuanze = root.findViewById(R.id.moshi_xuanze_m);
        maikefengtu = root.findViewById(R.id.maikefeng_tu);
        // Shows the gear as stored; in device mode onCreateView replaces this text after wrapping
        // values above 4.
        maikefeng_dw.setText("" + config.maikefeng_dangwei);

        /**
         * 手机麦克风模式选择
         */
        shouji_maikefeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses music playback, if it is on, before switching mode; the device button and
                // a sent sensitivity change do the same.
                closeyinyue();
                moshixuanze.setBackground(getResources().getDrawable(R.mipmap.shoujimaikefeng));
                shouji_maikefeng.setTextColor(getResources().getColor(R.color.white));
                shebei_maikefeng.setTextColor(getResources().getColor(R.color.shenhei));
                config.shoujimaikefeng_xz = true;
                //发送指令
                if (config.lanyaConnState) {
                    BYBle.sendlaya_message("ED33010101E9");
                }
                config.maikefengplay = true;
                //手机麦克风控制
                try {
                    config.fileph = getContext().getExternalFilesDir(null).getAbsolutePath();
                    recodeManager.setSoundAmplitudeListen(onSoundAmplitudeListen);
                    recodeManager.startRecordCreateFile();


                } catch (IOException e) {
                    Log.d("maikefeng", e.toString());
                    e.printStackTrace();
                }
            }
        });
        /**
         * 设备麦克风模式选择
         */
        shebei_maikefeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeyinyue();
                // Clearing maikefengplay first stops the amplitude listener from sending before
                // recording is stopped.
                config.maikefengplay = false;
                try {

                    recodeManager.stopRecord();

                } catch (IOException e) {
                    Log.d("maikefeng", e.toString());
                    throw new RuntimeException(e);
                }
                moshixuanze.setBackground(getResources().getDrawable(R.mipmap.shebeimaikefeng));
                shouji_maikefeng.setTextColor(getResources().getColor(R.color.shenhei));
                shebei_maikefeng.setTextColor(getResources().getColor(R.color.white));
                // The gear advances only when the device button is pressed again while already in
                // device mode, or when the gear is 0; the first press after phone mode keeps the
                // current gear. Example: in device mode with gear 4, a press makes it 5, which
                // wraps to 1 below, sends the gear 1 command and saves 1.
                if (!config.shoujimaikefeng_xz || config.maikefeng_dangwei == 0) {
                    config.maikefeng_dangwei++;
                }

                //切换到设备麦克风模式选择
                config.shoujimaikefeng_xz = false;

                if (config.maikefeng_dangwei > 4) {
                    config.maikefeng_dangwei = 1;
                }
                if (config.maikefeng_dangwei == 0) {
                    maikefeng_dw.setText("0");
                } else {
                    maikefeng_dw.setText("" + config.maikefeng_dangwei);
                }
                //发送分档指令
                if (config.maikefeng_dangwei == 1) {
                    if (config.lanyaConnState) {
                        BYBle.sendlaya_message("ED34010101E9");

                    }
                    save_shengkong_mode(1);
                } else if (config.maikefeng_dangwei == 2) {
                    if (config.lanyaConnState) {
                        BYBle.sendlaya_message("ED34020202E9");
                    }
                    save_shengkong_mode(2);

                } else if (config.maikefeng_dangwei == 3) {
                    if (config.lanyaConnState) {
                        BYBle.sendlaya_message("ED34030303E9");
                    }
                    save_shengkong_mode(3);

                } else if (config.maikefeng_dangwei == 4) {
                    if (config.lanyaConnState) {
                        BYBle.sendlaya_message("ED34040404E9");
                    }
                    save_shengkong_mode(4);
                } else if (config.maikefeng_dangwei == 0) {
                    save_shengkong_mode(0);
                }

            }
        });

        lingmingdu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int val, boolean fromUser) {
                lingmingdu_tw.setText("" + val);
                // Each change is stored in config and ShareUtil whether or not it is sent.
                config.shebei_lingmingdu = val;
                //保存灵敏度
                ShareUtil.putInt(getContext(), "lingmingdu", config.shebei_lingmingdu);
                //发送指令
                if (config.lanyaConnState && config.fasongshuju) {
                    //关掉音乐
                    closeyinyue();
                    //发送指令给蓝牙
                    String data = Integer.toHexString(val);
                    // toHexString gives no leading zero, so 0 to 15 are padded: 5 becomes "05" and
                    // the command "c3053c", while 50 becomes "32" and "c3323c".
                    if (data.length() == 1) {
                        data = "0" + data;
                    }
                    //发送指令给蓝牙
                    StringBuilder lydata = new StringBuilder();
                    lydata.append("c3").append(data).append("3c");
                    BYBle.sendlaya_message(lydata.toString());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * 关闭音乐
     */
    void closeyinyue() {
        // Does nothing when music is not marked as playing, so it can be called on every mode or
        // sensitivity change.
        if (config.music_playstate) {
            config.music_playstate = false;
            config.musicControl.pausePlay();
        }
    }

    /**
     * 读取灵敏度
     */
    void readldd() {
        //读取保存的灵敏度
        config.fasongshuju = false;
        // fasongshuju was cleared just above, so the listener run by setProgress below stores the
        // value but skips its send and music pause; this method sends once itself and then sets
        // the flag back. The default is 50 when nothing was saved.
        int lingm = ShareUtil.getInt(getContext(), "lingmingdu", 50);
        lingmingdu_tw.setText("" + lingm);
        lingmingdu.setProgress(lingm);
        if (config.lanyaConnState) {
            //发送指令给蓝牙
            String data = Integer.toHexString(lingm);
            if (data.length() == 1) {
                data = "0" + data;
            }
            //发送指令给蓝牙
            StringBuilder lydata = new StringBuilder();
            lydata.append("c3").append(data).append("3c");
            BYBle.sendlaya_message(lydata.toString());
        }
        config.fasongshuju = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The icon loop sees this flag within one 200 ms sleep and ends, and then its thread.
        mRunning = false;
        try {
            recodeManager.stopRecord();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // removeCallbacks drops only a loop that has not started yet; a running loop ends through
        // mRunning, after which quitSafely lets the looper and its thread finish.
        tHandler.removeCallbacks(mBackgroundRunnable);
        tHandler.getLooper().quitSafely();
    }
}
