/*
 * Holds one page of DiseaseDish entries as a BasePage subclass; setList stores the given list by
 * reference without copying it.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.health.DiseaseDish;

import java.util.List;

public class DiseaseDishPage extends BasePage {

    private List<DiseaseDish> list;

    public List<DiseaseDish> getList() {
        return list;
    }

    public void setList(List<DiseaseDish> list) {
        this.list = list;
    }
}
