package com.android.common.utils.video;

import java.io.Serializable;

public class Video implements Serializable {
    private int id;
    private String path;
    private String fileName;
    private String resolution;
    private long fileSize;
    private long fileDate;
    private long fileTime;

    public Video(int id, String path, String fileName, String resolution, long fileSize, long fileDate, long fileTime) {
        this.id = id;
        this.path = path;
        this.fileName = fileName;
        this.resolution = resolution;
        this.fileSize = fileSize;
        this.fileDate = fileDate;
        this.fileTime = fileTime;
    }

    public String getPath() {
        return path;
    }
}
