/*
 * Lists one sort's cookbooks in a grid and opens the detail screen for a tapped item. newInstance
 * stores the SortsBean in the fragment arguments, and initSuccessView reads it back under the same
 * key before building the adapter. A tap rebuilds a Chef from the chef fields carried on the
 * cookbook and passes it, together with the cookbook, to CateAreaDetailsActivity.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.banner.CateAreaSecondBean;
import com.brinomex.yw.main.home.adapter.CateAreaAdapter;

import org.xutils.view.annotation.ViewInject;

/**
 * 美食专区 =》 二级列表
 */

public class CateAreaFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private CateAreaSecondBean.SortsBean mSortsBean;
    public static CateAreaFragment newInstance(CateAreaSecondBean.SortsBean sortsBean) {
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable in the arguments, so it is still there when the
        // system recreates the fragment.
        bundle.putSerializable("cateareasecond_sortsbean",sortsBean);
        CateAreaFragment fragment = new CateAreaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mSortsBean = (CateAreaSecondBean.SortsBean) getArguments().getSerializable("cateareasecond_sortsbean");

        hideSwipeRefreshLayout();

        initAdapter();
    }



    private void initAdapter(){
        // A missing sort, or a null or empty cookbook list, shows the empty view and builds no
        // adapter.
        if (mSortsBean == null||mSortsBean.getCookbooks()==null|| mSortsBean.getCookbooks().isEmpty()){
            showRootEmptyView();
            return;
        }
        showRootSuccessView();
        CateAreaAdapter adapter = new CateAreaAdapter(mSortsBean.getCookbooks());
        RecyclerUtils.initDefaultRecyclerNotDividerGridLayout(mContext, mRecyclerView, adapter);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChefCookbook item = (ChefCookbook) adapter.getItem(position);
        // Only the chef fields the cookbook carries are copied: id, sex, name, photo and grade
        // name.
        Chef chef = new Chef();
        chef.setId(item.getChefId());
        chef.setSex(item.getChefSex());
        chef.setName(item.getChefName());
        chef.setPhotoUrl(item.getChefPhoto());
        chef.setGradeName(item.getChefGradeName());


        Bundle bundle = new Bundle();
        // The keys "chef" and "ChefCookbook" are the ones CateAreaDetailsActivity reads its extras
        // from.
        bundle.putSerializable("chef", chef);
        bundle.putSerializable("ChefCookbook",item);
        UIUtils.openActivity(mContext, CateAreaDetailsActivity.class, bundle);
    }
}
