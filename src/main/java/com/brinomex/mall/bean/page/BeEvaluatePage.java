/*
 * Holds one page of OrderformItem entries as a BasePage subclass; setList stores the given list by
 * reference without copying it.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.bean.OrderformItem;

import java.util.List;

public class BeEvaluatePage extends BasePage {

    private List<OrderformItem> list;

    public List<OrderformItem> getList() {
        return list;
    }

    public void setList(List<OrderformItem> list) {
        this.list = list;
    }
}
