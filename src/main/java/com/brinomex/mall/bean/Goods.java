/*
 * Serializable product record populated by setters. Getters for the market, sale and ship prices
 * return a fresh 0.00 when unset, stock and sale count return 0, and the collect flag returns
 * false, so callers can do arithmetic or branching on them without null checks. The other getters,
 * including the three Boolean status flags and every ID, return the stored value unchanged and may
 * yield null. Photo fields are kept as single strings, and the SKU lists are held as given.
 */
package com.brinomex.mall.bean;

import com.brinomex.mall.goods.sku.SkuKey;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品表
 */
public class Goods implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * ID
     **/
    private Long id;

    /**
     * 是否删除
     **/
    private Boolean isDelete;

    /**
     * 是否上下架
     **/
    private Boolean isDisplay;

    /**
     * 商品违规状态
     **/
    private Boolean goodsViolationStatus;

    /**
     * 商品名称
     **/
    private String goodsName;

    /**
     * 市场价格
     **/
    private BigDecimal marketPrice;

    /**
     * 销售价格
     **/
    private BigDecimal salePrice;

    /**
     * 计量单位
     **/
    private String unit;

    /**
     * 运费价格
     **/
    private BigDecimal shipPrice;

    /**
     * 商品库存
     **/
    private Integer goodsStock;

    /**
     * Sales count; unset reads as 0 through getSaleCount.
     */
    private Integer saleCount;
    /**
     * 卖家商家ID
     **/
    private Long sellerStoreId;

    /**
     * 商品备注
     **/
    private String remark;

    /**
     * 商品类别
     **/
    private Long goodsClassId;

    /**
     * Category name stored alongside goodsClassId; nothing here keeps the two consistent.
     */
    private String className;

    /**
     * 商品主图_paths
     **/
    private String goodsMainPhoto;

    /**
     * 商品详情图_paths
     **/
    private String goodsDetailPhoto;

    /**
     * 楼面图_paths
     **/
    private String floorPhoto;

    /**
     * SKU entries as received; may be null.
     */
    private List<GoodsSku> goodsSku;

    /**
     * Kept apart from goodsSku; this class never derives one list from the other.
     */
    private List<SkuKey> showSkus;//显示获取到的sku信息

    /**
     * 卖点
     **/
    private String saleSpots;

    private Long brandId;

    private String brandName;

    /**
     * Exposed through getCollect and setCollect, whose names drop the "is" prefix of the field.
     */
    private Boolean isCollect;

    /**
     * 设置 ID
     **/
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取 ID
     **/
    public Long getId() {
        return this.id;
    }

    /**
     * 设置 是否删除
     **/
    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * 获取 是否删除
     **/
    public Boolean getIsDelete() {
        // Returned raw; unboxing a null result to boolean throws NullPointerException.
        return this.isDelete;
    }

    /**
     * 设置 是否上下架
     **/
    public void setIsDisplay(Boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    /**
     * 获取 是否上下架
     **/
    public Boolean getIsDisplay() {
        return this.isDisplay;
    }

    /**
     * 设置 商品违规状态
     **/
    public void setGoodsViolationStatus(Boolean goodsViolationStatus) {
        this.goodsViolationStatus = goodsViolationStatus;
    }

    /**
     * 获取 商品违规状态
     **/
    public Boolean getGoodsViolationStatus() {
        return this.goodsViolationStatus;
    }

    /**
     * 设置 商品名称
     **/
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * 获取 商品名称
     **/
    public String getGoodsName() {
        return this.goodsName;
    }

    /**
     * 设置 市场价格
     **/
    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * 获取 市场价格
     **/
    public BigDecimal getMarketPrice() {
        // An unset price yields new BigDecimal("0.00"), scale 2, so it equals other 0.00 values
        // but not BigDecimal.ZERO under equals; use compareTo to test for zero.
        return null == marketPrice ? new BigDecimal("0.00") : this.marketPrice;
    }

    /**
     * 设置 销售价格
     **/
    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * 获取 销售价格
     **/
    public BigDecimal getSalePrice() {
        // Same default as the market price; a stored value, even a negative one, is returned
        // unchanged.
        return null == salePrice ? new BigDecimal("0.00") : salePrice;
    }

    /**
     * 设置 计量单位
     **/
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 获取 计量单位
     **/
    public String getUnit() {
        return this.unit;
    }

    /**
     * 设置 卖点
     **/
    public void setSaleSpots(String saleSpots) {
        this.saleSpots = saleSpots;
    }

    /**
     * 获取 卖点
     **/
    public String getSaleSpots() {
        return this.saleSpots;
    }

    /**
     * 设置 运费价格
     **/
    public void setShipPrice(BigDecimal shipPrice) {
        this.shipPrice = shipPrice;
    }

    /**
     * 获取 运费价格
     **/
    public BigDecimal getShipPrice() {
        // Unset shipping reads as 0.00, so adding it to a sale price such as 12.50 gives 12.50.
        return null == this.shipPrice ? new BigDecimal("0.00") : shipPrice;
    }

    /**
     * 设置 商品库存
     **/
    public void setGoodsStock(Integer goodsStock) {
        this.goodsStock = goodsStock;
    }

    /**
     * 获取 商品库存
     **/
    public Integer getGoodsStock() {
        // Null stock reads as 0, so an unset value and an empty stock look the same to callers.
        return null == this.goodsStock ? 0 : goodsStock;
    }

    /**
     * 设置 卖家商家ID
     **/
    public void setSellerStoreId(Long sellerStoreId) {
        this.sellerStoreId = sellerStoreId;
    }

    /**
     * 获取 卖家商家ID
     **/
    public Long getSellerStoreId() {
        return this.sellerStoreId;
    }

    /**
     * 设置 商品备注
     **/
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取 商品备注
     **/
    public String getRemark() {
        return this.remark;
    }

    /**
     * 设置 商品销量
     **/
    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    /**
     * 获取 商品销量
     **/
    public Integer getSaleCount() {
        // Same rule: null reads as 0.
        return null == this.saleCount ? 0 : saleCount;
    }

    /**
     * 设置 商品类别
     **/
    public void setGoodsClassId(Long goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    /**
     * 获取 商品类别
     **/
    public Long getGoodsClassId() {
        return this.goodsClassId;
    }

    /**
     * 设置 商品主图_依次用逗号隔开
     **/
    public void setGoodsMainPhoto(String goodsMainPhoto) {
        this.goodsMainPhoto = goodsMainPhoto;
    }

    /**
     * 获取 商品主图_依次用逗号隔开
     **/
    public String getGoodsMainPhoto() {
        // Returned as one string; splitting it into individual paths is left to the caller.
        return this.goodsMainPhoto;
    }

    /**
     * 设置 商品详情图_依次用逗号隔开
     **/
    public void setGoodsDetailPhoto(String goodsDetailPhoto) {
        this.goodsDetailPhoto = goodsDetailPhoto;
    }

    /**
     * 获取 商品详情图_依次用逗号隔开
     **/
    public String getGoodsDetailPhoto() {
        return this.goodsDetailPhoto;
    }

    public List<GoodsSku> getGoodsSku() {
        return goodsSku;
    }

    public void setGoodsSku(List<GoodsSku> goodsSku) {
        this.goodsSku = goodsSku;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<SkuKey> getShowSkus() {
        return showSkus;
    }

    public void setShowSkus(List<SkuKey> showSkus) {
        this.showSkus = showSkus;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFloorPhoto() {
        return floorPhoto;
    }

    public void setFloorPhoto(String floorPhoto) {
        this.floorPhoto = floorPhoto;
    }

    public Boolean getCollect() {
        // Null reads as false, so an unset flag counts as not collected.
        return isCollect == null ? false : isCollect;
    }

    public void setCollect(Boolean collect) {
        isCollect = collect;
    }
}
