/*
 * Extends PageRequest with two nullable Boolean flags, isPast and isUse, both null until set.
 */
package com.brinomex.mall.bean.page.request;

public class CouponPageRequest extends PageRequest {

    private Boolean isPast;
    private Boolean isUse;

    /**
     * These accessors drop the is prefix, so the bean properties are named past and use.
     */
    public Boolean getPast() {
        return isPast;
    }

    public void setPast(Boolean past) {
        isPast = past;
    }

    public Boolean getUse() {
        return isUse;
    }

    public void setUse(Boolean use) {
        isUse = use;
    }
}
