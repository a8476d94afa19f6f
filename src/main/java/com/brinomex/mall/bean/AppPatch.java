package com.brinomex.mall.bean;

public class AppPatch {
    private String version;
    private String name;
    private String url;
    private boolean must;
    private int type;

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getMust() {
        return must;
    }

    public int getType() {
        return type;
    }
}
