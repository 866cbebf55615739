/*
 * Immutable holder filled by MediaUtil from one media row. MusicAdapter reads its title and
 * duration, and url holds the file path from the DATA column.
 */
package com.garromex.carlight.byclass;

/**
 * 手机里的一首歌：标题、时长（毫秒）和文件地址
 */
public class Mp3Info {
    private String title;
    private long duration;
    private String url;

    public Mp3Info(String title, long duration, String url) {
        this.title = title;
        this.duration = duration;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}
