/*
 * Serializable record for one floor entry that carries both comma-separated ID strings for adverts
 * and goods and ready-made lists of those objects. The two forms are stored independently: no code
 * here splits the strings or builds the lists, so they agree only if whoever fills the object
 * keeps them in step. The display type reads as -1 when unset; every other getter returns the raw
 * field.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统楼层管理
 */
public class AppFloorManagement implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * ID
     **/
    private Long id;

    /**
     * 名称
     **/
    private String name;

    /**
     * 广告ID组_AppAdvertManagement 每个元素用逗号隔开
     **/
    private String advertIds;

    /**
     * 产品ID组_<code>Goods</code> 每个元素用逗号隔开
     **/
    private String goodsIds;

    /**
     * 管理员ID
     **/
    private Long adminUserId;

    /**
     * 排列顺序
     **/
    private Integer sequence;

    /**
     * Advert objects for this floor, set separately from advertIds and possibly null.
     */
    private List<AppAdvertManagement> advertPic;

    /**
     * Goods objects for this floor, set separately from goodsIds and possibly null.
     */
    private List<Goods> goodsLst;

    private Integer showType;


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
     * 设置 名称
     **/
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取 名称
     **/
    public String getName() {
        return this.name;
    }

    /**
     * 设置 广告ID组_AppAdvertManagement 每个元素用逗号隔开
     **/
    public void setAdvertIds(String advertIds) {
        this.advertIds = advertIds;
    }

    /**
     * 获取 广告ID组_AppAdvertManagement 每个元素用逗号隔开
     **/
    public String getAdvertIds() {
        // Returned unsplit; an ID list such as "3,8" must be split by the caller.
        return this.advertIds;
    }

    /**
     * 设置 产品ID组_<code>Goods</code> 每个元素用逗号隔开
     **/
    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    /**
     * 获取 产品ID组_<code>Goods</code> 每个元素用逗号隔开
     **/
    public String getGoodsIds() {
        return this.goodsIds;
    }

    /**
     * 设置 管理员ID
     **/
    public void setAdminUserId(Long adminUserId) {
        this.adminUserId = adminUserId;
    }

    /**
     * 获取 管理员ID
     **/
    public Long getAdminUserId() {
        return this.adminUserId;
    }

    /**
     * 设置 排列顺序
     **/
    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    /**
     * 获取 排列顺序
     **/
    public Integer getSequence() {
        return this.sequence;
    }

    public List<AppAdvertManagement> getAdvertPic() {
        return advertPic;
    }

    public void setAdvertPic(List<AppAdvertManagement> advertPic) {
        this.advertPic = advertPic;
    }

    public List<Goods> getGoodsLst() {
        return goodsLst;
    }

    public void setGoodsLst(List<Goods> goodsLst) {
        this.goodsLst = goodsLst;
    }

    public Integer getShowType() {
        // A null showType reads as -1, so callers can compare it as an int without a null check.
        return showType == null ? -1 : showType;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }
}
