/*
 * Fetches orders not yet commented from servicecomment/notcommentedlist using a CommentRequest. It
 * parses one FamilyOrderPage and passes only its list to an ICommentListView. CommentListPresenter
 * reports to the same interface, so a view that uses both cannot tell from the callback alone
 * which list arrived.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.page.FamilyOrderPage;
import com.brinomex.yw.main.home.bean.CommentRequest;

public class NotCommentListPresenter extends OkBasePresenter<CommentRequest, FamilyOrderPage> {
    private ICommentListView mICommentListView;
    public NotCommentListPresenter(ICommentListView ICommentListView){
        super(ICommentListView);
        mICommentListView =ICommentListView;
    }
    @Override
    public Class<FamilyOrderPage> transformationClass() {
        return FamilyOrderPage.class;
    }

    @Override
    public OkBaseModel<CommentRequest, FamilyOrderPage> bindModel() {
        return new OkSimpleModel<>("servicecomment/notcommentedlist",this);
    }

    @Override
    public void onOkSuccess(FamilyOrderPage responseVo) {
        // Requires a non-null page; page fields other than the list are not forwarded.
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
