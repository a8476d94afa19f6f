/*
 * Wraps a DialogUtils confirm dialog that raises or clears a warning through a network presenter.
 * The isWarning flag, fixed at construction, picks the action: confirm either posts the cached
 * user's phone, coordinates and address, or asks to remove the id stored under "warning_id" with
 * SPUtils. The dialog stays open after confirm and closes only on a success callback, which also
 * reports to the IWarningView.
 */
package com.brinomex.family.cuisine;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.common.utils.SPUtils;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.utils.DialogUtils;

public class WarningDialog
        implements DialogUtils.OnConfirmListener, DialogUtils.OnCancelClickListener, AddWarningPresenter.IAddWarningView, RemoveWarningPresenter.IRemoveWarningView {

    private Context mContext;
    private DialogUtils dialogUtils;
    private boolean is_warning;
    private IWarningView mIWarningView;

    public WarningDialog(Context ctx, DialogUtils dialogUtils, IWarningView iWarningView, boolean isWarning) {
        mContext = ctx;
        this.dialogUtils = dialogUtils;
        // Confirm must not close the dialog by itself, so it stays until a success callback or
        // cancel dismisses it; failures only show a toast and leave it open for another try.
        this.dialogUtils.setConfirmAutoDismiss(false);
        mIWarningView = iWarningView;
        this.dialogUtils.setOnConfirmClickListener(this);
        this.dialogUtils.setOnCancelClickListener(this);
        is_warning = isWarning;
    }

    public void showDialog(String title, String message) {
        dialogUtils.createDialog(title, message);
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        if (is_warning) {
            AddWarningRequest voAdd = new AddWarningRequest();
            voAdd.setPhone(UserCache.getUsername());
            voAdd.setLatitude(UserCache.getLatitude());
            voAdd.setLongitude(UserCache.getLongitude());
            voAdd.setPosition(UserCache.getAddress());
            new AddWarningPresenter(this).POST(this.getClass(), voAdd,true);
        } else {
            RemoveWarningRequest voRemove = new RemoveWarningRequest();
            // Falls back to -1 when no id was saved; the GET below reads the same key and sends
            // the id as a string, e.g. "-1".
            voRemove.setId(SPUtils.getLong(mContext, "warning_id", -1));
            new RemoveWarningPresenter(this).GET(this.getClass(), String.valueOf(SPUtils.getLong(mContext, "warning_id", -1)),true);
        }
    }

    @Override
    public void onCancelClick() {
        dialogUtils.dialogDismiss();
    }

    @Override
    public void onAddWarningSuccess(String id) {
        Toast.makeText(mContext,"你已经添加警报",Toast.LENGTH_SHORT).show();
        // Stores the new id for a later removal; Long.parseLong throws NumberFormatException if
        // the server id is not numeric.
        SPUtils.setLong(mContext, "warning_id", Long.parseLong(id));
        mIWarningView.onOpenWarning(false);
        dialogUtils.dialogDismiss();
    }

    @Override
    public void onAddWarningFailure(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRemoveWarningSuccess(String msg) {
        Toast.makeText(mContext, "警报已经解除", Toast.LENGTH_SHORT).show();
        mIWarningView.onRemoveWarning(true);
        dialogUtils.dialogDismiss();
    }

    @Override
    public void onRemoveWarningFailure(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Load start and success need no handling here; outcome messages come from the
     * warning-specific callbacks.
     */
    @Override
    public void onOkLoadStart(boolean isForData) {

    }

    @Override
    public void onOkSuccess() {

    }

    @Override
    public void onOkFail(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOkErr() {
        Toast.makeText(mContext, "网络异常，请稍后尝试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTokenErr(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Uses the same DialogUtils instance as the confirm dialog.
     */
    protected void showLoading() {
        dialogUtils.createLoadingDialog();
    }

    protected void hideLoading() {
        dialogUtils.dialogDismiss();
    }



    public interface IWarningView {
        void onOpenWarning(boolean isOpen);

        void onRemoveWarning(boolean isRemove);

    }
}
