/*
 * Callbacks a floor screen implements to receive the loaded floor list or an error message.
 */
package com.brinomex.mall.floor;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.AppFloorManagement;

import java.util.List;

public interface IFloorView extends OkBaseView {
    /**
     * 楼层列表
     */
    void onFloor(List<AppFloorManagement> floorList);

    void onFloorErr(String msg);
}
