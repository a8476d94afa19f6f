package com.brinomex.mall.health;

import com.brinomex.mall.bean.Goods;

public class DiseaseDish {
    private Long goodsId;
    private Goods goods;

    public Long getGoodsId() {
        return goodsId;
    }

    public Goods getGoods() {
        return goods;
    }
}
