/*
 * Drives one VOD upload client through its file queue and upload lifecycle: init builds the client
 * from the application context with credentials and a callback, addFile queues files, and the
 * other methods forward queue, start, stop, pause and resume control to it. init must run first,
 * because every other method dereferences the client it creates, and calling it again replaces
 * that client.
 */
package com.sdk.ali.video;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.List;

public class AliVideoHelper {
    private VODUploadClient mVodUploadClient;
    public void init(Context ctx, String accessKeyId, String accessKeySecret,String securityToken,String expireTime,VODUploadCallback callback) {
        mVodUploadClient = new VODUploadClientImpl(ctx.getApplicationContext());
        mVodUploadClient.init(accessKeyId, accessKeySecret,securityToken,expireTime, callback);
    }

    /**
     * Each queued file carries the given title and description and a fixed category id of 1.
     */
    public void addFile(String filePath, String title,String desc) {
        VodInfo info = new VodInfo();
        info.setTitle(title);
        info.setDesc(desc);
        info.setCateId(1);
        mVodUploadClient.addFile(filePath, info);
    }

    /**
     * Deletes by index from the last entry down, so lower indices still name the same files while
     * earlier deletions shrink the list.
     */
    public void delAllFile() {
        List<UploadFileInfo> fs = mVodUploadClient.listFiles();
        for (int i = fs.size() - 1; i >= 0; i--)
            mVodUploadClient.deleteFile(i);
    }
    public void cancelUpload(){
        List<UploadFileInfo> fs = mVodUploadClient.listFiles();
        for (int i = 0; i < fs.size(); i++)
            mVodUploadClient.cancelFile(i);
    }

    public void start() {
        mVodUploadClient.start();
    }

    public void stop() {
        mVodUploadClient.stop();
    }

    public void pause() {
        mVodUploadClient.pause();
    }

    public void resume() {
        mVodUploadClient.resume();
    }

    public void resumeWithToken(String accessKeyId, String accessKeySecret,
                                String securityToken, String expireTime) {
        mVodUploadClient.resumeWithToken(accessKeyId, accessKeySecret,
                securityToken, expireTime);
    }

    public void clearFils() {
        mVodUploadClient.clearFiles();
    }


}
