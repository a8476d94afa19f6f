/*
 * Callbacks by which the presenter returns one comment page or an error.
 */
package com.brinomex.mall.evaluate;

import com.android.xutils.mvp.okhttp.OkBaseView;

import java.util.List;

public interface IEvaluateListView extends OkBaseView {
    void onEvaluateList(List<GoodsComments> datas);

    void onEvaluateErr(String msg);
}
