/*
 * Collects a video, province, cuisine, cooking method, title and description, then publishes in
 * two stages. The title-bar upload button validates the form and fetches temporary credentials
 * through AliVideoAuthPresenter. onVideoAuth then starts the file upload through AliVideoHelper,
 * and the helper's finish callback registers the record through UploadVideoPresenter. Fields
 * filled by the pickers and by the click are read later by these callbacks, and videoId lets a
 * finished upload skip straight to registration.
 */
package com.brinomex.mall.video.upload;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.android.common.utils.UIUtils;
import com.android.common.utils.video.Video;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.sdk.ali.video.AliVideoHelper;
import com.brinomex.mall.Constants;
import com.brinomex.mall.address.SelectAddressActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Area;
import com.brinomex.mall.cuisine.ChooseCuisineActivity;
import com.brinomex.mall.cuisine.ChoosePracticeActivity;
import com.brinomex.mall.cuisine.Cuisine;
import com.brinomex.mall.cuisine.CuisineMethod;
import com.brinomex.mall.cuisine.CuisineVideo;
import com.brinomex.mall.utils.FFVideoUtils;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class UploadVideoActivity extends BaseActivity implements IOkBaseView, AliVideoAuthPresenter.IVideoAuthView {

    /**
     * Sent as the record's type; read from the "video_type" extra at start-up, and 3 when that
     * extra is absent.
     */
    private int mVideoType;

    @ViewInject(R.id.upload_video_description)
    private EditText mVideoDescription;

    @ViewInject(R.id.upload_video_title)
    private EditText mVideoTitle;

    @ViewInject(R.id.upload_video_ob)
    private ImageView mVideoOb;

    @ViewInject(R.id.upload_video_area)
    private SettingCenterItem mVideoArea;

    @ViewInject(R.id.upload_video_cuisine)
    private SettingCenterItem mVideoCuisine;

    @ViewInject(R.id.upload_video_practice)
    private SettingCenterItem mVideoPractice;
    //选择的视频
    private Video mVideo;
    private Area mArea;
    private Cuisine mChooseCuisine;
    private CuisineMethod mChooseCuisineMethod;
    //上传阿里VOD服务器
    private AliVideoHelper mAliVideoHelper;

    /**
     * Title and description are captured at the upload click and kept here because the upload and
     * the later registration run from callbacks after that click returns.
     */
    private String title;
    private String description;
    /**
     * Id the video service gives a finished upload; non-empty means the file is already uploaded,
     * so the next click only re-sends the registration. Cleared when a new video is chosen.
     */
    private String videoId;

    /**
     * Upload callbacks, registered in onVideoAuth: finishing moves straight to registration,
     * failure ends the loading state and reports it, and expiry and retry only defer to the base
     * class.
     */
    private ResumableVODUploadCallback callback = new ResumableVODUploadCallback(){
        @Override
        public void onUploadFinished(UploadFileInfo uploadFileInfo, VodUploadResult vodUploadResult) {
            super.onUploadFinished(uploadFileInfo, vodUploadResult);
            // Stored before confirmUpload so that a failed registration can be retried later
            // without uploading the file again.
            videoId = vodUploadResult.getVideoid();
            confirmUpload();
        }

        @Override
        public void onUploadFailed(final UploadFileInfo uploadFileInfo, final String code, final String message) {
            super.onUploadFailed(uploadFileInfo, code, message);
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(UploadVideoActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public void onUploadTokenExpired() {
            super.onUploadTokenExpired();
        }

        @Override
        public void onUploadRetry(String code, String message) {
            super.onUploadRetry(code, message);
        }
    };

    @Override
    public int onLayoutId() {
        return R.layout.activity_upload_video;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_upload_video);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText(R.string.des_upload);
        mVideoType = getIntent().getIntExtra("video_type", 3);
        mAliVideoHelper = new AliVideoHelper();
    }

    @Event(value = {R.id.upload_video_ob, R.id.upload_video_area, R.id.upload_video_cuisine, R.id.upload_video_practice})
    private void chooseParam(View v){
        switch (v.getId()){
            case R.id.upload_video_ob:
                UIUtils.openActivityForResult(this, ChooseVideoActivity.class);
                break;
            case R.id.upload_video_area:
                UIUtils.openActivityForResult(this, SelectAddressActivity.class, "only_province", true);
                break;
            case R.id.upload_video_cuisine:
                UIUtils.openActivityForResult(this, ChooseCuisineActivity.class);
                break;
            case R.id.upload_video_practice:
                UIUtils.openActivityForResult(this, ChoosePracticeActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code tells which picker answered: Area, ChooseCuisine, ChooseCuisineMethod
        // or ChooseVideo.
        if (resultCode == Constants.ReturnCode.Area){
            // Each picker puts its selection under its own key, and the selected name is then
            // shown on the matching row.
            mArea = (Area) data.getSerializableExtra("area");
            mVideoArea.setInfo(mArea.getAreaName());
        }else if (resultCode == Constants.ReturnCode.ChooseCuisine){
            mChooseCuisine = (Cuisine) data.getSerializableExtra("cuisine");
            mVideoCuisine.setInfo(mChooseCuisine.getName());
        } else if (resultCode == Constants.ReturnCode.ChooseCuisineMethod){
            mChooseCuisineMethod = (CuisineMethod) data.getSerializableExtra("cuisine_method");
            mVideoPractice.setInfo(mChooseCuisineMethod.getName());
        }else if (resultCode == Constants.ReturnCode.ChooseVideo){
            mVideo = (Video) data.getSerializableExtra("video");
            FFVideoUtils.showVideoThumbnail(mVideo.getPath(), mVideoOb);
            // A new file has not been uploaded yet, so any id from an earlier upload is dropped;
            // the next upload click then requests credentials and uploads this file.
            videoId = null;
        }
    }
    @Event(R.id.global_right_tv)
    private void uploadVideoClick(View v){
        title = mVideoTitle.getText().toString();
        description = mVideoDescription.getText().toString();
        // Checks run in this order and only the first missing item is reported: with an empty
        // description and no video, only the description prompt appears.
        if (TextUtils.isEmpty(description)){
            ShowInfo("请输入视频描述");
        }else if (mVideo == null){
            ShowInfo("请先择视频");
        }else if (TextUtils.isEmpty(title)){
            ShowInfo("请输入视频标题");
        }else if (mArea == null){
            ShowInfo("请选择地区");
        }else if (mChooseCuisine == null){
            ShowInfo("请选择菜系");
        }else if (mChooseCuisineMethod == null){
            ShowInfo("请选择做法");
        }else {
            showLoading();
            // Example: the first click has no videoId, so credentials are fetched and the file is
            // uploaded; if registration then fails, a second click finds videoId set and calls
            // confirmUpload directly.
            if(TextUtils.isEmpty(videoId)) {
                requestSTS();
            }else{
                confirmUpload();
            }
        }
    }

    private void requestSTS(){
        new AliVideoAuthPresenter(this).GET(getClass(), null, false);
    }

    @Override
    public void onVideoAuth(VideoAuth videoAuth) {
        VideoAuth.CredentialsBean bean = videoAuth.getCredentials();
        // The helper gets the key id, secret, security token and expiry from this response plus
        // the shared callback, so each credential fetch re-initialises it before the file is
        // added.
        mAliVideoHelper.init(
                this,
                bean.getAccessKeyId(),
                bean.getAccessKeySecret(),
                bean.getSecurityToken(),
                bean.getExpiration(),
                callback);
        uploadVideoToAli(videoAuth);
    }

    @Override
    public void onVideoAuthFail(String msg) {
        hideLoading();
        ShowInfo("上传凭证获取失败");
    }

    private void uploadVideoToAli(VideoAuth videoAuth){
        // Queues the chosen file with the title and description captured at the click, then starts
        // the upload, whose end arrives in the callback.
        mAliVideoHelper.addFile(mVideo.getPath(), title, description);
        mAliVideoHelper.start();
    }

    private void confirmUpload(){
        // Built from the captured text, the ids of the chosen cuisine, method and area, the type
        // and the uploaded videoId, all set by validation or the finished upload.
        CuisineVideo vo = new CuisineVideo();
        vo.setName(title);
        vo.setDescription(description);
        vo.setLocalCuisineId(mChooseCuisine.getId());
        vo.setLocalCuisineMethodId(mChooseCuisineMethod.getId());
        vo.setType(mVideoType);
        vo.setVideoId(videoId);
        vo.setAreaId(mArea.getId());
        new UploadVideoPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void onResult(String tag, String msg, boolean success) {
        hideLoading();
        ShowInfo(msg);
        if (success){
            onBaseClosePage();
        }
    }

}
