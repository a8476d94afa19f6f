/*
 * View callbacks for a chef cookbook list request: one receives the ChefCookbook list, the other
 * an error message.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;

import java.util.List;

public interface IChefCookbookListView extends OkBaseView {

    void onChefCookbookList(List<ChefCookbook> list);

    void onChefCookbookListFail(String error);
}
