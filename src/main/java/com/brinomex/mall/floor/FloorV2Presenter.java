/*
 * Requests the floor list with a String request and hands the parsed AppFloorManagement entries to
 * an IFloorView. Only the list callback carries data to the view, while the single-object and
 * raw-string callbacks do nothing. Failures pass their message to onFloorErr.
 */
package com.brinomex.mall.floor;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.AppFloorManagement;

import java.util.List;

public class FloorV2Presenter extends OkBasePresenter<String,AppFloorManagement> {
    private IFloorView iFloorView;

    public FloorV2Presenter(IFloorView view) {
        super(view);
        iFloorView = view;
    }

    @Override
    public OkBaseModel<String, AppFloorManagement> bindModel() {
        return new OkSimpleModel<>("appfloormanagement/listFloor",this);
    }

    @Override
    public Class<AppFloorManagement> transformationClass() {
        return AppFloorManagement.class;
    }

    @Override
    public void onOkSuccess(AppFloorManagement responseVo) { }

    @Override
    public void onOkList(String listData) { }

    @Override
    public void onOkList(String api, List<AppFloorManagement> listData) {
        // The api argument is ignored, and every list result goes to onFloor.
        iFloorView.onFloor(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        iFloorView.onFloorErr(msg);
    }
}
