/*
 * Serializable record for one advertisement image entry, filled through plain setters and read
 * through getters. Most getters return the stored value unchanged, including null; only linkType
 * and param substitute defaults when unset, 0 and -1 respectively. No field is validated or
 * checked against another.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;

/**
 * 系统广告图片表
 */
public class AppAdvertManagement implements Serializable {
    /**
     * Fixed version ID so serialized instances stay compatible while the field layout stays
     * compatible.
     */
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
     * 图片URL
     **/
    private String photoUrl;

    /**
     * H5链接URL
     **/
    private String h5LinkUrl;

    /**
     * 广告主_系统管理ID
     **/
    private Long adminUserId;

    /**
     * 广告类型_AppConstant.AdvertType
     **/
    private Integer advertType;

    /**
     * 设备类型_AppConstant.GoodsClassType
     **/
    private Integer deviceType;

    /**
     * 排列顺序
     **/
    private Integer sequence;

    /**
     * 跳转类型
     **/
    private Long linkType;

    /**
     * 跳转参数
     **/
    private Long param;

    /**
     * 备注
     **/
    private String remark;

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
     * 设置 图片URL
     **/
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * 获取 图片URL
     **/
    public String getPhotoUrl() {
        return this.photoUrl;
    }

    /**
     * 设置 H5链接URL
     **/
    public void setH5LinkUrl(String h5LinkUrl) {
        this.h5LinkUrl = h5LinkUrl;
    }

    /**
     * 获取 H5链接URL
     **/
    public String getH5LinkUrl() {
        return this.h5LinkUrl;
    }

    /**
     * 设置 广告主_系统管理ID
     **/
    public void setAdminUserId(Long adminUserId) {
        this.adminUserId = adminUserId;
    }

    /**
     * 获取 广告主_系统管理ID
     **/
    public Long getAdminUserId() {
        return this.adminUserId;
    }

    /**
     * 设置 广告类型_AppConstant.AdvertType
     **/
    public void setAdvertType(Integer advertType) {
        this.advertType = advertType;
    }

    /**
     * 获取 广告类型_AppConstant.AdvertType
     **/
    public Integer getAdvertType() {
        // Returned raw; unboxing a null result to int throws NullPointerException.
        return this.advertType;
    }

    /**
     * 设置 设备类型_AppConstant.GoodsClassType
     **/
    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 获取 设备类型_AppConstant.GoodsClassType
     **/
    public Integer getDeviceType() {
        return this.deviceType;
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

    /**
     * 设置 跳转类型
     **/
    public void setLinkType(Long linkType) {
        // Stores null as given; the default is applied only when reading.
        this.linkType = linkType;
    }

    /**
     * 获取 跳转类型
     **/
    public Long getLinkType() {
        // A null link type reads as 0, so the result is never null; after setLinkType(null) this
        // returns 0L, and after setLinkType(3L) it returns 3L.
        return linkType == null ? 0 : linkType;
    }

    /**
     * 设置 跳转参数
     **/
    public void setParam(Long param) {
        this.param = param;
    }

    /**
     * 获取 跳转参数
     **/
    public Long getParam() {
        // A null param reads as -1 rather than 0, so an unset value differs from the link type's
        // default; setParam(null) gives -1L, setParam(7L) gives 7L.
        return param == null ? -1 : param;
    }

    /**
     * 获取 备注
     **/
    public String getRemark() {
        // Returned as stored and may be null.
        return remark;
    }

    /**
     * 设置 备注
     **/
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
