package com.brinomex.mall.bean.page;

import java.io.Serializable;

/**
 * Paging reply base: subclasses add their own list.
 */
public class BasePage implements Serializable {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
