/*
 * Plain holder pairing a cookbookId with a craftId and an Integer type; every field is a nullable
 * wrapper with no validation, so unset values read back as null.
 */
package com.brinomex.yw.main.my.bean;

public class Cookbook {

    private Long cookbookId;
    private Long craftId;
    private Integer type;

    public Long getCookbookId() {
        return cookbookId;
    }

    public void setCookbookId(Long cookbookId) {
        this.cookbookId = cookbookId;
    }

    public Long getCraftId() {
        return craftId;
    }

    public void setCraftId(Long craftId) {
        this.craftId = craftId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
