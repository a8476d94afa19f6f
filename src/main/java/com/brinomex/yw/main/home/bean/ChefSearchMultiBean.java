/*
 * One row of a mixed search result list that can show a chef, a cuisine or a menu. The recycler
 * adapter library asks getItemType for the row's layout, and that method returns the public
 * item_type field, so whoever builds each bean must set that field to one of the three constants.
 * Chef profile fields and cuisine offering fields sit side by side in the same bean. Three Boolean
 * getters return a default instead of null when their field is unset.
 */
package com.brinomex.yw.main.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

public class ChefSearchMultiBean implements MultiItemEntity {

    /**
     * These are the values for item_type; the adapter maps each one to its own row layout, so they
     * must stay distinct.
     */
    public static final int item_type_chefs = 0;
    public static final int item_type_cuisines = 1;
    public static final int item_type_menus = 2;

    @Override
    public int getItemType() {
        return item_type;
    }

    /**
     * This field is public and mutable; an int field starts at 0, so a bean whose creator never
     * sets it is treated as a chef row (item_type_chefs).
     */
    public int item_type;

    private String address;
    private Long adminId;
    private String adminUpdateTime;
    private String applyTime;
    private Long areaId;
    private Long chefCuisineId;
    private String chefPhone;
    private Integer goodComment;
    private Integer grade;
    private String gradecardUrl;
    private Long id;
    private String idcardDownUrl;
    private String idcardTopUrl;
    /**
     * Coordinates are kept as text, so any distance or map use has to parse them first; a null or
     * non-numeric value is passed through unchanged.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String nick;
    private String photoUrl;
    private String sex;
    /**
     * These are nullable, so an absent value can be told apart from false; the getters below turn
     * null into true.
     */
    private Boolean status;
    private Boolean type;
    private Long userId;
    private Integer sequence;    //排序
    private String addTime;    //注册时间


    /**
     * The fields from here on describe a cuisine or service offering rather than the chef's
     * profile.
     */
    private Long chefServiceId;
    private Long cuisineId;
    private Long cuisineMethodId   ;     //烹饪方法（1 中式，2 西式（英式，法式，意式，德式等），3 日式，4 韩式，5 泰式，6 印度，7 俄式，8 阿拉伯，9 其他）
    private String description;
    /**
     * This is a nullable Boolean; getSupplyFood maps null to false, so an unset value reads as not
     * supplying ingredients.
     */
    private Boolean     isSupplyFood   ;   // 是否提供食材：0 不提供，1 提供
    private String rawMaterialList   ; //        原材料列表（逗号分页）
    /**
     * BigDecimal keeps the fee exact; null stays null, so callers adding it to a price must check
     * for null first.
     */
    private BigDecimal  seasoningFee   ;       //调味费
    private String seasoningList   ; //      调味料主键列表

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAdminId() {
        return adminId;
    }

    public void setAdminId(Long adminId) {
        this.adminId = adminId;
    }

    public String getAdminUpdateTime() {
        return adminUpdateTime;
    }

    public void setAdminUpdateTime(String adminUpdateTime) {
        this.adminUpdateTime = adminUpdateTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getChefCuisineId() {
        return chefCuisineId;
    }

    public void setChefCuisineId(Long chefCuisineId) {
        this.chefCuisineId = chefCuisineId;
    }

    public String getChefPhone() {
        return chefPhone;
    }

    public void setChefPhone(String chefPhone) {
        this.chefPhone = chefPhone;
    }

    public Integer getGoodComment() {
        return goodComment;
    }

    public void setGoodComment(Integer goodComment) {
        this.goodComment = goodComment;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public String getGradecardUrl() {
        return gradecardUrl;
    }

    public void setGradecardUrl(String gradecardUrl) {
        this.gradecardUrl = gradecardUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdcardDownUrl() {
        return idcardDownUrl;
    }

    public void setIdcardDownUrl(String idcardDownUrl) {
        this.idcardDownUrl = idcardDownUrl;
    }

    public String getIdcardTopUrl() {
        return idcardTopUrl;
    }

    public void setIdcardTopUrl(String idcardTopUrl) {
        this.idcardTopUrl = idcardTopUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Boolean getStatus() {
        // Returns true when status was never set. For example, a response without the field reads
        // as status true, while an explicit false is returned as false.
        if (status == null)
            return true;
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getType() {
        // Uses the same null rule as getStatus: an unset type reads as true, so callers never get
        // null back.
        if (type == null)
            return true;
        return type;
    }

    public void setType(Boolean type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public Long getChefServiceId() {
        return chefServiceId;
    }

    public void setChefServiceId(Long chefServiceId) {
        this.chefServiceId = chefServiceId;
    }

    public Long getCuisineId() {
        return cuisineId;
    }

    public void setCuisineId(Long cuisineId) {
        this.cuisineId = cuisineId;
    }

    public Long getCuisineMethodId() {
        return cuisineMethodId;
    }

    public void setCuisineMethodId(Long cuisineMethodId) {
        this.cuisineMethodId = cuisineMethodId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getSupplyFood() {
        // Unlike getStatus and getType, the default here is false: null becomes false, and true
        // stays true.
        if (isSupplyFood == null)
            return false;
        return isSupplyFood;
    }

    public void setSupplyFood(Boolean supplyFood) {
        // Accepts null, which getSupplyFood later reads as false.
        isSupplyFood = supplyFood;
    }

    public String getRawMaterialList() {
        return rawMaterialList;
    }

    public void setRawMaterialList(String rawMaterialList) {
        this.rawMaterialList = rawMaterialList;
    }

    public BigDecimal getSeasoningFee() {
        return seasoningFee;
    }

    public void setSeasoningFee(BigDecimal seasoningFee) {
        this.seasoningFee = seasoningFee;
    }

    public String getSeasoningList() {
        return seasoningList;
    }

    public void setSeasoningList(String seasoningList) {
        this.seasoningList = seasoningList;
    }
}
