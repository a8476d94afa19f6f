/*
 * Bundles a count with one system inform and one system notice; only the count has a default,
 * reading 0 when unset, while both message objects stay null until set.
 */
package com.brinomex.mall.bean;

public class MessegeInfo {
    private Integer count;
    private SystemInform systemInform;
    private SystemNotice systemNotice;

    public SystemNotice getSystemNotice() {
        return systemNotice;
    }

    public void setSystemNotice(SystemNotice systemNotice) {
        this.systemNotice = systemNotice;
    }

    public SystemInform getSystemInform() {
        return systemInform;
    }

    public void setSystemInform(SystemInform systemInform) {
        this.systemInform = systemInform;
    }

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
