/*
 * Shows a copy of config.ble_dev as a list and lets each row toggle its device's link. getView
 * decides connected state by looking up the MAC address in config.connected_ble_dev and picks the
 * icon from it. A click on a connected row adds the address to config.dk_blename and disconnects
 * through BYBle; on an unconnected row it removes the address from that list and connects with
 * BYBleActivity's service and characteristic UUIDs. Every click ends with shuaxin_dv, which
 * recopies the scan list and redraws.
 */
package com.garromex.carlight.byclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garromex.carlight.BLEDevice;
import com.garromex.carlight.R;
import com.garromex.carlight.baoying.BYBleActivity;
import com.garromex.carlight.ble.BYBle;
import com.garromex.carlight.commom.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表：扫描到的设备（config.ble_dev），已连接的标记出来。点已连接的设备就断开它并不再自动连接，
 * 点没连接的就连接它
 */
public class lanyaAdapter extends BaseAdapter {
    private Context context;
    /**
     * A private copy, so the count only changes when shuaxin_dv runs, not when config.ble_dev
     * changes underneath.
     */
    private List<lanyaItem> list = new ArrayList<>();

    public lanyaAdapter(Context context) {
        this.context = context;
        shuaxin_dv();
    }

    /**
     * 按config里的扫描列表刷新
     */
    public void shuaxin_dv() {
        // Clearing first keeps entries from piling up across refreshes.
        list.clear();
        list.addAll(config.ble_dev);
        notifyDataSetChanged();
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
        // Position doubles as id, so ids are not stable across refreshes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lanya_layout, viewGroup, false);
        }
        final lanyaItem item = list.get(i);
        final String mac = item.getBluetoothDevice().getAddress();
        // Captured at bind time; the click handler uses this snapshot, so a row bound before a
        // link changed acts on the old state until it is bound again.
        final boolean lianjie = config.connected_ble_dev.containsKey(mac);
        ((TextView) view.findViewById(R.id.lanya_name)).setText(item.getBluetoothDevice().getName());
        ((TextView) view.findViewById(R.id.lanya_bianhao)).setText("" + (i + 1));
        ((TextView) view.findViewById(R.id.lanya_xinhao)).setText(item.getRSSI() + "dBm");
        ((ImageView) view.findViewById(R.id.lanya_img)).setImageResource(lianjie ? R.mipmap.lanya_xz : R.mipmap.lanya_pt);
        view.findViewById(R.id.blelayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lianjie) {
                    //手动断开的设备记进断开列表，不再自动连接
                    if (!config.dk_blename.contains(mac)) {
                        config.dk_blename.add(mac);
                    }
                    BLEDevice bd = config.connected_ble_dev.get(mac);
                    BYBle.duankai_lanya(bd.getBLEDeviceManager());
                } else {
                    // Drops the manual-disconnect mark before connecting again.
                    config.dk_blename.remove(mac);
                    BYBle.connectBTDevice(context, item.getBluetoothDevice(), BYBleActivity.SERVICE_UUID, BYBleActivity.READ_UUID, BYBleActivity.WRITE_UUID);
                }
                // The icon only changes once the list rebinds its rows after this refresh.
                shuaxin_dv();
            }
        });
        return view;
    }
}
