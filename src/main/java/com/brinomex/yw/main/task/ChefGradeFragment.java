/*
 * Shows the chef configuration list for one chef grade in a recycler. newInstance puts the grade
 * in the fragment arguments, and initSuccessView reads it, builds an adapter on an empty list and
 * starts a ChefConfigPresenter request while the loading view is shown. The presenter then calls
 * back onChefConfig or onChefConfigFail. On success the configs are filtered by type against the
 * grade and either handed to the adapter or replaced by the empty view.
 */
package com.brinomex.yw.main.task;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brinomex.family.cuisine.chef.config.ChefConfig;
import com.brinomex.family.cuisine.chef.config.ChefConfigAdapter;
import com.brinomex.family.cuisine.chef.config.ChefConfigPresenter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ChefGradeFragment extends BaseFragment
        implements ChefConfigPresenter.IChefConfigView{
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    private ChefConfigAdapter mAdapter;
    private List<ChefConfig> mData;
    private int mChef_grade;//0普通厨师  1专厨

    private List<ChefConfig> mConfigList = new ArrayList<>();
    /**
     * Grade 0 keeps configs of type 0, and any other value keeps type 1, as onChefConfig decides.
     */
    public static Fragment newInstance(int chef_grade) {
        Bundle bundle = new Bundle();
        bundle.putInt("chef_grade",chef_grade);
        ChefGradeFragment fragment = new ChefGradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    public void initSuccessView(Bundle savedInstanceState) {
        mChef_grade = getArguments().getInt("chef_grade",0);
        initRecycler();
        request();
    }

    private void initRecycler(){
        mData = new ArrayList<>();
        // The adapter starts on this empty list; loaded data arrives later through setNewData.
        mAdapter = new ChefConfigAdapter(mData,true);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearRecycler(mContext,mRecyclerView,mAdapter);
    }

    private void request(){
        //加载页面
        showLoading();
        new ChefConfigPresenter(this).GET(getClass(),null,true);
    }


    @Override
    public void onChefConfig(List<ChefConfig> configs) {
        //停止等待
        hideLoading();
        // A fresh list is built for each response, so a repeated callback replaces the shown data
        // rather than appending to it. Example: types [0, 1, 0] with grade 0 give two entries.
        mConfigList = new ArrayList<>();
        //筛选 厨师等级类型
        if(mChef_grade == 0){//普通厨师
            for (int i = 0; i <configs.size() ; i++) {
                if (configs.get(i).getType() == 0){
                    ChefConfig chefConfig = configs.get(i);
                    mConfigList.add(chefConfig);
                }
            }
        }else{//专厨
            for (int i = 0; i <configs.size() ; i++) {
                if (configs.get(i).getType() == 1){
                    ChefConfig chefConfig = configs.get(i);
                    mConfigList.add(chefConfig);
                }
            }
        }
        //有数据 显示success页面 没数据显示empty页面
        if(mConfigList.size() > 0){
            showRootSuccessView();
            mAdapter.setNewData(mConfigList);
        }else showRootEmptyView();
    }

    @Override
    public void onChefConfigFail(String msg) {
        //停止等待 提示失败信息
        hideLoading();
        // Only the loading state is cleared; the list already shown stays as it was.
        ShowInfo(msg);
    }
}
