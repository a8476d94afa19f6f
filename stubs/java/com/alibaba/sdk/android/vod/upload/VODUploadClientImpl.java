/*
 * Stand-in for the Aliyun VOD upload SDK (not served; it uploads to Aliyun's servers): nothing
 * leaves the device. The client keeps the files it is given; start() takes each READY file in
 * turn, on the main looper: a readable file succeeds and its video id is the file's local URL
 * (file:///...path, from Uri.fromFile), given to ResumableVODUploadCallback.onUploadFinished; a
 * missing or unreadable file fails through onUploadFailed. stop() and pause() hold back files not
 * yet taken; resume() and resumeWithToken() go on with them. Credentials are not checked.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private boolean running;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public List<UploadFileInfo> listFiles() {
        return files;
    }

    @Override
    public void deleteFile(int index) {
        if (index >= 0 && index < files.size()) files.get(index).setStatus(UploadFileInfo.Status.DELETED);
    }

    @Override
    public void cancelFile(int index) {
        if (index >= 0 && index < files.size() && files.get(index).getStatus() == UploadFileInfo.Status.READY) {
            files.get(index).setStatus(UploadFileInfo.Status.CANCELED);
        }
    }

    @Override
    public void clearFiles() {
        files.clear();
    }

    @Override
    public void start() {
        running = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                uploadNext();
            }
        });
    }

    private void uploadNext() {
        for (UploadFileInfo info : files) {
            if (!running) return;
            if (info.getStatus() != UploadFileInfo.Status.READY) continue;
            File file = new File(info.getFilePath());
            if (file.isFile() && file.canRead()) {
                info.setStatus(UploadFileInfo.Status.SUCCESS);
                if (callback instanceof ResumableVODUploadCallback) {
                    ((ResumableVODUploadCallback) callback).onUploadFinished(info, new VodUploadResult(Uri.fromFile(file).toString()));
                }
            } else {
                info.setStatus(UploadFileInfo.Status.FAIL);
                if (callback != null) callback.onUploadFailed(info, "FileNotExist", "can't read " + info.getFilePath());
            }
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void pause() {
        running = false;
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
        start();
    }
}
