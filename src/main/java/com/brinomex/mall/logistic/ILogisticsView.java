/*
 * Callbacks through which GetLogisticsDetailsPresenter reports tracking entries, or an error
 * message, to the screen that shows them.
 */
package com.brinomex.mall.logistic;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.LogisticsCotent;

import java.util.List;

public interface ILogisticsView extends OkBaseView {

    void onLogisticsDetail(List<LogisticsCotent> content);

    void onLogisticsErr(String msg);

}
