/*
 * Extends PageRequest with the id of a local cuisine video and a user id; both are nullable Long
 * fields whose setters store values unchecked.
 */
package com.brinomex.mall.bean.page.request;

public class VideoCommentRequest extends PageRequest {
    private Long localCuisineVideoId;
    private Long userId;

    public Long getLocalCuisineVideoId() {
        return localCuisineVideoId;
    }

    public void setLocalCuisineVideoId(Long localCuisineVideoId) {
        this.localCuisineVideoId = localCuisineVideoId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
