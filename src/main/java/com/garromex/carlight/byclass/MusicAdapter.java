/*
 * Binds a list of Mp3Info to musicitem rows for a ListView, showing a 1-based number, the title
 * and the duration formatted by MediaUtil.formatTime. The list reference is kept as passed, so
 * changes to it appear after notifyDataSetChanged.
 */
package com.garromex.carlight.byclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garromex.carlight.R;

import java.util.List;

/**
 * 音乐列表：序号、歌名和时长
 */
public class MusicAdapter extends BaseAdapter {
    private Context context;
    private List<Mp3Info> list;

    public MusicAdapter(Context context, List<Mp3Info> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled rows are reused, and all three texts are set again on every call, so no
            // text from an earlier song carries over.
            view = LayoutInflater.from(context).inflate(R.layout.musicitem, viewGroup, false);
        }
        // The row number is the position plus 1, so the first song shows 1.
        Mp3Info mp3Info = list.get(i);
        ((TextView) view.findViewById(R.id.music_id)).setText("" + (i + 1));
        ((TextView) view.findViewById(R.id.music_name)).setText(mp3Info.getTitle());
        ((TextView) view.findViewById(R.id.music_time)).setText(MediaUtil.formatTime(mp3Info.getDuration()));
        return view;
    }
}
