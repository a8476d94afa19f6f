/*
 * Presenter that sends a store id, as a string, to the "sellerstore/storecollect" endpoint and
 * reports the outcome through IOkBaseView.onResult. It follows the same contract as the goods
 * version: on success the tag is the simple class name and rs is true. On failure the error text
 * fills both tag and msg and rs is false.
 */
package com.brinomex.mall.favorite;

import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

/**
 * @Describe 取消店铺收藏Presenter
 */
public class ChangeStoreFavoritePresenter extends OkBasePresenter<String, String> {

    private IOkBaseView iBaseView;

    public ChangeStoreFavoritePresenter(IOkBaseView iBaseView) {
        super(iBaseView);
        this.iBaseView = iBaseView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("sellerstore/storecollect", ChangeStoreFavoritePresenter.this);
    }

    @Override
    public void onOkSuccess(String responseVo) {
        // The tag is this class's simple name, so the view can tell this reply from those of other
        // presenters.
        iBaseView.onResult(getClass().getSimpleName(), responseVo, true);
    }
    
    @Override
    public void onOkList(String listData) {
        
    }

    @Override
    public void onOkFailed(String msg) {
        iBaseView.onResult(msg, msg, false);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }
}
