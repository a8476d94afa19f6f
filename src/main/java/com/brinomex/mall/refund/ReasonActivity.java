/*
 * Shows a white list of refund or return reasons loaded from the server and returns the tapped one
 * to the caller. Loading starts only when the launching intent carries an "order_state" extra
 * other than -1, and that value only gates the request. The presenter calls back onReason, which
 * sets the adapter and the click listener together, so rows become tappable only once data has
 * arrived.
 */
package com.brinomex.mall.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.common.utils.ResUtils;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ReasonActivity extends BaseActivity implements IReasonView, AdapterView.OnItemClickListener {

    @ViewInject(R.id.global_normal_listview)
    private ListView lv;

    @Override
    public int onLayoutId() {
        return R.layout.global_normal_listview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("退款/退货原因");
        lv.setBackgroundColor(ResUtils.color(R.color.white));
        // A missing extra reads as the -1 default, which leaves the list empty because no request
        // is made.
        int orderState = getIntent().getIntExtra("order_state", -1);
        if (orderState != -1) {
            new RefundReasonPresenter(this).GET(getClass(), "", false);
        }
    }


    @Override
    public void onReason(List<RefundReason> reasons) {
        lv.setAdapter(new ReasonAdapter(this, reasons));
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read back from the adapter that onReason installed, so the position indexes
        // the same list the row was drawn from.
        RefundReason item = (RefundReason) parent.getAdapter().getItem(position);
        Intent data = new Intent();
        data.putExtra("reason", item);
        // The RefundReason goes under "reason"; putExtra needs it to be Serializable or
        // Parcelable.
        setResult(Constants.ReturnCode.Reason, data);
        finish();
    }

}
