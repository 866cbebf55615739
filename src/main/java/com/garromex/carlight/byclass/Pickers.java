/*
 * One row of a PickerScrollView: the text it shows, which setSelected(String) matches against,
 * plus an id string.
 */
package com.garromex.carlight.byclass;

/**
 * PickerScrollView的一项：显示的文字和它的编号
 */
public class Pickers {
    private String showConetnt;
    private String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }
}
