/*
 * Holds one page of FamilyOrder items as a list, on top of whatever BasePage carries.
 */
package com.brinomex.family.cuisine.page;

import com.brinomex.family.cuisine.order.FamilyOrder;
import com.brinomex.mall.bean.page.BasePage;

import java.util.List;

public class FamilyOrderPage extends BasePage {
    private List<FamilyOrder> list;

    public List<FamilyOrder> getList() {
        return list;
    }

    public void setList(List<FamilyOrder> list) {
        this.list = list;
    }
}
