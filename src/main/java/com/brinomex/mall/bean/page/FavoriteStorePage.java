/*
 * Holds one page of SellerStoreList entries as a BasePage subclass; setList keeps the caller's
 * list reference, so later changes to it show through.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.favorite.SellerStoreList;

import java.util.List;

public class FavoriteStorePage extends BasePage {

    private List<SellerStoreList> list;

    public List<SellerStoreList> getList() {
        return list;
    }

    public void setList(List<SellerStoreList> list) {
        this.list = list;
    }
}
