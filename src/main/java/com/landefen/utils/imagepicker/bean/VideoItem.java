package com.landefen.utils.imagepicker.bean;

/**
 * 视频：path 为本地路径，filename/cover_filename 为上传后的视频和封面地址，duration 单位毫秒
 */
public class VideoItem extends ImageItem {

    private String filename;
    private String cover_filename;
    private long duration;

    public VideoItem(String path, String name, long time, long duration) {
        super(path, name, time, "mp4");
        this.duration = duration;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getCover_filename() {
        return cover_filename;
    }

    public void setCover_filename(String cover_filename) {
        this.cover_filename = cover_filename;
    }

    public long getDuration() {
        return duration;
    }
}
