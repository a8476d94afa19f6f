package com.brinomex.mall.bean.page.request;

public class CommunityPageRequest extends PageRequest {
    private Integer level;
    private Long areaId;
    private Long parentId;

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
