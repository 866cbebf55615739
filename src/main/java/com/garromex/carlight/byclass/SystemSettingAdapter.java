/*
 * Binds SystemSettingItem rows into the settings list, reusing convertView and filling an icon, a
 * name and a right-hand value from each item.
 */
package com.garromex.carlight.byclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garromex.carlight.R;

import java.util.List;

/**
 * 设置面板列表，每项一个图标、名称和值
 */
public class SystemSettingAdapter extends ArrayAdapter<SystemSettingItem> {
    /**
     * The row layout to inflate; it must contain setimage_id, setwenben and set_version, or the
     * setters below hit null views.
     */
    private int resourceId;

    public SystemSettingAdapter(Context context, int resourceId, List<SystemSettingItem> list) {
        super(context, resourceId, list);
        this.resourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SystemSettingItem item = getItem(position);
        View view = convertView;
        // A row is only inflated when no recycled view is passed, so every field below is set each
        // time to overwrite the old row's values.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        }
        ImageView setimage = view.findViewById(R.id.setimage_id);
        TextView setwenben = view.findViewById(R.id.setwenben);
        TextView setversion = view.findViewById(R.id.set_version);
        setimage.setImageResource(item.getImageId());
        setwenben.setText(item.getSystemSettingName());
        setversion.setText(item.getValue());
        return view;
    }
}
