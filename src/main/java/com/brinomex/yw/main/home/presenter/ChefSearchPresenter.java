/*
 * Sends a ChefSearchRequest to chef/listInfo, parses the reply as a ChefSearchBean, and passes the
 * whole bean to an ISearchChefView, or passes the error message on failure.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.ChefSearchBean;
import com.brinomex.yw.main.home.bean.ChefSearchRequest;

public class ChefSearchPresenter extends OkBasePresenter<ChefSearchRequest, ChefSearchBean> {
    private ISearchChefView mISearchChefView;

    public ChefSearchPresenter(ISearchChefView iSearchChefView) {
        super(iSearchChefView);
        mISearchChefView = iSearchChefView;
    }

    @Override
    public Class<ChefSearchBean> transformationClass() {
        return ChefSearchBean.class;
    }

    @Override
    public OkBaseModel<ChefSearchRequest, ChefSearchBean> bindModel() {
        return new OkSimpleModel<>("chef/listInfo", this);
    }

    @Override
    public void onOkSuccess(ChefSearchBean responseVo) {
        // The bean is forwarded as parsed, without unpacking, so the view decides how to read it.
        mISearchChefView.getSearchChefSuccess(responseVo);
    }

    @Override
    public void onOkFailed(String msg) {
        mISearchChefView.getSearchChefFailure(msg);
    }

    /**
     * Views implement this to receive the parsed search bean or the failure message.
     */
    public interface ISearchChefView extends OkBaseView {
        void getSearchChefSuccess(ChefSearchBean bean);

        void getSearchChefFailure(String msg);
    }

}
