/*
 * Adds cart-item callbacks: the list of currently checked items, and plus or minus taps on one
 * GoodsCart.
 */
package com.brinomex.mall.cart;

import com.brinomex.mall.bean.GoodsCart;

import java.util.List;

public interface NormalShopCartListener extends BaseShopCartListener {

    void showNormalCheckedGoodsList(List<GoodsCart> checkedGoods);

    void onCartAdd(GoodsCart data);

    void onCartSub(GoodsCart data);
}
