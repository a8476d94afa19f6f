/*
 * Holds one page of GoodsCollectList entries as a BasePage subclass; the list is stored and handed
 * back by reference, never copied.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.favorite.GoodsCollectList;

import java.util.List;

public class FavoriteGoodsPage extends BasePage {

    private List<GoodsCollectList> list;

    public List<GoodsCollectList> getList() {
        return list;
    }

    public void setList(List<GoodsCollectList> list) {
        this.list = list;
    }
}
