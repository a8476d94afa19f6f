/*
 * Finds another user by a typed phone number or a scanned QR code, then sends that user an IM
 * friend request. Both search and onActivityResult start the same SearchUserPresenter lookup. Its
 * reply lands in onUserInfo, which keeps the found user in searchUser and shows a non-cancelable
 * info dialog whose buttons go to dialogViewClick. The add button sends the request through
 * TIMHelper, and onFriendOperateResult closes the screen once the request succeeds.
 */
package com.brinomex.mall.family.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.User;
import com.brinomex.mall.broadcast.BroadcastCenter;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.family.SearchUserPresenter;
import com.brinomex.mall.login.IUserInfoView;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.zxing.ScanActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import tencent.im.sdk.TIMHelper;
import tencent.im.sdk.interfaces.IFriendOperate;

public class AddFriendsActivity extends BaseActivity implements IUserInfoView, IFriendOperate {
    @ViewInject(R.id.search_phone)
    private EditText mSearchPhone;
    @ViewInject(R.id.phone)
    private TextView mPhone;
    @ViewInject(R.id.nick_name)
    private TextView mNickName;
    @ViewInject(R.id.avatar)
    private ImageView mAvatar;

    /**
     * Last user found by a search, or null after a miss; the add button does nothing while it is
     * null.
     */
    private User searchUser;

    @Override
    public int onLayoutId() {
        return R.layout.activity_add_friends;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_add_friend);
        showRightIv(R.drawable.richscan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initZxing();
            }
        });

    }

    @Event(R.id.search)
    private void search(View v) {
        // All spaces are removed, so "123 456" is searched as "123456".
        String phone = mSearchPhone.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(phone)) {
            ShowInfo(R.string.des_please_enter_phone);
            return;
        }

        // When logged out, the own-number check is skipped and the short-circuit keeps getUsername
        // from being called. When logged in, searching one's own user name only shows the
        // can't-add-self message.
        if (!UserCache.getLoginState() || !UserCache.getUsername().equals(phone)) {
            showLoading();
            new SearchUserPresenter(this).GET(getClass(), phone, true);
        } else {
            ShowInfo(R.string.promote_can_not_add_self);
        }
    }

    @Override
    public void onUserInfo(User user) {
        hideLoading();
        // A user without an id counts as not found, and searchUser is cleared so an earlier result
        // can't be added.
        if (null == user || null == user.getId()) {
            ShowInfo("用户不存在");
            searchUser = null;
            return;
        }
        searchUser = user;
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_friend_info, null);
        // Binding the newly inflated dialog points mAvatar, mPhone, mNickName and the button
        // handlers at its views, so this must come before they are filled.
        x.view().inject(this, mDialogView);
        GlideHelper.displayImage(this, searchUser.getHeadPhoto(), mAvatar, GlideOptionUtils.getCircleUserOption(this));
        mPhone.setText(searchUser.getUserName());
        mNickName.setText(searchUser.getNickName());
        // Not cancelable, so the dialog closes only through dialogViewClick.
        dialogUtils.createCustomViewDialog(mDialogView).setCancelable(false);
    }

    @Override
    public void onUserInfoErr(String msg) {
        hideLoading();
        ShowInfo(msg);
    }


    @Event({R.id.friend_info_close_btn, R.id.friend_info_right_btn})
    private void dialogViewClick(View v) {
        dialogUtils.dialogDismiss();
        // The dialog is dismissed first for both buttons; a logged-out user is sent to login
        // whichever button was pressed.
        if (!UserCache.getLoginState()) {
            //未登陆
            UIUtils.openActivity(this, LoginActivity.class);
        } else {
            switch (v.getId()) {
                case R.id.friend_info_right_btn:
                    if (searchUser != null) {
                        if (TIMHelper.getInstance().getIMLoginState()) {
                            showLoading();
                            // The IM identifier is "ID" followed by the user id, e.g. id 42 gives
                            // "ID42"; the outcome arrives in onFriendOperateResult.
                            TIMHelper.getInstance().addFriend(this, "ID" + searchUser.getId(), "");
                        } else {
                            ShowInfo(R.string.add_friend_error);
                            // With IM not logged in, the request isn't sent; a refresh of the IM
                            // login is broadcast and the user has to tap again.
                            new BroadcastCenter(this).refreshIM(true);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onFriendOperateResult(boolean isSuccess, String tag, String msg) {
        hideLoading();
        ShowInfo(msg);
        // The screen stays open after a failure so the user can retry.
        if (isSuccess) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that don't belong to the scanner, and a
        // cancelled scan has null contents; both cases are ignored without a message.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (null != intentResult) {
            if (intentResult.getContents() != null) {
                String userName = intentResult.getContents().toString();
                log.e("二维码返回数据：" + userName);
                if (!TextUtils.isEmpty(userName)) {
                    showLoading();
                    // Scanned text is used as the search term, just like a typed phone number.
                    new SearchUserPresenter(this).GET(getClass(), userName, true);
                } else {
                    ShowInfo("无法识别该二维码");
                }
            }
        }
    }

    /**
     * 初始化二维码
     */
    public void initZxing() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        // 设置要扫描的条码类型，ONE_D_CODE_TYPES：一维码，QR_CODE_TYPES-二维码
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setPrompt("请将二维码置于扫描框");  //底部的提示文字，设为""可以置空
        integrator.setCameraId(0);  //前置或者后置摄像头
        integrator.setBeepEnabled(false);  //扫描成功的「哔哔」声，默认开启
        integrator.setBarcodeImageEnabled(true);
        // Starts the scanner for a result, which comes back through onActivityResult.
        integrator.initiateScan();
    }
}
