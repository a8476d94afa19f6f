/*
 * Extends PageRequest with a disease id and a video id, both nullable Long values set and read
 * through plain accessors.
 */
package com.brinomex.mall.bean.page.request;

public class HealthyVideoPageRequest extends PageRequest {

    private Long diseaseId;
    private Long videoId;

    public Long getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(Long diseaseId) {
        this.diseaseId = diseaseId;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }
}
