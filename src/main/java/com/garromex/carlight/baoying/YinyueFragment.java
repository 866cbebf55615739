/*
 * Shows the device's audio files in a list and plays them through a bound MusicService, whose
 * control object is kept in the static config.musicControl. Playback state, the current index and
 * the title also live in static config fields, so a rebuilt view picks them up again. The play,
 * previous and next buttons and list taps update those fields and call the control. A static
 * handler takes duration and position messages and redraws the seek bar and time labels. From the
 * first playback on, a Visualizer and an Equalizer are attached to the player's audio session. The
 * visualizer is released and the service unbound when the fragment is destroyed.
 */
package com.garromex.carlight.baoying;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.garromex.carlight.R;
import com.garromex.carlight.byclass.MediaUtil;
import com.garromex.carlight.byclass.Mp3Info;
import com.garromex.carlight.byclass.MusicAdapter;
import com.garromex.carlight.byclass.MusicService;
import com.garromex.carlight.commom.config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YinyueFragment extends Fragment {
    private View root;
    ImageView musicplay_btn,musicshangyishou_btn,musicxiayishou_btn,musicxunhuan;
    private LinearLayout mLayout;
    private Equalizer mEqualizer;
    private Visualizer mVisualizer;
    /**
     * Static so the static handler can reach it; it points at the widget from the most recent
     * chushihua call.
     */
    private static TextView tv_total;
    private static TextView tv_progress;
    private static SeekBar music_seekbar;
    private ListView music_listview;
    private MusicAdapter music_adapter;
    private Intent musicintent;
    private MyServiceConn conn;
    private boolean isUnbind = false;
    private static TextView music_path;
    /**
     * Converted to pixels in setupVisualizerFxAndUi_nm; at a density of 3.0 this gives 390 px.
     */
    private static final float VISUALIZER_HEIGHT_DIP = 130f;
    BaseVisualizerView mBaseVisualizerView;
    private static final String TAG = "AudioFxActivity" ;
    /**
     * Kept as a field, so entries added by askPermission stay in it between calls.
     */
    List<String> permissions = new ArrayList<>();
    /**
     * askPermission and verifyStoragePermissions both use this request code, so a result callback
     * cannot tell their requests apart by code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String[]
            PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before inflation so that strings loaded from the layout resolve in the chosen
        // language; a reused root view keeps the text it was first inflated with.
        if(config.currentyuyanid>0){
            changgeyuyan();
        }
        // The root view is inflated only once and reused. The view lookups and listeners in
        // chushihua still run on every call; the service is bound once.
        if(root==null) {
            root = inflater.inflate(R.layout.fragment_yinyue, container, false);
        }
        try {
            chushihua();
        } catch (IOException e) {
            // onCreateView cannot declare IOException, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
        //音乐震动
        setupVisualizerFxAndUi_nm();

        // This flag is set by the first playback started here; once it is true, every new view
        // reattaches the effects straight away instead of waiting for a tap.
        if(config.muusicjzyici) {
            setupVisualizerFxAndUi();
            setupEqualizeFxAndUi();
            if(mVisualizer!=null) {
                mVisualizer.setEnabled(true);
            }
        }
        config.maikefengplay=false;
        return root;
    }
    /**
     * Maps config.currentyuyanid to a language code, for example 3 to "en" and 10 to "vi"; any id
     * outside 1..10 falls back to the device default. The locale is written into this fragment's
     * Resources, so only strings read after the call use it.
     */
    void changgeyuyan(){
        Locale myLocale=null;
        if(config.currentyuyanid==1){  //阿拉伯语
            myLocale = new Locale("ar");
        }else if(config.currentyuyanid==2){  //中文
            myLocale = new Locale("zh");
        }else if(config.currentyuyanid==3){  //英文
            myLocale = new Locale("en");
        }else if(config.currentyuyanid==4){  //印尼语
            myLocale = new Locale("in");
        }else if(config.currentyuyanid==5){  //葡萄牙语
            myLocale = new Locale("pt");
        }else if(config.currentyuyanid==6){  //西班牙语
            myLocale = new Locale("es");
        }else if(config.currentyuyanid==7){  //泰语
            myLocale = new Locale("th");
        }else if(config.currentyuyanid==8){  //俄语
            myLocale = new Locale("ru");
        }else if(config.currentyuyanid==9){  //土耳其语
            myLocale = new Locale("tr");
        }else if(config.currentyuyanid==10){  //越南语
            myLocale = new Locale("vi");
        }else{
            myLocale = Locale.getDefault();
        }

        Configuration configuration = new Configuration();
        configuration.setLocale(myLocale);
        getResources().updateConfiguration(configuration,getResources().getDisplayMetrics());
    }
    /**
     * Returns true when a request was issued; returns false only if RECORD_AUDIO is granted and
     * the field list is still empty.
     */
    private boolean askPermission() {
        if ( getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED ) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!permissions.isEmpty()) {
            getActivity().requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_EXTERNAL_STORAGE);
            return true;
        }
        return false;
    }

    /**
     * Write and read access are checked and requested one at a time, so two separate dialogs can
     * appear with the same request code.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }
        int permission2 = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission2 != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }
    }
    private void setupEqualizeFxAndUi() {
        // 视图重建时先释放旧的均衡器
        if(mEqualizer!=null){
            mEqualizer.release();
        }
        // Priority 0 on the player's session id; config.musicControl must be non-null here or this
        // throws. Band levels are left at their defaults.
        mEqualizer = new Equalizer(0, config.musicControl.getAudioSessionId());
        mEqualizer.setEnabled(true);
    }

    private void setupVisualizerFxAndUi_nm() {
        // The root view is reused, so the bars of an earlier view come out first.
        mLayout.removeView(mBaseVisualizerView);
        mBaseVisualizerView = new BaseVisualizerView(getActivity());
        // The height in pixels is 130 dp times the screen density, truncated to int.
        mBaseVisualizerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (VISUALIZER_HEIGHT_DIP * getResources().getDisplayMetrics().density)));
        mLayout.addView(mBaseVisualizerView);

    }
    /**
     * Exceptions, such as a missing record-audio permission, are only logged, and callers check
     * mVisualizer for null before enabling it.
     */
    private void setupVisualizerFxAndUi() {

        try {
            if(mVisualizer!=null){
                mVisualizer.release();
                mVisualizer=null;
            }
            mVisualizer = new Visualizer(config.musicControl.getAudioSessionId());
            // The capture size can only be changed while the visualizer is disabled, so it is
            // switched off before the next line.
            mVisualizer.setEnabled(false);
            // Index 1 of the range is the largest capture size the device allows.
            mVisualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
            mBaseVisualizerView.setVisualizer(mVisualizer);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.toString());
        }

    }
    /**
     * Looks up the widgets, matches the icons to the saved state and wires the listeners. It binds
     * the service once and reloads config.music_list. It runs on every onCreateView, including
     * with a reused root.
     */
    void chushihua() throws IOException {
        musicplay_btn=root.findViewById(R.id.music_play_zanting);
        musicshangyishou_btn=root.findViewById(R.id.music_shangshou);
        musicxiayishou_btn=root.findViewById(R.id.music_xiashou);
        musicxunhuan=root.findViewById(R.id.music_xunhuan);
        mLayout = root.findViewById(R.id.music_layout);
        tv_total=root.findViewById(R.id.total_shichang);
        tv_progress=root.findViewById(R.id.current_shichang);
        music_seekbar=root.findViewById(R.id.music_seekbar);
        music_listview=root.findViewById(R.id.music_list);
        music_path=root.findViewById(R.id.music_lujing);

        // Icons are chosen from the config flags so that a rebuilt view shows the real playback
        // state.
        if(config.music_playstate){
            musicplay_btn.setImageResource(R.mipmap.yinyue_zanting);
        }else{
            musicplay_btn.setImageResource(R.mipmap.yinyue_bofang);
        }
        if(config.music_suiji){
            musicxunhuan.setImageResource(R.mipmap.yinyue_sunji);
        }else{
            musicxunhuan.setImageResource(R.mipmap.yinyue_shunxv);
        }
        //开始播放和暂停
        musicplay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果没有点击音乐列表播放按钮，那么点击播放按钮，丛列表中取默认为第一首进行播放
                if(!config.musiclist_select){
                    // Nothing happens if the list is empty or the service has not connected yet.
                    if(config.music_list!=null&&config.music_list.size()>0&&config.musicControl!=null){
                        config.music_playstate=true;
                        musicplay_btn.setImageResource(R.mipmap.yinyue_zanting);
                        Mp3Info mp3Info=config.music_list.get(0);
                        config.musiclist_select=true;
                        config.music_xvhao=0;   //播放序号更新
                        music_path.setText(mp3Info.getTitle());
                        config.music_play_path=mp3Info.getTitle();
                        // musicControl stays null until the service connects; until then the tap
                        // does nothing.
                        if(config.musicControl!=null) {
                            config.musicControl.play(mp3Info.getUrl());
                        }
                        // Effects need a session id from musicControl, so they are first created
                        // here; the shared flag keeps later views from waiting for another tap.
                        if(!config.muusicjzyici) {
                            config.muusicjzyici=true;
                            setupVisualizerFxAndUi();
                            setupEqualizeFxAndUi();
                            if(mVisualizer!=null) {
                                mVisualizer.setEnabled(true);
                            }
                        }
                    }
                    // Returns so that the first tap starts track 0 without also running the
                    // pause/continue toggle below.
                    return;
                }
                // Once a track is selected, each tap flips the flag and icon together and pauses
                // or resumes.
                if(config.music_playstate){
                    config.music_playstate=false;
                    musicplay_btn.setImageResource(R.mipmap.yinyue_bofang);
                    config.musicControl.pausePlay();
                }else{
                    config.music_playstate=true;
                    musicplay_btn.setImageResource(R.mipmap.yinyue_zanting);
                    config.musicControl.continuePlay();
                }
            }
        });
        //上一首
        musicshangyishou_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works only while playing and when a track precedes this one: index 3 goes to 2,
                // while at index 0 the tap is ignored.
                if(config.music_xvhao>0&&config.music_playstate){
                    config.music_xvhao-=1;
                    Mp3Info mp3Info=config.music_list.get(config.music_xvhao);
                    config.musiclist_select=true;
                    config.music_playstate=true;
                    config.music_play_path=mp3Info.getTitle();
                    music_path.setText(mp3Info.getTitle());
                    config.musicControl.play(mp3Info.getUrl());
                }
            }
        });
        //下一首
        musicxiayishou_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 5 tracks the last index is 4, so at index 4 nothing happens; an empty list
                // gives -1 and never moves.
                int max_xsh=config.music_list.size()-1;
                if(config.music_xvhao<max_xsh&&config.music_playstate){
                    config.music_xvhao+=1;
                    Mp3Info mp3Info=config.music_list.get(config.music_xvhao);
                    config.musiclist_select=true;
                    config.music_playstate=true;
                    config.music_play_path=mp3Info.getTitle();
                    music_path.setText(mp3Info.getTitle());
                    config.musicControl.play(mp3Info.getUrl());
                }
            }
        });
        //循环
        musicxunhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips config.music_suiji and its icon.
                if(config.music_suiji){
                    config.music_suiji=false;
                    musicxunhuan.setImageResource(R.mipmap.yinyue_shunxv);
                }else{
                    config.music_suiji=true;
                    musicxunhuan.setImageResource(R.mipmap.yinyue_sunji);
                }
            }
        });

        //绑定后台服务，重建视图时沿用已有的绑定
        if(conn==null) {
            musicintent = new Intent(getActivity(), MusicService.class);
            conn = new MyServiceConn();
            // BIND_AUTO_CREATE creates the service if needed; config.musicControl is only set
            // later, in onServiceConnected.
            getActivity().bindService(musicintent, conn, Service.BIND_AUTO_CREATE);
        }
        //SeekBar的拖动位置发生改变时的监听
        music_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
                //当拖动停止后，控制歌曲从当前位置开始播放
                int progress = sb.getProgress();
                // The bar's max is the track duration, so progress is a position in milliseconds.
                // Seeking only when the drag ends keeps handler updates from feeding back into
                // playback.
                config.musicControl.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });

        // Reread on every view creation and replaces the shared list, so config.music_xvhao
        // indexes the new list.
        config.music_list= MediaUtil.getMusicInfo(getActivity());

        music_adapter=new MusicAdapter(getActivity(), config.music_list);
        music_listview.setAdapter(music_adapter);
        music_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Mp3Info mp3Info= (Mp3Info) music_adapter.getItem(position);
                config.musiclist_select=true;
                // The adapter is built from config.music_list, so position is also the index
                // into that list.
                config.music_xvhao=position;
                config.music_playstate=true;
                musicplay_btn.setImageResource(R.mipmap.yinyue_zanting);
                music_path.setText(mp3Info.getTitle());
                config.music_play_path=mp3Info.getTitle();
                config.musicControl.play(mp3Info.getUrl());
                if(!config.muusicjzyici) {
                    config.muusicjzyici=true;
                    setupVisualizerFxAndUi();
                    setupEqualizeFxAndUi();
                    if(mVisualizer!=null) {
                        mVisualizer.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Bound to the looper of the thread that first loads this class. Messages must carry
     * "duration" and "currentPosition" in milliseconds, and a missing key reads as 0.
     */
    public static Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();

            int duration = bundle.getInt("duration");
            int currentPosition = bundle.getInt("currentPosition");
            music_seekbar.setMax(duration);
            //设置当前播放的位置
            music_seekbar.setProgress(currentPosition);

            // Example: 245000 ms gives 245 s, which is 4 min 5 s and shows as "04:05"; 100 minutes
            // or more prints three digits.
            int minute = duration / 1000 / 60;
            int second = duration / 1000 % 60;
            String minuteString;
            String secondString;
            if (minute < 10) {
                minuteString = "0" + minute;
            } else {
                minuteString = "" + minute;
            }
            if (second < 10) {
                secondString = "0" + second;
            } else {
                secondString = "" + second;
            }
            tv_total.setText(minuteString + ":" + secondString);

            // The same formatting applied to the playback position.
            minute = currentPosition / 1000 / 60;
            second = currentPosition / 1000 % 60;
            if (minute < 10) {
                minuteString = "0" + minute;
            } else {
                minuteString = "" + minute;
            }
            if (second < 10) {
                secondString = "0" + second;
            } else {
                secondString = "" + second;
            }
            tv_progress.setText(minuteString + ":" + secondString);
            // The title is refreshed from config.music_play_path on every message.
            music_path.setText(config.music_play_path);
        }
    };

    /**
     * Stores the service binder, cast to MusicService.MusicControl, in config so every fragment
     * instance shares it; a disconnect leaves the old reference in place.
     */
    class MyServiceConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // 获取服务的对象
            config.musicControl = (MusicService.MusicControl) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }

    }
    /**
     * Acts only when the flag is false: it pauses playback before releasing the binding held by
     * conn.
     */
    private void unbind(boolean isUnbind) {
        if (!isUnbind) {
            // 停止解绑服务
            if (config.musicControl != null) {
                config.musicControl.pausePlay();
            }
            if (conn != null) {
                getActivity().unbindService(conn);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The visualizer is disabled before release so it stops capturing first.
        if(mVisualizer!=null){
            mVisualizer.setEnabled(false);
            mVisualizer.release();
        }

        unbind(isUnbind);
    }
}
