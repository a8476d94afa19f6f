/*
 * Serializable line item of an order. Setters for the name, spec text, service text and main image
 * trim surrounding whitespace and keep null as null; the other setters store values directly.
 * Getters give 0 for a missing quantity and a fresh 0.00 for a missing rate or transaction price,
 * while IDs and strings may come back null.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsOrderSub implements Serializable {
    private static final long serialVersionUID = 2991195774533409954L;

    /**
     * ID
     **/
    private Long id;

    /**
     * 名称
     **/
    private String goodsName;

    /**
     * 编码
     **/
    private Long goodsId;

    /**
     * sku规格属性
     **/
    private String specContent;

    /**
     * 产品数量
     **/
    private Integer goodsNumber;

    /**
     * 产品图片ID
     **/
    private Long goodsImageId;

    /**
     * 服务保障
     **/
    private String serviceGuarantee;

    /**
     * 主图
     **/
    private String goodsImageMain;

    /**
     * 商品评分
     **/
    private BigDecimal goodsRate;

    /**
     * 成交价
     **/
    private BigDecimal goodsTransactionlPrice;

    private Long goodsOrderId;

    /**
     * Explicit no-argument constructor; every field starts null.
     */
    public GoodsOrderSub() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        // Trimming keeps null as null but turns a blank string into an empty one: "  Tea " becomes
        // "Tea", "   " becomes "".
        this.goodsName = goodsName == null ? null : goodsName.trim();
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getSpecContent() {
        return specContent;
    }

    public void setSpecContent(String specContent) {
        // Same trim rule as the name.
        this.specContent = specContent == null ? null : specContent.trim();
    }

    public Integer getGoodsNumber() {
        // A missing quantity reads as 0, so multiplying a price by it gives zero instead of
        // throwing on unboxing.
        return goodsNumber == null ? 0 : goodsNumber;
    }

    public void setGoodsNumber(Integer goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Long getGoodsImageId() {
        return goodsImageId;
    }

    public void setGoodsImageId(Long goodsImageId) {
        this.goodsImageId = goodsImageId;
    }

    public String getServiceGuarantee() {
        return serviceGuarantee;
    }

    public void setServiceGuarantee(String serviceGuarantee) {
        this.serviceGuarantee = serviceGuarantee == null ? null : serviceGuarantee.trim();
    }

    public String getGoodsImageMain() {
        return goodsImageMain;
    }

    public void setGoodsImageMain(String goodsImageMain) {
        this.goodsImageMain = goodsImageMain == null ? null : goodsImageMain.trim();
    }

    public BigDecimal getGoodsRate() {
        // Defaults to 0.00 with scale 2 when unset.
        return null == goodsRate ? new BigDecimal("0.00") : goodsRate;
    }

    public void setGoodsRate(BigDecimal goodsRate) {
        this.goodsRate = goodsRate;
    }

    public Long getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(Long goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public BigDecimal getGoodsTransactionlPrice() {
        // Same 0.00 default; a stored price of, say, 19.90 is returned as is.
        return null == goodsTransactionlPrice ? new BigDecimal("0.00") : goodsTransactionlPrice;
    }

    public void setGoodsTransactionlPrice(BigDecimal goodsTransactionlPrice) {
        this.goodsTransactionlPrice = goodsTransactionlPrice;
    }
}
