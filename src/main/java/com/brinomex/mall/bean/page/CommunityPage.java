/*
 * Holds one page of UserCommunity entries as a BasePage subclass; setList stores the list
 * reference as given, without copying.
 */
package com.brinomex.mall.bean.page;

import com.brinomex.mall.address.UserCommunity;

import java.util.List;

public class CommunityPage extends BasePage {
    private List<UserCommunity> list;

    public List<UserCommunity> getList() {
        return list;
    }

    public void setList(List<UserCommunity> list) {
        this.list = list;
    }
}
