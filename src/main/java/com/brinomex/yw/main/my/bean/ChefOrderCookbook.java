/*
 * Serializable record of one cookbook attached to an order: row id, order number, cookbook id,
 * name, story text, video URL and a list of photo strings. The accessors store and return each
 * value unchanged and validate nothing, so any field left unset reads back as null.
 */
package com.brinomex.yw.main.my.bean;

import java.io.Serializable;
import java.util.List;

public class ChefOrderCookbook implements Serializable {

    /**
     * Fixed stream version; changing it makes previously serialized entries, including those
     * nested in an order's cookbooks list, fail to read back.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long orderNumber;
    private Long cookbookId;
    private String cookbookName;
    private String cookbookStory;
    private String cookbookVideoUrl;
    /**
     * The setter keeps the caller's list and the getter hands back that same object, so edits on
     * either side show through; serializing requires the List implementation itself to be
     * serializable.
     */
    private List<String> cookbookPhotos;

    public String getCookbookName() {
        return cookbookName;
    }

    public void setCookbookName(String cookbookName) {
        this.cookbookName = cookbookName;
    }

    public String getCookbookStory() {
        return cookbookStory;
    }

    public void setCookbookStory(String cookbookStory) {
        this.cookbookStory = cookbookStory;
    }

    public String getCookbookVideoUrl() {
        return cookbookVideoUrl;
    }

    public void setCookbookVideoUrl(String cookbookVideoUrl) {
        this.cookbookVideoUrl = cookbookVideoUrl;
    }

    public List<String> getCookbookPhotos() {
        return cookbookPhotos;
    }

    public void setCookbookPhotos(List<String> cookbookPhotos) {
        this.cookbookPhotos = cookbookPhotos;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setCookbookId(Long cookbookId) {
        this.cookbookId = cookbookId;
    }

    public Long getCookbookId() {
        return this.cookbookId;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getOrderNumber() {
        return this.orderNumber;
    }
}
