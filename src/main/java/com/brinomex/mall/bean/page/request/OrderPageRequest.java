package com.brinomex.mall.bean.page.request;

import java.util.List;

public class OrderPageRequest extends PageRequest {
    private Long userId;
    private String userGroup;
    private List<Integer> status;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setStatus(List<Integer> status) {
        this.status = status;
    }
}
