/*
 * Shows one order's details: a header with the order number, time and total price above a list of
 * the ordered cookbook items. The order and the item list both arrive as serializable extras. The
 * header fields are bound only when the header view is inflated, so initRecyclerView must run
 * before initView fills them.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.adapter.MyOrderDetailAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyOrderDetailActivity extends BaseActivity {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.tv_order_time)
    private TextView tv_order_time;
    @ViewInject(R.id.tv_order_number)
    private TextView tv_order_number;
    @ViewInject(R.id.tv_all_price)
    private TextView tv_all_price;

    private FamilyOrder mFamilyOrder;//订单对象
    private List<ChefCookbook> mChefCookbookList;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The keys family_service_order and ChefCookbookList come from the opening screen; the
        // list is logged as soon as it is read.
        mFamilyOrder = (FamilyOrder) getIntent().getSerializableExtra("family_service_order");
        mChefCookbookList = (List<ChefCookbook>) getIntent().getSerializableExtra("ChefCookbookList");
        log.e(mChefCookbookList.toString());
        setBaseTitle("订单详情");
        initRecyclerView();
        initView();
    }

    private void initView() {
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Header text is filled only when an order was passed; otherwise the header keeps its
        // layout defaults.
        if (mFamilyOrder != null) {
            tv_order_number.setText(getStr(R.string.des_order_number) + mFamilyOrder.getOrderNumber());
            tv_order_time.setText(getStr(R.string.des_place_order_time) + getOrderTime(mFamilyOrder.getAddTime()));
            // The total is formatted through the param_price string resource.
            tv_all_price.setText(getStr(R.string.des_order_price) + StringFormatUtils.xmlStrFormat(mFamilyOrder.getOrderPrice().toString(), R.string.param_price));
        }
    }

    private void initRecyclerView() {
        View viewHead = View.inflate(this, R.layout.head_my_order_detail, null);
        // Injects into the header view, which binds the tv_order_* and tv_all_price fields that
        // initView needs to be non-null.
        x.view().inject(this, viewHead);
        MyOrderDetailAdapter adapter = new MyOrderDetailAdapter(mChefCookbookList);
        adapter.addHeaderView(viewHead);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, adapter);
        mRecyclerView.setAdapter(adapter);
    }

    private String getOrderTime(String time) {
        // Replaces an all-zero date with the word for every day, so "0000-00-00 08:00" becomes "每天
        // 08:00"; other times pass through unchanged.
        if (time.contains("0000-00-00")) {//日期为0000-00-00时显示为每天
            time = time.replace("0000-00-00", "每天");
        }
        return time;
    }
}
