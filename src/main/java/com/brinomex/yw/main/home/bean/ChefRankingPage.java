/*
 * A response wrapper whose list holds the chefs returned by the ranking request that
 * ChefRankingPresenter sends.
 */
package com.brinomex.yw.main.home.bean;

import com.brinomex.family.cuisine.chef.bean.Chef;

import java.util.List;

public class ChefRankingPage {
    private List<Chef> list;

    public List<Chef> getList() {
        return list;
    }

    public void setList(List<Chef> list) {
        this.list = list;
    }
}
