/*
 * Holds one page of HealthyVideo entries as a BasePage subclass; the list stays null until setList
 * assigns it.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.health.HealthyVideo;

import java.util.List;

public class HealthyVideoPage extends BasePage {

    private List<HealthyVideo> list;

    public List<HealthyVideo> getList() {
        return list;
    }

    public void setList(List<HealthyVideo> list) {
        this.list = list;
    }
}
