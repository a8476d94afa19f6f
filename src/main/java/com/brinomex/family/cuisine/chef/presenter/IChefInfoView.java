/*
 * Callbacks for GetChefInfoPresenter: one receives the parsed Chef on success, the other the
 * failure message.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.family.cuisine.chef.bean.Chef;

public interface IChefInfoView extends OkBaseView {
    void onChefInfo(Chef info);
    void onChefInfoFail(String msg);
}
