/*
 * Shows a submit-order form with name, contact, time and location rows. Tapping the location row
 * opens SelectLocationActivity, and the returned lat, lon and address are stored and shown on that
 * row.
 */
package com.brinomex.yw.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.brinomex.family.cuisine.SelectLocationActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 提交订单
 */
public class CustomCommitOrderActivity extends BaseActivity {
    @ViewInject(R.id.et_name)
    private ClearEditText et_name;
    @ViewInject(R.id.et_contact_info)
    private ClearEditText et_contact_info;
    @ViewInject(R.id.sc_service_time)
    private SettingCenterItem sc_service_time;
    @ViewInject(R.id.sc_location)
    private SettingCenterItem mScLocation;
    @ViewInject(R.id.rv_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Filled only from the location result in onActivityResult.
     */
    private String lat, lon, address;

    @Override
    public int onLayoutId() {
        return R.layout.activity_custom_commit_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("提交订单");
    }

    @Event(value = {R.id.btn_commit, R.id.sc_service_time, R.id.sc_location})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
            case R.id.sc_service_time:
                break;
            case R.id.sc_location:
                UIUtils.openActivityForResult(this, SelectLocationActivity.class);
                break;
            case R.id.tv_show_detail:
                UIUtils.openActivity(this, ShowServiceDetailActivity.class);
                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 carries the picked location, read the same way as in
        // CommitOrderActivity; the address is shown on the location row.
        if (101 == resultCode) {
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            address = data.getStringExtra("address");
            mScLocation.setInfo(address);
        }
    }
}
