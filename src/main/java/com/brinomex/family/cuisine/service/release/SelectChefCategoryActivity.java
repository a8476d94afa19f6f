/*
 * Offers two fixed chef categories in a list and returns the tapped one to the caller. The entries
 * are built locally with grades 0 and 1. A tap puts the grade and name into the result intent
 * before closing the page.
 */
package com.brinomex.family.cuisine.service.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.config.SelectChefCategoryAdapter;
import com.brinomex.family.cuisine.chef.config.SelectChefCategoryBean;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Lets the user pick a chef category and returns it to the caller with result code
 * SELECTCHEFCATEGORY.
 */
public class SelectChefCategoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private SelectChefCategoryAdapter mAdapter;
    private List<SelectChefCategoryBean> mSelectChefCategoryBeanList = new ArrayList<>();
    private Integer mChef_grade;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("选择厨师类别");
        initRecycler();
    }

    private void initRecycler() {
        // The list is rebuilt here, replacing the field's initial list, and the adapter reads this
        // same list.
        mSelectChefCategoryBeanList = new ArrayList<>();
        SelectChefCategoryBean selectChefCategoryBean = new SelectChefCategoryBean();
        selectChefCategoryBean.setName("普通厨师");
        // Grades 0 and 1 are the only values a caller can get back as chef_category.
        selectChefCategoryBean.setChef_grade(0);
        SelectChefCategoryBean selectChefCategoryBean2 = new SelectChefCategoryBean();
        selectChefCategoryBean2.setName("专业厨师");
        selectChefCategoryBean2.setChef_grade(1);
        mSelectChefCategoryBeanList.add(selectChefCategoryBean);
        mSelectChefCategoryBeanList.add(selectChefCategoryBean2);

        mAdapter = new SelectChefCategoryAdapter(mSelectChefCategoryBeanList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent data = new Intent();
        SelectChefCategoryBean item = (SelectChefCategoryBean) adapter.getItem(position);
        // Example: tapping the second row returns chef_category 1 with its display name under
        // chef_category_name.
        data.putExtra("chef_category", item.getChef_grade());
        data.putExtra("chef_category_name", item.getName());
        setResult(Constants.ReturnCode.SELECTCHEFCATEGORY, data);
        // setResult comes first so the result is in place when the page closes.
        onBaseClosePage();
    }
}
