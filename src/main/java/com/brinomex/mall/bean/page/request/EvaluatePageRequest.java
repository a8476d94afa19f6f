package com.brinomex.mall.bean.page.request;

public class EvaluatePageRequest extends PageRequest {
    private Long goodsId;

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }
}
