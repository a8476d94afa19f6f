package com.brinomex.family.cuisine.page;

import com.brinomex.mall.bean.page.request.PageRequest;

public class FamilyServiceRequest extends PageRequest {
    private String latitude;
    private String longitude;
    private Boolean type;
    private Boolean yzc;
    private Long userId;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public void setYzc(Boolean yzc) {
        this.yzc = yzc;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
