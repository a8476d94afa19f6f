/*
 * Holds one page of comments, with paging fields inherited from BasePage; CateAreaDetailsPresenter
 * reads the list together with the total count.
 */
package com.brinomex.yw.main.home.bean;

import com.brinomex.mall.bean.page.BasePage;
import com.brinomex.yw.main.home.presenter.CateAreaDetailsCommentBean;

import java.util.List;

public class CateAreaDetailsCommentPage extends BasePage {

    private List<CateAreaDetailsCommentBean> list;

    public List<CateAreaDetailsCommentBean> getList() {
        return list;
    }

    public void setList(List<CateAreaDetailsCommentBean> list) {
        this.list = list;
    }
}
