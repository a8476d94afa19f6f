/*
 * Shows the goods a user viewed on one selected day. The calendar layout supplies the date, and
 * each date change resets paging and asks FootprintPresenter for page 1, while reaching the list
 * end asks for the next page of 20. Results arrive through onFootprint, which replaces the rows on
 * a refresh and appends them otherwise. The inherited isRefresh and page fields carry that state
 * between each request and its callback.
 */
package com.brinomex.mall.footprint;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.page.request.FootprintPageRequest;
import com.brinomex.mall.favorite.GoodsCollectList;
import com.brinomex.mall.favorite.GoodsFavoriteAdapter;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.utils.RecyclerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.R;

public class FootprintFragment extends BaseFragment implements OnCalendarClickListener, FootprintPresenter.IFootprintView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @ViewInject(com.brinomex.yw.R.id.slSchedule)
    private ScheduleLayout slSchedule;

    /**
     * Taken from slSchedule in initSuccessView rather than injected, so it is null before that
     * call.
     */
    private ScheduleRecyclerView rvScheduleList;

    @ViewInject(com.brinomex.yw.R.id.rlNoTask)
    private RelativeLayout rLNoTask;

    @ViewInject(R.id.time)
    private TextView mTime;
    private String mTimeString;
    private long mTimeLong;

    private List<GoodsCollectList> mData;
    private GoodsFavoriteAdapter mAdapter;

    private FootprintPresenter footprintPresenter;


    public static FootprintFragment newInstance() {
        Bundle args = new Bundle();
        FootprintFragment fragment = new FootprintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return com.brinomex.yw.R.layout.f_footprint;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The listener and recycler must be set up before initDate, because initDate issues the
        // first request at once and its callback writes into mAdapter and mData.
        slSchedule.setOnCalendarClickListener(this);
        rvScheduleList = slSchedule.getSchedulerRecyclerView();
        initRecycler();
        initDate();
    }

    private void initRecycler() {
        mData = new ArrayList<>();
        mAdapter = new GoodsFavoriteAdapter(mData, false);
        mAdapter.setOnItemClickListener(this);
        rvScheduleList.setAdapter(mAdapter);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(getContext(), rvScheduleList, mAdapter, this);
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the +1 turns it into the 1-based month that is shown
        // and sent.
        setCurrentSelectDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        // Applies the same +1 shift as initDate, so the calendar's month argument is handled as
        // zero-based.
        setCurrentSelectDate(year, month + 1, day);
    }

    @Override
    public void onPageChange(int year, int month, int day) {
        setCurrentSelectDate(year, month + 1, day);
    }

    private void setCurrentSelectDate(int year, int month, int day) {
        // Marks the next request as a refresh, so request resets to page 1 and onFootprint clears
        // the previous day's rows.
        isRefresh = true;
        mTime.setText(String.valueOf(year) + "年" + String.valueOf(month) + "月" + String.valueOf(day) + "日");
        // Sent without zero padding, e.g. month 3 and day 5 end the string in -3-5.
        mTimeString = String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day);
        request();
    }

    private void request() {
        if (isRefresh) {
            showLoading();
            // Cancels a still-running request for the previous day so its late result cannot mix
            // into the new day's list.
            if (footprintPresenter != null) {
                footprintPresenter.cancel();
            }
            page = 1;
        }

        if (footprintPresenter == null) {
            footprintPresenter = new FootprintPresenter(this);
        }
        FootprintPageRequest vo = new FootprintPageRequest();
        vo.setPage(page);
        vo.setLimit(20);
        vo.setDayTime(mTimeString);


        // The same call serves refresh and load-more; only page differs, and onFootprint advances
        // it after each non-empty result.
        footprintPresenter.POST(getClass(), vo, true);
    }

    public void onTaskFinished(List<String> data) {
        rLNoTask.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onFootprint(List<GoodsCollectList> data) {
        // Rows are cleared only when the first page returns, so the old rows stay visible while
        // the new day loads.
        if (isRefresh) {
            hideLoading();
            isRefresh = false;
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page ends paging: e.g. 20 rows on page 1 move page to 2, then an empty
        // page 2 shows the end footer and leaves page at 2.
        if (data == null || data.isEmpty()) {
            mAdapter.loadMoreEnd();
        } else {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            page++;
        }
    }

    @Override
    public void onFootprintErr(String msg) {
        // isRefresh stays set, so the retry from the footer reloads page 1 and replaces the rows.
        if (isRefresh) {
            hideLoading();
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        request();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsCollectList data = (GoodsCollectList) adapter.getItem(position);
        UIUtils.openActivity(getActivity(), McGoodsDetailActivity.class, "goods_id", data.getGoodsId());
    }

}
