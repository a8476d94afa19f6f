package com.brinomex.yw.main.home.bean;

import com.brinomex.mall.bean.page.request.PageRequest;

public class EducateOrganizeRequest extends PageRequest {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
