package com.brinomex.family.cuisine.chef.bean;

public class CommentInfoRequest {
    private Long id;
    private Long orderNumber;

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }
}
