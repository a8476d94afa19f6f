/*
 * Shows a category browser with a list of top-level goods classes and a content area that holds
 * one CategoryGoodsFragment per selected class. initSuccessView reads the arguments, presets the
 * highlighted index and requests level "1" classes. onCategoryList fills the list and opens the
 * class at the preset index, and a row click does the same for the clicked row. Child fragments
 * are cached by class id and hidden or shown instead of recreated, so each keeps its loaded goods.
 */
package com.brinomex.mall.category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.LongSparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brinomex.mall.base.BaseFragment;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CategoryFragment extends BaseFragment implements ICategoryView, AdapterView.OnItemClickListener {
    private CategoryGoodsFragment mCurrentF;
    @ViewInject(R.id.head_left)
    TextView mBack;
    @ViewInject(R.id.head_title)
    TextView mTitle;
    @ViewInject(R.id.head_root)
    private LinearLayout mHeadRoot;
    @ViewInject(R.id.head_right)
    private TextView mRight;
    @ViewInject(R.id.head_right_iv)
    private ImageView mRightIv;

    @ViewInject(R.id.category_list)
    private ListView mLevel1;

    /**
     * Backing list shared with mCategoryAdapter and appended to in place, so the adapter sees new
     * rows after notifyDataSetChanged.
     */
    private List<GoodsClass> mLevel1Data;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Child goods fragments keyed by class id; each one is created and added once, then reused by
     * switchF.
     */
    private LongSparseArray<CategoryGoodsFragment> mGoodsFMaps;
    private String identify;
    private String mPosition;

    /**
     * position travels as a string and is later read with Integer.parseInt, so it must hold a
     * decimal integer.
     */
    public static CategoryFragment newInstance(boolean showTitle, String identify,  String position) {
        Bundle args = new Bundle();
        args.putString("identify", identify);
        args.putString("classify_position", position);
        args.putBoolean("show_title", showTitle);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_category;
    }

    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        identify = getArguments().getString("identify");
        mPosition = getArguments().getString("classify_position");
        initTitle();
        mGoodsFMaps = new LongSparseArray<>();
        mLevel1Data = new ArrayList<>();
        mCategoryAdapter = new CategoryAdapter(getActivity(), mLevel1Data);
        mLevel1.setAdapter(mCategoryAdapter);
        /**
         * 向下移动焦点position
         */
        mCategoryAdapter.setNewPosition(Integer.parseInt(mPosition));
        mCategoryAdapter.notifyDataSetChanged();
        // This runs before any rows exist, so the preset index only shows once onCategoryList adds
        // data and refreshes the adapter.
        mLevel1.smoothScrollToPositionFromTop( Integer.parseInt(mPosition), 0);
        mLevel1.setOnItemClickListener(this);
        // The reply arrives in onCategoryList, or in onCategoryMsg on failure.
        requestCategory("1", true);
    }

    private void initTitle() {
        boolean showTitle = getArguments().getBoolean("show_title", false);
        if (!showTitle){
            mHeadRoot.setVisibility(View.GONE);
        }else {
            mBack.setVisibility(View.INVISIBLE);
            mTitle.setText("商品分类");
            mRight.setVisibility(View.GONE);
            mRightIv.setVisibility(View.VISIBLE);
            mRightIv.setImageResource(R.drawable.ic_search);
        }
    }

    /**
     * 请求数据
     */
    private void requestCategory(String id, boolean isLevel1){
        new CategoryByLevelPresenter(this, isLevel1).GET(getClass(), id, false);
    }

    @Override
    public void onCategoryList(List<GoodsClass> data, boolean isLevel1) {
        mLevel1Data.addAll(data);
        mCategoryAdapter.notifyDataSetChanged();
        if (!mLevel1Data.isEmpty()) {
            // The preset index is read from the data just received; with position "2" the third
            // returned class is opened, so the index must be below that list's size.
            GoodsClass category = data.get(Integer.parseInt(mPosition));
            switchF(category.getId());
        }
    }

    @Override
    public void onCategoryMsg(String msg, boolean isLevel1) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click repeats the startup sequence for the chosen row: highlight, refresh, scroll to
        // top, then switch the content.
        GoodsClass category = mLevel1Data.get(position);
        mCategoryAdapter.setNewPosition(position);
        mCategoryAdapter.notifyDataSetChanged();
        mLevel1.smoothScrollToPositionFromTop( position, 0);
        switchF(category.getId());
    }

    /**
     * Builds one transaction that hides the visible child, adds a child only the first time an id
     * is seen, and shows the target; clicking the class already shown hides and re-shows the same
     * fragment in one commit.
     */
    private void switchF(Long id){
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        //隐藏旧的Fragment
        if (mCurrentF != null) {
            beginTransaction.hide(mCurrentF);
        }
        CategoryGoodsFragment categoryGoodsFragment = mGoodsFMaps.get(id);
        if (categoryGoodsFragment == null) {
            categoryGoodsFragment = CategoryGoodsFragment.newInstance(id, identify);
            mGoodsFMaps.put(id, categoryGoodsFragment);
            beginTransaction.add(R.id.category_content, categoryGoodsFragment);
        }
        //执行切换
        mCurrentF = categoryGoodsFragment;
        beginTransaction.show(mCurrentF);
        beginTransaction.commit();
    }

}
