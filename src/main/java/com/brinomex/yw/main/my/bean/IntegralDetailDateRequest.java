package com.brinomex.yw.main.my.bean;

import com.brinomex.mall.bean.page.request.PageRequest;

/**
 * leadTime: 0 all, or the last 7 / 30 days.
 */
public class IntegralDetailDateRequest extends PageRequest {
    private Integer leadTime;
    private Long userId;

    public void setLeadTime(Integer leadTime) {
        this.leadTime = leadTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
