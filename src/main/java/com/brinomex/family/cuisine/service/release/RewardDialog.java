/*
 * Shows a reward amount dialog where the user picks a preset button or types a price, then passes
 * the chosen amount to an IRewardView. The view fields are injected from the inflated layout in
 * showDialog, so showDialog must run before any confirm or check callback. A preset choice also
 * writes its text into the input, and whatever the input holds at confirm wins.
 */
package com.brinomex.family.cuisine.service.release;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.utils.PriceWatcher;
import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class RewardDialog implements DialogUtils.OnConfirmListener, RadioGroup.OnCheckedChangeListener {
    @ViewInject(R.id.et_price)
    private EditText mEt_price;
    @ViewInject(R.id.rb_1)
    private RadioButton rb_1;
    @ViewInject(R.id.rb_5)
    private RadioButton rb_5;
    @ViewInject(R.id.rb_10)
    private RadioButton rb_10;
    @ViewInject(R.id.dialog_title)
    private TextView mTitle;
    @ViewInject(R.id.rg_price)
    private RadioGroup rg_price;

    /**
     * Fallback amount used when the input is empty at confirm, replaced by each preset choice.
     */
    private String mPrice = "5";
    private Context mContext;
    private DialogUtils dialogUtils;

    private IRewardView mIRewardView;

    public RewardDialog(Context ctx, DialogUtils d, IRewardView iRewardView) {
        this.mContext = ctx;
        this.dialogUtils = d;
        this.mIRewardView = iRewardView;
        // Auto dismiss is off, so onConfirmClick closes the dialog itself after reporting the
        // price.
        dialogUtils.setConfirmAutoDismiss(false);
        dialogUtils.setOnConfirmClickListener(this);
    }

    public void showDialog(String title) {
        View dView = View.inflate(mContext, R.layout.dialog_reward, null);
        x.view().inject(this, dView);
        mEt_price.addTextChangedListener(new PriceWatcher(mEt_price));
        mTitle.setText(title);
        dialogUtils.createCustomView2Dialog(dView);
        // The listener is set after the dialog is built, so only later checks update mPrice.
        rg_price.setOnCheckedChangeListener(this);
    }

    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        String price = mEt_price.getText().toString();
        // A trailing dot is dropped: "12." becomes "12", while "." becomes empty and falls back to
        // mPrice.
        if (price.endsWith("."))
            price = price.substring(0, price.length() - 1);
        if (TextUtils.isEmpty(price)) price = mPrice;
        mIRewardView.onReward(price);
        dialogUtils.dialogDismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.rb_1:
                mPrice = rb_1.getText().toString();
                break;
            case R.id.rb_5:
                mPrice = rb_5.getText().toString();
                break;
            case R.id.rb_10:
                mPrice = rb_10.getText().toString();
                break;
        }
        // Writing into the input means a later edit by the user overrides the preset.
        mEt_price.setText(mPrice);
    }

    public interface IRewardView {
        void onReward(String price);

        void onRewardFail(String msg);
    }
}
