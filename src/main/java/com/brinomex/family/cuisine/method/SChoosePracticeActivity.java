/*
 * Shows a paged list of cuisine methods and returns the user's pick to the calling screen. The
 * adapter is built over a shared list, and then SCuisineMethodListPresenter is asked for methods.
 * Each reply is appended to that list and also sets the adapter's load-more state, and the
 * adapter's load-more callback sends the same request again. A "multi_select" intent extra picks
 * the mode: a tap either returns the item at once, or it toggles a check mark and the confirm
 * button later returns every checked item.
 */
package com.brinomex.family.cuisine.method;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.CuisineMethodPage;
import com.brinomex.mall.cuisine.ChoosePracticeAdapter;
import com.brinomex.mall.cuisine.CuisineMethod;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Lists cuisine methods to pick from. It returns either one method or, in multi-select mode, the
 * checked ones as a list, with result code ChooseCuisineMethod in both cases.
 */
public class SChoosePracticeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SCuisineMethodListPresenter.ICuisineMethodListView {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private ChoosePracticeAdapter mAdapter;

    private List<CuisineMethod> mData;

    /**
     * Read once from the intent and handed to the adapter when the list is built, so the mode does
     * not change afterwards.
     */
    private boolean multiSelect = false;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_practice_to_choose);
        //是否多选
        multiSelect = getIntent().getBooleanExtra("multi_select", false);
        // Only multi-select needs the right-hand title button, and that button submits the checked
        // items through confirm.
        if(multiSelect) {
            mRight.setVisibility(View.VISIBLE);
            mRight.setText(tencent.im.sdk.R.string.des_confirm);
        }
        // The recycler must be set up before the request, because the response callback writes
        // into mData and calls mAdapter.
        initRecycler();
        requestCuisineMethod();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new ChoosePracticeAdapter(mData, multiSelect);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
    }

    private void requestCuisineMethod() {
        CuisineMethod vo = new CuisineMethod();
        // The name filter is empty on every call, and the same request is built for the first load
        // and for each load-more.
        vo.setName("");
        new SCuisineMethodListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onLoadMoreRequested() {
        requestCuisineMethod();
    }

    @Override
    public void onCuisineMethodList(List<CuisineMethod> cuisineMethods) {
        // A null or empty reply ends paging, so the adapter stops asking for more, and nothing is
        // appended.
        if(cuisineMethods == null || cuisineMethods.isEmpty()) {
            mAdapter.loadMoreEnd();
            return;
        }
        mData.addAll(cuisineMethods);
        mAdapter.notifyDataSetChanged();
        // Advances the inherited page counter only after items arrive, so an empty or failed reply
        // leaves it unchanged.
        page ++;
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onCuisineMethodListFail(String msg) {
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CuisineMethod item = (CuisineMethod) adapter.getItem(position);
        if(multiSelect) {
            // Toggles the shared object held in mData, so confirm later sees the change; only this
            // row is redrawn.
            item.setCheck(!item.getCheck());
            mAdapter.notifyItemChanged(position);
        } else {
            Intent data = new Intent();
            data.putExtra("cuisine_method", item);
            // Uses the same code as confirm, so callers tell the modes apart by the extra key:
            // cuisine_method versus cuisine_method_list.
            setResult(Constants.ReturnCode.ChooseCuisineMethod, data);
            onBaseClosePage();
        }
    }

    @Event(R.id.line_base_right_layout)
    private void confirm(View v) {
        // Collects checked items in list order; if none are checked, an empty list is still
        // returned.
        List<CuisineMethod> me = new ArrayList<>();
        for (CuisineMethod mDatum : mData) {
            if(mDatum.getCheck()) {
                me.add(mDatum);
            }
        }
        CuisineMethodPage cp = new CuisineMethodPage();
        cp.setList(me);
        Intent data = new Intent();
        data.putExtra("cuisine_method_list", cp);
        setResult(Constants.ReturnCode.ChooseCuisineMethod, data);
        onBaseClosePage();
    }
}
