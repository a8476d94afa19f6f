/*
 * Shows the rating form for one order and posts the chef comment. On start it fetches the order's
 * existing comment; if there is one, the form is filled in and locked. Publishing with a photo
 * first uploads the photo through UploadPresenter. That callback maps the returned server path
 * back by key and then posts the comment; without a photo the comment is posted directly. A
 * separate path fetches video upload credentials and uploads the chosen video with AliVideoHelper;
 * when that upload finishes, it stores the video id and posts the comment. Whichever callback ends
 * a chain hides the loading shown on publish.
 */
package com.brinomex.family.cuisine.chef;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.ResumableVODUploadCallback;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.common.utils.video.Video;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.sdk.ali.video.AliVideoHelper;
import com.brinomex.family.cuisine.chef.bean.CommentInfoBean;
import com.brinomex.family.cuisine.chef.bean.CommentInfoRequest;
import com.brinomex.family.cuisine.chef.presenter.CommentInfoPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.mall.utils.FFVideoUtils;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.video.upload.AliVideoAuthPresenter;
import com.brinomex.mall.video.upload.ChooseVideoActivity;
import com.brinomex.mall.video.upload.VideoAuth;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.CommentRequest;
import com.brinomex.yw.main.home.presenter.ChefCommentPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Comment screen for one order: four ratings, a remark, at most one photo and a chosen video.
 * Publishing uploads the photo first, then posts the comment; on success it returns COMMENTSUCCESS
 * and closes.
 */
public class CommentDetailActivity extends BaseActivity implements AliVideoAuthPresenter.IVideoAuthView, IOkBaseView, UploadPresenter.IUploadFile, CommentInfoPresenter.ICommentIfoView {


    @ViewInject(R.id.iv_upload_photo)
    private ImageView mIv_upload_photo;

    @ViewInject(R.id.rb_taste_like)
    private RatingBar mRb_taste_like;

    @ViewInject(R.id.rb_health_state)
    private RatingBar mRb_health_state;

    @ViewInject(R.id.rb_serve_attitude)
    private RatingBar mRb_serve_attitude;

    @ViewInject(R.id.rb_door_speed)
    private RatingBar mRb_door_speed;



    @ViewInject(R.id.btn_publish)
    private Button mBtn_publish;

    private Long mService_id;
    private Long mMenu_id;

    private AliVideoHelper mAliVideoHelper;
    /**
     * Fixed text used as the title of every video handed to AliVideoHelper in uploadVideoToAli.
     */
    private String title = "标题";
    /**
     * Set from the ChooseVideo result, and its path feeds both the thumbnail and the video upload.
     */
    private Video mVideo;
    /**
     * Filled by the upload callback when a video upload finishes, and cleared whenever a new video
     * is chosen.
     */
    private String videoId;
    /**
     * Points at the camera's output file, rebuilt each time a camera result arrives.
     */
    private File tempFile;

    /**
     * Local photo waiting for upload, stored under the single key IV_COMMENT_PHOTO; each new pick
     * overwrites that key, so the map holds at most one file.
     */
    private Map<String, File> mPhotoMap = new HashMap<>();
    /**
     * Server path of each uploaded photo under the same key as mPhotoMap, filled in onUploadFile
     * and read by confirmUpload.
     */
    private Map<String, String> mPhotoUrlMap = new HashMap<>();
    private final String IV_COMMENT_PHOTO = "iv_comment_photo";

    private Long mOrder_number;

    @Override
    public int onLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @ViewInject(R.id.et_remake)
    private EditText mEt_remake;

    @ViewInject(R.id.tv_cook_name)
    private TextView mTv_cook_name;

    @ViewInject(R.id.iv_head)
    private ImageView mIv_head ;

    @ViewInject(R.id.iv_upload_live)
    private ImageView mIv_upload_live;

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        setBaseTitle("评价");
        mAliVideoHelper = new AliVideoHelper();
        initView();
    }
    private void initView() {
        // Both ids fall back to -1 when absent, but the extras bundle itself is read without a
        // null check, so callers must pass extras.
        Bundle extras = getIntent().getExtras();
        mMenu_id=extras.getLong("menu_id",-1);
        mOrder_number=extras.getLong("order_number",-1);
        CommentInfoRequest commentInfoRequest = new CommentInfoRequest();
        commentInfoRequest.setOrderNumber(mOrder_number);
        commentInfoRequest.setId(mMenu_id);
        // The reply arrives in getCommentInfoSuccess or getCommentInfoFailure, which decide
        // whether the form stays editable.
        new CommentInfoPresenter(this).POST(getClass(), commentInfoRequest, false);


    }
    @Event(value = {R.id.iv_upload_live,R.id.iv_upload_photo,R.id.btn_publish})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.iv_upload_live:   //上传视频
                // The chosen video comes back through onActivityResult with the ChooseVideo result
                // code.
                UIUtils.openActivityForResult(this, ChooseVideoActivity.class);

                break;
            case R.id.iv_upload_photo:  //上传图片
                PictureGrabbing.openDialogForImage(PictureGrabbing.REQUEST_CAMERA,PictureGrabbing.REQUEST_GALLERY,this,"com.brinomex.yw");
                break;
            case R.id.btn_publish:
                // With a photo waiting, the comment is posted only from the upload callback;
                // otherwise it is posted right away. The loading indicator stays up until onResult
                // or a failure callback hides it.
                showLoading();
                if(!mPhotoMap.isEmpty()){
                    uploadPhotos();
                    return;
                }
                confirmUpload();
                break;
        }
    }
    //上传图片
    private void uploadPhotos() {
        List<OkHttp3Utils.FileInput> inputs = new ArrayList<>();
        Set<Map.Entry<String, File>> entries = mPhotoMap.entrySet();
        for(Map.Entry<String, File> entry : entries){
            String key = entry.getKey();
            File value = entry.getValue();
            // Each part is named by its map key, and its file name is the key plus the local
            // suffix: key iv_comment_photo with abc.jpg gives iv_comment_photo.jpg. onUploadFile
            // strips the suffix again to find the key.
            inputs.add(new OkHttp3Utils.FileInput(key,key+fileSuffix(value),value));
        }
        new UploadPresenter(null, this, this).uploadServiceCommentFiles(inputs);
    }

    private void requestSTS() {
        // Requests upload credentials; the answer comes back in onVideoAuth or onVideoAuthFail.
        new AliVideoAuthPresenter(this).GET(getClass(), null, false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChooseVideo carries a "video" extra and is checked before RESULT_OK for any request
        // code. Clearing videoId means a newly chosen video needs a fresh upload.
        if (resultCode == Constants.ReturnCode.ChooseVideo&&data!=null) {
            mVideo = (Video) data.getSerializableExtra("video");
            // The thumbnail is drawn from the video's file path into the video button.
            FFVideoUtils.showVideoThumbnail(mVideo.getPath(),mIv_upload_live);
            videoId = null;
        }else if(resultCode == RESULT_OK){
            Uri imageUri = null;
            // The camera path reads a fixed file in external storage, while the gallery returns a
            // Uri in data.
            if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                tempFile = new File(Environment.getExternalStorageDirectory(), PictureGrabbing.PHOTO_FILE_NAME);
                if (tempFile.exists()) {
                    imageUri = Uri.fromFile(tempFile);
                }
            } else if (requestCode == PictureGrabbing.REQUEST_GALLERY && data != null) //from gallery
                imageUri = data.getData();
            if (imageUri != null){
                // The picked image is compressed before it is kept; a null result means no usable
                // file, and the user is asked to pick again.
                File upLoadImageFile = ImageFactory.compressPic(this,imageUri);
                if(upLoadImageFile!=null){
                    // Reusing the one key replaces any earlier photo and its preview.
                    mPhotoMap.put(IV_COMMENT_PHOTO,upLoadImageFile);
                    GlideHelper.displaySDImage(this,upLoadImageFile.getPath(),mIv_upload_photo);
                }else {
                    ShowInfo("获取失败,请重新选择");
                }
            }
        }
    }

    /**
     * Handles AliVideoHelper upload events. A finished upload gives the video id and triggers the
     * comment post. A failure hides loading and shows a message on the UI thread.
     */
    private ResumableVODUploadCallback callback = new ResumableVODUploadCallback() {
        @Override
        public void onUploadFinished(UploadFileInfo uploadFileInfo, VodUploadResult result) {
            super.onUploadFinished(uploadFileInfo, result);
            videoId = result.getVideoid();
            confirmUpload();
        }
        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            super.onUploadFailed(info, code, message);
            hideLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowInfo("视频上传失败");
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
    public void onVideoAuth(VideoAuth auth) {
        VideoAuth.CredentialsBean credentials = auth.getCredentials();
        // The helper gets the temporary key pair, security token, expiry and this activity's
        // callback before uploadVideoToAli adds the file and starts.
        mAliVideoHelper.init(
                this,
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken(),
                credentials.getExpiration(),
                callback
        );
        uploadVideoToAli(auth);
    }
    private void uploadVideoToAli(VideoAuth auth) {
        // Uses the chosen video's path, the fixed title and the current remark text; mVideo must
        // already have been set by onActivityResult.
        mAliVideoHelper.addFile(mVideo.getPath(), title, mEt_remake.getText().toString());
        mAliVideoHelper.start();
    }

    private void confirmUpload() {
        CommentRequest req = new CommentRequest();
        req.setCommentContent(mEt_remake.getText().toString().trim());
        req.setCommentType(0);
        // Each rating is rounded to a whole number, so 3.5 becomes 4 and 2.4 becomes 2; the
        // comment type is always sent as 0.
        req.setHealth(Math.round(mRb_health_state.getRating()));
        req.setService(Math.round(mRb_serve_attitude.getRating()));
        req.setTaste(Math.round(mRb_taste_like.getRating()));
        req.setPunctuality(Math.round(mRb_door_speed.getRating()));
        req.setOrderNumber(mOrder_number);
        String url = mPhotoUrlMap.get(IV_COMMENT_PHOTO);
        List<String > photos = Arrays.asList(url);
        req.setPhotoUrl(photos);
        // The server's answer arrives in onResult.
        new ChefCommentPresenter(this).POST(getClass(),req,true);

    }
    @Override
    public void onVideoAuthFail(String msg) {
        hideLoading();
        ShowInfo("上传凭证获取失败");
    }

    /**
     * 评论回调
     */
    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        if(rs){
            // On success the caller receives COMMENTSUCCESS as the result code and the page
            // closes; on failure the form stays open, with the server message shown.
            setResult(Constants.ReturnCode.COMMENTSUCCESS);
            onBaseClosePage();
        }
    }

    @Override
    public void onUploadFile(String tag, List<Picture> list) {
        for(Picture picture : list){
            // The stored path joins the returned path and name with a slash, so a/b and c.jpg give
            // a/b/c.jpg. The key is the original name without its suffix, matching the name sent
            // in uploadPhotos.
            String imageName = picture.getPath()+"/"+picture.getName();
            mPhotoUrlMap.put(clearSuffix(picture.getOriginalName()),imageName);
        }
        // Posts once, after every returned picture has been mapped.
        confirmUpload();
    }
    /**
     * 获取文件名后缀
     */
    private String fileSuffix(File file) {
        // Returns the name from its last dot on, so clip.mp4.jpg gives .jpg; the name must contain
        // a dot.
        String fileNameStr = file.getName();
        return fileNameStr.substring(fileNameStr.lastIndexOf("."));
    }
    private String clearSuffix(String fileNameStr) {
        // Drops the part from the last dot on, so iv_comment_photo.jpg gives iv_comment_photo; the
        // name must contain a dot.
        return fileNameStr.substring(0,fileNameStr.lastIndexOf("."));
    }
    @Override
    public void onUploadFileFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * 评价信息回调判断是否已评价
     */
    @Override
    public void getCommentInfoSuccess(CommentInfoBean commentInfoBean) {
        hideLoading();
        // A null bean leaves the form blank and editable, and csc is read without a check, so a
        // non-null bean must carry it.
        if(commentInfoBean==null) return;
        boolean commented = commentInfoBean.isCommented();
        CommentInfoBean.CscBean csc = commentInfoBean.getCsc();

        mTv_cook_name.setText(csc.getChefName());
        GlideHelper.displayImage(this,csc.getChefPhoto(),mIv_head,GlideOptionUtils.getCircleUserOption(this));

        // An order that already has a comment hides publish, fills in the saved remark and four
        // ratings, and stops the ratings and photo picker taking clicks. Only the first saved
        // photo is shown, and only when its URL is not empty.
        if(commented){

            mBtn_publish.setVisibility(View.GONE);
            mEt_remake.setText(csc.getComment());
            mRb_door_speed.setRating(csc.getPunctuality());
            mRb_taste_like.setRating(csc.getTaste());
            mRb_serve_attitude.setRating(csc.getService());
            mRb_health_state.setRating(csc.getHealth());
            mRb_door_speed.setClickable(false);
            mRb_taste_like.setClickable(false);
            mRb_serve_attitude.setClickable(false);
            mRb_health_state.setClickable(false);

            List<String> accessoryUrl = csc.getAccessoryUrl();
            mIv_upload_photo.setClickable(false);
            if(accessoryUrl!=null&&accessoryUrl.size()>0){
                String photo_path = csc.getAccessoryUrl().get(0);
                if(!photo_path.isEmpty()){
                    GlideHelper.displayImage(this, photo_path, mIv_upload_photo, GlideOptionUtils.getCircleUserOption(this));
                }
            }

        }
    }

    @Override
    public void getCommentInfoFailure(String msg) {
        ShowInfo(msg);
        hideLoading();
    }
}
