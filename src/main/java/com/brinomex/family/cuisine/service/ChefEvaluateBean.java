/*
 * Holds a chef's review summary as parsed from the servicecomment/chefcommentedlist response: four
 * aggregate scores and a list of individual comments. The list fragment feeds the four scores into
 * its header rating bars and hands the comments to ChefEvaluateAdapter, which reads the nickname,
 * avatar, time, text and attachment URLs of each entry.
 */
package com.brinomex.family.cuisine.service;

import java.util.List;

public class ChefEvaluateBean {
    /**
     * Aggregate taste score shown on the taste rating bar; the four chef-level scores are stored
     * as Integer but exposed through int accessors, so each read unboxes and each write boxes.
     */
    private Integer chefLifeTaste;
    private Integer chefLifeHealth;
    private Integer chefLifePunctuality;
    private Integer chefLifeService;
    /**
     * Individual reviews, which the fragment passes straight to the adapter with setNewData.
     */
    private List<CommentsBean> comments;

    public int getChefLifeTaste() {
        return chefLifeTaste;
    }

    public void setChefLifeTaste(int chefLifeTaste) {
        this.chefLifeTaste = chefLifeTaste;
    }

    public int getChefLifeHealth() {
        return chefLifeHealth;
    }

    public void setChefLifeHealth(int chefLifeHealth) {
        this.chefLifeHealth = chefLifeHealth;
    }

    public int getChefLifePunctuality() {
        return chefLifePunctuality;
    }

    public void setChefLifePunctuality(int chefLifePunctuality) {
        this.chefLifePunctuality = chefLifePunctuality;
    }

    public int getChefLifeService() {
        return chefLifeService;
    }

    public void setChefLifeService(int chefLifeService) {
        this.chefLifeService = chefLifeService;
    }

    /**
     * Returns the stored list reference itself, so the adapter and this bean end up sharing one
     * list.
     */
    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * One review entry; the adapter reads userHeadPhoto, userNick, appraiserTime, comment and
     * accessoryUrl, while the remaining fields are carried as received.
     */
    public static class CommentsBean {
        private String userHeadPhoto;
        private String userNick;

        public String getUserHeadPhoto() {
            return userHeadPhoto;
        }

        public void setUserHeadPhoto(String userHeadPhoto) {
            this.userHeadPhoto = userHeadPhoto;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        private Long appraiser;
        /**
         * Displayed as-is in the date text view, so its format is whatever the response supplies.
         */
        private String appraiserTime;
        private String comment;
        /**
         * Per-review scores in the same four categories as the chef-level totals, kept as nullable
         * wrappers so an absent value stays null.
         */
        private Integer health;
        private Long id;
        private Long orderNumber;
        private Integer punctuality;
        private Integer service;
        private Long serviceId;
        private Long servicemenuId;
        private Boolean status;
        private Integer taste;
        private String videoId;
        private String videoPlayurl;
        /**
         * Attachment image URLs; only element 0 is displayed, and a null or empty list hides the
         * photo.
         */
        private List<String> accessoryUrl;

        public Long getAppraiser() {
            return appraiser;
        }

        public void setAppraiser(Long appraiser) {
            this.appraiser = appraiser;
        }

        public String getAppraiserTime() {
            return appraiserTime;
        }

        public void setAppraiserTime(String appraiserTime) {
            this.appraiserTime = appraiserTime;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public Integer getHealth() {
            return health;
        }

        public void setHealth(Integer health) {
            this.health = health;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(Long orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Integer getPunctuality() {
            return punctuality;
        }

        public void setPunctuality(Integer punctuality) {
            this.punctuality = punctuality;
        }

        public Integer getService() {
            return service;
        }

        public void setService(Integer service) {
            this.service = service;
        }

        public Long getServiceId() {
            return serviceId;
        }

        public void setServiceId(Long serviceId) {
            this.serviceId = serviceId;
        }

        public Long getServicemenuId() {
            return servicemenuId;
        }

        public void setServicemenuId(Long servicemenuId) {
            this.servicemenuId = servicemenuId;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public Integer getTaste() {
            return taste;
        }

        public void setTaste(Integer taste) {
            this.taste = taste;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoPlayurl() {
            return videoPlayurl;
        }

        public void setVideoPlayurl(String videoPlayurl) {
            this.videoPlayurl = videoPlayurl;
        }

        public List<String> getAccessoryUrl() {
            return accessoryUrl;
        }

        public void setAccessoryUrl(List<String> accessoryUrl) {
            this.accessoryUrl = accessoryUrl;
        }
    }
}
