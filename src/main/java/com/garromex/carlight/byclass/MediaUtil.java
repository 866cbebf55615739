/*
 * Queries the external audio store for entries flagged as music, wraps each row as an Mp3Info, and
 * formats their durations for display.
 */
package com.garromex.carlight.byclass;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 读手机媒体库里的音乐
 */
public class MediaUtil {

    /**
     * 按标题排序返回媒体库里标为音乐的音频，媒体库不可用时返回空列表
     */
    public static List<Mp3Info> getMusicInfo(Context context) {
        List<Mp3Info> mp3Infos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor == null) {
            return mp3Infos;
        }
        while (cursor.moveToNext()) {
            // Column indexes follow the projection order: 0 is the title, 1 the duration and 2 the
            // data path.
            mp3Infos.add(new Mp3Info(cursor.getString(0), cursor.getLong(1), cursor.getString(2)));
        }
        cursor.close();
        return mp3Infos;
    }

    /**
     * 毫秒转成 分:秒，如 215000 -> "03:35"
     */
    public static String formatTime(long time) {
        // Integer division drops leftover milliseconds, so 999 ms prints "00:00".
        long miao = time / 1000;
        // Minutes are not wrapped into hours, so 3725000 ms gives "62:05".
        return String.format("%02d:%02d", miao / 60, miao % 60);
    }
}
