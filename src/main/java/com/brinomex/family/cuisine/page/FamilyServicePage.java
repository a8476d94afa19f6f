/*
 * Holds one page of FamilyService items as a list, on top of whatever BasePage carries, for paged
 * service results.
 */
package com.brinomex.family.cuisine.page;

import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.mall.bean.page.BasePage;

import java.util.List;

/**
 * 家厨服务分页集合
 */
public class FamilyServicePage extends BasePage {
    private List<FamilyService> list;

    public List<FamilyService> getList() {
        return list;
    }

    public void setList(List<FamilyService> list) {
        this.list = list;
    }

}
