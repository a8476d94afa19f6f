/*
 * Serializable result telling whether a comment exists, with the comment record itself in the
 * nested CscBean. isCommented turns the nullable flag into a primitive and reads null as false,
 * while getCsc returns the record as stored, which can be null. CscBean is a plain holder whose
 * getters all return their fields unchanged, nulls included.
 */
package com.brinomex.family.cuisine.chef.bean;

import java.io.Serializable;
import java.util.List;

public class CommentInfoBean implements Serializable {

    /**
     * Boxed, so a value that was never set stays null; the setter takes a primitive and therefore
     * never stores null.
     */
    private Boolean commented;
    /**
     * Can be null; getCsc does not substitute an empty record.
     */
    private CscBean csc;

    public boolean isCommented() {
        // Boolean.TRUE.equals yields false for both null and false, so only an explicit true
        // reports commented.
        return Boolean.TRUE.equals(commented);
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public CscBean getCsc() {
        return csc;
    }

    public void setCsc(CscBean csc) {
        this.csc = csc;
    }

    /**
     * Static nested class, so it needs no outer instance; no getter in it applies a default.
     */
    public static class CscBean {

        private Long id;
        private Long orderNumber;
        private String comment;
        /**
         * The four ratings are nullable boxed Integers, so callers that unbox them must check for
         * null first.
         */
        private Integer taste;
        private Integer punctuality;
        private Integer service;
        private Integer health;
        /**
         * Unlike the outer commented flag, getStatus returns this raw, so it can be null.
         */
        private Boolean status;
        private String chefName;
        private String chefPhoto;
        private Long modifier;
        /**
         * Both time fields, modefyTime and appraiserTime, are strings returned without parsing.
         */
        private String modefyTime;
        private String appraiser;
        private String appraiserTime;
        private Long serviceId;
        private Long servicemenuId;
        /**
         * Returned as stored; null when never set.
         */
        private List<String> accessoryUrl;

        public Long getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(Long orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAppraiser() {
            return appraiser;
        }

        public void setAppraiser(String appraiser) {
            this.appraiser = appraiser;
        }

        public String getAppraiserTime() {
            return appraiserTime;
        }

        public void setAppraiserTime(String appraiserTime) {
            this.appraiserTime = appraiserTime;
        }

        public String getChefName() {
            return chefName;
        }

        public void setChefName(String chefName) {
            this.chefName = chefName;
        }

        public String getChefPhoto() {
            return chefPhoto;
        }

        public void setChefPhoto(String chefPhoto) {
            this.chefPhoto = chefPhoto;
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

        public String getModefyTime() {
            return modefyTime;
        }

        public void setModefyTime(String modefyTime) {
            this.modefyTime = modefyTime;
        }

        public Long getModifier() {
            return modifier;
        }

        public void setModifier(Long modifier) {
            this.modifier = modifier;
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

        public List<String> getAccessoryUrl() {
            return accessoryUrl;
        }

        public void setAccessoryUrl(List<String> accessoryUrl) {
            this.accessoryUrl = accessoryUrl;
        }
    }
}
