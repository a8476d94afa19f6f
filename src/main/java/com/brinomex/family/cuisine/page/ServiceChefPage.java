/*
 * Holds one page of Chef items as a list, on top of whatever BasePage carries.
 */
package com.brinomex.family.cuisine.page;

import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.mall.bean.page.BasePage;

import java.util.List;

/**
 * 条件搜索家厨
 */
public class ServiceChefPage extends BasePage {
    private List<Chef> list;

    public List<Chef> getList() {
        return list;
    }

    public void setList(List<Chef> list) {
        this.list = list;
    }

}
