/*
 * Sends an EvaluatePageRequest to the orderformcomment/goodsCommentList endpoint and parses the
 * reply as EvaluatePage. It then passes either the page's list or the failure message to the
 * IEvaluateListView given at construction.
 */
package com.brinomex.mall.evaluate;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.EvaluatePage;
import com.brinomex.mall.bean.page.request.EvaluatePageRequest;

public class EvaluateListPresenter extends OkBasePresenter<EvaluatePageRequest, EvaluatePage> {
    /**
     * Held so the callbacks can reach onEvaluateList and onEvaluateErr.
     */
    private IEvaluateListView iEvaluateListView;

    public EvaluateListPresenter(IEvaluateListView iEvaluateListView) {
        super(iEvaluateListView);
        this.iEvaluateListView = iEvaluateListView;
    }

    @Override
    public Class<EvaluatePage> transformationClass() {
        return EvaluatePage.class;
    }

    @Override
    public OkBaseModel<EvaluatePageRequest, EvaluatePage> bindModel() {
        return new OkSimpleModel<>("orderformcomment/goodsCommentList", this);
    }

    @Override
    public void onOkSuccess(EvaluatePage responseVo) {
        // The list is passed as it is; a null or empty list makes the activity stop paging.
        iEvaluateListView.onEvaluateList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iEvaluateListView.onEvaluateErr(msg);
    }
}
