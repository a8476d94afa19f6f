/*
 * Callbacks through which ServiceChefListPresenter delivers the Chef list from its request, or the
 * error message.
 */
package com.brinomex.family.cuisine.service;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.family.cuisine.chef.bean.Chef;

import java.util.List;

public interface IServiceChefView extends OkBaseView {

    void onServiceChefList(List<Chef> list);

    void onServiceChefListFail(String error);

}
