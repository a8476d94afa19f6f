/*
 * Loads a single Chef record from chef/chefInfo. The parsed object goes to
 * IChefInfoView.onChefInfo, the error message goes to onChefInfoFail, and raw-string list results
 * are ignored.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.Chef;

public class GetChefInfoPresenter extends OkBasePresenter<String, Chef> {

    /**
     * There is no setter, so this view is fixed for the presenter's lifetime; it is the same view
     * also handed to the superclass.
     */
    private IChefInfoView iChefInfoView;
    public GetChefInfoPresenter(IChefInfoView iChefInfoView) {
        super(iChefInfoView);
        this.iChefInfoView = iChefInfoView;
    }
    @Override
    public Class<Chef> transformationClass () {
        return Chef.class;
    }

    @Override
    public OkBaseModel<String, Chef> bindModel () {
        return new OkSimpleModel<>("chef/chefInfo", this);
    }

    @Override
    public void onOkSuccess (Chef responseVo) {
        iChefInfoView.onChefInfo(responseVo);
    }

    @Override
    public void onOkList (String listData) {

    }

    @Override
    public void onOkFailed (String msg) {
        iChefInfoView.onChefInfoFail(msg);
    }
}
