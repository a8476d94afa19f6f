/*
 * Holds one page of Orderform entries as a BasePage subclass; setList stores the given list by
 * reference without copying.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.bean.Orderform;

import java.util.List;

public class OrderPage extends BasePage {

    private List<Orderform> list;

    public List<Orderform> getList() {
        return list;
    }

    public void setList(List<Orderform> list) {
        this.list = list;
    }
}
