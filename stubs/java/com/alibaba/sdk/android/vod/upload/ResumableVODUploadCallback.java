/* Stand-in for the Aliyun VOD upload SDK (not served): also hears a finished upload's result. */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

public abstract class ResumableVODUploadCallback extends VODUploadCallback {

    public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
    }
}
