/*
 * Wraps a list of GoodsKey entries; the field is public, so code can read or replace it without
 * going through the accessors.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

public class SpecificKeyValueSet implements Serializable {
    private static final long serialVersionUID = 1759542431621890103L;
    public List<GoodsKey> goodsKeys;

    public List<GoodsKey> getGoodsKeys() {
        return goodsKeys;
    }

    public void setGoodsKeys(List<GoodsKey> goodsKeys) {
        this.goodsKeys = goodsKeys;
    }
}
