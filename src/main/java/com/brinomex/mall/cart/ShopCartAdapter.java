/*
 * Binds cart groups to an expandable list, with one store header per GoodsCartShow and one row per
 * GoodsCart, and keeps a running selection: the checked count, the checked total price and the
 * list of checked items. Row checkbox taps go through calculatePrice and select-all goes through
 * onSelectAll. Both end in judgeCheckAllAndChange, which pushes the results to the
 * NormalShopCartListener. The checked flag lives on each GoodsCart, so a recycled row gets it back
 * when it is rebound. reCalculateGoodsCount has to run after the child data changes, because the
 * all-checked test uses the count it stores.
 */
package com.brinomex.mall.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseForExpandableListAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.GoodsCart;
import com.brinomex.mall.bean.ex.GoodsCartShow;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends BaseForExpandableListAdapter<GoodsCartShow, GoodsCart> {

    private NormalShopCartListener shopCartListener;

    /**
     * Count of checked rows. Each checkbox tap moves it up or down by one, and select-all sets it
     * straight to goodsTotalCount.
     */
    private int checkCount = 0;
    /**
     * Running sum of price times count over the checked rows. It starts at 0.00 and is reset to
     * 0.00 by resetState and by select-all.
     */
    private BigDecimal totalPrice = new BigDecimal("0.00");
    private boolean haveCheckAll = false;

    /**
     * Sum of the child list sizes. Only reCalculateGoodsCount sets it.
     */
    private int goodsTotalCount = 0;

    private static final int VIEW_TYPE_NORMAL_CHILD = 0;
    private static final int VIEW_TYPE_SPACE = 1;

    /**
     * When non-empty, each row also shows who added the item, and the value is passed on to the
     * goods detail screen.
     */
    private String identify;


    /**
     * Holds the checked GoodsCart objects themselves. The list is handed to the listener as-is, so
     * the listener sees later changes to it.
     */
    private List<GoodsCart> checkedData = new ArrayList<>();

    public ShopCartAdapter(Context mContext, List<GoodsCartShow> mGroupsData, List<List<GoodsCart>> mChildData, int addChildCount, NormalShopCartListener shopCartListener) {
        super(mContext, mGroupsData, mChildData, addChildCount);
        this.shopCartListener = shopCartListener;
    }

    public ShopCartAdapter(Context mContext, List<GoodsCartShow> mGroupsData, List<List<GoodsCart>> mChildData, int addChildCount, NormalShopCartListener shopCartListener, String identify) {
        this(mContext, mGroupsData, mChildData, addChildCount, shopCartListener);
        this.identify = identify;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(UIUtils.getContext(), R.layout.item_cart_title, null);
        }
        TextView storeName = SuperViewHolder.get(convertView, R.id.shopCartHeadTitle);
        if (mGroupsData != null && mGroupsData.size() > 0) {
            GoodsCartShow orderHead = mGroupsData.get(groupPosition);
            storeName.setText(orderHead.getStoreName());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup
            parent) {
        int itemType = getChildType(groupPosition, childPosition);
        if (itemType == VIEW_TYPE_NORMAL_CHILD) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart, parent, false);
            }
            ImageView mGoodsImg = SuperViewHolder.get(convertView, R.id.shopCartImg);
            TextView mGoodsName = SuperViewHolder.get(convertView, R.id.shopCartName);
            TextView mGoodsPrice = SuperViewHolder.get(convertView, R.id.shopCartPrice);
            TextView mGoodsCount = SuperViewHolder.get(convertView, R.id.shopCartNumber);
            TextView mProperty = SuperViewHolder.get(convertView, R.id.shopCartProperty);
            ImageView mAdd = SuperViewHolder.get(convertView, R.id.shopCartActAdd);
            ImageView mSub = SuperViewHolder.get(convertView, R.id.shopCartActSub);
            final CheckBox mCb = SuperViewHolder.get(convertView, R.id.shopCartCheckState);
            final GoodsCart data = mChildsData.get(groupPosition).get(childPosition);
            if (data.getGoodsPhoto() != null) {
                GlideHelper.displayImage(mContext, data.getGoodsPhoto(), mGoodsImg);
            }
            mGoodsName.setText(data.getGoodsName());
            mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(data.getPrice().toString(), R.string.param_price));
            mGoodsCount.setText(String.valueOf(data.getGoodsCount()));
            mCb.setChecked(data.isCheck());
            mProperty.setText(data.getGoodsSkuInfo());
            if (!TextUtils.isEmpty(identify)) {
                // 显示添加该商品的人
                TextView mAddPerson = SuperViewHolder.get(convertView, R.id.cart_goods_add_person);
                mAddPerson.setVisibility(View.VISIBLE);
                mAddPerson.setText(StringFormatUtils.xmlStrFormat(data.getName(), R.string.param_cart_goods_add_person_x));
            }

            // Listeners are set again on every bind, so a recycled row acts on the item it shows
            // now and not on the one it showed before.
            mCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled by the time this runs, so isChecked gives
                    // the new state.
                    calculatePrice(data, mCb.isChecked());
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("identify", identify);
                    bundle.putLong("goods_id", data.getGoodsId());
                    UIUtils.openActivity(mContext, McGoodsDetailActivity.class, bundle);
                }
            });
            View.OnClickListener actionListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus and minus only notify the listener. The adapter changes neither the
                    // count nor the total here.
                    if (shopCartListener != null) {
                        switch (v.getId()) {
                            case R.id.shopCartActSub:
                                shopCartListener.onCartSub(data);
                                break;
                            case R.id.shopCartActAdd:
                                shopCartListener.onCartAdd(data);
                                break;
                        }
                    }
                }
            };

            mAdd.setOnClickListener(actionListener);
            mSub.setOnClickListener(actionListener);

        } else {
            if (convertView == null) {
                convertView = View.inflate(UIUtils.getContext(), R.layout.list_expand_space, null);
            }
        }

        return convertView;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {

        // The last child position of each group (getChildrenCount minus one) gets the spacer
        // layout, and only earlier positions are read from mChildsData. If getChildrenCount is 3,
        // positions 0 and 1 are goods rows and position 2 is the spacer.
        return (childPosition == getChildrenCount(groupPosition) - 1) ? VIEW_TYPE_SPACE : VIEW_TYPE_NORMAL_CHILD;
    }


    /**
     * Applies one checkbox change to the running selection. Example: a price of 12.50 and a count
     * of 3 give 37.50, which is added when the box is checked. On unchecking, the product is
     * negated and subtracted, using the count the item has at that moment.
     */
    private void calculatePrice(GoodsCart data, boolean isChecked) {
        data.setCheck(isChecked);
        notifyDataSetChanged();
        BigDecimal goodsPrice = data.getPrice();
        // The count passes through its string form so the BigDecimal holds the exact integer.
        BigDecimal goodsCount = new BigDecimal(String.valueOf(data.getGoodsCount()));
        //获取到每一件商品的价格 * 数量
        BigDecimal unitTotalPrice = goodsPrice.multiply(goodsCount);
        if (isChecked) {
            // The contains checks, which rely on GoodsCart's equals, keep checkedData free of
            // duplicates.
            if (!checkedData.contains(data)) {
                checkedData.add(data);
            }
            checkCount++;
        } else {
            if (checkedData.contains(data)) {
                checkedData.remove(data);
            }
            checkCount--;
            unitTotalPrice = unitTotalPrice.negate();
        }
        totalPrice = totalPrice.add(unitTotalPrice);
        judgeCheckAllAndChange();
    }

    private void judgeCheckAllAndChange() {
        // All-checked means checkCount equals goodsTotalCount. While goodsTotalCount is still 0,
        // for example before reCalculateGoodsCount runs, an empty selection also counts as all
        // checked.
        if (checkCount == goodsTotalCount) {
            haveCheckAll = true;
        } else {
            haveCheckAll = false;
        }
        if (shopCartListener != null) {
            // Listener calls run in a fixed order: the flag, then the total, then the checked
            // list.
            shopCartListener.checkBoxStateChange(haveCheckAll);
            shopCartListener.changeTotalPrice(totalPrice);
            shopCartListener.showNormalCheckedGoodsList(checkedData);
        }
    }

    /**
     * Checking everything rebuilds totalPrice and checkedData from scratch over all groups, so an
     * earlier partial selection is not counted twice. For example, items 10.00 x 2 and 5.50 x 1
     * give 25.50. Unchecking resets the counters through resetState, and the loop then clears
     * every item's flag.
     */
    public void onSelectAll(boolean isCheckAll) {
        if (isCheckAll) {
            totalPrice = new BigDecimal("0.00");
            checkCount = goodsTotalCount;
            checkedData.clear();
        } else {
            resetState();
        }
        for (List<GoodsCart> child : mChildsData) {
            for (GoodsCart data : child) {
                data.setCheck(isCheckAll);
                if (isCheckAll) {
                    BigDecimal goodsPrice = data.getPrice();
                    BigDecimal goodsCount = new BigDecimal(String.valueOf(data.getGoodsCount()));
                    totalPrice = totalPrice.add(goodsPrice.multiply(goodsCount));
                    checkedData.add(data);
                }
            }
        }
        notifyDataSetChanged();
        judgeCheckAllAndChange();
    }

    /**
     * Clears only the adapter's counters and checked list. The flags on the GoodsCart objects are
     * left as they are, and onSelectAll(false) clears those afterwards.
     */
    public void resetState() {
        checkCount = 0;
        totalPrice = new BigDecimal("0.00");
        haveCheckAll = false;
        checkedData.clear();
    }

    /**
     * For groups of 2 and 3 items, goodsTotalCount becomes 5.
     */
    public void reCalculateGoodsCount() {
        goodsTotalCount = 0;
        for (List<GoodsCart> mChildDataItem : mChildsData) {
            goodsTotalCount += mChildDataItem.size();
        }
    }

}
