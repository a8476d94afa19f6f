/*
 * Fetches already-commented orders from servicecomment/commentedlist using a CommentRequest. It
 * parses the response as one FamilyOrderPage and hands only the page's inner list to an
 * ICommentListView. NotCommentListPresenter is its twin for servicecomment/notcommentedlist and
 * reports to the same view interface.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.page.FamilyOrderPage;
import com.brinomex.yw.main.home.bean.CommentRequest;

public class CommentListPresenter extends OkBasePresenter<CommentRequest, FamilyOrderPage> {
    private ICommentListView mICommentListView;

    public CommentListPresenter(ICommentListView iCommentListView) {
        super(iCommentListView);
        mICommentListView = iCommentListView;
    }

    @Override
    public Class<FamilyOrderPage> transformationClass() {
        return FamilyOrderPage.class;
    }

    @Override
    public OkBaseModel<CommentRequest, FamilyOrderPage> bindModel() {
        return new OkSimpleModel<>("servicecomment/commentedlist", this);
    }

    @Override
    public void onOkSuccess(FamilyOrderPage responseVo) {
        // Unwraps the page to its list and drops any other page fields; this requires responseVo
        // to be non-null.
        mICommentListView.getCommentListSuccess(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        mICommentListView.getCommentListFailure(msg);

    }
}
