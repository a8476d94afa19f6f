/*
 * Shows a small radio-button popup above an anchor view for switching between chef and customer
 * identity, and reports the choice through IPopChangeIdentity. The popup layout is inflated,
 * injected and measured once, on the first popChangeIdentity call. After that, each call either
 * hides or shows the same window. A chef pick is reported only when the caller said the user is a
 * chef. Otherwise the selection is pushed back to customer and a message is sent instead.
 */
package com.brinomex.family.cuisine;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brinomex.yw.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ChangeIdentityPop implements RadioGroup.OnCheckedChangeListener {
    private PopupWindow mPop = new PopupWindow();
    private View mPopView;
    private Context mContext;
    /**
     * Measured once when the layout is first inflated; used to place the popup above and centred
     * on the anchor.
     */
    private int popupHeight;
    private int popupWidth;
    /**
     * Refreshed on every popChangeIdentity call, so onCheckedChanged judges a chef pick against
     * the most recent caller's value.
     */
    private boolean isChef;
    @ViewInject(R.id.identity_customer)
    private RadioButton mIdentityCustomer;

    public interface IPopChangeIdentity{
        void onPopChangeIdentity(int type);
        void onPopChangeIdentityMsg(String msg);
    }

    @ViewInject(R.id.rg_identity)
    private RadioGroup mIdentity;

    private IPopChangeIdentity iPopChangeIdentity;

    public ChangeIdentityPop(Context ctx, IPopChangeIdentity iPopChangeIdentity) {
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mContext = ctx;
        this.iPopChangeIdentity = iPopChangeIdentity;
    }

    /**
     * Acts as a toggle: a call while the popup is showing only dismisses it, and isChef is still
     * updated.
     */
    public void popChangeIdentity(View popOnView,boolean isChef) {
        this.isChef = isChef;
        if (mPopView == null) {
            mPopView = LayoutInflater.from(mContext).inflate(R.layout.layout_change_identity, null);
            x.view().inject(this, mPopView);
            mPop.setContentView(mPopView);
            mPop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPop.setOutsideTouchable(true);
            // Checked before the listener is attached, so this initial selection reports nothing
            // to the caller.
            mIdentityCustomer.setChecked(true);
            mIdentity.setOnCheckedChangeListener(this);
            mPopView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popupHeight = mPopView.getMeasuredHeight();
            popupWidth = mPopView.getMeasuredWidth();
        }
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            int[] location = new int[2];
            popOnView.getLocationOnScreen(location);
            // Centres the popup horizontally on the anchor and puts its bottom edge at the
            // anchor's top. For example, an anchor at x=100 with width 200 and a popup 80 wide
            // gives x = 100 + 100 - 40 = 160.
            mPop.showAtLocation(popOnView, Gravity.NO_GRAVITY, (location[0] + popOnView.getWidth() / 2) - popupWidth / 2, location[1] - popupHeight);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every selection closes the popup first, whichever branch follows.
        mPop.dismiss();
        switch (checkedId) {
            case R.id.identity_chef:
                if (isChef) {
                    iPopChangeIdentity.onPopChangeIdentity(0);
                }else{
                    // Checking customer fires onCheckedChanged again, which reports CUSTOMER
                    // before the message below is sent.
                    mIdentityCustomer.setChecked(true);
                    iPopChangeIdentity.onPopChangeIdentityMsg("请先升级为厨师");
                }
                break;
            default:
                // Any id other than the chef button, customer included, reports CUSTOMER.
                iPopChangeIdentity.onPopChangeIdentity(ServiceIdentify.CUSTOMER);
                break;
        }
    }
}
