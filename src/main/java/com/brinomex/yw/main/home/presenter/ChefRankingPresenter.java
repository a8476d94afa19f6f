/*
 * Requests the chef ranking from chef/topChef with a paged ChefRankingRequest and passes the
 * parsed chefs or the error message to an IChefRankingView. The response is read as a
 * ChefRankingPage, and only its list goes to the view.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.yw.main.home.bean.ChefRankingPage;
import com.brinomex.yw.main.home.bean.ChefRankingRequest;

import java.util.List;

public class ChefRankingPresenter extends OkBasePresenter<ChefRankingRequest, ChefRankingPage> {

    private IChefRankingView mIChefRankingView;

    public ChefRankingPresenter(IChefRankingView iChefRankingView) {
        super(iChefRankingView);
        mIChefRankingView = iChefRankingView;
    }

    @Override
    public Class<ChefRankingPage> transformationClass() {
        return ChefRankingPage.class;
    }

    @Override
    public OkBaseModel<ChefRankingRequest, ChefRankingPage> bindModel() {
        return new OkSimpleModel<>("chef/topChef", this);
    }

    @Override
    public void onOkSuccess(ChefRankingPage responseVo) {
        // ChefRankingPage carries no total count, so the view gets just the list; a response
        // without a list hands it null.
        mIChefRankingView.getChefRankingSuccess(responseVo.getList());
    }

    @Override
    public void onOkFailed(String msg) {
        mIChefRankingView.getChefRankingFailure(msg);
    }

    /**
     * Views implement this pair to receive either the ranked chefs or the failure text.
     */
    public interface IChefRankingView extends OkBaseView {
        void getChefRankingSuccess(List<Chef> dataList);

        void getChefRankingFailure(String msg);
    }
}
