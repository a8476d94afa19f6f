/*
 * One spec dimension of a goods item: an id, a display name and its selectable values. The class
 * is Serializable.
 */
package com.brinomex.mall.goods.sku;

import java.io.Serializable;
import java.util.List;

public class SkuKey implements Serializable {

    /**
     * SkuAdapter puts this id before the colon in each "keyId:valueId" pair.
     */
    private Long skuKeyId;

    private String skuKeyName;

    private List<SkuValue> skuValues;

    public Long getSkuKeyId() {
        return skuKeyId;
    }

    public void setSkuKeyId(Long skuKeyId) {
        this.skuKeyId = skuKeyId;
    }

    public String getSkuKeyName() {
        return skuKeyName;
    }

    public void setSkuKeyName(String skuKeyName) {
        this.skuKeyName = skuKeyName;
    }

    public List<SkuValue> getSkuValues() {
        return skuValues;
    }

    public void setSkuValues(List<SkuValue> skuValues) {
        this.skuValues = skuValues;
    }
}
