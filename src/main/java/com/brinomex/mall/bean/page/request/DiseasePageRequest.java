package com.brinomex.mall.bean.page.request;

public class DiseasePageRequest extends PageRequest {
    private String nameCn;

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
}
