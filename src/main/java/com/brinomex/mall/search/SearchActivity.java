/*
 * Runs a typed search screen: the search type comes from the launching intent, and for the health
 * type a typed query goes to a disease-list presenter whose callbacks fill a list or show an
 * empty-result text. The keyboard's search action and the search button take the same path into
 * search. Tapping a result opens its detail page. The list, its adapter and the search key are set
 * up once in initSuccessView and read by every later callback.
 */
package com.brinomex.mall.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.request.DiseasePageRequest;
import com.brinomex.mall.health.Disease;
import com.brinomex.mall.health.DiseaseDetailActivity;
import com.brinomex.mall.health.DiseaseListAdapter;
import com.brinomex.mall.health.DiseaseListPresenter;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        BaseQuickAdapter.OnItemClickListener, DiseaseListPresenter.IDiseaseView {
    @ViewInject(R.id.searchContent)
    private EditText mSearchContent;

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.no_search_content)
    private TextView mNoContent;

    /**
     * Holds one of the SearchType values. With the default GOODS, no list or search is set up in
     * this activity, because only HEALTH is handled.
     */
    private int mSearchKey;

    //疾病，症状
    private DiseaseListAdapter mAdapter;
    /**
     * Backing list given to the adapter when it is built. New results are copied into this list
     * rather than replacing it.
     */
    private List<Disease> mData;

    @Override
    public int onLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideHeadGone();
        Intent intent = getIntent();
        // Falls back to GOODS when the launcher passes no type.
        mSearchKey = intent.getIntExtra(SearchType.KEY, SearchType.GOODS);
        mSearchContent.setOnEditorActionListener(this);
        initRecycler();
    }

    private void initRecycler() {
        if (SearchType.HEALTH == mSearchKey) {
            mData = new ArrayList<>();
            mAdapter = new DiseaseListAdapter(mData);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
        }
    }

    @Event({R.id.searchBack})
    private void back(View v) {
        onBaseClosePage();
    }

    @Event({R.id.searchDo})
    private void search(View v) {
        String content = mSearchContent.getText().toString().trim();
        if (SearchType.HEALTH == mSearchKey) {
            searchDisease(content);
        }
    }

    private void searchDisease(String content) {
        showLoading();
        DiseasePageRequest vo = new DiseasePageRequest();
        vo.setNameCn(content);
        // Asks for up to 1000 entries in one page. No load-more is wired here, so this single page
        // is all that is shown.
        vo.setLimit(1000);
        vo.setPage(this.page);
        new DiseaseListPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onDiseaseList(List<Disease> diseases) {
        hideLoading();
        // A null or empty answer hides the list and shows the no-content text. The previous
        // entries stay in mData but are hidden.
        if (diseases == null || diseases.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mNoContent.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoContent.setVisibility(View.GONE);
            mData.clear();
            mData.addAll(diseases);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDiseaseListFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (SearchType.HEALTH == mSearchKey) {
            // The clicked row is cast to Disease, and its id is passed to the detail page under
            // disease_id.
            UIUtils.openActivity(this, DiseaseDetailActivity.class, "disease_id",((Disease) adapter.getItem(position)).getId());
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) mSearchContent.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Closes the keyboard with the focused view's window token before searching. Other
            // editor actions return false so their default handling still runs.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            search(v);
            return true;
        }
        return false;
    }
}
