/*
 * Shows the local-cuisine screen: a header with an upload action, and a two-tab radio group that
 * swaps between two lazily created CuisineContentFragment children in one container. Tapping
 * upload sends a logged-out user to login; otherwise a dialog offers a personal or a hotel video.
 * The personal choice opens the upload screen directly. The hotel choice first asks
 * CheckHotelPermissionPresenter for the hotel's status, and the ICheckHotelView callbacks then
 * open certification, show a pending notice, or open the upload screen in hotel mode. A loading
 * indicator covers the request and is hidden in both callbacks.
 */
package com.brinomex.mall.main;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.cuisine.CuisineContentFragment;
import com.brinomex.mall.hotel.CheckHotelPermissionPresenter;
import com.brinomex.mall.hotel.HotelCertificationActivity;
import com.brinomex.mall.hotel.HotelInfo;
import com.brinomex.mall.hotel.HotelStatus;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.video.upload.UploadVideoActivity;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 同城美食
 */
public class LocalCuisineFragment extends BaseFragment implements CheckHotelPermissionPresenter.ICheckHotelView, RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.head_left)
    private TextView mBack;
    @ViewInject(R.id.head_title)
    private TextView mTitle;
    @ViewInject(R.id.head_right)
    private TextView mRight;
    @ViewInject(R.id.video_type)
    private RadioGroup mVideoType;
    @ViewInject(R.id.tab_user_video)
    private RadioButton mUserVideo;
    /**
     * Child tab fragments are created on first selection and then kept. mCurrentF is whichever one
     * was last shown, and is null until the first tab is checked.
     */
    private CuisineContentFragment mUserVideoF;
    private CuisineContentFragment mHotelVideoF;
    private CuisineContentFragment mCurrentF;

    /**
     * Attaches an empty argument bundle, so no options reach the fragment.
     */
    public static LocalCuisineFragment newInstance() {
        Bundle b = new Bundle();
        LocalCuisineFragment lc = new LocalCuisineFragment();
        lc.setArguments(b);
        return lc;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_local_cuisine;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mBack.setVisibility(View.INVISIBLE);
        mRight.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.des_local_cuisine);
        mRight.setText(R.string.des_upload_video);
        mVideoType.setOnCheckedChangeListener(this);
        // The listener is registered first, so checking the first tab runs onCheckedChanged and
        // adds the user-video child, filling the content area on first display.
        mUserVideo.setChecked(true);
    }

    @Event(value = {R.id.head_right})
    private void uploadVideo(View v) {
        if (!UserCache.getLoginState()) {
            //跳转登录页面
            UIUtils.openActivity(mContext, LoginActivity.class);
        } else {
            View draft = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_type, null);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chooser dialog closes before either path starts, so the loading
                    // indicator or the next screen doesn't appear over it.
                    dialogUtils.dialogDismiss();
                    switch (v.getId()) {
                        case R.id.hotel_video:
                            checkPermission();
                            break;
                        // Any click other than the hotel button lands here, which covers the
                        // personal button.
                        default:
                            //跳转发布个人美食视频页
                            UIUtils.openActivity(mContext, UploadVideoActivity.class);
                            break;
                    }
                }
            };
            View btnPersonal = draft.findViewById(R.id.personal_video);
            View btnHotel = draft.findViewById(R.id.hotel_video);
            btnPersonal.setOnClickListener(listener);
            btnHotel.setOnClickListener(listener);
            dialogUtils.createCustomViewDialog(draft);
        }
    }

    //校验是否有权限发布酒店内容
    private void checkPermission() {
        showLoading();
        // The answer comes back through onHotelState or onHotelStateFail, and both hide the
        // loading indicator shown above.
        new CheckHotelPermissionPresenter(this).GET(getClass(), null, true);
    }

    @Override
    public void onHotelState(HotelInfo hotelInfo) {
        hideLoading();
        // No record, a record without id, or REFUSE all lead to the certification page. Only
        // REFUSE also shows the rejection notice.
        if (hotelInfo == null || hotelInfo.getId() == null || hotelInfo.getApproveStatus() == HotelStatus.REFUSE) {
            //跳转到酒店认证页面
            if (hotelInfo != null && hotelInfo.getApproveStatus() == HotelStatus.REFUSE) {
                ShowInfo("审核驳回");
            }
            UIUtils.openActivity(mContext, HotelCertificationActivity.class);
        } else if (hotelInfo.getApproveStatus() == HotelStatus.APPLY) {
            ShowInfo("资料审核中");
        } else {
            //跳转发布酒店美食视频页
            UIUtils.openActivity(mContext, UploadVideoActivity.class, "video_type", 1);
        }
    }

    @Override
    public void onHotelStateFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        //1.获得事务管理器
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // Hiding rather than removing keeps each child's state when the user switches back.
        if (mCurrentF != null) {
            beginTransaction.hide(mCurrentF);
        }
        //2.更新UI
        switch (checkedId) {
            case R.id.tab_user_video:
                // Each child is created and added only once, and later selections just show it
                // again. It gets argument 3 here and 1 for the hotel tab.
                if (mUserVideoF == null) {
                    mUserVideoF = CuisineContentFragment.newInstance(3);
                    beginTransaction.add(R.id.cuisine_content, mUserVideoF);
                }
                mCurrentF = mUserVideoF;
                break;
            case R.id.tab_hotel_video:
                if (mHotelVideoF == null) {
                    mHotelVideoF = CuisineContentFragment.newInstance(1);
                    beginTransaction.add(R.id.cuisine_content, mHotelVideoF);
                }
                mCurrentF = mHotelVideoF;
                break;
        }
        // If checkedId matches neither tab, mCurrentF is unchanged, so the fragment just hidden is
        // shown again.
        beginTransaction.show(mCurrentF);
        beginTransaction.commit();
    }

}
