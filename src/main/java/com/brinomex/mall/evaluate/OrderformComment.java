/*
 * Serializable request body for one item review, filled by InsertEvaluateActivity and posted by
 * InsertEvaluatePresenter. insertEvaluate sets the item, goods and store ids, the text, the score
 * and, when photos were uploaded, photoUrls. addTime and userId are not set anywhere in that path.
 * The class holds no logic beyond plain getters and setters.
 */
package com.brinomex.mall.evaluate;

import java.io.Serializable;

/**
 * 菜品评论
 *
 */
public class OrderformComment implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
     *  日期
     */
	private String addTime;
	
	
    /**
     *  订单项id
     */
	private Long itemId;
	
	
	/**
	 * Not set by insertEvaluate.
	 */
	private Long userId;
	
	
    /**
     *  菜品id
     */
	private Long goodsId;
	
	
    /**
     *  用户评论内容
     */
	private String context;
	
	
    /**
     *  店铺id
     */
	private Long storeId;
	
	
    /**
     *  总分
     */
	private Integer totalScore;
	
	
    /**
     *  图片
     *(1-3)
     */
	private String photoUrls;
	
	

	
	public void setAddTime(String addTime){
		this.addTime=addTime;
	}
	public String getAddTime(){
		return this.addTime;
	}

	public void setItemId(Long itemId){
		this.itemId=itemId;
	}
	public Long getItemId(){
		return this.itemId;
	}

	public void setUserId(Long userId){
		this.userId=userId;
	}
	public Long getUserId(){
		return this.userId;
	}

	public void setGoodsId(Long goodsId){
		this.goodsId=goodsId;
	}
	public Long getGoodsId(){
		return this.goodsId;
	}

	public void setContext(String context){
		this.context=context;
	}
	public String getContext(){
		return this.context;
	}

	public void setStoreId(Long storeId){
		this.storeId=storeId;
	}
	public Long getStoreId(){
		return this.storeId;
	}

	public void setTotalScore(Integer totalScore){
		this.totalScore=totalScore;
	}
	public Integer getTotalScore(){
		return this.totalScore;
	}

	public void setPhotoUrls(String photoUrls){
		this.photoUrls=photoUrls;
	}
	public String getPhotoUrls(){
		return this.photoUrls;
	}

}
