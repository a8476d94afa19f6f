/*
 * Shows the comments left on one chef and lets a logged-in user post a new one. The chef comes
 * from the "chef" argument set by newInstance. initSuccessView reads that argument before loading
 * the first page, so the fragment must be created through newInstance. getMenusCommentData fetches
 * one page of type-1 comments for the chef's user id and pages through them on load-more. Posting
 * goes from WriteCommentView to publishComment and then ChefCommentPresenter. onResult then
 * reloads from page 1 so the list is rebuilt after the post.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.video.comment.WriteCommentView;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.PersonCenterCommentAdapter;
import com.brinomex.yw.main.home.bean.CateAreaDetailsRequest;
import com.brinomex.yw.main.home.bean.CommentRequest;
import com.brinomex.yw.main.home.presenter.CateAreaDetailsCommentBean;
import com.brinomex.yw.main.home.presenter.CateAreaDetailsPresenter;
import com.brinomex.yw.main.home.presenter.ChefCommentPresenter;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class PersonCenterCommentFragment extends BaseFragment implements CateAreaDetailsPresenter.IMenusCommentListView, BaseQuickAdapter.RequestLoadMoreListener, WriteCommentView.IPublishComment, IOkBaseView {

    @ViewInject(R.id.rl_root_comment)
    private RelativeLayout rl_root_comment;
    @ViewInject(R.id.btn_apply_service)
    private Button btn_apply_service;

    @ViewInject(R.id.recyclerview)
    private RecyclerView mRecyclerView;
    private PersonCenterCommentAdapter mAdapter;

    private Chef mChef;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_person_center;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        btn_apply_service.setText(R.string.des_publish_comment);
        // getArguments() is null unless the fragment was built by newInstance, and the cast
        // assumes a Chef was stored under "chef".
        mChef = (Chef) getArguments().getSerializable("chef");
        initRecyclerView();
        getMenusCommentData();
        // Created last; onClick depends on this field, and publishComment is reached through it.
        writeCommentView = new WriteCommentView(mContext, this);
    }

    public static PersonCenterCommentFragment newInstance(Chef object) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("chef", object);
        PersonCenterCommentFragment fragment = new PersonCenterCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void getMenusCommentData() {
        CateAreaDetailsRequest vo = new CateAreaDetailsRequest();
        vo.setPage(page);
        vo.setLimit(20);
        // Uses comment type 1, the same as publishComment, so newly posted comments belong to this
        // list.
        vo.setCommentType(1);
        // Comments are filtered by the chef's user id, not by a separate chef id.
        vo.setServiceUserId(mChef.getUserId());
        new CateAreaDetailsPresenter(this).POST(getClass(), vo, true);
    }

    private void initRecyclerView() {
        mAdapter = new PersonCenterCommentAdapter(null);
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(mContext, mRecyclerView, mAdapter, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getMenusCommentData();
    }

    @Event(value = {
            R.id.btn_apply_service
    })
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_service://发表评论
                // A logged-out user is sent to the login screen instead of the comment input.
                if (!UserCache.getLoginState())
                    UIUtils.openActivity(this, LoginActivity.class);
                else
                    writeCommentView.show(new View(mContext));
                break;
            default:
                // Only btn_apply_service is registered in @Event, so other views reach this branch
                // only if more ids are added above.
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    @Override
    public void getMenusCommentListSuccess(List<CateAreaDetailsCommentBean> beanList, int totalCount) {
        hideLoading();
        if (page != 1) {
            if (beanList != null && beanList.size() > 0) {
                mAdapter.addData(beanList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.setNewData(beanList);
        }
    }

    @Override
    public void getMenusCommentListFailure(String error) {
        hideLoading();
        // Only later pages are rolled back, e.g. a failed page 2 resets page to 1 so the next
        // load-more retries page 2. A page-1 failure just shows the message.
        if (page != 1) {
            page--;
            mAdapter.loadMoreFail();
        }
        ShowInfo(error);
    }

    private WriteCommentView writeCommentView;

    @Override
    public void publishComment(String comment) {
        CommentRequest vo = new CommentRequest();
        vo.setCommentContent(comment);
        vo.setCommentType(1);
        vo.setServiceUserId(mChef.getUserId());
        new ChefCommentPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        page = 1;
        getMenusCommentData();
    }
}
