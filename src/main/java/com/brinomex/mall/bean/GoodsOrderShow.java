/*
 * Pairs one order with its sub-item lines for display, inheriting SimplePage's members; both
 * getters return the stored values unchanged.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderShow extends SimplePage implements Serializable {

    private GoodsOrder goodsOrder;

    private List<GoodsOrderSub> goodsOrderSubs;

    public GoodsOrder getGoodsOrder() {
        return goodsOrder;
    }

    public void setGoodsOrder(GoodsOrder goodsOrder) {
        this.goodsOrder = goodsOrder;
    }

    public List<GoodsOrderSub> getGoodsOrderSubs() {
        return goodsOrderSubs;
    }

    public void setGoodsOrderSubs(List<GoodsOrderSub> goodsOrderSubs) {
        this.goodsOrderSubs = goodsOrderSubs;
    }
}
