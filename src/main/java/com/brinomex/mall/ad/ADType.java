/*
 * Opens the screen an advert points to, chosen by its link type. The four Long constants are
 * compared against advert.getLinkType(), so a null or unknown type opens nothing.
 */
package com.brinomex.mall.ad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.common.utils.UIUtils;
import com.brinomex.mall.bean.AppAdvertManagement;
import com.brinomex.mall.brand.BrandGoodsListActivity;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.store.StoreDetailActivity;
import com.brinomex.mall.web.WebActivity;

public class ADType {
    //1.h5链接   2.门店商品   3.商品详情   4.品牌商品列表
    public static final Long LINK_TYPE_H5 = 1L;
    public static final Long LINK_TYPE_STORE = 2L;
    public static final Long LINK_TYPE_GOODS = 3L;
    public static final Long LINK_TYPE_BRAND = 4L;



    /**
     * H5 adverts open WebActivity with the advert name as title. Goods and store adverts pass
     * advert.getParam() as goods_id or store_id.
     */
    public static void onAdLink(Context ctx,AppAdvertManagement advert){
        Long linkType=advert.getLinkType();
        // Calling equals on the constant means a null link type falls through every branch instead
        // of throwing.
        if(LINK_TYPE_H5.equals(linkType)){
            // An H5 advert whose URL is null or empty is ignored.
            if(!TextUtils.isEmpty(advert.getH5LinkUrl())){
                Bundle bundle=new Bundle();
                bundle.putString("title",advert.getName());
                bundle.putString("web_content",advert.getH5LinkUrl());
                UIUtils.openActivity(ctx, WebActivity.class,bundle);
            }
        }else if(LINK_TYPE_GOODS.equals(linkType)){
            UIUtils.openActivity(ctx, McGoodsDetailActivity.class,"goods_id",advert.getParam());
        }else if(LINK_TYPE_STORE.equals(linkType)){
            UIUtils.openActivity(ctx, StoreDetailActivity.class,"store_id",advert.getParam());
        }else if(LINK_TYPE_BRAND.equals(linkType)){
            // Brand adverts are passed in a Bundle so the advert name can go along as the title
            // next to brand_id.
            Bundle bundle=new Bundle();
            bundle.putString("title",advert.getName());
            bundle.putLong("brand_id",advert.getParam());
            UIUtils.openActivity(ctx, BrandGoodsListActivity.class,bundle);
        }
    }

}
