/*
 * Shows a chef's cookbook entry with a comment list, and lets a signed-in user like, collect and
 * comment on it and follow the chef. The Chef and ChefCookbook arrive as serializable intent
 * extras; the header is filled once from them, while comments load in pages of 20 through
 * CateAreaDetailsPresenter. Each toggle sends a request chosen by the cookbook's current flag, and
 * onResult flips that flag on success by matching the result tag, then redraws the toggles. The
 * page counter moves with refresh, load-more and failures so that replacing and appending the list
 * stay in step.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.family.cuisine.chef.bean.ChefCookbookMaterials;
import com.brinomex.family.cuisine.chef.bean.ChefCookbookStep;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.video.comment.WriteCommentView;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.CateAreaDetailsAdapter;
import com.brinomex.yw.main.home.bean.CateAreaDetailsRequest;
import com.brinomex.yw.main.home.bean.CommentRequest;
import com.brinomex.yw.main.home.presenter.CancelCollectMenusPresenter;
import com.brinomex.yw.main.home.presenter.CancelPraisePresenter;
import com.brinomex.yw.main.home.presenter.CateAreaDetailsCommentBean;
import com.brinomex.yw.main.home.presenter.CateAreaDetailsPresenter;
import com.brinomex.yw.main.home.presenter.ChefAttentionPresenter;
import com.brinomex.yw.main.home.presenter.ChefCancelAttentionPresenter;
import com.brinomex.yw.main.home.presenter.ChefCommentPresenter;
import com.brinomex.yw.main.home.presenter.CollectMenusPresenter;
import com.brinomex.yw.main.home.presenter.PraisePresenter;
import com.brinomex.yw.main.task.MenusPageViewPresenter;

import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 详情
 */

public class CateAreaDetailsActivity extends BaseActivity implements IOkBaseView,CateAreaDetailsPresenter.IMenusCommentListView,
BaseQuickAdapter.RequestLoadMoreListener, WriteCommentView.IPublishComment{
    @ViewInject(R.id.rv_recyclerview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.rl_root_comment)
    private RelativeLayout rl_root_comment;

    /*头部控件*/
    @ViewInject(R.id.iv_head)
    private ImageView iv_head;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.iv_sex)
    private ImageView iv_sex;
    @ViewInject(R.id.tv_gradle)
    private TextView tv_gradle;
    @ViewInject(R.id.tv_attention)
    private TextView tv_attention;

    @ViewInject(R.id.iv_mid_icon)
    private ImageView iv_mid_icon;
    @ViewInject(R.id.tv_goods_name)
    private TextView tv_goods_name;
    @ViewInject(R.id.tv_need_material)
    private TextView tv_need_material;
    @ViewInject(R.id.tv_introduce)
    private TextView tv_introduce;
    @ViewInject(R.id.tv_tips)
    private TextView tv_tips;

    @ViewInject(R.id.ll_step)
    private LinearLayout ll_step;

    @ViewInject(R.id.tv_thumbs_like)
    private TextView tv_thumbs_like;
    @ViewInject(R.id.tv_collection)
    private TextView tv_collection;
    @ViewInject(R.id.tv_comment_count)
    private TextView tv_comment_count;
    @ViewInject(R.id.tv_browse)
    private TextView tv_browse;

    @ViewInject(R.id.tv_praise_count)
    private TextView tv_praise_count;
    @ViewInject(R.id.tv_collection_count)
    private TextView tv_collection_count;

    /**
     * Adapter for comment rows; the inflated header view is attached to it as its header.
     */
    private CateAreaDetailsAdapter mAdapter;



    /**
     * Cookbook shown here; its praise, enshrine and attention flags are changed locally in
     * onResult after each successful toggle.
     */
    private ChefCookbook mChefCookbook;

    /**
     * Chef whose user id selects the listed comments and is attached to new ones.
     */
    private Chef mChef;

    private WriteCommentView writeCommentView;

    @Override
    public int onLayoutId() {
        return R.layout.activity_cate_area_deatils;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("商品详情");

        mChef = (Chef) getIntent().getSerializableExtra("chef");
        mChefCookbook = (ChefCookbook) getIntent().getSerializableExtra("ChefCookbook");

        // Built once and reused; the comment button shows it inside rl_root_comment, and submitted
        // text comes back through publishComment.
        writeCommentView = new WriteCommentView(this, this);

        getMenusCommentData();

        // Sent once when the screen opens; pull-to-refresh does not repeat it.
        new MenusPageViewPresenter(this).GET(this.getClass(),
                String.valueOf(mChefCookbook.getId()), false);

        initRecyclerView();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        // Restarting at page 1 makes the next success replace the list instead of appending to it.
        page = 1;
        getMenusCommentData();
    }

    /**
     * Requests one page of comments of type 2 for the chef's user id; the current page value
     * decides whether the reply replaces or extends the list.
     */
    public void getMenusCommentData() {
        CateAreaDetailsRequest vo = new CateAreaDetailsRequest();
        vo.setPage(page);
        vo.setLimit(20);
        vo.setCommentType(2);
        vo.setServiceUserId(mChef.getUserId());
        new CateAreaDetailsPresenter(this).POST(this.getClass(), vo, true);
    }

    private void initRecyclerView() {
        View viewHead = View.inflate(this, R.layout.head_cate_area_deatils, null);
        // Binds the header's annotated fields, such as tv_name and ll_step, to this newly inflated
        // view; initHeadView relies on this having run first.
        x.view().inject(this, viewHead);

        // Starts empty; the first comment page is loaded in through setNewData.
        mAdapter = new CateAreaDetailsAdapter(null);
        // This activity is passed as the load-more listener, so onLoadMoreRequested is what
        // advances the page.
        RecyclerUtils.initDefaultSpaceLinearLoadMordRecycler(this, mRecyclerView, mAdapter, this);
        mAdapter.addHeaderView(viewHead);

        mRecyclerView.setAdapter(mAdapter);

        initHeadView();
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting; if that page fails, the failure handler steps page back so
        // the next attempt asks for the same page.
        page++;
        getMenusCommentData();

    }

    private void initHeadView() {
        GlideHelper.displayImage(this, mChef.getPhotoUrl(), iv_head, GlideOptionUtils.getCircleOption(this));
        // The name falls back in order: nick if non-empty, else name if non-empty, else the chef
        // phone.
        tv_name.setText(
                TextUtils.isEmpty(mChef.getNick()) ?
                        TextUtils.isEmpty(mChef.getName()) ? mChef.getChefPhone() : mChef.getName()
                        : mChef.getNick());
        // Any sex value other than the exact female string, null included, shows the male icon.
        iv_sex.setImageResource("女".equals(mChef.getSex()) ? R.drawable.women : R.drawable.man);

        // Grade number and grade name are joined straight after "LV", so grade 3 with grade name N
        // gives "LV3N".
        tv_gradle.setText("LV" + mChef.getGrade() + mChef.getGradeName());
        tv_goods_name.setText(mChefCookbook.getName());

        // Joins material names with commas and then drops the trailing one, so materials A and B
        // give "A,B"; with no materials the view keeps its layout text.
        StringBuilder materials = new StringBuilder();
        for (ChefCookbookMaterials bean : mChefCookbook.getMaterials()) {
            materials.append(bean.getName() + ",");
        }
        if (materials.length() > 0) {
            tv_need_material.setText("需要材料：" + materials.deleteCharAt(materials.length() - 1));
        }

        tv_introduce.setText("作品介绍：" + mChefCookbook.getStory());
        tv_tips.setText("小贴士：" + mChefCookbook.getDescription());

        // One step row is inflated and appended per step, in list order, each showing that step's
        // description and photo.
        for (ChefCookbookStep bean : mChefCookbook.getSteps()) {
            View view = View.inflate(this, R.layout.item_step, null);
            ll_step.addView(view);
            ImageView step_img = (ImageView) view.findViewById(R.id.step_img);
            EditText step_des = (EditText) view.findViewById(R.id.step_des);
            step_des.setText(bean.getDescription());

            GlideHelper.displayImage(this, bean.getPhotoUrl(), step_img);
        }

        // Selected state mirrors the liked and collected flags; onResult repeats these lines after
        // each toggle.
        tv_thumbs_like.setSelected(mChefCookbook.getPraise());
        tv_collection.setSelected(mChefCookbook.getEnshrine());

        tv_browse.setText("已有浏览" + mChefCookbook.getViewAmount() + "次");

        tv_praise_count.setText(mChefCookbook.getPraiseAmount() + "人点赞");
        tv_collection_count.setText(mChefCookbook.getEnshrineAmount() + "收藏");

        tv_attention.setText(mChefCookbook.getAttention() ? "已关注" : "未关注");
    }


    @Event(value = {R.id.tv_thumbs_like, R.id.tv_collection, R.id.tv_comment, R.id.tv_attention, R.id.tv_apply_service},
            type = View.OnClickListener.class)
    private void onClick(View v) {
        // Every click, the comment button included, first requires a signed-in user; otherwise the
        // login screen opens and nothing else happens.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(this, LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_apply_service://预约服务

                break;
            case R.id.tv_thumbs_like://点赞
                // The current flag picks the request: a liked cookbook sends the cancel request,
                // an unliked one the like request. The flag itself changes only in onResult.
                if (mChefCookbook.getPraise()) {
                    new CancelPraisePresenter(this).GET(this.getClass(),
                            String.valueOf(mChefCookbook.getId()), true);
                } else {
                    new PraisePresenter(this).GET(this.getClass(),
                            String.valueOf(mChefCookbook.getId()), true);
                }

                break;
            case R.id.tv_collection://收藏
                if (mChefCookbook.getEnshrine()) {
                    new CancelCollectMenusPresenter(this).GET(this.getClass(),
                            String.valueOf(mChefCookbook.getId()), true);
                } else {
                    new CollectMenusPresenter(this).GET(this.getClass(),
                            String.valueOf(mChefCookbook.getId()), true);
                }
                break;

            case R.id.tv_comment:// 评论
                if (!UserCache.getLoginState()) {
                    UIUtils.openActivity(this, LoginActivity.class);
                    return;
                }
                writeCommentView.show(rl_root_comment);

                break;

            case R.id.tv_attention:
                // Following uses the chef id stored on the cookbook, not the Chef extra.
                if (mChefCookbook.getAttention()) {
                    new ChefCancelAttentionPresenter(this).GET(this.getClass(),
                            String.valueOf(mChefCookbook.getChefId()), true);
                } else {
                    new ChefAttentionPresenter(this).GET(this.getClass(),
                            String.valueOf(mChefCookbook.getChefId()), true);
                }
                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }


    //发表评论
    @Override
    public void publishComment(String comment) {
        // The comment is tied to both the cookbook id and the chef's user id, with the same
        // comment type 2 that the listing uses.
        CommentRequest vo = new CommentRequest();
        vo.setCommentContent(comment);
        vo.setCommentType(2);
        vo.setCookbookId(mChefCookbook.getId());
        vo.setServiceUserId(mChef.getUserId());
        new ChefCommentPresenter(this).POST(this.getClass(), vo, true);

    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        if (rs) {
            // The tag selects which flag to set: like and collect tags are fixed strings, follow
            // tags come from string resources.
            if (tag.equals("Praise_Presenter")) {
                mChefCookbook.setPraise(true);
            } else if(tag.equals("Cancel_Praise_Presenter")) {
                mChefCookbook.setPraise(false);
            }else if (tag.equals("Collect_Menus_Presenter")) {
                mChefCookbook.setEnshrine(true);
            }else if (tag.equals("Cancel_Collect_Menus_Presenter")) {
                mChefCookbook.setEnshrine(false);
            }else if (tag.equals(getStr(R.string.des_attention))) {

                mChefCookbook.setAttention(true);
            }else if (tag.equals(getStr(R.string.des_cancel_attention))) {

                mChefCookbook.setAttention(false);
            }else{
                // A successful result whose tag matches none above reloads comments from page 1,
                // replacing the list.
                page=1;
                getMenusCommentData();
            }


        }
        tv_thumbs_like.setSelected(mChefCookbook.getPraise());
        tv_collection.setSelected(mChefCookbook.getEnshrine());

        tv_attention.setText(mChefCookbook.getAttention() ? "已关注" : "未关注");
    }

    @Override
    public void getMenusCommentListSuccess(List<CateAreaDetailsCommentBean> beanList,
                                           int totalCount) {
        hideLoading();
        // Pages after the first are appended, and an empty or null page ends load-more; page 1
        // replaces the whole list, even with null.
        if (page != 1) {
            if (beanList != null && beanList.size() > 0) {
                mAdapter.addData(beanList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();//没有更多数据
            }
        }else{
            mAdapter.setNewData(beanList);
        }

        // The count is the total reported with the reply, not the number of rows loaded so far.
        tv_comment_count.setText("评论(" + totalCount + ")");
    }

    @Override
    public void getMenusCommentListFailure(String message) {
        hideLoading();
        ShowInfo(message);
        // A failed first page leaves the list as it was; a failed later page rolls page back, for
        // example from 3 to 2, and marks load-more as failed so it can be retried.
        if (page != 1) {
            page--;
            mAdapter.loadMoreFail();
        }
    }
}
