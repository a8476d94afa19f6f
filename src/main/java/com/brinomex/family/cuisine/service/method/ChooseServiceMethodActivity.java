/*
 * Shows service methods in a list so the user can pick one. The list comes from the intent extra
 * "chef_service_method" when the caller supplies it. Otherwise initSuccessView starts with an
 * empty list, sets up the recycler, and asks ServiceMethodListPresenter for the list. The
 * presenter's callbacks then fill the list or show the error. The adapter is built on mData
 * itself, so appending to mData and notifying the adapter is enough to show the fetched rows.
 */
package com.brinomex.family.cuisine.service.method;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Lists service methods and returns the tapped one to the caller under "service_method" with
 * result code Constants.ReturnCode.ChooseServiceMethod.
 */
public class ChooseServiceMethodActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ServiceMethodListPresenter.IServiceMethodListView {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;


    private List<ServiceMethod> mData;
    private ServiceMethodAdapter mAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_service_method);

        mData = new ArrayList<>();

        // A supplied list replaces the empty one and no request is made. The cast is unchecked, so
        // the extra must hold ServiceMethod items.
        List<ServiceMethod> methods = (List<ServiceMethod>) getIntent().getSerializableExtra("chef_service_method");
        if (methods != null) {
            mData = methods;
        }

        // The adapter must exist before request() runs, because onServiceMethodList calls
        // notifyDataSetChanged on it.
        initRecycler();
        if (methods == null) {
            request();
        }

    }

    private void request() {
        showLoading();
        new ServiceMethodListPresenter(this).GET(getClass(), null, true);
    }

    private void initRecycler() {
        mAdapter = new ServiceMethodAdapter(mData);
        mAdapter.setOnItemClickListener(this);

        //设置adapter
        mRecyclerView.setAdapter(mAdapter);

        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();

        ServiceMethod item = (ServiceMethod) adapter.getItem(position);
        data.putExtra("service_method", item);
        setResult(Constants.ReturnCode.ChooseServiceMethod, data);
        onBaseClosePage();
    }

    @Override
    public void onServiceMethodList(List<ServiceMethod> serviceMethods) {
        hideLoading();
        // Rows are appended rather than replaced, and mData is the same list the adapter was built
        // on.
        mData.addAll(serviceMethods);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onServiceMethodListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }
}
