/*
 * Extends Goods with data that travels alongside a goods record: a region id, two lists of
 * FileInfo (general files and detail files), the goods' specific configurations, and an order-by
 * clause with a sort type. All are plain fields with no defaults or checks, so each getter returns
 * null until its setter has been called.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsVo extends Goods implements Serializable {
    private Long regionId;
    private List<FileInfo> fileInfos;
    private List<FileInfo> detailsFiles;
    /**
     * Stored exactly as given; nothing in this class checks its content or combines it with
     * sortType.
     */
    private String orderByClause;
    private String sortType;

    private List<GoodsSpecificConfig> goodsSpecificConfigs;

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public List<FileInfo> getFileInfos() {
        return fileInfos;
    }

    public void setFileInfos(List<FileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }

    public List<FileInfo> getDetailsFiles() {
        return detailsFiles;
    }

    public void setDetailsFiles(List<FileInfo> detailsFiles) {
        this.detailsFiles = detailsFiles;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public List<GoodsSpecificConfig> getGoodsSpecificConfigs() {
        return goodsSpecificConfigs;
    }

    public void setGoodsSpecificConfigs(List<GoodsSpecificConfig> goodsSpecificConfigs) {
        this.goodsSpecificConfigs = goodsSpecificConfigs;
    }
}
