/*
 * Binds favorited stores to list rows: photo, name and a trash button that always reports as a
 * child click. cancelRefresh removes a row once its removal has succeeded and tells the caller
 * whether the list is now empty.
 */
package com.brinomex.mall.favorite;

import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brinomex.yw.R;

import java.util.List;

/**
 * @Describe 收藏店铺列表Adapter
 */
public class StoreFavoriteAdapter extends BaseQuickAdapter<SellerStoreList, BaseViewHolder> {

    public StoreFavoriteAdapter(List<SellerStoreList> data) {
        super(R.layout.item_favorite_store, data);
    }

    /**
     * Removes the row only for a position other than -1 that lies inside the list. It returns
     * whether the list is empty afterward, even if nothing was removed.
     */
    public boolean cancelRefresh(int editPosition) {
        if (editPosition != -1 && mData.size() > editPosition) {
            mData.remove(editPosition);
            notifyDataSetChanged();
        }
        return (mData.isEmpty());
    }

    @Override
    protected void convert(BaseViewHolder helper, SellerStoreList item) {
        ImageView img = helper.getView(R.id.favoriteImg);
        GlideHelper.displayImage(mContext, item.getStorePhoto(), img);
        helper.setText(R.id.favoriteName, item.getStoreName());
        // Every row gets the trash listener, so child clicks come only from this button.
        helper.addOnClickListener(R.id.favoriteTrash);
    }
}
