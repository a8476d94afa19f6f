/*
 * Runs a chef search page where the typed keyword is sent to the server and the reply is shown as
 * one mixed list. Every search path goes through requestSearch: opening the page, each edit of the
 * text box, the search button and pull-to-refresh. Each call sends the current keyword through a
 * new ChefSearchPresenter, which reports back through getSearchChefSuccess or
 * getSearchChefFailure. multiItemData flattens the reply's chefs, cuisines and menus into
 * ChefSearchMultiBean rows, and mAdapter shares those rows with onItemClick. initView must run
 * before any reply arrives, because the callbacks use mAdapter.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.ChefSearchAdapter;
import com.brinomex.yw.main.home.bean.ChefSearchBean;
import com.brinomex.yw.main.home.bean.ChefSearchMultiBean;
import com.brinomex.yw.main.home.bean.ChefSearchRequest;
import com.brinomex.yw.main.home.presenter.ChefSearchPresenter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * @description: 厨师-搜索页面
 */
public class ChefSearchActivity extends BaseActivity implements ChefSearchPresenter.ISearchChefView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Search box bound by xUtils injection; its trimmed text is the only search parameter that
     * requestSearch sends.
     */
    @ViewInject(R.id.et_search)
    private ClearEditText mSearchContent;
    /**
     * Empty-result label; multiItemData shows it when all three result lists are null or empty and
     * hides it otherwise.
     */
    @ViewInject(R.id.no_search_content)
    private TextView mNo_search_content;
    /**
     * 列表
     */
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Built in initView with no rows; each successful search replaces its whole data set rather
     * than appending to it.
     */
    private ChefSearchAdapter mAdapter;

    /**
     * The page reuses the goods search layout, so its view ids (et_search, searchBack, searchDo,
     * global_recyclerview) come from that layout.
     */
    @Override
    public int onLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // initView comes first so that mAdapter exists before requestSearch can trigger a callback
        // that uses it; the first request goes out with whatever text the box holds, usually
        // empty.
        initView();
        initEvent();
        requestSearch();
    }

    /**
     * 初始化界面UI
     */
    private void initView() {
        hideHeadGone();
        // Starts with null data; the list stays blank until getSearchChefSuccess supplies rows.
        mAdapter = new ChefSearchAdapter(null);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after setAdapter and gives the same adapter to the shared helper, which applies the
        // standard linear layout with spacing.
        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRecyclerView, mAdapter);
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        // A refresh simply repeats the search with the current keyword; the fresh reply replaces
        // every row.
        requestSearch();
    }

    /**
     * 注册搜索事件
     */
    private void initEvent() {
        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged reacts, so every edit, including clearing the box, sends a
                // new request with the updated keyword.
                requestSearch();
            }
        });
    }

    @Event(value = {R.id.searchBack, R.id.searchDo})
    private void onClick(View view) {
        // Both ids are bound through the @Event annotation above; any other view id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.searchBack:
                //返回
                onBaseClosePage();
                break;
            case R.id.searchDo:
                //搜索
                log.e("搜索");
                // The button repeats the same request the text watcher already sent for this
                // keyword.
                requestSearch();
                break;

        }
    }

    /**
     * 执行网络请求
     */
    private void requestSearch() {
        // Text is trimmed, so input of only spaces is sent as an empty name.
        String keyword = mSearchContent.getText().toString().trim();
        //传递所有的搜索参数,不过滤
        ChefSearchRequest vo = new ChefSearchRequest();
        vo.setName(keyword);
        // A new presenter is created for each request, with this activity as the view that
        // receives the result callbacks.
        new ChefSearchPresenter(ChefSearchActivity.this).POST(getClass(), vo, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only item_type_chefs, a chef row, is given a target page. It gets the row's chef under
        // "chef".
        ChefSearchMultiBean chefSearchMultiBean = (ChefSearchMultiBean) adapter.getItem(position);
        // A null item, for example when the position has no row, is ignored.
        if (chefSearchMultiBean != null) {
            Class<?> cls = null;
            Bundle bundle = new Bundle();
            switch (chefSearchMultiBean.getItemType()) {
                case ChefSearchMultiBean.item_type_chefs:
                    cls = ChefPersonCenterActivity.class;
                    // Only five fields are copied into the Chef that is passed on (id, userId,
                    // name, photo URL and sex), not the full row.
                    Chef chef = new Chef();
                    chef.setId(chefSearchMultiBean.getId());
                    chef.setUserId(chefSearchMultiBean.getUserId());
                    chef.setName(chefSearchMultiBean.getName());
                    chef.setPhotoUrl(chefSearchMultiBean.getPhotoUrl());
                    chef.setSex(chefSearchMultiBean.getSex());
                    bundle.putSerializable("chef", chef);
                    break;
            }
            // Cuisine and menu rows leave cls null, so tapping them does nothing.
            if (cls != null) {
                UIUtils.openActivity(ChefSearchActivity.this, cls, bundle);
            }
        }
    }

    @Override
    public void getSearchChefSuccess(ChefSearchBean bean) {
        // The loading indicator is hidden before the rows are rebuilt.
        hideLoading();
        multiItemData(bean);
    }

    /**
     * 将 厨师 菜系 菜谱组装成多布局数据源
     *
     * @param bean
     */
    private void multiItemData(ChefSearchBean bean) {
        // Rows are built in a fixed order: chefs first, then cuisines, then menus. Each row is
        // tagged with the matching ChefSearchMultiBean item type, and onItemClick opens only chef
        // rows.
        List<ChefSearchBean.ChefsBean> chefs = bean.getChefs();
        // bean itself is used without a null check, so every success callback must pass a non-null
        // reply.
        List<ChefSearchBean.CuisinesBean> cuisines = bean.getCuisines();
        List<ChefSearchBean.MenusBean> menus = bean.getMenus();
        // Fresh list for each reply; for example 2 chefs, an empty cuisine list and 1 menu give 3
        // rows in the order chef, chef, menu.
        List<ChefSearchMultiBean> ChefSearchList = new ArrayList<>();
        //厨师 菜系 菜谱 其中一个不为空 或 一个都不为空
        if (((chefs != null) && (!chefs.isEmpty()))
                ||
                ((cuisines != null) && (!cuisines.isEmpty()))
                ||
                ((menus != null) && (!menus.isEmpty()))
                ) {
            // At least one of the three lists has items, so the empty label is hidden before the
            // rows are built.
            mNo_search_content.setVisibility(View.GONE);
            if (chefs != null && chefs.size() > 0) {
                for (ChefSearchBean.ChefsBean chefsBean : chefs) {
                    ChefSearchMultiBean chefSearchMultiBean = new ChefSearchMultiBean();
                    //将查询的厨师赋值进入 chefSearchMultiBean
                    chefSearchMultiBean.setId(chefsBean.getId());
                    chefSearchMultiBean.setAddress(chefsBean.getAddress());
                    chefSearchMultiBean.setAdminId(chefsBean.getAdminId());
                    chefSearchMultiBean.setAdminUpdateTime(chefsBean.getAdminUpdateTime());
                    chefSearchMultiBean.setApplyTime(chefsBean.getApplyTime());
                    chefSearchMultiBean.setAreaId(chefsBean.getAreaId());
                    chefSearchMultiBean.setChefCuisineId(chefsBean.getChefCuisineId());
                    chefSearchMultiBean.setChefPhone(chefsBean.getChefPhone());
                    chefSearchMultiBean.setGoodComment(chefsBean.getGoodComment());
                    chefSearchMultiBean.setGrade(chefsBean.getGrade());
                    chefSearchMultiBean.setGradecardUrl(chefsBean.getGradecardUrl());
                    chefSearchMultiBean.setIdcardDownUrl(chefsBean.getIdcardDownUrl());
                    chefSearchMultiBean.setIdcardTopUrl(chefsBean.getIdcardTopUrl());
                    chefSearchMultiBean.setLatitude(chefsBean.getLatitude());
                    chefSearchMultiBean.setLongitude(chefsBean.getLongitude());
                    chefSearchMultiBean.setName(chefsBean.getName());
                    chefSearchMultiBean.setNick(chefsBean.getNick());
                    chefSearchMultiBean.setPhotoUrl(chefsBean.getPhotoUrl());
                    chefSearchMultiBean.setSex(chefsBean.getSex());
                    chefSearchMultiBean.setStatus(chefsBean.getStatus());
                    chefSearchMultiBean.setType(chefsBean.getType());
                    chefSearchMultiBean.setUserId(chefsBean.getUserId());
                    // The type is set through the public field; the adapter and onItemClick read
                    // it back through getItemType to choose a layout and a target page.
                    chefSearchMultiBean.item_type = ChefSearchMultiBean.item_type_chefs;
                    ChefSearchList.add(chefSearchMultiBean);
                }
            }
            if (cuisines != null && cuisines.size() > 0) {
                for (ChefSearchBean.CuisinesBean cuisinesBean : cuisines) {
                    ChefSearchMultiBean chefSearchMultiBean = new ChefSearchMultiBean();
                    //将查询的菜系赋值进入 chefSearchMultiBean
                    chefSearchMultiBean.setId(cuisinesBean.getId());
                    chefSearchMultiBean.setName(cuisinesBean.getName());
                    chefSearchMultiBean.setSequence(cuisinesBean.getSequence());
                    chefSearchMultiBean.setAddTime(cuisinesBean.getAddTime());
                    // Cuisine rows carry only id, name, sequence and add time; the other fields
                    // stay at their defaults.
                    chefSearchMultiBean.item_type = ChefSearchMultiBean.item_type_cuisines;
                    ChefSearchList.add(chefSearchMultiBean);
                }
            }
            if (menus != null && menus.size() > 0) {
                for (ChefSearchBean.MenusBean menusBean : menus) {
                    ChefSearchMultiBean chefSearchMultiBean = new ChefSearchMultiBean();
                    //将查询的菜谱赋值进入 chefSearchMultiBean
                    chefSearchMultiBean.setCuisineId(menusBean.getCuisineId());
                    chefSearchMultiBean.setCuisineMethodId(menusBean.getCuisineMethodId());
                    chefSearchMultiBean.setDescription(menusBean.getDescription());
                    chefSearchMultiBean.setSupplyFood(menusBean.getSupplyFood());
                    chefSearchMultiBean.setRawMaterialList(menusBean.getRawMaterialList());
                    chefSearchMultiBean.setSeasoningFee(menusBean.getSeasoningFee());
                    chefSearchMultiBean.setSeasoningList(menusBean.getSeasoningList());
                    chefSearchMultiBean.setName(menusBean.getName());
                    chefSearchMultiBean.setChefServiceId(menusBean.getChefServiceId());
                    chefSearchMultiBean.setAddTime(menusBean.getAddTime());
                    // Menu rows never receive an id; only their cuisine, method, service and
                    // content fields are copied.
                    chefSearchMultiBean.item_type = ChefSearchMultiBean.item_type_menus;
                    ChefSearchList.add(chefSearchMultiBean);
                }
            }
            // Replaces every old row in one step, so results from an earlier keyword never mix
            // with the new ones.
            mAdapter.setNewData(ChefSearchList);
            mAdapter.loadMoreComplete();
            // Results come as a single batch, so load-more is marked finished right after the data
            // is set.
            mAdapter.loadMoreEnd();
        } else {
            //数据为null 界面显示无内容
            mAdapter.setNewData(null);
            // Rows are cleared before the label is shown, so earlier results don't remain behind
            // it.
            mNo_search_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSearchChefFailure(String error) {
        // After a failure the rows from the previous search stay in place and the error text is
        // shown.
        hideLoading();
        ShowInfo(error);
        mAdapter.loadMoreFail();
    }
}
