package com.brinomex.mall.store;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * Store record used as GetStoreInfoPresenter's result type. All fields are wrapper types, so any
 * of them may be null.
 */
public class SellerStore implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible field changes.
     * Change it only to reject older forms.
     */
    private static final long serialVersionUID = 1L;
    private  Long id;
    private  String name;
    private  String logIcon;
    private  Long sellerClassId;
    private  Long areaId;
    private  String address;
    private  String latitude;
    private  String longitude;
    private  String phone;
    private  String ownName;
    private  Integer level;
    private  String mainPhoto;
    /**
     * Callers that unbox getStoreStatus or getStoreViolationStatus must handle null, unlike
     * getCollect.
     */
    private  Boolean storeStatus;
    private  Boolean storeViolationStatus;
    private  String userCardInfo;	//	身份证照片
    private  String credentialsInfo;
    private String fansCount;
    private BigDecimal goodsDescriptionScore;    //商品说明分数
    private BigDecimal goodsServicesScore;    //商品服务分数
    private BigDecimal goodsLogisticsScore;    //商品物流配送分数

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId(){
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setLogIcon(String logIcon) {
        this.logIcon = logIcon;
    }

    public String getLogIcon(){
        return logIcon;
    }

    public void setSellerClassId(Long sellerClassId) {
        this.sellerClassId = sellerClassId;
    }

    public Long getSellerClassId(){
        return sellerClassId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public Long getAreaId(){
        return areaId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress(){
        return address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude(){
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude(){
        return longitude;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone(){
        return phone;
    }

    public void setOwnName(String ownName) {
        this.ownName = ownName;
    }

    public String getOwnName(){
        return ownName;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getLevel(){
        return level;
    }

    public void setMainPhoto(String mainPhoto) {
        this.mainPhoto = mainPhoto;
    }

    public String getMainPhoto(){
        return mainPhoto;
    }

    public void setStoreStatus(Boolean storeStatus) {
        this.storeStatus = storeStatus;
    }

    public Boolean getStoreStatus(){
        return storeStatus;
    }

    public void setStoreViolationStatus(Boolean storeViolationStatus) {
        this.storeViolationStatus = storeViolationStatus;
    }

    public Boolean getStoreViolationStatus(){
        return storeViolationStatus;
    }

    public void setUserCardInfo(String userCardInfo) {
        this.userCardInfo = userCardInfo;
    }

    public String getUserCardInfo(){
        return userCardInfo;
    }

    public void setCredentialsInfo(String credentialsInfo) {
        this.credentialsInfo = credentialsInfo;
    }

    public String getCredentialsInfo(){
        return credentialsInfo;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getFansCount(){
        return fansCount;
    }

    public void setGoodsDescriptionScore(BigDecimal goodsDescriptionScore) {
        this.goodsDescriptionScore = goodsDescriptionScore;
    }

    public BigDecimal getGoodsDescriptionScore(){
        return goodsDescriptionScore;
    }

    public void setGoodsServicesScore(BigDecimal goodsServicesScore) {
        this.goodsServicesScore = goodsServicesScore;
    }

    public BigDecimal getGoodsServicesScore(){
        return goodsServicesScore;
    }

    public void setGoodsLogisticsScore(BigDecimal goodsLogisticsScore) {
        this.goodsLogisticsScore = goodsLogisticsScore;
    }

    public BigDecimal getGoodsLogisticsScore(){
        return goodsLogisticsScore;
    }

    /**
     * The keys of selectArea are not fixed by this class.
     */
    public Map<String, Object> getSelectArea() {
        return selectArea;
    }

    public void setSelectArea(Map<String, Object> selectArea) {
        this.selectArea = selectArea;
    }

    private Map<String,Object> selectArea;

    private Boolean isCollect;

    /**
     * Null is reported as false, so callers can unbox the result directly.
     */
    public Boolean getCollect() {
        return isCollect == null ? false : isCollect;
    }

    public void setCollect(Boolean collect) {
        isCollect = collect;
    }
}
