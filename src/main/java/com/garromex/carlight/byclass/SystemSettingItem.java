/*
 * Immutable value for one settings row, read by SystemSettingAdapter: name, icon resource id and
 * the text shown on the right.
 */
package com.garromex.carlight.byclass;

/**
 * 设置面板列表的一项：名称、图标和右边显示的值（如版本号）
 */
public class SystemSettingItem {
    private String systemSettingName;
    private int imageId;
    /**
     * Put as is into the set_version text view.
     */
    private String value;

    public SystemSettingItem(String systemSettingName, int imageId, String value) {
        this.systemSettingName = systemSettingName;
        this.imageId = imageId;
        this.value = value;
    }

    public String getSystemSettingName() {
        return systemSettingName;
    }

    public int getImageId() {
        return imageId;
    }

    public String getValue() {
        return value;
    }
}
