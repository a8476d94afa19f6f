/*
 * Holds one page of SellerStoreCoupon entries as a BasePage subclass; the list is stored and
 * returned by reference, never copied.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.coupons.SellerStoreCoupon;

import java.util.List;

public class CouponPage extends BasePage {

    private List<SellerStoreCoupon> list;

    public List<SellerStoreCoupon> getList() {
        return list;
    }

    public void setList(List<SellerStoreCoupon> list) {
        this.list = list;
    }
}
