/*
 * Plays audio inside a bound service: clients get a MusicControl binder whose play call resets the
 * single MediaPlayer, prepares the path synchronously and starts it. The first playback starts one
 * Timer that posts the duration and current position to YinyueFragment.handler; that timer is only
 * cancelled in onDestroy, together with releasing the player. When a track completes, xiayishou
 * picks the next entry of config.music_list, updates config.music_xvhao and
 * config.music_play_path, and plays its URL through the same bofang path.
 */
package com.garromex.carlight.byclass;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.garromex.carlight.baoying.YinyueFragment;
import com.garromex.carlight.commom.config;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 后台播放音乐。绑定后拿到MusicControl控制播放；播放时每500毫秒把时长和进度发给YinyueFragment.handler；
 * 一首播完按顺序或随机（config.music_suiji）播下一首
 */
public class MusicService extends Service {
    private static final String TAG = "MusicService";
    /**
     * One player for the service's whole life; every track reuses it through reset, so only one
     * track sounds at a time.
     */
    private MediaPlayer player;
    /**
     * Null until the first successful start; addTimer uses it as a guard so at most one progress
     * task ever runs.
     */
    private Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        // Chaining completion to xiayishou is what keeps playback moving through the list without
        // any client call.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                xiayishou();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder per bind, but every instance acts on the same player, so all bound clients
        // control the same playback.
        return new MusicControl();
    }

    /**
     * 播下一首：随机模式随机选一首，顺序模式到最后一首后回到第一首
     */
    void xiayishou() {
        // A missing or empty list stops auto-advance; the finished track just stays ended.
        if (config.music_list == null || config.music_list.size() == 0) {
            return;
        }
        if (config.music_suiji) {
            // Random may draw the same index again, repeating the track that just ended.
            config.music_xvhao = new Random().nextInt(config.music_list.size());
        } else {
            // Example: with 3 tracks and index 2, (2 + 1) % 3 gives 0, wrapping to the first.
            config.music_xvhao = (config.music_xvhao + 1) % config.music_list.size();
        }
        Mp3Info mp3Info = config.music_list.get(config.music_xvhao);
        config.music_play_path = mp3Info.getTitle();
        bofang(mp3Info.getUrl());
    }

    void bofang(String path) {
        try {
            // reset is needed before setDataSource, since MediaPlayer only takes a new source from
            // the idle state.
            player.reset();
            player.setDataSource(path);
            // prepare blocks the calling thread until the source is ready.
            player.prepare();
            player.start();
            // Called after every start, but only the first call creates the timer.
            addTimer();
        } catch (IOException e) {
            // A load failure is only logged; the player stays unstarted and no next track is
            // tried.
            Log.d(TAG, e.toString());
        }
    }

    /**
     * 播放时每500毫秒把时长和当前位置（毫秒）发给界面
     */
    void addTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer();
        // First run 5 ms after scheduling, then every 500 ms on the timer's own thread; the
        // Handler hands each Message to its looper thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = YinyueFragment.handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("duration", player.getDuration());
                bundle.putInt("currentPosition", player.getCurrentPosition());
                msg.setData(bundle);
                YinyueFragment.handler.sendMessage(msg);
            }
        }, 5, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // After release the player is unusable, so binder calls must not arrive after onDestroy.
        player.release();
    }

    /**
     * Thin binder that forwards each call straight to the shared player; pausePlay and
     * continuePlay leave the timer running, so progress messages keep coming while paused.
     */
    public class MusicControl extends Binder {
        public void play(String path) {
            bofang(path);
        }

        public void pausePlay() {
            player.pause();
        }

        public void continuePlay() {
            player.start();
        }

        public void seekTo(int progress) {
            player.seekTo(progress);
        }

        public int getAudioSessionId() {
            return player.getAudioSessionId();
        }
    }
}
