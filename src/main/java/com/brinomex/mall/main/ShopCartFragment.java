/*
 * Shows the shopping cart as an expandable list whose groups come from ShopCartHelper. It loads
 * either the normal cart or, when an identify string is given, a group cart. ShopCartAdapter
 * reports selection, totals and +/- taps back through NormalShopCartListener. The checked items
 * sit in the static mCheckedData, which delete and checkout read. Delete first asks for
 * confirmation and then calls DeleteCartListPresenter; quantity changes go through
 * CartUpdatePresenter. Both report through onResult, and a success reloads the whole cart.
 */
package com.brinomex.mall.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.GoodsCart;
import com.brinomex.mall.bean.ex.GoodsCartShow;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.cart.CartListPresenter;
import com.brinomex.mall.cart.CartUpdatePresenter;
import com.brinomex.mall.cart.DeleteCartListPresenter;
import com.brinomex.mall.cart.NormalShopCartListener;
import com.brinomex.mall.cart.ShopCartAdapter;
import com.brinomex.mall.cart.ShopCartHelper;
import com.brinomex.mall.category.CategoryActivity;
import com.brinomex.mall.family.cart.GroupCartListPresenter;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.order.FillOrderActivity;
import com.brinomex.mall.utils.DialogUtils;
import com.brinomex.mall.view.DragFloatImageView;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ShopCartFragment extends BaseFragment implements NormalShopCartListener, CartListPresenter.ICartListView, DialogUtils.OnConfirmListener, IOkBaseView, ExpandableListView.OnGroupClickListener {
    @ViewInject(R.id.head_root)
    LinearLayout mHead;
    @ViewInject(R.id.head_left)
    private TextView mBack;
    @ViewInject(R.id.head_title)
    private TextView mTitle;
    @ViewInject(R.id.head_right)
    private TextView mRight;
    @ViewInject(R.id.elv_shop_cart_list)
    private ExpandableListView mView;
    @ViewInject(R.id.cartCheckAll)
    private CheckBox mCheckAll;
    @ViewInject(R.id.cartPrice)
    private TextView mPrice;
    @ViewInject(R.id.emptyView)
    private ImageView mEmptyView;//空视图
    @ViewInject(R.id.cartDataView)
    private LinearLayout mCartDataView;//购物车内容区域
    @ViewInject(R.id.add_goods)
    private DragFloatImageView mAddGoods;

    /**
     * Static, so it is shared by every instance and outlives this fragment.
     * showNormalCheckedGoodsList replaces the reference with the list the adapter passes in.
     */
    public static List<GoodsCart> mCheckedData = new ArrayList<>();//选中的数据

    /**
     * Kept in step with mChildData: group i lists the items in mChildData.get(i). The adapter
     * holds both lists, so they are only cleared or appended to, never reassigned.
     */
    private List<GoodsCartShow> mHeadData;
    private List<List<GoodsCart>> mChildData;
    private ShopCartAdapter mShopCartAdapter;

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_shop_cart;
    }

    private ShopCartHelper helper;
    private String identify;

    /**
     * The only place the arguments are set; initSuccessView reads them without a null check.
     */
    public static ShopCartFragment newInstance(boolean show_title, String identify) {
        Bundle args = new Bundle();
        args.putString("identify", identify);
        args.putBoolean("show_title", show_title);
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initSuccessView(@Nullable Bundle savedInstanceState) {
        // With show_title, the header shows the cart title and a delete button; otherwise it is
        // hidden.
        if (getArguments().getBoolean("show_title", false)) {
            mBack.setVisibility(View.INVISIBLE);
            mTitle.setText(ResUtils.string(R.string.des_shop_cart));
            mRight.setText(getString(R.string.delete));
            mRight.setVisibility(View.VISIBLE);
        } else {
            mHead.setVisibility(View.GONE);
        }

        identify = getArguments().getString("identify");

        // A non-empty identify marks a group cart. It hides the header even when show_title was
        // set and shows the floating add-goods button.
        if (!TextUtils.isEmpty(identify)) {//团购的购物车
            mHead.setVisibility(View.GONE);
            mAddGoods.setVisibility(View.VISIBLE);
        }

        helper = new ShopCartHelper();
        mHeadData = new ArrayList<>();
        mChildData = new ArrayList<>();
        mShopCartAdapter = new ShopCartAdapter(getActivity(), mHeadData, mChildData, 1, this, identify);
        mView.setAdapter(mShopCartAdapter);
        mView.setGroupIndicator(null);
        // Group clicks are consumed in onGroupClick, so groups can't collapse.
        mView.setOnGroupClickListener(this);

        // The empty view shows until the first load returns data.
        showEmptyView();
    }

    @Event(R.id.add_goods)
    private void openCategory(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("identify", identify);
        // Opens the category screen at its first position, passing the group identify along.
        bundle.putString("classify_position", "0");
        UIUtils.openActivity(mContext, CategoryActivity.class, bundle);
    }

    private void showEmptyView() {
        // Guarded by visibility, so repeated calls do nothing once the empty state is showing.
        if (mEmptyView.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
            mCartDataView.setVisibility(View.GONE);
            mRight.setVisibility(View.INVISIBLE);
        }
    }

    private void showCartView() {
        if (mCartDataView.getVisibility() == View.GONE) {
            mCartDataView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while visible; onHiddenChanged covers the tab becoming visible again.
        if (!hidden) {
            refreshCart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshCart();
        }
    }

    /**
     * Set by each load request and consumed by onCartList, which wipes the old rows before
     * appending the new ones. Without it each reload would add the same items again.
     */
    private boolean isRefresh;

    /**
     * 获取购物车数据
     */
    public void refreshCart() {
        // If a load is already running or the user is signed out, no request is made; the lists
        // are emptied and the empty view is shown.
        if (!inLoading && UserCache.getLoginState()) {
            isRefresh = true;
            showLoading();
            if (!TextUtils.isEmpty(identify)) {
                new GroupCartListPresenter(this).GET(getClass(), identify, true);
            } else {
                new CartListPresenter(this).GET(getClass(), null, true);
            }
        } else {
            if (mHeadData != null) {
                mHeadData.clear();
            }
            if (mChildData != null) {
                mChildData.clear();
            }
            mShopCartAdapter.notifyDataSetChanged();
            showEmptyView();
        }
    }

    @Event(R.id.head_right)
    private void deleteGoods(View v) {
        onDeleteAction();
    }

    /**
     * 点击删除后的动作
     */
    public void onDeleteAction() {
        // Nothing happens when nothing is selected.
        if (mCheckedData.isEmpty()) {
            //没有选中项
        } else {
            if (!TextUtils.isEmpty(identify)) {
                //判断是否是自己加入的
                long userId = UserCache.getUserId();
                for (GoodsCart vo : mCheckedData) {
                    if (userId != vo.getUserId()) {
                        ShowInfo("只能删除自己加入的商品");
                        return;
                    }
                }
            }
            DialogUtils utils = new DialogUtils(getActivity());
            utils.createDialog("删除商品", "确认删除商品？");
            // The delete itself runs in onConfirmClick, only after the user confirms.
            utils.setOnConfirmClickListener(this);
        }
    }

    @Event(R.id.confirm)
    private void onConfirm(View v) {
        if (!UserCache.getLoginState()) {
            //未登录
            UIUtils.openActivity(getActivity(), LoginActivity.class);
            return;
        }
        if (mCheckedData.isEmpty()) {
            ShowInfo("请选择要购买的商品");
        } else {//去结算,普通商品下单
            // Checkout stops here when any selected item is out of stock.
            if (preparePay()) {
                Bundle bundle = new Bundle();
                // The displayed total text is handed to the order screen as is.
                bundle.putString("goods_price", mPrice.getText().toString());
                bundle.putString("identify", identify);
                UIUtils.openActivityForResult(mContext, FillOrderActivity.class, bundle);
            }
        }
    }

    @Event(R.id.cartCheckAll)
    private void onCheckAll(View v) {
        mShopCartAdapter.onSelectAll(mCheckAll.isChecked());
    }

    private void reset() {
        // Clears the adapter's selection, the select-all box and the total together, so they stay
        // consistent after a reload.
        mShopCartAdapter.resetState();
        mCheckAll.setChecked(false);
        mPrice.setText(ResUtils.string(R.string.des_zero_point_zero));
    }

    @Override
    public void checkBoxStateChange(boolean checkAll) {
        mCheckAll.setChecked(checkAll);
    }

    @Override
    public void changeTotalPrice(BigDecimal totalPrice) {
        mPrice.setText(totalPrice.toString());
    }

    @Override
    public void showNormalCheckedGoodsList(List<GoodsCart> data) {
        mCheckedData = data;
    }

    @Override
    public void onCartList(List<GoodsCartShow> cartList) {
        hideLoading();
        // Clears the current selection list object, which may be the list the adapter handed over,
        // so nothing stays selected across a reload.
        mCheckedData.clear();
        if (cartList == null || cartList.isEmpty()) {
            showEmptyView();
        } else {
            if (isRefresh) {
                isRefresh = false;
                mHeadData.clear();
                mChildData.clear();
                mShopCartAdapter.notifyDataSetChanged();
                reset();
            }

            // The helper regroups the flat list into the head and child lists, which are appended
            // into the adapter's lists.
            helper.fixShopCartData(cartList);
            mHeadData.addAll(helper.getHeadData());
            mChildData.addAll(helper.getChildData());
            mShopCartAdapter.notifyDataSetChanged();
            mShopCartAdapter.reCalculateGoodsCount();//刷新既要重新计算合并数量
            // Every group is expanded, because onGroupClick blocks expanding by tapping.
            for (int i = 0; i < mHeadData.size(); i++) {
                mView.expandGroup(i);//展开所有分组
            }

            showCartView();
        }
    }

    @Override
    public void onCartListErr(String msg) {
        hideLoading();
        showEmptyView();
    }


    @Override
    public void onConfirmClick(DialogInterface dialog, int which) {
        showLoading();
        // Joins the selected cart ids with commas, for example 5, 9 and 12 become "5,9,12", with
        // no trailing comma.
        int size = mCheckedData.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            builder.append(String.valueOf(mCheckedData.get(i).getId()));
            if (i != size - 1) {
                builder.append(",");
            }
        }
        new DeleteCartListPresenter(this).GET(getClass(), builder.toString(), true);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        // This callback is shared by deletes and quantity updates; on success the whole cart is
        // reloaded.
        if (rs) {
            refreshCart();
        } else {
            ShowInfo(msg);
        }
    }

    /**
     * 预付款操作
     */
    private boolean preparePay() {
        //判断选中的商品是否是有货状态
        boolean noMoreTip = true;
        // Stops at the first item with a count of 0 and shows the stock tip once.
        for (int i = 0; i < mCheckedData.size(); i++) {
            GoodsCart data = mCheckedData.get(i);
            if (data.getGoodsCount() == 0) {//无货或不足
                noMoreTip = returnNoMoreTip();
                break;
            }
        }

        return noMoreTip;
    }

    private boolean returnNoMoreTip() {
        ShowInfo("存在库存不足商品");
        return false;
    }

    /**
     * 组装更新购物车需要的字段信息
     */
    private GoodsCart updateVo(GoodsCart edit, int number) {
        // The update request carries only id, goods id, SKU and the new count, with the check flag
        // set to null.
        GoodsCart vo = new GoodsCart();
        vo.setId(edit.getId());
        vo.setGoodsId(edit.getGoodsId());
        vo.setGoodsCount(number);
        vo.setGoodsSku(edit.getGoodsSku());
        vo.setCheck(null);
        return vo;
    }

    @Override
    public void onCartAdd(GoodsCart edit) {
        // For example, a line with count 2 is sent as 3.
        GoodsCart updateVo = updateVo(edit, edit.getGoodsCount() + 1);
        new CartUpdatePresenter(this).POST(getClass(), updateVo, true);
    }

    @Override
    public void onCartSub(GoodsCart edit) {
        //购物车数量减少时
        Integer goodsNumber = edit.getGoodsCount();
        // At count 1, minus does nothing, so this path never takes a line below 1; a count of 3 is
        // sent as 2.
        if (goodsNumber > 1) {
            GoodsCart updateVo = updateVo(edit, goodsNumber - 1);
            new CartUpdatePresenter(this).POST(getClass(), updateVo, true);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so the groups expanded in onCartList stay open.
        return true;//剥夺点击事件,让数据不展开
    }
}
