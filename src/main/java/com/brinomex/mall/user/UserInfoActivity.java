/*
 * Shows the user's profile settings from UserCache and runs several flows from one onResult, which
 * is dispatched by tag. A nickname edit posts an UpdateUserInfoPresenter request tagged
 * "nickName". An avatar is picked or shot, cropped, compressed and uploaded, then saved as the
 * head photo under the tag "upload". Logout first signs out of IM and then calls LogoutPresenter.
 * The verification state is queried on start and decides whether the certification page may open.
 */
package com.brinomex.mall.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.android.common.utils.FileUtils;
import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.soundcloud.android.crop.Crop;
import com.brinomex.mall.Constants;
import com.brinomex.mall.activity.SimpleEditActivity;
import com.brinomex.mall.address.AddressActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.certification.CertificationActivity;
import com.brinomex.mall.certification.CheckVerifyPresenter;
import com.brinomex.mall.certification.UserVerify;
import com.brinomex.mall.certification.VerifyState;
import com.brinomex.mall.login.LogoutPresenter;
import com.brinomex.mall.password.ForgetPasswordStep1Activity;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.LogoutUtil;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IMLogout;

/**
 * Describe : 用户个人中心
 */

public class UserInfoActivity extends BaseActivity implements IOkBaseView, DialogUtils.OnConfirmListener, UploadPresenter.IUploadFile, CheckVerifyPresenter.IVerifyStateView, IMLogout {

    @ViewInject(R.id.settingAvatar)
    private SettingCenterItem mAvatar; //头像

    @ViewInject(R.id.settingAccount)
    private SettingCenterItem mAccount; //账号

    @ViewInject(R.id.settingPasswd)
    private SettingCenterItem mPassword; //密码

    @ViewInject(R.id.settingSex)
    private SettingCenterItem mSex; //性别

    @ViewInject(R.id.settingNickname)
    private SettingCenterItem mNickname; //昵称

    @ViewInject(R.id.settingCertification)
    private SettingCenterItem mVerify; //实名认证

    /**
     * Set only in the camera branch of onActivityResult. It is deleted after a crop has been
     * compressed and uploaded.
     */
    private File tempFile;

    /**
     * First Picture of the last upload. Its path and name, joined with "/", become the head photo
     * URL. For example, path "a/b" and name "c.jpg" give "a/b/c.jpg".
     */
    private Picture uploadPicture;

    /**
     * Holds the requested nickname until the "nickName" reply arrives; it is cached only if rs is
     * true, and cleared after every reply.
     */
    private String newNickName;

    /**
     * Read by goVerify to decide whether the certification page opens and in which mode.
     */
    int verifyState = VerifyState.NO_VERIFY;

    @Override
    public int onLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(tencent.im.sdk.R.string.setting_user_info);

        mAvatar.setImageVisible();
        mAvatar.setImgInvisible();
        mAvatar.setImgResource(R.drawable.person);

        mAccount.setImgInvisible();
        // The account row shows the username through formatMobileStr.
        mAccount.setInfo(StringFormatUtils.formatMobileStr(UserCache.getUsername()));

        // A fixed mask; the real password is not shown.
        mPassword.setInfo("••••••");

        mNickname.setInfo(UserCache.getNickname());

        refreshAvatar();

        mSex.setInfo(UserCache.getSex());

        checkVerify();
    }

    private void checkVerify() {
        // The state is queried only when logged in. Otherwise verifyState stays NO_VERIFY.
        if (UserCache.getLoginState()) {
            new CheckVerifyPresenter(this).GET(getClass(), null, false);
        }
    }

    @Override
    public void onVerifyState(UserVerify verify) {
        verifyState = verify.getApproveStatus();
        mVerify.setInfo(VerifyState.verifyDescription(verifyState));
    }

    @Override
    public void onVerifyStateFail(String msg) {
        ShowInfo(R.string.promote_query_verify_fail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the sex because SelectSexActivity writes the new value to UserCache before
        // closing.
        mSex.setInfo(UserCache.getSex());
    }

    @Event(value = R.id.logout)
    private void onLogout(View v) {
        DialogUtils dialogUtils = new DialogUtils(this);
        dialogUtils.createDialog(getString(tencent.im.sdk.R.string.logout), getString(tencent.im.sdk.R.string.exit_login_des));
        dialogUtils.setOnConfirmClickListener(this);
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        requestLogout();
    }

    private void requestLogout() {
        // The spinner stays up until either imLogoutFail or the LogoutPresenter reply in onResult
        // hides it. The server logout starts only after IM logout succeeds.
        showLoading();
        TIMHelper.getInstance().logoutIM(this);
    }

    @Override
    public void imLogoutSuccess() {
        // Its reply reaches onResult under a tag equal to LogoutPresenter's simple class name.
        new LogoutPresenter(this).GET(this.getClass(), null, false);
    }

    @Override
    public void imLogoutFail() {
        hideLoading();
        ShowInfo("退出登录失败");
    }

    private void refreshAvatar() {
        String avatarUrl = UserCache.getHeadUrl();
        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideHelper.displayImage(this, avatarUrl, mAvatar.getImgView(), GlideOptionUtils.getCircleUserOption(this));
        } else {
            mAvatar.setImgResource(R.drawable.person);
        }
    }

    @Event(R.id.settingAvatar)
    private void chooseAvatar(View v) {

        PictureGrabbing.openDialogForImage(this, "com.brinomex.yw");

    }

    @Event(R.id.settingCertification)
    private void goVerify(View v) {
        // AGREE_VERIFY and APPLY_VERIFY do not open the certification page. REFUSE_VERIFY opens it
        // with verify_again set to true.
        if (VerifyState.AGREE_VERIFY == verifyState || VerifyState.APPLY_VERIFY == verifyState) {
            return;
        }

        // The certification page opens in "again" mode only after a refusal.
        boolean again  = false;
        if (verifyState == VerifyState.REFUSE_VERIFY){
            again = true;
        }

        UIUtils.openActivityForResult(this, CertificationActivity.class, "verify_again", again);
    }


    @Event(value = {
            R.id.settingPasswd,
            R.id.settingmycode,
            R.id.settingSex,
            R.id.settingAddress,
    })
    private void switchUi(View v) {
        // Any other id leaves nextClass null, so nothing opens.
        Class<?> nextClass = null;
        switch (v.getId()) {
            case R.id.settingPasswd:
                nextClass = ForgetPasswordStep1Activity.class;
                break;
            case R.id.settingmycode:
                nextClass = MyCodeActivity.class;
                break;


            case R.id.settingSex:
                nextClass = SelectSexActivity.class;
                break;
            case R.id.settingAddress:
                nextClass = AddressActivity.class;
                break;
        }
        if (nextClass != null) {
            UIUtils.openActivityForResult(this, nextClass);
        }
    }

    @Event(R.id.settingNickname)
    private void newNickName(View v) {
        // NICK_NAME is passed to the edit page. onActivityResult matches the reply on resultCode
        // NICK_NAME, not on requestCode.
        SimpleEditActivity.openEdit(this, "修改昵称", "请输入昵称", null, Constants.ReturnCode.NICK_NAME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by resultCode first: NICK_NAME and 113 are handled whatever the
        // requestCode. Only RESULT_OK replies are then split by requestCode.
        if (Constants.ReturnCode.NICK_NAME == resultCode && data != null) {
            newNickName = data.getStringExtra("simple_text");
            if (!TextUtils.isEmpty(newNickName)) {
                User vo = new User();
                vo.setNickName(newNickName);
                new UpdateUserInfoPresenter(this, "nickName").POST(getClass(), vo, true);
            }
        } else if (113 == resultCode) {

            // Result 113 closes this page only if the user is no longer logged in.
            if (!UserCache.getLoginState()) {
                finish();
            }

        } else if (resultCode == RESULT_OK) {
            // Gallery and camera results both lead to a crop under REQUEST_CROP. The gallery crops
            // the returned Uri, while the camera crops the file named PHOTO_FILE_NAME on external
            // storage.
            if (requestCode == PictureGrabbing.REQUEST_GALLERY) {
                if (null != data) {
                    try {
                        PictureGrabbing.crop(data.getData(), PictureGrabbing.REQUEST_CROP, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                if (FileUtils.isSDCardAvailable()) {
                    // The camera photo is read from a fixed file name in the external storage
                    // root.
                    tempFile = new File(Environment.getExternalStorageDirectory(), PictureGrabbing.PHOTO_FILE_NAME);
                } else {
                    ShowInfo("未找到存储卡，无法存储照片");
                    // Without a card there is no file to crop, so the flow stops here.
                    return;
                }
                PictureGrabbing.crop(Uri.fromFile(tempFile), PictureGrabbing.REQUEST_CROP, this);
            } else if (requestCode == PictureGrabbing.REQUEST_CROP) {
                // The cropped output is compressed, and the compressed file is uploaded. tempFile
                // is set only on the camera path, so it is deleted only after a camera-file crop.
                if (null != data) {
                    try {
                        Uri uri = Crop.getOutput(data);
                        // The cropped file is compressed before upload. An exception anywhere in
                        // this block prints a stack trace and skips both the upload and the
                        // deletion.
                        File compressPic = ImageFactory.compressPic(uri.getPath());
                        uploadPic(compressPic);
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    private void uploadPic(File f) {
        OkHttp3Utils.FileInput fileInput = new OkHttp3Utils.FileInput(f.getName(), f.getName(), f);
        List<OkHttp3Utils.FileInput> list = new ArrayList<>();
        list.add(fileInput);
        // The null tag is handed back to onUploadFile, which ignores it.
        new UploadPresenter(null, this, this).uploadFiles(list);
    }


    @Override
    public void onResult(String tag, String msg, boolean rs) {

        // The server message is shown whether the nickname update succeeded or failed.
        if ("nickName".equals(tag)) {
            //同步修改IM昵称
            ShowInfo(msg);
            if (rs) {
                UserCache.setNickname(newNickName);
                TIMHelper.getInstance().setMyNickName(newNickName);
                mNickname.setInfo(newNickName);
            }
            newNickName = null;
        } else if (LogoutPresenter.class.getSimpleName().equals(tag)){
            hideLoading();
            LogoutUtil.logout(this);
            setResult(Constants.ReturnCode.Logout);
            finish();
        } else if (rs) {
            if (uploadPicture != null) {
                String fullUrl = uploadPicture.getPath() + "/" + uploadPicture.getName();
                UserCache.setHeadUrl(fullUrl);

                //同步设置IM头像
                TIMHelper.getInstance().setMyAvatar(fullUrl);

            }
            refreshAvatar();
            //通知上一页面刷新头像
            setResult(Constants.ReturnCode.RefreshUserInfo);
        } else {
            ShowInfo("上传失败");
        }

    }

    @Override
    public void onUploadFile(String tag, List<Picture> pics) {

        // Only the first picture is used. The head photo string sent here is the same one onResult
        // caches after the update succeeds.
        if (!pics.isEmpty()) {
            uploadPicture = pics.get(0);
            //upload picture successfully sync to server
            User vo = new User();
            vo.setHeadPhoto(uploadPicture.getPath() + "/" + uploadPicture.getName());
            // The tag "upload" routes the reply to the avatar branch of onResult.
            new UpdateUserInfoPresenter(this, "upload").POST(getClass(), vo, false);
        }

    }

    @Override
    public void onUploadFileFail(String msg) {
        // An upload failure only shows the message; the cached avatar is left as it was.
        ShowInfo(msg);
    }


}
