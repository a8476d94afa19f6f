package com.brinomex.mall.upload;

/**
 * A stored upload: its url is path + "/" + name; originalName is the file name sent.
 */
public class Picture {
    private String path;
    private String name;
    private String originalName;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }
}
