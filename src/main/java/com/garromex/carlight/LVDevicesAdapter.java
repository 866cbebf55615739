/*
 * Backs a device list view with an internal list of BLEDevice objects and draws each row with the
 * device's name, address and RSSI. addAllDevice replaces the whole list, addDevice appends one
 * device unless its address is already present, and clear empties it. Each of these calls
 * notifyDataSetChanged so the list view redraws. getView reuses recycled rows through a holder
 * stored in the row's tag.
 */
package com.garromex.carlight;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LVDevicesAdapter extends BaseAdapter {
    private Context context;
    private List<BLEDevice> list;


    /**
     * 构造函数
     * @param context
     */
    public LVDevicesAdapter(Context context) {
        this.context = context;
        list = new ArrayList<BLEDevice>();
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        if (list == null) {
            return null;
        }
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DeviceViewHolder holder;
        if(view == null) {
            // A row layout is inflated and its three TextViews are looked up only when no recycled
            // view is passed in. Recycled rows get their holder back from the tag, so findViewById
            // runs once per row view.
            view = LayoutInflater.from(context).inflate(R.layout.layout_lv_devices_item, null);
            holder = new DeviceViewHolder();
            holder.tvDeviceName = view.findViewById(R.id.tv_device_name);
            holder.tvDeviceAddress = view.findViewById(R.id.tv_device_address);
            holder.tvDeviceRSSI = view.findViewById(R.id.tv_device_rssi);
            view.setTag(holder);
        }else {
            holder = (DeviceViewHolder) view.getTag();

        }
        // A device whose getName returns null is shown with the literal text "NULL".
        if(list.get(i).getBluetoothDevice().getName() == null){
            holder.tvDeviceName.setText("NULL");
        }else{
            holder.tvDeviceName.setText(list.get(i).getBluetoothDevice().getName());
        }
        holder.tvDeviceAddress.setText(list.get(i).getBluetoothDevice().getAddress());
        holder.tvDeviceRSSI.setText("RSSI：" + list.get(i).getRSSI());
        return view;
    }

    /**
     * 初始化列表
     * @param data 列表数据
     */
    public void addAllDevice(List<BLEDevice> data) {
        if (list != null) {
            // The old contents are dropped before copying, so the list ends up holding exactly the
            // passed data, in its order. addAll throws if data is null.
            list.clear();

            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加单个设备
     * @param device 蓝牙设备
     */
    public void addDevice(BLEDevice device) {
        if (list == null) {
            return;
        }if(!isRepeat(list, device)) {
            if(device.getBluetoothDevice().getName() != null) {
                list.add(device);
            }
            Log.d("deviceJH",device.getBluetoothDevice().getAddress());
        }
        notifyDataSetChanged();
    }

    /**
     * 判断是否已经存在相同的设备
     * @param list 设备列表
     * @param device 设备
     * @return 是->true; 否->false
     */
    public boolean isRepeat(List list, BLEDevice device) {
        int size = list.size();
        if(size == 0) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Devices are matched by their address string, and the first match returns true.
            if (this.list.get(i).getBluetoothDevice().getAddress().equals(device.getBluetoothDevice().getAddress()))
                return true;
        }
        return false;
    }

    /**
     * 清空列表
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Caches one row's three TextViews so they are looked up only once per row view.
     */
    class DeviceViewHolder {
        TextView tvDeviceName, tvDeviceAddress, tvDeviceRSSI;
    }
}
