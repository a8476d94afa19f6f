/* Stand-in for the Aliyun VOD upload SDK (not served): one file in the upload list and its state. */
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    public enum Status { READY, SUCCESS, FAIL, CANCELED, DELETED }

    private final String filePath;
    private final VodInfo vodInfo;
    private Status status = Status.READY;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
