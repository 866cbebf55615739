package com.garromex.carlight.ble;

import com.garromex.carlight.byclass.lanyaItem;

/**
 * Called from the LE scan callback and from the stop-scan timeout runnable.
 */
public interface OnDeviceSearchListener
{

	/**
	 * 扫描到设备
	 * @param info 发现的设备
	 */
	void onDeviceFound(lanyaItem info);

	/**
	 * 设备扫描超时回调
	 */
	void onDiscoveryOutTime();

}
