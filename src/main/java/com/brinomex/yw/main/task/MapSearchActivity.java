/*
 * Searches addresses through the Baidu map suggestion service and returns the chosen place's
 * coordinates. initSuccessView creates the SuggestionSearch with this activity as listener and
 * sends a request whenever the text field changes to a non-empty value, and pull to refresh sends
 * the current trimmed text again. Results fill the adapter, and tapping an item finishes the
 * activity with result code 101 and lat and lon extras. onDestroy releases the search object.
 */
package com.brinomex.yw.main.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.support.map.DecimalPointUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 地址搜索
 */
public class MapSearchActivity extends BaseActivity implements OnGetSuggestionResultListener,BaseQuickAdapter.OnItemClickListener {
    private MapSearchAdapter mAdapter;
    /**
     * Created in initSuccessView and released in onDestroy; null until it is created.
     */
    private SuggestionSearch mSuggestionSearch = null;
    @ViewInject(R.id.no_search_content)
    private TextView mNo_search_content;
    @ViewInject(R.id.rv_recyclerview)
    private RecyclerView rv_recyclerview;
    @ViewInject(R.id.tv_autoCompleteTextView)
    private ClearEditText mAutoCompleteTextView;
    @Override
    public int onLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("地址搜索");
        // 初始化建议搜索模块，注册建议搜索事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
        initRecyclerView();
        mAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Clearing the field sends no request, so the list keeps its previous suggestions.
                if(cs.length() > 0){
                    // The search is not limited to one city, because the city value is the
                    // nationwide term.
                    mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                            .keyword(cs.toString()).city("全国"));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }
    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        // Unlike the text watcher, this sends a request even when the trimmed text is empty.
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .keyword(mAutoCompleteTextView.getText().toString().trim()).city("全国"));
    }

    private void initRecyclerView(){
        // Starts with no data; onGetSuggestionResult supplies the list.
        mAdapter = new MapSearchAdapter(null);
        RecyclerUtils.initDefaultLinearRecycler(this,rv_recyclerview,mAdapter);
        rv_recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are the SuggestionInfo objects set in onGetSuggestionResult; an item with no point
        // cannot be used and only shows a message.
        SuggestionResult.SuggestionInfo info = (SuggestionResult.SuggestionInfo) adapter.getItem(position);
        if(info!=null && info.pt != null){
            // Each coordinate is passed through DecimalPointUtils.parse with 6 and turned into a
            // string before it goes back to the caller.
            String lat = String.valueOf(DecimalPointUtils.parse(info.pt.latitude,6));
            String lon =  String.valueOf(DecimalPointUtils.parse(info.pt.longitude,6));
            if(lat != null && lon != null){
                Intent data = new Intent();
                data.putExtra("lat",lat);
                data.putExtra("lon",lon);
                log.e("纬："+info.pt.latitude+",经:"+info.pt.longitude);
                // The caller recognises this result by code 101 rather than RESULT_OK.
                setResult(101,data);
                onBaseClosePage();
            }else ShowInfo("定位失败，请选择其他地点进行定位！");
        }else ShowInfo("定位失败，请选择其他地点进行定位！");
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // A missing result or list only shows the no-content label, and the previous suggestions
        // stay in the adapter.
        if (res == null || res.getAllSuggestions() == null) {
            mNo_search_content.setVisibility(View.VISIBLE);
            return;
        }
        mNo_search_content.setVisibility(View.GONE);
        List<SuggestionResult.SuggestionInfo> allSuggestions = res.getAllSuggestions();
        mAdapter.setNewData(allSuggestions);

    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; the null check covers an activity closed before
        // initSuccessView ran.
        if (mSuggestionSearch!=null)mSuggestionSearch.destroy();
        super.onDestroy();
    }
}
