/*
 * Shows a filterable, paged list of cuisine videos for one video type. Setup runs as a chain: the
 * area callback requests cuisines, the cuisine callback requests cooking methods, and the method
 * callback builds the three drop-down grids and the list, then fetches page one. Picking a grid
 * item sets a filter id and refetches from page one, while typing or the search button runs a
 * name-only search instead. The inherited page and isRefresh values, together with isSearchVideo,
 * decide whether a response replaces or appends rows and which query load-more repeats. A like tap
 * keeps the video and its row until the like result arrives.
 */
package com.brinomex.mall.cuisine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dropdown.menu.DropDownMenu;
import com.brinomex.mall.adapter.DropDownMenuAdapter;
import com.brinomex.mall.area.AreaPresenter;
import com.brinomex.mall.area.IAreaView;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.Area;
import com.brinomex.mall.bean.page.request.CuisineVideoRequest;
import com.brinomex.mall.bean.page.request.PageRequest;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.video.PlayVideoActivity;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * <p>菜肴内容页面
 */

public class CuisineContentFragment extends BaseFragment implements
               CuisineListPresenter.ICuisineListView,
               CuisineMethodListPresenter.ICuisineMethodListView,
               BaseQuickAdapter.OnItemChildClickListener,
               BaseQuickAdapter.RequestLoadMoreListener,
               CuisineVideoListPresenter.ICuisineVideoListView, IOkBaseView,IAreaView {

    //种类标题
    private String headers[] = {"所在地区", "地方菜系", "菜的做法"};
    //下拉菜单
    @ViewInject(R.id.drop_down_menu)
    private DropDownMenu mDropDownMenu;
    //搜索编辑框
    @ViewInject(R.id.et_search)
    private ClearEditText mEt_search;
    //存放种类view的集合
    private List<View> menuViews = new ArrayList<>();
    //存放菜单每项数据集合
    private List<List<String>> menuViewsData = new ArrayList<>();
    //选择的地区id
    private Long mCurrentAreaId;
    //存放地区对象集合
    private List<Area> mArea = new ArrayList<>();
    //菜系对象集合
    private List<Cuisine> mCuisines = new ArrayList<>();
    //选择了哪个菜系
    private Long mCurrentCheckCuisineId;
    //菜系做法对象
    private List<CuisineMethod> mCuisineMethods = new ArrayList<>();
    //选择了哪个做法
    private Long mCurrentCheckCuisineMethodId;
    //recyclerView 显示视频
    private RecyclerView mRecyclerView;
    //展示视频列表集合
    private List<CuisineVideo> mData;
    //展示视频列表Adapter
    private CuisineVideoAdapter mAdapter;
    //视频类型
    private int mVideoType;
    //点赞视频对象
    private CuisineVideo mZanVideo;
    //点赞视频下标
    private int mZanPosition = -1;
    //当前列表是否为搜索结果
    private boolean isSearchVideo;
    /**
     * Search button; its click reaches onClick through the xUtils Event annotation on that method.
     */
    @ViewInject(R.id.searchDo)
    private TextView mSearchDo;
    /**
     * Empty-state text, made visible only when a first-page response has no videos and hidden
     * again once videos arrive.
     */
    @ViewInject(R.id.no_search_content)
    private TextView mNo_search_content;
    //创建菜肴内容页面
    public static CuisineContentFragment newInstance(int videoType) {
        Bundle args = new Bundle();
        // Stored under "video_type", the key initSuccessView reads back, with -1 when the argument
        // is absent.
        args.putInt("video_type",videoType);
        CuisineContentFragment fragment = new CuisineContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_drop_down_menu;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            // Only hiding closes the menu; showing the fragment again leaves the menus and
            // selections as they were.
            mDropDownMenu.closeMenu();//关闭菜单
        }
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        //获取fragment数据
        mVideoType = getArguments().getInt("video_type",-1);
        // Loading stays up across the whole area, cuisine and method chain; it is hidden by the
        // method callback or by whichever step fails.
        showLoading();//显示加载
        //请求地区数据
        requestArea();
    }

    private void initSearchView() {
        // Every edit of the search box, including clearing it, starts a new page-one search with
        // the current trimmed text.
        mEt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("log",s.toString());
                requestSearchVideo(true);
            }
        });
    }

    @Event(value = {R.id.searchDo})
    private void onClick(View view){
        // The button runs the same page-one name search that typing does.
        switch (view.getId()){
            case R.id.searchDo:
                Log.e("log","搜索");
                requestSearchVideo(true);
                break;
        }
    }

    /**
     * Starts the chain by requesting areas with a fixed code; onArea or onAreaError answers.
     */
    private void requestArea() {
        //请求地区
        new AreaPresenter(this).GET(getClass(),
                "100000", false);
    }

    @Override
    public void onArea(final List<Area> data) {
        //初始化地区菜单
        List<String> areaData = new ArrayList<>();
        // Index 0 is the "所有" option, so the area at list index i sits at grid position i+1; the
        // area click handler undoes this offset.
        areaData.add("所有");
        if (data != null) {
            mArea.addAll(data);
            for (Area area : mArea) {
                areaData.add(area.getAreaName());
            }
        }
        // Clearing first makes the area labels slot 0; the cuisine and method callbacks then
        // append slots 1 and 2, the order initDropDownMenu reads them in.
        menuViewsData.clear();
        menuViewsData.add(areaData);
        //请求地方菜系
        requestCuisine();
    }

    @Override
    public void onAreaError() {
        // A failed area request ends the chain, so the menus and the video list are never built.
        hideLoading();
        ShowInfo("获取失败");
    }

    //请求菜系的方法
    private void requestCuisine() {
        // Asks for a single page of up to 100 cuisines; any beyond that never appear in the menu.
        PageRequest vo = new PageRequest();
        vo.setLimit(100);//设置参数
        vo.setPage(1);
        //post
        new CuisineListPresenter(this).POST(getClass(), vo, false);
    }
    //接口方法
    @Override
    public void onCuisineList(List<Cuisine> cuisines) {
        List<String> cuisineData = new ArrayList<>();
        // Same "所有" offset as the area labels: cuisine i is shown at position i+1.
        cuisineData.add("所有");
        if (cuisines != null) {
            mCuisines.addAll(cuisines);
            for (Cuisine cuisine : cuisines) {
                cuisineData.add(cuisine.getName());
            }
        }
        menuViewsData.add(cuisineData);
        //请求
        requestCuisineMethod();
    }

    @Override
    public void onCuisineListFail(String msg) {
        // Ends the chain like onAreaError, but shows the server message.
        hideLoading();
        ShowInfo(msg);
    }

    //请求菜系做法方法
    private void requestCuisineMethod() {
        PageRequest vo = new PageRequest();
        vo.setLimit(100);
        vo.setPage(1);
        new CuisineMethodListPresenter(this).POST(getClass(), vo, false);
    }
    //接口
    @Override
    public void onCuisineMethodList(List<CuisineMethod> cuisineMethods) {
        // Last step of the chain, so the loading shown at start is hidden here before the menus
        // are built.
        hideLoading();
        List<String> cuisineMethodData = new ArrayList<>();
        cuisineMethodData.add("所有");
        if (cuisineMethods != null) {
            mCuisineMethods.addAll(cuisineMethods);
            for (CuisineMethod cuisineMethod : cuisineMethods) {
                cuisineMethodData.add(cuisineMethod.getName());
            }
        }
        // Slot 2 is filled last; initDropDownMenu needs all three slots, so it is only called
        // after this add.
        menuViewsData.add(cuisineMethodData);
        initDropDownMenu();
    }

    @Override
    public void onCuisineMethodListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }
//初始化种类的主方法
    private void initDropDownMenu() {
        //所在地区
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // One params object with a 300dp height is shared by all three grids.
        layoutParams.height = UIUtils.dp2Px(300);//设置高度
        //代表种类,网格布局
        GridView gvArea = new GridView(mContext);
        gvArea.setLayoutParams(layoutParams);
        gvArea.setNumColumns(2);//列数
        gvArea.setBackgroundColor(ResUtils.color(R.color.white));
        gvArea.setHorizontalSpacing(UIUtils.dp2Px(10));
        // Slot 0 of menuViewsData holds the area labels with "所有" first.
        final DropDownMenuAdapter areaAdapter = new DropDownMenuAdapter(mContext, menuViewsData.get(0));
        //设置Adapter
        gvArea.setAdapter(areaAdapter);
        gvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                areaAdapter.setCheckItem(position);
                // Position 0 puts the header text back on the tab; any other position shows the
                // chosen label.
                mDropDownMenu.setTabText(position == 0 ? headers[0] : (String) parent.getAdapter().getItem(position));
                //关闭
                mDropDownMenu.closeMenu();
                // Position 0 clears the area filter; otherwise the label offset is undone, e.g.
                // position 3 maps to mArea index 2.
                if (position == 0) {
                    mCurrentAreaId = null;
                } else {
                    mCurrentAreaId = mArea.get(position - 1).getId();
                }
                //按照新的条件请求视频
                requestVideo( true);
            }
        });
    //创建菜系网格布局
        GridView gvCuisine = new GridView(mContext);
        gvCuisine.setLayoutParams(layoutParams);
        gvCuisine.setNumColumns(2);
        gvCuisine.setBackgroundColor(ResUtils.color(R.color.white));
        gvCuisine.setHorizontalSpacing(UIUtils.dp2Px(10));
        // Slot 1 holds the cuisine labels, built in onCuisineList.
        final DropDownMenuAdapter cuisineAdapter = new DropDownMenuAdapter(mContext, menuViewsData.get(1));
        gvCuisine.setAdapter(cuisineAdapter);
        //事件
        gvCuisine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cuisineAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : (String) parent.getAdapter().getItem(position));
                //关闭
                mDropDownMenu.closeMenu();
                //设置参数
                if (position == 0) {
                    mCurrentCheckCuisineId = null;
                } else {
                    // Position 0 means "所有", so the cuisine at position n is mCuisines index n-1.
                    mCurrentCheckCuisineId = mCuisines.get(position - 1).getId();
                }
                //按照新的条件请求视频
                requestVideo( true);
            }
        });
        //创建网格布局
        GridView gvMethod = new GridView(mContext);
        gvMethod.setLayoutParams(layoutParams);
        gvMethod.setNumColumns(2);
        gvMethod.setBackgroundColor(ResUtils.color(R.color.white));
        gvMethod.setHorizontalSpacing(UIUtils.dp2Px(10));
        // Slot 2 holds the cooking method labels, built in onCuisineMethodList.
        final DropDownMenuAdapter methodAdapter = new DropDownMenuAdapter(mContext, menuViewsData.get(2));
        gvMethod.setAdapter(methodAdapter);
        gvMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择子项
                methodAdapter.setCheckItem(position);
                //得到选择的文本
                mDropDownMenu.setTabText(position == 0 ? headers[2] : (String) parent.getAdapter().getItem(position));
                //关闭条目
                mDropDownMenu.closeMenu();
                if (position == 0) {
                    mCurrentCheckCuisineMethodId = null;
                } else {
                    // Same offset rule: position n picks mCuisineMethods index n-1.
                    mCurrentCheckCuisineMethodId = mCuisineMethods.get(position - 1).getId();
                }//按照新的条件请求视频
                requestVideo( true);
            }
        });
    //添加View到集合
        menuViews.add(gvArea);
        menuViews.add(gvCuisine);
        menuViews.add(gvMethod);
    //创建内容视图
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.global_recyclerview, null);
        // The list lives in its own inflated layout, which becomes the drop-down menu's content
        // view.
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.global_recyclerview);
        //初始化RecyclerView
        initRecycler();
        //初始化搜索
        initSearchView();
        //初始化下拉菜单
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), menuViews, contentView);
        //请求视频
        requestVideo(true);
    }

    /**
     * Filtered query: a refresh resets to page one and shows loading, while load-more keeps the
     * already incremented page. Clearing isSearchVideo makes later load-more calls repeat this
     * query, and a null id leaves that filter unset, which is how "所有" is sent.
     */
    private void requestVideo(boolean refresh) {
        isSearchVideo = false;
        if (refresh) {
            isRefresh = true;
            page = 1;//第一页
            showLoading();//显示请求之前的操作
        }
        CuisineVideoRequest vo = new CuisineVideoRequest();
        //设置页数和每页数量
        vo.setPage(page);
        // 20 videos per page.
        vo.setLimit(20);
        vo.setAreaId(mCurrentAreaId);
        vo.setLocalCuisineId(mCurrentCheckCuisineId);
        vo.setLocalCuisineMethodId(mCurrentCheckCuisineMethodId);
        vo.setType(mVideoType);
        new CuisineVideoListPresenter(this).POST(getClass(), vo, false);
    }
    /**
     * Name search: sets isSearchVideo so load-more continues the search, and sends all three
     * filter ids as null whatever the menus show.
     */
    private void requestSearchVideo(boolean refresh) {
        isSearchVideo = true;
        if (refresh) {
            isRefresh = true;
            page = 1;
            showLoading();//显示请求之前的操作
        }
        CuisineVideoRequest vo = new CuisineVideoRequest();
        vo.setPage(page);
        vo.setLimit(20);
        vo.setAreaId(null);
        vo.setLocalCuisineId(null);
        vo.setLocalCuisineMethodId(null);
        vo.setType(mVideoType);
        vo.setName(mEt_search.getText().toString().trim());
        new CuisineVideoListPresenter(this).POST(getClass(), vo, false);
    }

    //初始化RecyclerView
    private void initRecycler() {
        // mData backs the adapter and is the list emptied on refresh in onCuisineVideoList.
        mData = new ArrayList<>();
        // create the  adapter
        mAdapter = new CuisineVideoAdapter(mData);
        mAdapter.setOnItemChildClickListener(this);
        // set the adapter
        mRecyclerView.setAdapter(mAdapter);
        //init the loadMore
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The ids switched on here are the child click ids the adapter registers on each row.
        switch (view.getId()){
            case R.id.play_video_layout:
                // Passes the tapped CuisineVideo to the player under "video_info".
                UIUtils.openActivity(mContext, PlayVideoActivity.class, "video_info", (CuisineVideo) adapter.getItem(position));
                break;
            case R.id.zan_layout://点赞
                // Position and item are kept until onResult so that the liked row can be updated
                // in place.
                mZanPosition = position;
                mZanVideo = (CuisineVideo) adapter.getItem(position);
                //请求
                zanRequest(String.valueOf(mZanVideo.getId()));
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; onCuisineVideoListFail rolls it back if the
        // request fails.
        page++;
        if(isSearchVideo){
            requestSearchVideo(false);
        }else{
            requestVideo(false);
        }
    }

    @Override
    public void onCuisineVideoList(List<CuisineVideo> cuisineVideos) {
        // A refresh empties the list before the response is applied.
        if (isRefresh) {
            hideLoading();
            mData.clear();
            mAdapter.notifyDataSetChanged();
            isRefresh = false;
        }
        // Later pages are appended, and an empty one ends load-more; page one replaces the rows,
        // and an empty page one shows the empty-state text.
        if (page != 1) {
            if (cuisineVideos != null && !cuisineVideos.isEmpty()) {
                mNo_search_content.setVisibility(View.GONE);
                mAdapter.addData(cuisineVideos);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (cuisineVideos != null && !cuisineVideos.isEmpty()) {
                mAdapter.setNewData(cuisineVideos);
                mAdapter.loadMoreComplete();
                mNo_search_content.setVisibility(View.GONE);
            } else {
                //清空数据
                mAdapter.setNewData(null);
                mAdapter.loadMoreEnd();
                mNo_search_content.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCuisineVideoListFail(String msg) {
        hideLoading();
        // Only a failed load-more rolls the page back, e.g. a failed page 3 returns page to 2 so
        // the next load-more asks for page 3 again; a failed refresh stays on page 1.
        if (!isRefresh && page > 1) {
            page--;
        }
        isRefresh = false;
        mAdapter.loadMoreFail();
    }

    private void zanRequest(String videoId) {
        // The video id is the only argument; VideoZanPresenter reports back through onResult.
        new VideoZanPresenter(this).GET(getClass(), videoId, false);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        ShowInfo(msg);
        // On success the count and flag are updated locally, e.g. 12 likes becomes 13, instead of
        // reloading the list.
        if (rs && mZanVideo != null) {
            //点赞状态为成功,改变数据状态
            mZanVideo.setLikeCount(mZanVideo.getLikeCount() + 1);
            mZanVideo.setZan(true);
            // -1 means no row position was stored, so the whole list is redrawn.
            if (mZanPosition != -1) {
                mAdapter.notifyItemChanged(mZanPosition);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Cleared whatever the outcome, so each result applies only to the tap that started it.
        mZanVideo = null;
        mZanPosition = -1;
    }
}
