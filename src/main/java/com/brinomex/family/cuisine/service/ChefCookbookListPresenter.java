/*
 * Fetches a chef's cookbooks from the cookbook/listCookbookByChef endpoint with a String request
 * and hands the parsed list to an IChefCookbookListView. The base presenter builds the request
 * from bindModel, parses items as ChefCookbook by way of transformationClass, and reports back
 * through the onOk callbacks, of which only the list-with-api and failure callbacks reach the
 * view.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;

import java.util.List;

public class ChefCookbookListPresenter extends OkBasePresenter<String, ChefCookbook> {
    /**
     * Kept as its own typed field so the list and failure callbacks can call the cookbook-specific
     * view methods.
     */
    private IChefCookbookListView iChefCookbookListView;

    public ChefCookbookListPresenter(IChefCookbookListView iChefCookbookListView) {
        super(iChefCookbookListView);
        this.iChefCookbookListView = iChefCookbookListView;
    }

    @Override
    public Class<ChefCookbook> transformationClass() {
        return ChefCookbook.class;
    }

    @Override
    public OkBaseModel<String, ChefCookbook> bindModel() {
        return new OkSimpleModel<>("cookbook/listCookbookByChef", this);
    }

    @Override
    public void onOkSuccess(ChefCookbook responseVo) {

    }

    @Override
    public void onOkList(String api, List<ChefCookbook> listData) {
        iChefCookbookListView.onChefCookbookList(listData);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iChefCookbookListView.onChefCookbookListFail(msg);
    }
}
