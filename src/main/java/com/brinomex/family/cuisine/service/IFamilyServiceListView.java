/*
 * Callbacks through which FamilyServiceListPresenter delivers the fetched services or the failure
 * message.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseView;

import java.util.List;

public interface IFamilyServiceListView extends OkBaseView {

    void onFamilyServiceList(List<FamilyService> list);

    void onFamilyServiceListFail(String error);

}
