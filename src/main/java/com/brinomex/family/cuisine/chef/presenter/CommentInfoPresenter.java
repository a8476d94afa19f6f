/*
 * Loads one comment's details from servicecomment/info using a CommentInfoRequest, parsed into a
 * CommentInfoBean. The bean, or the failure message, is delivered to an ICommentIfoView, and
 * raw-string list results are ignored.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.CommentInfoBean;
import com.brinomex.family.cuisine.chef.bean.CommentInfoRequest;

public class CommentInfoPresenter extends OkBasePresenter<CommentInfoRequest,CommentInfoBean> {

    private ICommentIfoView mICommentIfoView;


    /**
     * Swaps the callback target used by onOkSuccess and onOkFailed. The view already passed to the
     * superclass in the constructor is left as it was.
     */
    public void setICommentIfoView(ICommentIfoView iCommentIfoView) {
        mICommentIfoView = iCommentIfoView;
    }

    public CommentInfoPresenter(ICommentIfoView iCommentIfoView){
        super(iCommentIfoView);
        mICommentIfoView =iCommentIfoView;
    }

    /**
     * Host screens implement this to receive either the parsed bean or the error text.
     */
    public interface ICommentIfoView extends OkBaseView {
        void getCommentInfoSuccess(CommentInfoBean info);

        void getCommentInfoFailure(String msg);

    }
    @Override
    public Class<CommentInfoBean> transformationClass() {
        return CommentInfoBean.class;
    }

    @Override
    public OkBaseModel<CommentInfoRequest, CommentInfoBean> bindModel() {
        return new OkSimpleModel<>("servicecomment/info",this);
    }

    @Override
    public void onOkSuccess(CommentInfoBean responseVo) {
        // responseVo is passed through unchecked, so the view receives whatever the parser
        // produced, null included.
        mICommentIfoView.getCommentInfoSuccess(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        mICommentIfoView.getCommentInfoFailure(msg);
    }
}
