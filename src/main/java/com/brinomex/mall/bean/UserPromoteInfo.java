/*
 * Summarizes a user's promotion results: a total count and three lists of detail entries split by
 * level, namely first, second and beyond second. The three lists start as empty ArrayLists, so a
 * fresh object returns empty lists rather than null. The setters still accept any value, null
 * included.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserPromoteInfo implements Serializable {
    //推广总人数
    private Integer promoteTotalUser;
    //一级推广列表
    private List<UserPromoteInfoDetail> oneLevelList = new ArrayList<>();

    //二级级推广列表
    private List<UserPromoteInfoDetail> twoLevelList = new ArrayList<>();

    //二级以上级推广列表
    private List<UserPromoteInfoDetail> otherLevelList = new ArrayList<>();

    public List<UserPromoteInfoDetail> getOneLevelList() {
        return oneLevelList;
    }

    public void setOneLevelList(List<UserPromoteInfoDetail> oneLevelList) {
        this.oneLevelList = oneLevelList;
    }

    public List<UserPromoteInfoDetail> getTwoLevelList() {
        return twoLevelList;
    }

    public void setTwoLevelList(List<UserPromoteInfoDetail> twoLevelList) {
        this.twoLevelList = twoLevelList;
    }

    public List<UserPromoteInfoDetail> getOtherLevelList() {
        return otherLevelList;
    }

    public void setOtherLevelList(List<UserPromoteInfoDetail> otherLevelList) {
        this.otherLevelList = otherLevelList;
    }

    public Integer getPromoteTotalUser() {
        // Not derived from the list sizes; it is null until setPromoteTotalUser is called, unlike
        // the lists.
        return promoteTotalUser;
    }

    public void setPromoteTotalUser(Integer promoteTotalUser) {
        this.promoteTotalUser = promoteTotalUser;
    }
}
