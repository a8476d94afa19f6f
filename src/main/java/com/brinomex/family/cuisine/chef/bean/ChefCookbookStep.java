package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;

public class ChefCookbookStep implements Serializable {
    private Integer sequence;
    private String description;
    private String photoUrl;

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
