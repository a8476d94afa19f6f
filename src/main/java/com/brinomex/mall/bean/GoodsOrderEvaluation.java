/*
 * Serializable review submission for one order: three integer scores and a list of per-item review
 * entries. Scores are stored without range checks, and every getter may return null.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderEvaluation implements Serializable{

	private static final long serialVersionUID = 4293922782147358002L;

	private Long orderId ;//订单id
	
	/**
	 * Stored as given; any allowed range is not enforced here.
	 */
	private Integer servicesScore;//店铺服务分
	
	private Integer describeScore;//描述相符分
	
	private Integer logisticsScore;//物流满意分
	
	/**
	 * Held as passed; may be null or empty.
	 */
	private List<UploadOrderEvaluation> uploadOrderEvaluations;//评价描述

	public List<UploadOrderEvaluation> getUploadOrderEvaluations() {
		return uploadOrderEvaluations;
	}

	public void setUploadOrderEvaluations(List<UploadOrderEvaluation> uploadOrderEvaluations) {
		this.uploadOrderEvaluations = uploadOrderEvaluations;
	}

	public Integer getLogisticsScore() {
		return logisticsScore;
	}

	public void setLogisticsScore(Integer logisticsScore) {
		this.logisticsScore = logisticsScore;
	}

	public Integer getDescribeScore() {
		return describeScore;
	}

	public void setDescribeScore(Integer describeScore) {
		this.describeScore = describeScore;
	}

	public Integer getServicesScore() {
		return servicesScore;
	}

	public void setServicesScore(Integer servicesScore) {
		this.servicesScore = servicesScore;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
}
