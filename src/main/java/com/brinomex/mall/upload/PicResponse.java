package com.brinomex.mall.upload;

import java.util.List;

/**
 * The whole reply of an upload: msg and one Picture per uploaded file.
 */
public class PicResponse {
    private String msg;
    private List<Picture> content;

    public String getMsg() {
        return msg;
    }

    public List<Picture> getContent() {
        return content;
    }
}
