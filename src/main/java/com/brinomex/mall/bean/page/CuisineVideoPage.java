/*
 * Holds one page of CuisineVideo entries as a BasePage subclass; the list stays null until setList
 * assigns it.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.cuisine.CuisineVideo;

import java.util.List;

public class CuisineVideoPage extends BasePage {

    private List<CuisineVideo> list;

    public List<CuisineVideo> getList() {
        return list;
    }

    public void setList(List<CuisineVideo> list) {
        this.list = list;
    }
}
