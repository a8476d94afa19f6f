/*
 * Extends PageRequest with one returnType value, held as a nullable Integer and set without any
 * check.
 */
package com.brinomex.mall.bean.page.request;

public class AfterSalePageRequest extends PageRequest {
    private Integer returnType;

    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }
}
