/*
 * Fetches one page of order comments from ywcomment/listOrderComment using a
 * CateAreaDetailsRequest and hands the result to an IMenusCommentListView. The response is parsed
 * as a CateAreaDetailsCommentPage; success forwards its list and total count, and failure forwards
 * the error message.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.CateAreaDetailsCommentPage;
import com.brinomex.yw.main.home.bean.CateAreaDetailsRequest;

import java.util.List;

public class CateAreaDetailsPresenter extends OkBasePresenter<CateAreaDetailsRequest, CateAreaDetailsCommentPage> {
    /**
     * A typed reference to the view, so the list-specific callbacks can be called; the base class
     * only receives it as OkBaseView.
     */
    private IMenusCommentListView mIMenusCommentListView;

    public CateAreaDetailsPresenter(IMenusCommentListView iBaseView) {
        super(iBaseView);
        mIMenusCommentListView = iBaseView;
    }

    @Override
    public Class<CateAreaDetailsCommentPage> transformationClass() {
        return CateAreaDetailsCommentPage.class;
    }

    @Override
    public OkBaseModel<CateAreaDetailsRequest, CateAreaDetailsCommentPage> bindModel() {
        return new OkSimpleModel<>("ywcomment/listOrderComment", this);
    }

    @Override
    public void onOkSuccess(CateAreaDetailsCommentPage responseVo) {
        // The total count comes from BasePage and is sent along with this page's list, so the view
        // gets the full size and not just this page's length.
        mIMenusCommentListView.getMenusCommentListSuccess(responseVo.getList(), responseVo.getTotalCount());
    }

    @Override
    public void onOkFailed(String msg) {
        mIMenusCommentListView.getMenusCommentListFailure(msg);
    }

    /**
     * Views implement this to receive either the comment list with its total or the failure
     * message.
     */
    public interface IMenusCommentListView extends OkBaseView {
        void getMenusCommentListSuccess(List<CateAreaDetailsCommentBean> dataList, int totalCount);

        void getMenusCommentListFailure(String msg);
    }
}
