/*
 * Holds a user's grade snapshot: seven BigDecimal proportions, one per activity named in the field
 * comments, plus the current grade number and name, an integral count and the next grade's number,
 * name and integral. The class only stores and returns these values; it computes nothing from them
 * and checks no ranges, so consistency between current and next grade is up to whoever fills it.
 */
package com.brinomex.yw.main.my.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field changes it and older serialized forms no longer read back.
 */
public class MyGradleBean implements Serializable{

    /**
     * 登录签到
     */
    private BigDecimal signInProportion ;
    /**
     * 收藏菜谱
     */
    private BigDecimal saveChefCookbookProportion;
    /**
     * 留言谈论
     */
    private BigDecimal saveCommentProportion;
    /**
     * 回复评论
     */
    private BigDecimal replyCommentProportion;
    /**
     * 完成订单
     */
    private BigDecimal accomplishOrderProportion;
    /**
     * 添加收藏
     */
    private BigDecimal enshrineProportion;

    /**
     * 关注名人
     */
    private BigDecimal saveChefCelebrityFansProportion;

    /**
     * The int fields default to 0 when never set while the BigDecimal proportions default to null,
     * so a missing grade reads as grade 0 instead of failing.
     */
    private int chefGrade;

    private int integralNumber;

    private int nextGrade;

    /**
     * Kept independent of integralNumber; no method compares the two or derives one from the
     * other.
     */
    private int nextGradeIntegral;

    private String gradeName;

    private String nextGradeName;

    /**
     * Proportion getters return the stored BigDecimal or null; none is scaled or rounded here.
     */
    public BigDecimal getAccomplishOrderProportion() {
        return accomplishOrderProportion;
    }

    public void setAccomplishOrderProportion(BigDecimal accomplishOrderProportion) {
        this.accomplishOrderProportion = accomplishOrderProportion;
    }

    public int getChefGrade() {
        return chefGrade;
    }

    public void setChefGrade(int chefGrade) {
        this.chefGrade = chefGrade;
    }

    public BigDecimal getEnshrineProportion() {
        return enshrineProportion;
    }

    public void setEnshrineProportion(BigDecimal enshrineProportion) {
        this.enshrineProportion = enshrineProportion;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getIntegralNumber() {
        return integralNumber;
    }

    public void setIntegralNumber(int integralNumber) {
        this.integralNumber = integralNumber;
    }

    public int getNextGrade() {
        return nextGrade;
    }

    public void setNextGrade(int nextGrade) {
        this.nextGrade = nextGrade;
    }

    public int getNextGradeIntegral() {
        return nextGradeIntegral;
    }

    public void setNextGradeIntegral(int nextGradeIntegral) {
        this.nextGradeIntegral = nextGradeIntegral;
    }

    public String getNextGradeName() {
        return nextGradeName;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public BigDecimal getReplyCommentProportion() {
        return replyCommentProportion;
    }

    public void setReplyCommentProportion(BigDecimal replyCommentProportion) {
        this.replyCommentProportion = replyCommentProportion;
    }

    public BigDecimal getSaveChefCelebrityFansProportion() {
        return saveChefCelebrityFansProportion;
    }

    public void setSaveChefCelebrityFansProportion(BigDecimal saveChefCelebrityFansProportion) {
        this.saveChefCelebrityFansProportion = saveChefCelebrityFansProportion;
    }

    public BigDecimal getSaveChefCookbookProportion() {
        return saveChefCookbookProportion;
    }

    public void setSaveChefCookbookProportion(BigDecimal saveChefCookbookProportion) {
        this.saveChefCookbookProportion = saveChefCookbookProportion;
    }

    public BigDecimal getSaveCommentProportion() {
        return saveCommentProportion;
    }

    public void setSaveCommentProportion(BigDecimal saveCommentProportion) {
        this.saveCommentProportion = saveCommentProportion;
    }

    public BigDecimal getSignInProportion() {
        return signInProportion;
    }

    public void setSignInProportion(BigDecimal signInProportion) {
        this.signInProportion = signInProportion;
    }
}
