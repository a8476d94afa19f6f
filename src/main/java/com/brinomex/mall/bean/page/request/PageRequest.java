package com.brinomex.mall.bean.page.request;

/**
 * Paging request body: page is 1-based, limit the page size.
 */
public class PageRequest {
    private Integer page;
    private Integer limit;

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
