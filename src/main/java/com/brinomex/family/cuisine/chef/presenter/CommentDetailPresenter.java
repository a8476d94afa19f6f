/*
 * Posts a CommentDetailRequest to servicecomment/addcomment and reports back through
 * IOkBaseView.onResult, tagged with this class's simple name. Success passes the response string
 * with true, and failure passes the error message with false. It follows the same pattern as
 * ChefApplyPresenter, so a view that uses both must branch on the tag.
 */
package com.brinomex.family.cuisine.chef.presenter;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.family.cuisine.chef.bean.CommentDetailRequest;

public class CommentDetailPresenter extends OkBasePresenter<CommentDetailRequest,String> {
    private IOkBaseView mIOkBaseView;
    public CommentDetailPresenter(IOkBaseView iOkBaseView){
        super(iOkBaseView);
        mIOkBaseView =iOkBaseView;
    }
    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public OkBaseModel<CommentDetailRequest, String> bindModel() {
        return new OkSimpleModel<>("servicecomment/addcomment",this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        mIOkBaseView.onResult(getClass().getSimpleName(), responseVo,true);

    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        mIOkBaseView.onResult(getClass().getSimpleName(), msg,false);
    }
}
