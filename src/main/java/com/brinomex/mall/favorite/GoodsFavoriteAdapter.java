/*
 * Binds favorited goods to list rows: first photo, name and formatted price, plus a trash button.
 * The trash button reports as a child click, or is hidden when the adapter is built with
 * showOperate false. cancelRefresh removes a row once its removal has succeeded and tells the
 * caller whether the list is now empty.
 */
package com.brinomex.mall.favorite;

import android.widget.ImageView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.yw.R;

import java.util.List;

/**
 * @Describe 收藏商品列表Adapter
 */
public class GoodsFavoriteAdapter extends BaseQuickAdapter<GoodsCollectList, BaseViewHolder> {

    /**
     * Fixed at construction: the one-argument constructor sets it to true, and false hides the
     * trash button on every row.
     */
    private final boolean showOperate;

    public GoodsFavoriteAdapter(List<GoodsCollectList> data) {
        super(R.layout.item_favorite_goods, data);
        showOperate = true;
    }

    public GoodsFavoriteAdapter(List<GoodsCollectList> data, boolean showOperate) {
        super(R.layout.item_favorite_goods, data);
        this.showOperate = showOperate;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCollectList item) {
        ImageView img = helper.getView(R.id.favoriteImg);
        GlideHelper.displayImage(mContext, GoodsPhotoSplit.getFirstPhoto(item.getGoodsPhoto()), img);
        helper.setText(R.id.favoriteName, item.getGoodsName());
        helper.setText(R.id.favoritePrice, StringFormatUtils.xmlStrFormat(item.getGoodsPrice().toString(), R.string.param_price));
        if (showOperate) {
            helper.addOnClickListener(R.id.favoriteTrash);
        } else {
            // With showOperate false the trash view is hidden and gets no click listener, so child
            // clicks never fire for it.
            helper.setGone(R.id.favoriteTrash, false);
        }
    }

    /**
     * Removes the row at editPosition only when it is not -1 and is inside the list. For example,
     * with 3 rows a position of 3 removes nothing. Returns true when the list is empty afterward,
     * even if nothing was removed.
     */
    public boolean cancelRefresh(int editPosition) {
        if (editPosition != -1 && mData.size() > editPosition) {
            mData.remove(editPosition);
            notifyDataSetChanged();
        }
        return (mData.isEmpty());
    }
}
