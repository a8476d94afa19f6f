/*
 * A response wrapper whose list holds one entry per education organization returned by the list
 * request.
 */
package com.brinomex.yw.main.home.bean;

import java.util.List;

/**
 * 教育机构列表返回实体类
 */
public class EducateOrganizePage {
    private List<EducateOrganizeBean> list;

    public List<EducateOrganizeBean> getList() {
        return list;
    }

    public void setList(List<EducateOrganizeBean> list) {
        this.list = list;
    }
}
