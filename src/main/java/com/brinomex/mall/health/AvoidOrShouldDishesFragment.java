/*
 * Shows two grids of dishes for one disease, one to eat and one to avoid, filled by two requests
 * run one after the other through a single presenter. initSuccessView builds both adapters over
 * their own lists and starts the "should" request. Its reply or failure starts the "avoid"
 * request, and the isShould flag set in getRequest tells the shared callbacks which grid a reply
 * belongs to. setNewDisease empties both grids and sets isRefresh, and the reload then runs from
 * onHiddenChanged when the fragment is shown again. Tapping a dish in either grid opens its goods
 * detail.
 */
package com.brinomex.mall.health;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.page.request.DiseaseDishPageRequest;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.view.ScrollGridView;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 忌吃/宜吃食材
 */
public class AvoidOrShouldDishesFragment extends BaseFragment implements DiseaseDishPresenter.IDiseaseDishView, AdapterView.OnItemClickListener {

    @ViewInject(R.id.should_dish_gv)
    private ScrollGridView mShouldGv;
    @ViewInject(R.id.should_dish_empty)
    private TextView mShouldEmpty;

    @ViewInject(R.id.avoid_dish_gv)
    private ScrollGridView mAvoidGv;
    @ViewInject(R.id.avoid_dish_empty)
    private TextView mAvoidEmpty;

    private DiseaseDishAdapter mAvoidAdapter;
    private List<DiseaseDish> mAvoidData;

    private DiseaseDishAdapter mShouldAdapter;
    private List<DiseaseDish> mShouldData;

    private Long diseaseId;

    private DiseaseDishPresenter diseaseDishP;
    /**
     * Kind of the request in flight, written by getRequest and read by both callbacks. This works
     * only because the avoid request is started from the should reply, so at most one request is
     * pending at a time.
     */
    private boolean isShould;

    public static AvoidOrShouldDishesFragment newInstance(long diseaseId) {

        Bundle args = new Bundle();
        args.putLong("disease_id", diseaseId);
        AvoidOrShouldDishesFragment fragment = new AvoidOrShouldDishesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_avoid_or_should_dishes;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        // Needs the arguments put by newInstance; a fragment built any other way has no arguments
        // here.
        diseaseId = getArguments().getLong("disease_id");

        diseaseDishP = new DiseaseDishPresenter(this);

        // 宜吃
        mShouldData = new ArrayList<>();
        mShouldAdapter = new DiseaseDishAdapter(mContext, mShouldData);
        mShouldGv.setAdapter(mShouldAdapter);
        // One listener serves both grids; onItemClick looks the item up in the adapter of the grid
        // that was tapped.
        mShouldGv.setOnItemClickListener(this);

        // 忌吃
        mAvoidData = new ArrayList<>();
        mAvoidAdapter = new DiseaseDishAdapter(mContext, mAvoidData);
        mAvoidGv.setAdapter(mAvoidAdapter);
        mAvoidGv.setOnItemClickListener(this);

        requestShould();
    }

    /**
     * 更新疾病，刷新数据
     * @param diseaseId
     */
    public void setNewDisease(long diseaseId) {
        this.diseaseId = diseaseId;
        isRefresh = true;
        page = 1;
        mShouldData.clear();
        mAvoidData.clear();
        mShouldAdapter.notifyDataSetChanged();
        mAvoidAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A disease change does not reload while the fragment is visible; the reload waits until
        // it is hidden and shown again with isRefresh still set.
        if (!hidden && isRefresh) {
            mShouldData.clear();
            mShouldAdapter.notifyDataSetChanged();
            requestShould();
        }
    }

    /**
     * 组装请求参数
     * @param isShould
     * @return
     */
    private DiseaseDishPageRequest getRequest(boolean isShould) {
        // Storing the kind here is what routes the coming reply in onDiseaseDish.
        this.isShould = isShould;

        DiseaseDishPageRequest re = new DiseaseDishPageRequest();
        re.setPage(1);
        // Everything is asked for in a single page of up to 1000 items, so there is no paging in
        // this fragment.
        re.setLimit(1000);
        re.setDiseaseId(diseaseId);
        // Dishes to eat are the ones that are not taboo.
        re.setTaboo(!isShould);

        return re;
    }

    /**
     * 请求宜吃
     */
    private void requestShould() {
        diseaseDishP.POST(getClass(), getRequest(true), false);
    }

    /**
     * 请求忌吃
     */
    private void requestAvoid() {
        diseaseDishP.POST(getClass(), getRequest(false), false);
    }

    @Override
    public void onDiseaseDish(List<DiseaseDish> diseaseDishes) {
        // A null or empty reply also sets the grids' visibility, so an empty reply hides the grid
        // and shows the empty text.
        if (isShould) {

            // A null or empty reply shows the empty text. Earlier items stay in the list, which
            // setNewDisease and each reload on show clear.
            if (diseaseDishes == null || diseaseDishes.isEmpty()) {
                mShouldGv.setVisibility(View.GONE);
                mShouldEmpty.setVisibility(View.VISIBLE);
            } else {
                mShouldGv.setVisibility(View.VISIBLE);
                mShouldEmpty.setVisibility(View.GONE);

                mShouldData.addAll(diseaseDishes);
                mShouldAdapter.notifyDataSetChanged();
            }

            // The avoid request always follows the should reply, whether or not the reply had
            // items.
            requestAvoid();

        } else {
            // isRefresh is cleared only once the avoid reply arrives, so a pending or failed avoid
            // request lets the next show reload again.
            isRefresh = false;
            if (diseaseDishes == null || diseaseDishes.isEmpty()) {
                mAvoidGv.setVisibility(View.GONE);
                mAvoidEmpty.setVisibility(View.VISIBLE);
            } else {
                mAvoidGv.setVisibility(View.VISIBLE);
                mAvoidEmpty.setVisibility(View.GONE);

                mAvoidData.addAll(diseaseDishes);
                mAvoidAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDiseaseDishFail(String msg) {
        // 宜吃请求失败时仍继续请求忌吃
        if (isShould) {
            // A failed avoid request does nothing and leaves isRefresh set.
            requestAvoid();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used against the grid's own adapter, so the item comes from the list of
        // the grid that was tapped.
        DiseaseDish item = (DiseaseDish) parent.getAdapter().getItem(position);
        UIUtils.openActivity(mContext, McGoodsDetailActivity.class, "goods_id", item.getGoodsId());
    }
}
