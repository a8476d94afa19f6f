package com.brinomex.yw.main.home.bean;

public class CateAreaBean {
    private Long id;
    private String name;
    private String description;
    private String coverPhotoUrl;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }
}
