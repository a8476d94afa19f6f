/*
 * Shows a fixed list of combo service fee rows in the shared single-RecyclerView layout. When the
 * view is set up, it builds eight default-constructed ComboServiceFeeBean items and gives them to
 * a ComboServiceFeeAdapter. It sends no request, and it keeps no reference to the adapter or the
 * list.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.ComboServiceFeeAdapter;
import com.brinomex.yw.main.home.bean.ComboServiceFeeBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 办套服务费
 */
public class ComboServiceFeeFragment extends BaseFragment {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    public static Fragment newInstance() {
        ComboServiceFeeFragment fragment = new ComboServiceFeeFragment();
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        List<ComboServiceFeeBean> list = new ArrayList<>();
        // The loop always adds exactly eight rows, and each bean has only its default field
        // values.
        for (int i = 0; i < 8; i++) {
            ComboServiceFeeBean serviceFeeBean = new ComboServiceFeeBean();
            list.add(serviceFeeBean);
        }
        ComboServiceFeeAdapter adapter = new ComboServiceFeeAdapter(list);
        mRecyclerView.setAdapter(adapter);
        // The adapter is only a local variable; the RecyclerView holds the only remaining
        // reference to it.
        RecyclerUtils.initDefaultLinearRecycler(mContext, mRecyclerView, adapter);
    }
}
