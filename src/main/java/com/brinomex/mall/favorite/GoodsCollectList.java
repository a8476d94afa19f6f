package com.brinomex.mall.favorite;

import java.math.BigDecimal;

public class GoodsCollectList {
    private Long goodsId;
    private String goodsName;
    private String goodsPhoto;
    private BigDecimal goodsPrice;

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPhoto() {
        return goodsPhoto;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }
}
