package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

public class ToOrderForm implements Serializable {
    private Integer channel;
    private Long userAddressId;
    private List<GoodsCart> goodsCarts;
    private List<Long> userCouponIds;
    private String uuid;
    private String remark;

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setUserAddressId(Long userAddressId) {
        this.userAddressId = userAddressId;
    }

    public void setGoodsCarts(List<GoodsCart> goodsCarts) {
        this.goodsCarts = goodsCarts;
    }

    public void setUserCouponIds(List<Long> userCouponIds) {
        this.userCouponIds = userCouponIds;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
