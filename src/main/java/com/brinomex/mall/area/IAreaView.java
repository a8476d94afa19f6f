/*
 * Callbacks through which AreaPresenter gives a view the loaded areas or a failure signal.
 */
package com.brinomex.mall.area;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.Area;

import java.util.List;

public interface IAreaView extends OkBaseView {


    void onArea(List<Area> areas);

    void onAreaError();
}
