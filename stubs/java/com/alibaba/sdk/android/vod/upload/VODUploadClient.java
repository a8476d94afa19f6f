/* Stand-in for the Aliyun VOD upload SDK (not served): a list of files to upload and its controls. */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.List;

public interface VODUploadClient {
    void init(String accessKeyId, String accessKeySecret, String securityToken, String expireTime, VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    List<UploadFileInfo> listFiles();

    void deleteFile(int index);

    void cancelFile(int index);

    void clearFiles();

    void start();

    void stop();

    void pause();

    void resume();

    void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime);
}
