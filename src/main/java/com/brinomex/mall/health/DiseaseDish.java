package com.brinomex.mall.health;

public class DiseaseDish {
    private Long goodsId;

    public Long getGoodsId() {
        return goodsId;
    }
}
