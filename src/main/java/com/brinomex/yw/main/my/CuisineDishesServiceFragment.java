/*
 * Lists a chef's cookbook dishes and lets the user tick them before ordering. The chef comes from
 * the arguments set in newInstance, and his dishes load through ChefCookbookListPresenter into
 * onChefCookbookList. Ticked dishes and their summed price live in the static mCheckList and
 * totalPrice. CommitOrderActivity reads these after the apply button opens it, and both are reset
 * each time this view is initialised.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.family.cuisine.service.ChefCookbookListPresenter;
import com.brinomex.family.cuisine.service.IChefCookbookListView;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.CateAreaDetailsActivity;
import com.brinomex.yw.main.my.adapter.CuisineDishesServiceAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 私家宴 菜品服务
 */
public class CuisineDishesServiceFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, IChefCookbookListView, BaseQuickAdapter.OnItemChildClickListener {
    private Chef chef;
    @ViewInject(R.id.recyclerview)
    private RecyclerView mRecyclerView;
    private List<ChefCookbook> mList;
    /**
     * Static so that CommitOrderActivity can read the selection; every instance of this fragment
     * shares this list and totalPrice.
     */
    public static List<ChefCookbook> mCheckList = new ArrayList<>();
    public static BigDecimal totalPrice = new BigDecimal(0);
    private CuisineDishesServiceAdapter adapter;

    public static CuisineDishesServiceFragment newInstance(Chef chef) {
        Bundle args = new Bundle();
        args.putSerializable("chef", chef);
        CuisineDishesServiceFragment fragment = new CuisineDishesServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_person_center;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        // Reset here so that a selection made for an earlier chef does not carry over.
        mCheckList.clear();
        totalPrice = BigDecimal.ZERO;
        initRecyclerView();
        chef = (Chef) getArguments().getSerializable("chef");
        if (chef != null) {
            cookList();
        }
    }

    /**
     * 获取厨师菜谱列表
     */
    private void cookList() {
        // Requests this chef's dishes by his id as a string; the list or the error comes back in
        // onChefCookbookList or onChefCookbookListFail.
        new ChefCookbookListPresenter(this).GET(getClass(), String.valueOf(chef.getId()), false);
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        adapter = new CuisineDishesServiceAdapter(mList);
        RecyclerUtils.initDefaultSpaceLinearRecycler(mContext, mRecyclerView, adapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Event(value = {R.id.btn_apply_service})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_service:
                // Users flagged as chefs get a notice instead of the order screen.
                if (UserCache.getIsChef()) {
                    ShowInfo("厨师暂时不支持下单，给你造成不便敬请谅解！");
                } else {
                    UIUtils.openActivity(mContext, CommitOrderActivity.class, "chef", chef);
                }
                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChefCookbook item = (ChefCookbook) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chef", chef);
        bundle.putSerializable("ChefCookbook", item);
        UIUtils.openActivity(mContext, CateAreaDetailsActivity.class, bundle);
    }

    @Override
    public void onChefCookbookList(List<ChefCookbook> chefCookbooks) {
        // Every loaded dish starts unchecked before it is appended to the shown list.
        for (ChefCookbook chefCookbook : chefCookbooks) {
            chefCookbook.setCheck(false);
        }
        mList.addAll(chefCookbooks);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChefCookbookListFail(String msg) {
        ShowInfo(msg);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the clicked child is a CheckBox, and its state after the click decides
        // the update: ticking 30 and then 25 gives 55, and unticking the 30 leaves 25.
        CheckBox cb = (CheckBox) view;
        ChefCookbook item = (ChefCookbook) adapter.getItem(position);
        if (cb.isChecked()) {
            mCheckList.add(item);
            totalPrice = totalPrice.add(item.getPrice());
        } else {
            mCheckList.remove(item);
            totalPrice = totalPrice.subtract(item.getPrice());
        }
    }
}
