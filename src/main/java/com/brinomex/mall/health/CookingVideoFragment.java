/*
 * Shows a paged list of cooking videos for one disease, 20 per request, loading more as the user
 * scrolls. request builds the query from the inherited page counter. A reply with items appends
 * them and advances page, and an empty reply ends load-more. setNewDisease resets page and the
 * list and sets isRefresh, and onHiddenChanged then reloads when the fragment is shown again.
 * Tapping a video opens the player with that video.
 */
package com.brinomex.mall.health;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.page.request.HealthyVideoPageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.video.PlayVideoActivity;
import com.brinomex.yw.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CookingVideoFragment extends BaseFragment
        implements HealthyVideoPresenter.IHealthyVideoView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private HealthyVideoAdapter mAdapter;
    private List<HealthyVideo> mData;

    private Long diseaseId;

    public static CookingVideoFragment newInstance(long diseaseId) {

        Bundle args = new Bundle();
        args.putLong("disease_id", diseaseId);
        CookingVideoFragment fragment = new CookingVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        diseaseId = getArguments().getLong("disease_id");

        initRecycler();

        request();
    }

    private void initRecycler() {

        mData = new ArrayList<>();
        mAdapter = new HealthyVideoAdapter(mData);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // An empty header view sits at the top of the list, ahead of the first video.
        mAdapter.addHeaderView(new View(mContext));
        // Draws a white 6 dp divider between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(ResUtils.color(R.color.white)).size(UIUtils.dp2Px(6))
                .build());

        // 初始化RecyclerView
        RecyclerUtils.initDefaultLoadMordRecyclerNotDivider(mContext, mRecyclerView, mAdapter, this);
    }

    /**
     * 跟新疾病，刷新数据
     * @param diseaseId
     */
    public void setNewDisease(long diseaseId) {
        this.diseaseId = diseaseId;
        isRefresh = true;
        page = 1;
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload waits for the next show after setNewDisease; a change made while visible is
        // not fetched until then.
        if (!hidden && isRefresh) {
            request();
        }
    }

    /**
     * 查询
     */
    private void request() {
        HealthyVideoPageRequest vo = new HealthyVideoPageRequest();
        // Uses the shared counter, so the first load, a load-more and a reload after setNewDisease
        // (page 1) differ only in this value.
        vo.setPage(page);
        vo.setLimit(20);
        vo.setDiseaseId(diseaseId);

        new HealthyVideoPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onHealthyVideo(List<HealthyVideo> healthyVideos) {
        // Any successful reply clears the flag, so showing the fragment again does not refetch.
        if (isRefresh) {
            isRefresh = false;
        }

        if (healthyVideos != null && !healthyVideos.isEmpty()) {
            mData.addAll(healthyVideos);
            mAdapter.notifyDataSetChanged();
            // The page advances only when items arrive. For example, page 1 returns 20 videos,
            // page becomes 2, and the next load-more asks for page 2; an empty page calls
            // loadMoreEnd, which stops further loading.
            page++;
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onHealthyVideoFail(String msg) {
        // The page is left unchanged, so a retry asks for the same page.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HealthyVideo item = (HealthyVideo) adapter.getItem(position);
        // Hands the item's local cuisine video to the player under "video_info".
        UIUtils.openActivity(mContext, PlayVideoActivity.class, "video_info", item.getLocalCuisineVideo());
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }
}
