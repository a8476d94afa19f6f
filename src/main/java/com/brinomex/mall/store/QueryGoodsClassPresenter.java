package com.brinomex.mall.store;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinomex.mall.bean.StoreCategory;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Loads a store's goods categories from "store/category". The result arrives as a JSON array in
 * onOkList, not through onOkSuccess.
 */
public class QueryGoodsClassPresenter extends OkBasePresenter<String, StoreCategory> {
    private IQueryGoodsClassView iQueryGoodsClassView;
    public QueryGoodsClassPresenter(IQueryGoodsClassView iQueryGoodsClassView) {
        super(iQueryGoodsClassView);
        this.iQueryGoodsClassView = iQueryGoodsClassView;
    }

    @Override
    public OkBaseModel<String, StoreCategory> bindModel() {
        return new OkSimpleModel<>("store/category", this);
    }

    @Override
    public Class<StoreCategory> transformationClass() {
        return StoreCategory.class;
    }

    @Override
    public void onOkSuccess(StoreCategory responseVo) {

    }

    @Override
    public void onOkList(String listData) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds StoreCategory
        // objects instead of generic maps.
        Type type = new TypeToken<List<StoreCategory>>(){}.getType();
        // Gson returns null for a null or empty string, so the view has to accept a null list.
        List<StoreCategory> jsonObjs = new Gson().fromJson(listData, type);
        iQueryGoodsClassView.onQueryGoodsClassResult(jsonObjs);
    }

    @Override
    public void onOkFailed(String msg) {
        iQueryGoodsClassView.onQueryErr(msg);
    }
}
