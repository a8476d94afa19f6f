/*
 * Posts a list of files to one of five server upload paths through the shared OkHttp3Utils
 * instance, with this presenter as the callback for every request. The reply is parsed into a
 * PicResponse, and the outcome reaches the IUploadFile listener on the activity's UI thread. A
 * non-empty Picture list counts as success and is handed over together with the tag given at
 * construction. An empty or missing list, a parse error or a network failure each produce the same
 * failure message. The upload methods differ only in the relative path they post to.
 */
package com.brinomex.mall.upload;

import android.app.Activity;

import com.android.xutils.http.GsonUtil;
import com.android.xutils.http.OkHttp3Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Describe: 文件上传
 */
public class UploadPresenter implements OkHttp3Utils.OkHttpCallback {

    /**
     * Handed back unchanged in onUploadFile so one listener can tell several uploads apart; it may
     * be null, as UserInfoActivity passes.
     */
    private String tag;
    /**
     * Used twice: its class is passed to PostFiles with each request, and its runOnUiThread moves
     * the listener calls onto the UI thread.
     */
    private Activity ac;
    private IUploadFile iUploadFile;
    /**
     * Kept as a field so the UI-thread callback in onOkResponse can read the last response this
     * presenter parsed.
     */
    private PicResponse picResponse;

    public UploadPresenter(String tag, Activity ac, IUploadFile iUploadFile) {
        this.tag = tag;
        this.ac = ac;
        this.iUploadFile = iUploadFile;
    }

    public interface IUploadFile {
        public void onUploadFile(String tag, List<Picture> strings);

        public void onUploadFileFail(String msg);
    }

    public void uploadFiles(List<OkHttp3Utils.FileInput> fileInputList) {
        // Relative path; UserInfoActivity uses this method for the avatar upload.
        String url = "upload/userPhoto";
        OkHttp3Utils
                .getInstance()
                .PostFiles(ac.getClass(), url, fileInputList, this);
    }

    public void uploadEvaluateFiles(List<OkHttp3Utils.FileInput> fileInputList) {
        String url = "upload/comment";
        OkHttp3Utils
                .getInstance()
                .PostFiles(ac.getClass(), url, fileInputList, this);
    }

    public void uploadAfterSaleFiles(List<OkHttp3Utils.FileInput> fileInputList) {
        String url = "upload/return";
        OkHttp3Utils
                .getInstance()
                .PostFiles(ac.getClass(), url, fileInputList, this);
    }

    public void uploadChefFiles(List<OkHttp3Utils.FileInput> fileInputList) {
        String url = "upload/chefimage";
        OkHttp3Utils
                .getInstance()
                .PostFiles(ac.getClass(), url, fileInputList, this);
    }

    public void uploadServiceCommentFiles(List<OkHttp3Utils.FileInput> fileInputList) {
        String url = "upload/servicecomment";
        OkHttp3Utils
                .getInstance()
                .PostFiles(ac.getClass(), url, fileInputList, this);
    }

    @Override
    public void onOkResponse(String api, Call call, String response) {
        try {
            // Parsing happens before the hop to the UI thread. If it throws, the catch below calls
            // the listener directly, without going through runOnUiThread.
            picResponse = GsonUtil.jsonToBean(response, PicResponse.class);

            ac.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (picResponse != null) {
                        List<Picture> pictureList = picResponse.getContent();
                        // Success needs at least one Picture: a reply whose content is null or an
                        // empty list is reported as a failure, the same as an unparseable reply.
                        if (pictureList != null && !pictureList.isEmpty()) {
                            iUploadFile.onUploadFile(tag, picResponse.getContent());
                        } else {
                            iUploadFile.onUploadFileFail("上传失败");
                        }

                    } else {
                        iUploadFile.onUploadFileFail("上传失败");
                    }
                }
            });
        } catch (Exception e) {
            iUploadFile.onUploadFileFail("上传失败");
        }

    }

    @Override
    public void onOkFailure(String api, Call call, IOException e) {
        // Network failures go through runOnUiThread as well, so the listener can touch views.
        ac.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A network failure carries no response, so an earlier response's message does
                // not apply and the default text is shown.
                iUploadFile.onUploadFileFail("上传失败");
            }
        });

    }
}
