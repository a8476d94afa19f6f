/*
 * Adds a list of ChefCookbook entries to what BasePage supplies; the list is stored and returned
 * by reference, null until set.
 */
package com.brinomex.yw.main.my.bean;

import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.mall.bean.page.BasePage;

import java.util.List;

public class MyCollectionPage extends BasePage{
    /**
     * 菜谱集合
     */
    private List<ChefCookbook> list;

    public List<ChefCookbook> getList() {
        return list;
    }

    public void setList(List<ChefCookbook> list) {
        this.list = list;
    }
}
