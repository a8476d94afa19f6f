/*
 * Collects three star ratings for an order's store (description, service, logistics) and posts
 * them as an OrderformStorecomment through InsertServiceEvaluatePresenter. The outcome comes back
 * through onResult, which sets refreshOrder and finishes on success.
 */
package com.brinomex.mall.evaluate;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class InsertServiceEvaluateActivity extends BaseActivity implements IOkBaseView {

    @ViewInject(R.id.evaluateRating2)
    private RatingBar mRating2;
    @ViewInject(R.id.evaluateRating3)
    private RatingBar mRating3;
    @ViewInject(R.id.evaluateRating4)
    private RatingBar mRating4;

    @Override
    public int onLayoutId() {
        return R.layout.activity_insert_service_evaluate;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_service_evaluate);
    }


    @Event(R.id.btnConfirm)
    private void onConfirm(View v) {
        // The order is read from the order_data extra at confirm time. Without it, an error
        // message is shown and nothing is sent.
        Orderform orderform = (Orderform) getIntent().getSerializableExtra("order_data");
        if (orderform == null) {
            ShowInfo("订单获取失败");
        } else {
            // Ratings are truncated to whole stars, so 2.5 becomes 2 and 0.5 becomes 0.
            int value2 = (int) mRating2.getRating();
            int value3 = (int) mRating3.getRating();
            int value4 = (int) mRating4.getRating();
            // All three ratings must be at least one whole star. Otherwise the user is asked to
            // complete the review.
            if (value2 > 0 && value3 > 0 && value4 > 0) {
                showLoading();
                OrderformStorecomment vo = new OrderformStorecomment();
                vo.setStoreId(orderform.getStoreId());
                vo.setGoodsDescriptionScore(value2);
                vo.setGoodsServicesScore(value3);
                vo.setGoodsLogisticsScore(value4);
                vo.setOrderNumber(orderform.getOrderNumber());
                new InsertServiceEvaluatePresenter(this).POST(getClass(), vo, true);
            } else {
                ShowInfo("请完善评价");
            }
        }
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        if (rs) {
            // refreshOrder tells the caller the rating was saved. The message is shown either
            // way.
            setResult(Constants.ReturnCode.refreshOrder);
            finish();
        }
        ShowInfo(msg);
    }

}
