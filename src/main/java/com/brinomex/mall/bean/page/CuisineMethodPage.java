/*
 * Holds one page of CuisineMethod entries as a BasePage subclass; setList keeps the caller's list
 * reference rather than a copy.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.cuisine.CuisineMethod;

import java.util.List;

public class CuisineMethodPage extends BasePage {
    private List<CuisineMethod> list;

    public List<CuisineMethod> getList() {
        return list;
    }

    public void setList(List<CuisineMethod> list) {
        this.list = list;
    }
}
