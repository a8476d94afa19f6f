/*
 * Holds one order's data: buyer, the chef service, service details, price, times kept as strings,
 * ordered items, and comments with scores. It and its nested ItemsBean and CommentsBean implement
 * Serializable, so a whole order and its lists can be serialized as one object. Several getters
 * replace null with a default, so the value read can differ from what was set. The four scores
 * read as 1, confirmUserId reads as -1, and both the comment flag and CommentsBean status read as
 * false. A few accessors are synchronized and the rest are not.
 */
package com.brinomex.family.cuisine.order;

import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.family.cuisine.service.FamilyService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class FamilyOrder implements Serializable {
    /**
     * addTime, confirmTime and the two cancel times are kept as the strings that were set, with no
     * parsing here.
     */
    private String addTime;
    private String buyerCancelTime;
    private String buyerHeadPhoto;
    private Long buyerId;
    private String buyerName;
    private String buyerUserName;
    /**
     * Read by FamilyOrderAdapter for each row's name, dishes, end time, type and fee. Like every
     * field here, it must be serializable when set, or serializing the order fails.
     */
    private FamilyService chefService;
    private Long chefServiceId;
    private List<CommentsBean> comments;
    private String confirmTime;
    private Long confirmUserId;
    private List<ChefCookbook> cookbooks;
    /**
     * Like punctuality, service and taste, this is read through a getter that turns null into 1.
     */
    private Integer health;
    private Long id;
    /**
     * Read by two getters: getIsComment returns it as stored, and getComment maps null to false.
     */
    private Boolean isComment;
    private List<ItemsBean> items;
    private String menuIds;
    private Long orderNumber;
    private BigDecimal orderPrice;
    private Integer punctuality;
    private Integer service;
    private String serviceAddress;
    private String serviceCancelTime;
    private Long serviceId;
    private String serviceName;
    private String serviceTime;
    private Integer serviceType;
    private Long serviceUserId;
    private String serviceUserName;
    private Integer status;
    private Integer taste;
    private String typeName;

    public Long getServiceId() {
        return this.serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getOrderNumber() {
        return this.orderNumber;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddTime() {
        return this.addTime;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Long getBuyerId() {
        return this.buyerId;
    }

    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public Long getServiceUserId() {
        return this.serviceUserId;
    }

    /**
     * setIsComment and setComment both write isComment, so the last call wins.
     */
    public void setIsComment(Boolean isComment) {
        this.isComment = isComment;
    }

    public Boolean getIsComment() {
        return this.isComment;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getConfirmTime() {
        return this.confirmTime;
    }

    public void setServiceCancelTime(String serviceCancelTime) {
        this.serviceCancelTime = serviceCancelTime;
    }

    public String getServiceCancelTime() {
        return this.serviceCancelTime;
    }

    public void setChefServiceId(Long chefServiceId) {
        this.chefServiceId = chefServiceId;
    }

    public Long getChefServiceId() {
        return this.chefServiceId;
    }

    /**
     * These seven getter and setter pairs, up to getMenuIds, lock the instance and the other
     * accessors do not. The lock therefore orders access only among these seven fields and gives
     * no consistent view of the whole order.
     */
    public synchronized String getServiceName() {
        return this.serviceName;
    }

    public synchronized void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public synchronized Integer getServiceType() {
        return this.serviceType;
    }

    public synchronized void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public synchronized String getBuyerUserName() {
        return this.buyerUserName;
    }

    public synchronized void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public synchronized String getServiceUserName() {
        return this.serviceUserName;
    }

    public synchronized void setServiceUserName(String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }

    public synchronized String getBuyerCancelTime() {
        return this.buyerCancelTime;
    }

    public synchronized void setBuyerCancelTime(String buyerCancelTime) {
        this.buyerCancelTime = buyerCancelTime;
    }

    public synchronized BigDecimal getOrderPrice() {
        return this.orderPrice;
    }

    /**
     * Stored as given; a BigDecimal keeps its scale, so 12.50 and 12.5 are not equal under equals.
     */
    public synchronized void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public synchronized String getMenuIds() {
        return this.menuIds;
    }

    public synchronized void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }

    /**
     * Never returns null: an unset id reads as -1, so null gives -1 and 42 gives 42. Callers test
     * for -1, and a null passed to the setter is stored but still reads as -1.
     */
    public Long getConfirmUserId() {
        return Long.valueOf(this.confirmUserId == null ? -1 : this.confirmUserId.longValue());
    }

    public void setConfirmUserId(Long confirmUserId) {
        this.confirmUserId = confirmUserId;
    }

    /**
     * These accessors are named commentsList but they back the comments field. The stored
     * reference is returned, which may be null.
     */
    public List<CommentsBean> getCommentsList() {
        return this.comments;
    }

    public void setCommentsList(List<CommentsBean> commentsList) {
        this.comments = commentsList;
    }

    /**
     * The same pattern applies to items: the stored reference is returned, possibly null, so
     * changing that list changes the order.
     */
    public List<ItemsBean> getItemsList() {
        return this.items;
    }

    public void setItemsList(List<ItemsBean> itemsList) {
        this.items = itemsList;
    }

    /**
     * One entry of the items list, tied to a chef service menu by chefServiceMenuId; its accessors
     * are plain and apply no defaults.
     */
    public static class ItemsBean implements Serializable {
        private String addTime;
        private Long buyerId;
        private Long chefServiceMenuId;
        private Long id;
        private String menuName;
        private Long orderNumber;
        private Long serviceUserId;

        public String getAddTime() {
            return this.addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public Long getBuyerId() {
            return this.buyerId;
        }

        public void setBuyerId(Long buyerId) {
            this.buyerId = buyerId;
        }

        public Long getChefServiceMenuId() {
            return this.chefServiceMenuId;
        }

        public void setChefServiceMenuId(Long chefServiceMenuId) {
            this.chefServiceMenuId = chefServiceMenuId;
        }

        public Long getId() {
            return this.id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getMenuName() {
            return this.menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public Long getOrderNumber() {
            return this.orderNumber;
        }

        public void setOrderNumber(Long orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Long getServiceUserId() {
            return this.serviceUserId;
        }

        public void setServiceUserId(Long serviceUserId) {
            this.serviceUserId = serviceUserId;
        }
    }

    /**
     * One entry of the comments list. Its four score getters turn null into 1 and getStatus turns
     * null into false, while the setters store null as given.
     */
    public static class CommentsBean implements Serializable {
        private Long appraiser;
        private String appraiserTime;
        private String comment;
        private Integer health;
        private Long id;
        private String menuName;
        private Long orderNumber;
        private Integer punctuality;
        private Integer service;
        private Long serviceId;
        private Long servicemenuId;
        private Boolean status;
        private Integer taste;

        public String getMenuName() {
            return this.menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public Long getAppraiser() {
            return this.appraiser;
        }

        public void setAppraiser(Long appraiser) {
            this.appraiser = appraiser;
        }

        public String getAppraiserTime() {
            return this.appraiserTime;
        }

        public void setAppraiserTime(String appraiserTime) {
            this.appraiserTime = appraiserTime;
        }

        public String getComment() {
            return this.comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        /**
         * For example, a comment stored with health null reads 1, and one stored with 3 reads 3.
         */
        public Integer getHealth() {
            return Integer.valueOf(this.health == null ? 1 : this.health.intValue());
        }

        public void setHealth(Integer health) {
            this.health = health;
        }

        public Long getId() {
            return this.id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getOrderNumber() {
            return this.orderNumber;
        }

        public void setOrderNumber(Long orderNumber) {
            this.orderNumber = orderNumber;
        }

        public Integer getPunctuality() {
            return Integer.valueOf(this.punctuality == null ? 1 : this.punctuality.intValue());
        }

        public void setPunctuality(Integer punctuality) {
            this.punctuality = punctuality;
        }

        public Integer getService() {
            return Integer.valueOf(this.service == null ? 1 : this.service.intValue());
        }

        public void setService(Integer service) {
            this.service = service;
        }

        public Long getServiceId() {
            return this.serviceId;
        }

        public void setServiceId(Long serviceId) {
            this.serviceId = serviceId;
        }

        public Long getServicemenuId() {
            return this.servicemenuId;
        }

        public void setServicemenuId(Long servicemenuId) {
            this.servicemenuId = servicemenuId;
        }

        /**
         * Null reads as false, so an unset status and an explicit false look the same to callers.
         */
        public Boolean getStatus() {
            return Boolean.valueOf(this.status == null ? false : this.status.booleanValue());
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public Integer getTaste() {
            return Integer.valueOf(this.taste == null ? 1 : this.taste.intValue());
        }

        public void setTaste(Integer taste) {
            this.taste = taste;
        }
    }

    public String getServiceAddress() {
        return this.serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceTime() {
        return this.serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * True only when isComment holds Boolean.TRUE; null and false both give false.
     */
    public Boolean getComment() {
        return Boolean.TRUE.equals(this.isComment);
    }

    public void setComment(Boolean comment) {
        this.isComment = comment;
    }

    /**
     * Order-level scores follow the same rule as CommentsBean: null reads as 1, so taste null
     * gives 1 and taste 5 gives 5.
     */
    public Integer getService() {
        return Integer.valueOf(this.service == null ? 1 : this.service.intValue());
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public Integer getPunctuality() {
        return Integer.valueOf(this.punctuality == null ? 1 : this.punctuality.intValue());
    }

    public void setPunctuality(Integer punctuality) {
        this.punctuality = punctuality;
    }

    public Integer getHealth() {
        return Integer.valueOf(this.health == null ? 1 : this.health.intValue());
    }

    /**
     * Storing null is allowed and brings back the default read of 1.
     */
    public void setHealth(Integer health) {
        this.health = health;
    }

    public Integer getTaste() {
        return Integer.valueOf(this.taste == null ? 1 : this.taste.intValue());
    }

    public void setTaste(Integer taste) {
        this.taste = taste;
    }

    /**
     * Returned as stored and possibly null; the list is only ever filled through the setter.
     */
    public List<ChefCookbook> getCookbooks() {
        return this.cookbooks;
    }

    public void setCookbooks(List<ChefCookbook> cookbooks) {
        this.cookbooks = cookbooks;
    }

    public String getBuyerHeadPhoto() {
        return this.buyerHeadPhoto;
    }

    public void setBuyerHeadPhoto(String buyerHeadPhoto) {
        this.buyerHeadPhoto = buyerHeadPhoto;
    }

    public String getBuyerName() {
        return this.buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * FamilyOrderAdapter reads this object for every row, so orders shown there need it set.
     */
    public FamilyService getChefService() {
        return this.chefService;
    }

    public void setChefService(FamilyService chefService) {
        this.chefService = chefService;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
