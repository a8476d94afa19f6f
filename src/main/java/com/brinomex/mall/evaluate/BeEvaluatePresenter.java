/*
 * Connects the pending-comment request to the fragment. The model posts a PageRequest to the
 * orderformcomment/unvaluedGoods endpoint and the reply is parsed as BeEvaluatePage. Success or
 * failure is then forwarded to the stored view.
 */
package com.brinomex.mall.evaluate;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.bean.page.BeEvaluatePage;
import com.brinomex.mall.bean.page.request.PageRequest;

import java.util.List;

public class BeEvaluatePresenter extends OkBasePresenter<PageRequest, BeEvaluatePage> {

    public BeEvaluatePresenter(IBeEvaluateView iBeEvaluateView) {
        super(iBeEvaluateView);
        this.iBeEvaluateView = iBeEvaluateView;
    }

    /**
     * Kept with its own type so the callbacks can reach beEvaluate and beEvaluateFail.
     */
    private IBeEvaluateView iBeEvaluateView;

    @Override
    public Class<BeEvaluatePage> transformationClass() {
        return BeEvaluatePage.class;
    }

    @Override
    public OkBaseModel<PageRequest, BeEvaluatePage> bindModel() {
        return new OkSimpleModel<>("orderformcomment/unvaluedGoods", this);
    }

    @Override
    public void onOkSuccess(BeEvaluatePage responseVo) {
        // Only the page's list is forwarded. It may be null or empty, which the view treats as the
        // end of paging.
        iBeEvaluateView.beEvaluate(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iBeEvaluateView.beEvaluateFail(msg);
    }

    public interface IBeEvaluateView extends OkBaseView {
        void beEvaluate(List<OrderformItem> data);

        void beEvaluateFail(String msg);
    }
}
