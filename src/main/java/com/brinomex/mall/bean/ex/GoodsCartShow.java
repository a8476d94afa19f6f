package com.brinomex.mall.bean.ex;

import com.brinomex.mall.bean.GoodsCart;
import java.util.List;

public class GoodsCartShow {
    private String storeName;
    private List<GoodsCart> goodsCarts;

    public String getStoreName() {
        return storeName;
    }

    public List<GoodsCart> getGoodsCarts() {
        return goodsCarts;
    }
}
