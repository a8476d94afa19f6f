/*
 * Holds the price breakdown for an order at checkout, delivered to
 * FillOrderActivity.onDownOrderPriceSuccess, which reads payPrice, shipPrice and discountedPrice.
 * The four BigDecimal getters never return null: an amount that is missing reads as
 * BigDecimal.ZERO, so callers can call toString() on it directly. The two ExchangePriceBody fields
 * have no such default and may be null.
 */
package com.brinomex.mall.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 结算下单相关价格信息
 */
public class FillOrderPrice implements Serializable{
    private BigDecimal originalPrice;       //订单原价
    private BigDecimal discountedPrice;     //优惠金额
    private ExchangePriceBody exchange;
    private ExchangePriceBody packageIntegralPrice;
    private BigDecimal shipPrice;           //运费
    private BigDecimal payPrice;            //结算后的最终的价格

    public BigDecimal getOriginalPrice() {
        return originalPrice == null?BigDecimal.ZERO:originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * FillOrderActivity shows this as the "discount X" amount.
     */
    public BigDecimal getDiscountedPrice() {
        return discountedPrice == null?BigDecimal.ZERO:discountedPrice;
    }

    public void setDiscountedPrice(BigDecimal discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public ExchangePriceBody getExchange() {
        return exchange;
    }

    public void setExchange(ExchangePriceBody exchange) {
        this.exchange = exchange;
    }

    public ExchangePriceBody getPackageIntegralPrice() {
        return packageIntegralPrice;
    }

    public void setPackageIntegralPrice(ExchangePriceBody packageIntegralPrice) {
        this.packageIntegralPrice = packageIntegralPrice;
    }

    public BigDecimal getShipPrice() {
        return shipPrice == null?BigDecimal.ZERO:shipPrice;
    }

    public void setShipPrice(BigDecimal shipPrice) {
        this.shipPrice = shipPrice;
    }

    /**
     * FillOrderActivity shows this as the final total.
     */
    public BigDecimal getPayPrice() {
        return payPrice == null?BigDecimal.ZERO:payPrice;
    }

    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }



    /**
     * A non-static inner class, so each instance is tied to an enclosing FillOrderPrice; both
     * integral amounts are returned as stored, null included.
     */
    public class ExchangePriceBody implements Serializable{
        private BigDecimal userIntegral;
        private BigDecimal goodsIntegral;

        public BigDecimal getUserIntegral() {
            return userIntegral;
        }

        public void setUserIntegral(BigDecimal userIntegral) {
            this.userIntegral = userIntegral;
        }

        public BigDecimal getGoodsIntegral() {
            return goodsIntegral;
        }

        public void setGoodsIntegral(BigDecimal goodsIntegral) {
            this.goodsIntegral = goodsIntegral;
        }
    }
}
