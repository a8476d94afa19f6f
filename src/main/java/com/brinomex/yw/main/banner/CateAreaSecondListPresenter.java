/*
 * Presenter that requests the "ywsystem/getFoodZone" path through OkSimpleModel, receives the
 * result as a CateAreaSecondBean, and passes either the bean or the failure message on to its
 * ICateAreaSecondView.
 */
package com.brinomex.yw.main.banner;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class CateAreaSecondListPresenter extends OkBasePresenter<String, CateAreaSecondBean> {

    public interface ICateAreaSecondView extends OkBaseView {
        void getCateAreaSecondListSuccess(CateAreaSecondBean responseVo);

        void getCateAreaSecondListFailure(String msg);
    }

    /**
     * The same object the base class receives, kept here with its specific type so the callbacks
     * can reach the screen's own success and failure methods without a cast.
     */
    private ICateAreaSecondView mICateAreaSecondView;

    public CateAreaSecondListPresenter(ICateAreaSecondView iBaseView) {
        super(iBaseView);
        mICateAreaSecondView = iBaseView;
    }

    @Override
    public Class<CateAreaSecondBean> transformationClass() {
        return CateAreaSecondBean.class;
    }

    @Override
    public OkBaseModel<String, CateAreaSecondBean> bindModel() {
        return new OkSimpleModel<>("ywsystem/getFoodZone", this);
    }

    @Override
    public void onOkSuccess(CateAreaSecondBean responseVo) {
        mICateAreaSecondView.getCateAreaSecondListSuccess(responseVo);
    }

    @Override
    public void onOkFailed(String msg) {
        mICateAreaSecondView.getCateAreaSecondListFailure(msg);
    }
}
