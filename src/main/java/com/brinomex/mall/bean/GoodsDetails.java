/*
 * Serializable bundle for a product detail view: the product, its carousel and detail photos,
 * parameters, reviews, a favourite flag and a review count. Only the favourite flag substitutes a
 * default; every other getter returns the field as stored, possibly null.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsDetails implements Serializable {
    private static final long serialVersionUID = -8936875307722703972L;

    /**
     * The nested product has its own collect flag, independent of isFavorites here.
     */
    private Goods goods;
    /**
     * 产品名称所有图片（轮播图）
     */
    private List<GoodsPhotoCorrelation> goodsPhotos;
    /**
     * 详情图片
     */
    private List<GoodsPhotoCorrelation> goodsDetailsPhotos;
    /**
     * 产品参数
     */
    private GoodsParameter goodsParameter;
    /**
     * 产品评价
     */
    private List<OrderEvaluation> goodsEvaluation;
    /**
     * 是否收藏
     */
    private Boolean isFavorites;
    /**
     * 商品评价数量
     */
    private Integer evaluationCount;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public List<GoodsPhotoCorrelation> getGoodsPhotos() {
        return goodsPhotos;
    }

    public void setGoodsPhotos(List<GoodsPhotoCorrelation> goodsPhotos) {
        this.goodsPhotos = goodsPhotos;
    }

    public List<GoodsPhotoCorrelation> getGoodsDetailsPhotos() {
        return goodsDetailsPhotos;
    }

    public void setGoodsDetailsPhotos(List<GoodsPhotoCorrelation> goodsDetailsPhotos) {
        this.goodsDetailsPhotos = goodsDetailsPhotos;
    }

    public GoodsParameter getGoodsParameter() {
        return goodsParameter;
    }

    public void setGoodsParameter(GoodsParameter goodsParameter) {
        this.goodsParameter = goodsParameter;
    }

    public List<OrderEvaluation> getGoodsEvaluation() {
        return goodsEvaluation;
    }

    public void setGoodsEvaluation(List<OrderEvaluation> goodsEvaluation) {
        this.goodsEvaluation = goodsEvaluation;
    }

    public Boolean getIsFavorites() {
        // Null reads as false, so an unset flag means not favourited.
        return isFavorites == null ? false : isFavorites;
    }

    public void setIsFavorites(Boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    public Integer getEvaluationCount() {
        // No default: a null count unboxed to int throws NullPointerException.
        return evaluationCount;
    }

    public void setEvaluationCount(Integer evaluationCount) {
        this.evaluationCount = evaluationCount;
    }
}
