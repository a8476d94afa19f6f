/* Stand-in for the Aliyun VOD upload SDK (not served): what a finished upload gives back. */
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
    private final String videoid;

    public VodUploadResult(String videoid) {
        this.videoid = videoid;
    }

    public String getVideoid() {
        return videoid;
    }
}
