/*
 * Serializable request body for a store rating, filled by InsertServiceEvaluateActivity and posted
 * by InsertServiceEvaluatePresenter. It carries the order number, the store id and three scores.
 * Each score is a whole number of stars, and the activity sends one only when it is above zero.
 * The class has only plain getters and setters.
 */
package com.brinomex.mall.evaluate;

import java.io.Serializable;

/**
 * 店铺评论
 *
 */
public class OrderformStorecomment implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
     *  订单号
     */
	private Long orderNumber;
	/**
     *  店铺id
     */
	private Long storeId;



	/**
     *  商品描述评分
     */
	private Integer goodsDescriptionScore;
	
	
    /**
     *  服务态度评分
     */
	private Integer goodsServicesScore;
	
	
    /**
     *  物流速度评分
     */
	private Integer goodsLogisticsScore;
	

	public void setOrderNumber(Long orderNumber) {
		this.orderNumber = orderNumber;
	}

	public Long getOrderNumber() {
		return orderNumber;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setGoodsDescriptionScore(Integer goodsDescriptionScore){
		this.goodsDescriptionScore=goodsDescriptionScore;
	}
	public Integer getGoodsDescriptionScore(){
		return this.goodsDescriptionScore;
	}

	public void setGoodsServicesScore(Integer goodsServicesScore){
		this.goodsServicesScore=goodsServicesScore;
	}
	public Integer getGoodsServicesScore(){
		return this.goodsServicesScore;
	}

	public void setGoodsLogisticsScore(Integer goodsLogisticsScore){
		this.goodsLogisticsScore=goodsLogisticsScore;
	}
	public Integer getGoodsLogisticsScore(){
		return this.goodsLogisticsScore;
	}

}
