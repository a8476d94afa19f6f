/*
 * Shows the dishes of one chef-service order under a read-only header holding the order's ratings
 * and service details. initSuccessView reads the order and its ids from the launching intent, then
 * initView builds the header and picks one of two adapters by the "comment" extra: 1 lists the
 * order's items, and any other value lists its comments. Tapping a row opens CommentDetailActivity
 * with the service id, the order number and that row's menu id. getVegListSuccess and
 * getVegListFailure are presenter callbacks that replace the item rows or show an error.
 */
package com.brinomex.family.cuisine.chef;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.chef.presenter.VegPresenter;
import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class VegActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, VegPresenter.IVegPresenterView {
    @ViewInject(R.id.global_recyclerview)
    private RecyclerView mRecyclerView;
    /**
     * Header rating bars, filled once in initView from the order and made non-clickable there.
     */
    private RatingBar mRb_taste_like, mRb_serve_attitude, mRb_door_speed, mRb_health_state;

    private VegAdapter mAdapter;
    private FamilyOrder mFamilyOrder;
    /**
     * Taken from the intent extras, -1 when a key is absent, and passed unchanged to
     * CommentDetailActivity on each item click.
     */
    private Long mService_id, mOrder_number;

    private int mCurrentPage = 1;
    /**
     * 1 selects the item list with VegAdapter and any other value the comment list with
     * UnCommentVegAdapter; onItemClick branches on it the same way.
     */
    private int mComment_type;

    /**
     * Set on each click just before it goes into the bundle, so it only holds the id of the last
     * tapped row.
     */
    private Long mMenuId;
    private UnCommentVegAdapter mUnCommentVegAdapter;

    @Override
    public int onLayoutId() {
        return R.layout.global_recyclerview;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("菜品");
        // The order must arrive as a Serializable under "comment_veg", because initView reads it
        // at once; getLong returns a primitive that is boxed into the Long fields.
        Bundle extras = getIntent().getExtras();
        mFamilyOrder = (FamilyOrder) extras.getSerializable("comment_veg");
        mOrder_number = extras.getLong("order_number", -1);
        mService_id = extras.getLong("service_id", -1);
        mComment_type = extras.getInt("comment", 1);
        initView();

    }

    private void initView() {
        //订单信息
        View headView = LayoutInflater.from(this).inflate(R.layout.head_veg, null);
        mRb_taste_like = (RatingBar) headView.findViewById(R.id.rb_taste_like);
        mRb_serve_attitude = (RatingBar) headView.findViewById(R.id.rb_serve_attitude);
        mRb_door_speed = (RatingBar) headView.findViewById(R.id.rb_door_speed);
        mRb_health_state = (RatingBar) headView.findViewById(R.id.rb_health_state);
        //订单信息
        TextView tv_service_name = (TextView) headView.findViewById(R.id.tv_service_name);
        TextView tv_veg_style = (TextView) headView.findViewById(R.id.tv_veg_style);
        TextView tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
        //订单信息
        TextView view = (TextView) headView.findViewById(R.id.tv_chef_grade);
        TextView tv_service_style = (TextView) headView.findViewById(R.id.tv_service_style);
        TextView tv_door_time = (TextView) headView.findViewById(R.id.tv_door_time);
        TextView tv_request_address = (TextView) headView.findViewById(R.id.tv_request_address);
        CheckBox cb_is_month_dishes = (CheckBox) headView.findViewById(R.id.cb_is_month_dishes);
        TextView tv_remake = (TextView) headView.findViewById(R.id.tv_remake);

        mRb_taste_like.setRating(mFamilyOrder.getTaste());
        mRb_door_speed.setRating(mFamilyOrder.getPunctuality());
        mRb_health_state.setRating(mFamilyOrder.getHealth());
        mRb_serve_attitude.setRating(mFamilyOrder.getService());
        // With clicks turned off, the bars only display the ratings stored on the order.
        mRb_taste_like.setClickable(false);
        mRb_door_speed.setClickable(false);
        mRb_health_state.setClickable(false);
        mRb_serve_attitude.setClickable(false);

        tv_service_name.setText(mFamilyOrder.getServiceName());
        tv_veg_style.setText(mFamilyOrder.getTypeName());
        tv_user_name.setText(mFamilyOrder.getBuyerUserName());

        tv_service_style.setText("服务方式：" + mFamilyOrder.getTypeName());
        // These lines read through getChefService(), so the order must carry its chef service
        // object.
        tv_door_time.setText("上门时间："+mFamilyOrder.getChefService().getServiceStartTime());
        tv_request_address.setText("需求地点："+mFamilyOrder.getChefService().getAddress());
        cb_is_month_dishes.setChecked(mFamilyOrder.getChefService().getYzc());
        tv_remake.setText("备注：" + mFamilyOrder.getChefService().getDescription());

        // The header is attached to exactly one adapter; this branch decides which list fills the
        // rows under it.
        if (mComment_type == 1) {
            List<FamilyOrder.ItemsBean> itemsList = mFamilyOrder.getItemsList();
            mAdapter = new VegAdapter(itemsList);
            mAdapter.addHeaderView(headView);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mAdapter);
        } else {
            // Only the comment branch locks cb_is_month_dishes; in the item branch it stays
            // clickable.
            cb_is_month_dishes.setClickable(false);
            List<FamilyOrder.CommentsBean> commentsList = mFamilyOrder.getCommentsList();
            mUnCommentVegAdapter = new UnCommentVegAdapter(commentsList);
            mUnCommentVegAdapter.addHeaderView(headView);
            mRecyclerView.setAdapter(mUnCommentVegAdapter);
            mUnCommentVegAdapter.setOnItemClickListener(this);
            RecyclerUtils.initDefaultLinearRecycler(this, mRecyclerView, mUnCommentVegAdapter);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the same test as initView, so the position is resolved against whichever adapter
        // was installed there.
        if (mComment_type == 1) {
            FamilyOrder.ItemsBean item = mAdapter.getItem(position);
            mMenuId = item.getChefServiceMenuId();
        } else {
            FamilyOrder.CommentsBean item = mUnCommentVegAdapter.getItem(position);
            mMenuId = item.getServicemenuId();
        }
        // putLong takes a primitive, so each Long is unboxed here; the two ids always hold a value
        // from initSuccessView (-1 by default).
        Bundle bundle = new Bundle();
        bundle.putLong("service_id", mService_id);
        bundle.putLong("order_number", mOrder_number);
        bundle.putLong("menu_id", mMenuId);
        UIUtils.openActivity(VegActivity.this, CommentDetailActivity.class, bundle);
    }

    @Override
    public void getVegListSuccess(List<FamilyOrder.ItemsBean> vegListBean) {
        // A null or empty list switches the screen to the empty view and leaves the rows as they
        // were; otherwise setNewData replaces every row.
        if (vegListBean == null || vegListBean.isEmpty()){
            showRootEmptyView();
        }else{
            mAdapter.setNewData(vegListBean);
        }

    }

    @Override
    public void getVegListFailure(String error) {
        // Shows the message and clears the loading indicator, keeping whatever rows are already
        // shown.
        ShowInfo(error);
        hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }




}
