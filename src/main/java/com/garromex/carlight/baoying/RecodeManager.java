/*
 * Records the microphone to an AMR file under config.fileph and, while recording, polls the
 * loudest amplitude every 100 ms on the main thread. Each sample is turned into decibels and a
 * COLOR_LIST index and handed to the listener, which must be set before startRecordCreateFile.
 * Start and stop pair up through mMediaRecorder: a second start is ignored, and stop removes the
 * polling before stopping, so the poll never runs on a released recorder.
 */
package com.garromex.carlight.baoying;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.garromex.carlight.commom.config;

import java.io.File;
import java.io.IOException;

/**
 * 手机麦克风录音（录到config.fileph下），每100毫秒把声音大小换成config.COLOR_LIST的下标回调出去
 */
public class RecodeManager {
    //getMaxAmplitude最大32767，约90.3分贝
    private static final double MAX_DB = 20 * Math.log10(32767);
    /**
     * Null means not recording. Both start and stop check it to guard against repeated calls.
     */
    private MediaRecorder mMediaRecorder;
    private SoundAmplitudeListen soundAmplitudeListen;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 声音回调：颜色下标、振幅、分贝
     */
    public interface SoundAmplitudeListen {
        void amplitude(int xiabiao, int zhenfu, int db);
    }

    public void setSoundAmplitudeListen(SoundAmplitudeListen soundAmplitudeListen) {
        this.soundAmplitudeListen = soundAmplitudeListen;
    }

    /**
     * 开始录音，已在录音就不再开
     */
    public void startRecordCreateFile() throws IOException {
        if (mMediaRecorder != null) {
            return;
        }
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setOutputFile(new File(config.fileph, "maikefeng.amr").getAbsolutePath());
        mMediaRecorder.prepare();
        mMediaRecorder.start();
        mHandler.post(mUpdateMicStatusTimer);
    }

    public void stopRecord() throws IOException {
        if (mMediaRecorder == null) {
            return;
        }
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        mMediaRecorder.stop();
        mMediaRecorder.release();
        mMediaRecorder = null;
    }

    /**
     * 振幅换成颜色下标：分贝按比例落到0到COLOR_LIST.length-1，如振幅32767为最后一个，1以下为0
     */
    private static int yanseXiabiao(int zhenfu) {
        // Example with 10 colours: an amplitude of 1000 gives 60 dB, and 60 / 90.3 × 9 ≈ 5.98,
        // which truncates to index 5.
        double db = zhenfu > 1 ? 20 * Math.log10(zhenfu) : 0;
        int xiabiao = (int) (db / MAX_DB * (config.COLOR_LIST.length - 1));
        return Math.max(0, Math.min(config.COLOR_LIST.length - 1, xiabiao));
    }

    private Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            // getMaxAmplitude reports the peak since the previous call, so each sample covers only
            // the last 100 ms.
            int zhenfu = mMediaRecorder.getMaxAmplitude();
            int db = zhenfu > 1 ? (int) (20 * Math.log10(zhenfu)) : 0;
            soundAmplitudeListen.amplitude(yanseXiabiao(zhenfu), zhenfu, db);
            mHandler.postDelayed(this, 100);
        }
    };
}
