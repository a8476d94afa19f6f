/*
 * Turns a user's verification state into the next UI step. checkVerify starts the state request,
 * and the caller's view receives the UserVerify and passes it to dealVerify. Unverified and
 * refused states show a confirm dialog that opens CertificationActivity, with verify_again true
 * only after a refusal. An approved state calls the OnVerifyResult listener, and a pending one
 * shows a toast.
 */
package com.brinomex.mall.certification;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.common.utils.ResUtils;
import com.android.common.utils.ShowToast;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.yw.R;

/**
 * 实名认证结果处理
 */

public class VerifyResultDeal {

    private Context mContext;
    private DialogUtils dialogUtils;
    private OnVerifyResult onVerifyResult;

    public VerifyResultDeal(Context ctx, OnVerifyResult onVerifyResult) {
        this.mContext = ctx;
        this.onVerifyResult = onVerifyResult;
        dialogUtils = new DialogUtils(mContext);
    }

    public void checkVerify(CheckVerifyPresenter.IVerifyStateView iVerifyStateView) {
        new CheckVerifyPresenter(iVerifyStateView).GET(getClass(), null, false);
    }


    public void dealVerify(UserVerify response) {
        // A status matching none of the four codes falls through every case, so nothing is shown
        // and the listener is not called.
        switch (response.getApproveStatus()) {
            case VerifyState.NO_VERIFY:
                showToVerify("前去实名认证，获取等多权限", false);
                break;
            case VerifyState.REFUSE_VERIFY:
                showToVerify("实名认证失败", true);
                break;
            case VerifyState.AGREE_VERIFY:
                onVerifyResult.onVerifyOk();
                break;
            case VerifyState.APPLY_VERIFY:
                ShowInfo(R.string.promote_under_review__please_wait);
                break;
        }
    }

    /**
     * The again flag picks the button label and is passed as the "verify_again" extra, which makes
     * the activity use the update endpoint.
     */
    private void showToVerify(String content, final boolean again) {
        String btName = again ? "重新认证" : "去认证";
        dialogUtils.createDialog(btName, "取消", "认证提示", content, null);
        dialogUtils.setOnConfirmClickListener(new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirmClick(DialogInterface dialog, int which) {
                UIUtils.openActivity(mContext, CertificationActivity.class, "verify_again", again);
            }
        });
    }


    private void ShowInfo(int res) {
        ShowInfo(ResUtils.string(res));
    }

    /**
     * Skips the toast for null, blank or literal "null" text after trimming.
     */
    private void ShowInfo(String info) {
        if (info != null) {
            info = info.trim();
        }
        if (!TextUtils.isEmpty(info) && !"null".equals(info))
            ShowToast.show(mContext, info);
    }


    public interface OnVerifyResult {
        void onVerifyOk();
    }

}
