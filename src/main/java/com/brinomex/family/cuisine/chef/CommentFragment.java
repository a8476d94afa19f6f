/*
 * Shows orders in a paged list, choosing the orders still awaiting a comment or the commented ones
 * by a flag in the fragment arguments. Load-more raises the page number and requests again, and a
 * failure steps it back so the retry asks for the same page. Tapping an order opens VegActivity
 * for a result, passing the order and the flag. A result with request code 100 reloads from page
 * 1.
 */
package com.brinomex.family.cuisine.chef;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.presenter.CommentListPresenter;
import com.brinomex.family.cuisine.chef.presenter.ICommentListView;
import com.brinomex.family.cuisine.chef.presenter.NotCommentListPresenter;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.utils.log;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.CommentRequest;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CommentFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, ICommentListView, BaseQuickAdapter.RequestLoadMoreListener {

    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;

    private int mType_comment;

   private CommentAdapter mAdapter ;
   private int mCurrentPage = 1;
    /**commented=0，comment=1 待评论*/

    public static CommentFragment newInstance(int is_flag){
        Bundle bundle = new Bundle();
        bundle.putInt("comment",is_flag);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        mType_comment = getArguments().getInt("comment",1);
        log.e("mType_comment:"+mType_comment);
        initView();
    }
    private void initView(){
        // The adapter starts with no data and receives the same flag as the fragment.
        mAdapter = new CommentAdapter(null,mType_comment);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultLinearLoadMoreRecycler(mContext,mRecyclerView,mAdapter,this);
        getDataRequest();
    }
    private void getDataRequest(){
        CommentRequest req = new CommentRequest();
        // Each request asks for 20 items; page is the current page number shared with the
        // load-more and failure handlers.
        req.setLimit(20);
        req.setPage(page);
        // Flag 1 requests orders awaiting a comment; any other value requests commented orders.
        if(mType_comment==1){
            new NotCommentListPresenter(this).POST(getClass(),req,true);
        }else {
            new CommentListPresenter(this).POST(getClass(),req,true);
        }

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyOrder item = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("comment_veg",item);
        // VegActivity receives the whole order plus its chef service id, order number and the
        // flag.
        bundle.putLong("service_id",item.getChefServiceId());
        bundle.putLong("order_number",item.getOrderNumber());
        bundle.putInt("comment",mType_comment);
        UIUtils.openActivityForResult(this, VegActivity.class,bundle);
    }

    @Override
    public void getCommentListSuccess(List<FamilyOrder> commentBeanList) {
        // Later pages are appended, and an empty later page ends load-more. An empty first page
        // shows the empty view, while a non-empty first page replaces the list.
        if (page != 1) {
            if (commentBeanList != null && commentBeanList.size() > 0) {
                mAdapter.addData(commentBeanList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (commentBeanList == null || commentBeanList.isEmpty()) {
                showRootEmptyView();
                return;
            }
            showRootSuccessView();
            mAdapter.setNewData(commentBeanList);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getCommentListFailure(String msg) {
        ShowInfo(msg);
        hideLoading();
        // Undoing the increment made in onLoadMoreRequested keeps the next attempt on the page
        // that failed; page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        mAdapter.loadMoreFail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 triggers a reload, and it starts again from page 1.
        if(requestCode==100){
            //刷新数据
            page = 1;
            getDataRequest();
        }
    }

    @Override
    public void onLoadMoreRequested() {
       page++;
       getDataRequest();
    }
}
