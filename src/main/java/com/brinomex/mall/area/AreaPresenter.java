/*
 * Fetches area lists for a view. bindModel points an OkSimpleModel at the area/listAreaByParentId
 * path with this presenter as its callback, and transformationClass makes it parse Area items.
 */
package com.brinomex.mall.area;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.Area;

import java.util.List;

public class AreaPresenter extends OkBasePresenter<String, Area> {
    private IAreaView iAreaView;

    public AreaPresenter(IAreaView iAreaView) {
        super(iAreaView);
        this.iAreaView = iAreaView;
    }

    @Override
    public OkBaseModel<String, Area> bindModel() {
        return new OkSimpleModel<>("area/listAreaByParentId", this);
    }

    @Override
    public void onOkSuccess(Area responseVo) {

    }

    @Override
    public void onOkList(String listData) {
    }

    /**
     * Only the list callback that also takes an api name reaches the view; the single-object and
     * raw-string callbacks do nothing.
     */
    @Override
    public void onOkList(String api, List<Area> listData) {
        iAreaView.onArea(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        // The failure message is dropped, so the view only learns that loading failed.
        iAreaView.onAreaError();
    }

    @Override
    public Class<Area> transformationClass() {
        return Area.class;
    }
}
