/*
 * Holds one page of GoodsComments entries as a BasePage subclass; setList stores the given list by
 * reference, no copy.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.evaluate.GoodsComments;

import java.util.List;

public class EvaluatePage extends BasePage {

    private List<GoodsComments> list;

    public List<GoodsComments> getList() {
        return list;
    }

    public void setList(List<GoodsComments> list) {
        this.list = list;
    }
}
