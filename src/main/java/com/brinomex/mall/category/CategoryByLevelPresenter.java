/*
 * Fetches goods classes from the "goodsclass/getGoodsClassBylevel" endpoint and forwards the
 * parsed list or the failure message to an ICategoryView. Each callback carries the isLevel1 flag
 * given at construction, so the view can tell which request answered.
 */
package com.brinomex.mall.category;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

import java.util.List;

public class CategoryByLevelPresenter extends OkBasePresenter<String, GoodsClass> {
    private ICategoryView iCategoryView;
    private boolean isLevel1;

    public CategoryByLevelPresenter(ICategoryView iCategoryView, boolean isLevel1) {
        super(iCategoryView);
        this.iCategoryView = iCategoryView;
        this.isLevel1 = isLevel1;
    }

    /**
     * Tells the base presenter to parse responses as GoodsClass.
     */
    @Override
    public Class<GoodsClass> transformationClass() {
        return GoodsClass.class;
    }

    @Override
    public OkBaseModel<String, GoodsClass> bindModel() {
        return new OkSimpleModel<>("goodsclass/getGoodsClassBylevel", this);
    }

    @Override
    public void onOkSuccess(GoodsClass responseVo) {

    }

    @Override
    public void onOkList(String listData) {

    }

    /**
     * Only this list overload passes data on; the single-object and raw-string callbacks do
     * nothing.
     */
    @Override
    public void onOkList(String api, List<GoodsClass> listData) {
        iCategoryView.onCategoryList(listData, isLevel1);
    }

    @Override
    public void onOkFailed(String msg) {
        iCategoryView.onCategoryMsg(msg, isLevel1);
    }
}
