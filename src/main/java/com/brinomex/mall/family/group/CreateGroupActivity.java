/*
 * Runs two input paths that meet at group creation. The avatar path goes from chooseAvatar to the
 * picker, then onActivityResult for the gallery or camera, crop, compression, uploadPic and
 * finally onUploadFile, which stores the uploaded URL in groupAvatar. The member path starts at
 * toAddGroupUser, which saves the trimmed name and opens the chooser. Its GROUP_USER_IDS result
 * calls createDefaultGroup with the stored name and avatar. groupAvatar stays null unless an
 * upload has finished before the members are returned. onGroupOperateResult closes the page only
 * when creation succeeds.
 */
package com.brinomex.mall.family.group;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.common.utils.FileUtils;
import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.soundcloud.android.crop.Crop;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IGroupOperate;

/**
 * Creates a group. The user enters a name, optionally uploads an avatar, then picks members in
 * ChooseFriendsActivity. The group is created when that screen returns GROUP_USER_IDS.
 */
public class CreateGroupActivity extends BaseActivity implements UploadPresenter.IUploadFile, IGroupOperate {

    @ViewInject(R.id.group_avatar)
    private ImageView mGroupAvatar;
    @ViewInject(R.id.group_name)
    private EditText mGroupName;
    /**
     * Set only when a camera photo is cropped, so the crop step can delete that photo file
     * afterwards.
     */
    private File tempFile;
    /**
     * groupName is captured when the create button is pressed, and groupAvatar when an upload
     * succeeds. Both are read only when the member ids come back.
     */
    private String groupName, groupAvatar;

    @Override
    public int onLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_create_group_chat);
    }

    @Event(R.id.group_avatar)
    private void chooseAvatar(View view) {
        PictureGrabbing.openDialogForImage(this, "com.brinomex.yw");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is checked before the RESULT_OK filter below. GROUP_USER_IDS is a custom result
        // code, so the early return would drop it.
        if (Constants.ReturnCode.GROUP_USER_IDS == resultCode) {  //拿到选中的组员并完成建群操作
            // If IM is not logged in, the login screen opens and the chosen members are dropped.
            // The user has to pick them again.
            if (!TIMHelper.getInstance().getIMLoginState()) {
                UIUtils.openActivity(this, LoginActivity.class);
            } else {
                showLoading();
                TIMHelper.getInstance().createDefaultGroup(this, groupAvatar, groupName, data.getStringArrayListExtra("group_user_ids"));
            }
        }
        // Cancelled or failed picker and crop results stop here. The GROUP_USER_IDS result has
        // already been handled above.
        if (resultCode != Activity.RESULT_OK) {        //未设置头像
            return;
        }
        // The gallery result takes the image Uri from data. The camera result reads the fixed
        // photo file on external storage. Both continue to crop with REQUEST_CROP.
        if (requestCode == PictureGrabbing.REQUEST_GALLERY) {
            if (data != null) {
                Uri uri = data.getData();
                PictureGrabbing.crop(uri, PictureGrabbing.REQUEST_CROP, this);
            }
        } else if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
            if (FileUtils.isSDCardAvailable()) {
                tempFile = new File(Environment.getExternalStorageDirectory(),
                        PictureGrabbing.PHOTO_FILE_NAME);
                PictureGrabbing.crop(Uri.fromFile(tempFile), PictureGrabbing.REQUEST_CROP, this);
            } else {
                ShowInfo("未找到存储卡，无法存储照片");
            }
        } else if (requestCode == PictureGrabbing.REQUEST_CROP) {
            if (data != null) {
                try {
                    // The cropped image is compressed before upload. Any exception, such as a
                    // missing crop output, is printed and nothing is uploaded.
                    File f = ImageFactory.compressPic(Crop.getOutput(data).getPath());
                    uploadPic(f);
                    // Deletes the camera photo once the upload has started. For a gallery pick,
                    // tempFile is null unless an earlier camera pick set it.
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void uploadPic(File f) {
        showLoading();
        OkHttp3Utils.FileInput fileInput = new OkHttp3Utils.FileInput(f.getName(), f.getName(), f);
        List<OkHttp3Utils.FileInput> list = new ArrayList<>();
        list.add(fileInput);
        UploadPresenter presenter = new UploadPresenter(null, this, this);
        presenter.uploadFiles(list);
    }

    @Override
    public void onUploadFile(String tag, List<Picture> pics) {
        hideLoading();
        // Only the first returned picture is used. For example, path "img/2" and name "a.jpg" give
        // "img/2/a.jpg". An empty list leaves the previous avatar in place.
        if (!pics.isEmpty()) {
            Picture uploadPicture = pics.get(0);
            groupAvatar = uploadPicture.getPath() + "/" + uploadPicture.getName();
            GlideHelper.displayImage(this, groupAvatar, mGroupAvatar, GlideOptionUtils.getCircleUserOption(this));
        }
    }

    @Override
    public void onUploadFileFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Event(R.id.create_group)
    private void toAddGroupUser(View view) {
        // Trimming means a name made only of spaces counts as empty, so the chooser is not opened.
        groupName = mGroupName.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            ShowInfo(R.string.promote_please_enter_group_name);
        } else {
            UIUtils.openActivityForResult(this, ChooseFriendsActivity.class);
        }
    }

    @Override
    public void onGroupOperateResult(boolean isSuccess, String operate, String msg) {
        hideLoading();
        ShowInfo(msg);
        // On failure the page stays open with the entered name and avatar, so the user can try
        // again.
        if (isSuccess) finish();
    }
}
