/*
 * Request body for posting a comment: the id of the video the comment belongs to and its text,
 * both filled by PlayVideoActivity.publishComment.
 */
package com.brinomex.mall.video.comment;

public class PublishComment {

    /**
     * localCuisineVideoId : 1
     * content : “这是内容”
     */

    private Long localCuisineVideoId;
    private String content;

    public Long getLocalCuisineVideoId() {
        return localCuisineVideoId;
    }

    public void setLocalCuisineVideoId(Long localCuisineVideoId) {
        this.localCuisineVideoId = localCuisineVideoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
