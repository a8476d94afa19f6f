package com.brinomex.mall.bean.page.request;

public class CuisineVideoRequest extends PageRequest {
    private Integer type;
    private Long areaId;
    private Long localCuisineId;
    private Long localCuisineMethodId;
    private String name;

    public void setType(Integer type) {
        this.type = type;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setLocalCuisineId(Long localCuisineId) {
        this.localCuisineId = localCuisineId;
    }

    public void setLocalCuisineMethodId(Long localCuisineMethodId) {
        this.localCuisineMethodId = localCuisineMethodId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
