/*
 * Shows one order's goods as images and forwards any image tap to the InnerRcy callback with the
 * outer row index, not the tapped item's position. The outer adapter creates it once per row view,
 * then updates the items and that index with setNewData and setGroupPosition on each rebind.
 */
package com.brinomex.mall.order.newly;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

public class OrderInnerListAdapter extends BaseQuickAdapter<OrderformItem, BaseViewHolder> implements
    BaseQuickAdapter.OnItemChildClickListener {

  private int groupPosition;
  private InnerRcy innerRcy;
  public OrderInnerListAdapter(@Nullable List<OrderformItem> data, InnerRcy innerRcy, int groupPosition) {
    super(R.layout.item_order_inner, data);
    this.innerRcy = innerRcy;
    this.groupPosition = groupPosition;
    setOnItemChildClickListener(this);
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderformItem item) {
    ImageView img = helper.getView(R.id.inner_img);
    // Loads only the first photo that GoodsPhotoSplit takes from each item's photo field.
    GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(item.getGoodsPhoto()), img);
    helper.addOnClickListener(R.id.inner_img);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // The inner position is ignored, so every image in the strip opens the same order.
    if(innerRcy != null){
      innerRcy.innerCheckOrderDetail(groupPosition);
    }
  }

  public void setGroupPosition(int position){
    groupPosition = position;
  }

  /**
   * Implemented by the outer list adapter to open an order by its row index.
   */
  public interface InnerRcy{
    void innerCheckOrderDetail(int position);
  }
}
