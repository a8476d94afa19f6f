/*
 * Shows the comment screen for a chef. It fills one RecyclerView with ten blank ChefEvaluateBean
 * items through ChefEvaluateAdapter and gives the page the title 评论.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.adapter.ChefEvaluateAdapter;
import com.brinomex.yw.main.my.bean.ChefEvaluateBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 厨师评论
 */

public class ChefEvaluateActivity extends BaseActivity {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("评论");
        List<ChefEvaluateBean> mList = new ArrayList<>();
        // Ten default-constructed beans are added, so the list shows ten rows with no data in
        // them; the loop bound alone sets the row count.
        for (int i = 0; i < 10; i++) {
            ChefEvaluateBean c = new ChefEvaluateBean();
            mList.add(c);
        }
        ChefEvaluateAdapter adapter = new ChefEvaluateAdapter(mList);
        mRecyclerView.setAdapter(adapter);
        RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, adapter);
    }
}
