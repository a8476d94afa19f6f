/*
 * Fetches the tracking record for one order from logistics/find_waybill_number and passes the
 * parsed entries to an ILogisticsView. The response arrives as LogisticsInformation, whose content
 * field is itself a JSON array string. onOkSuccess decodes that string with Gson into a list of
 * LogisticsCotent. A null response and a request failure are both reported through onLogisticsErr.
 */
package com.brinomex.mall.logistic;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinomex.mall.bean.LogisticsCotent;
import com.brinomex.mall.bean.LogisticsInformation;

import java.lang.reflect.Type;
import java.util.List;

public class GetLogisticsDetailsPresenter extends OkBasePresenter<String, LogisticsInformation> {

    private ILogisticsView iLogisticsView;

    public GetLogisticsDetailsPresenter(ILogisticsView iLogisticsView) {
        super(iLogisticsView);
        this.iLogisticsView = iLogisticsView;
    }

    @Override
    public OkBaseModel<String, LogisticsInformation> bindModel() {
        return new OkSimpleModel<>("logistics/find_waybill_number", this);
    }

    @Override
    public Class<LogisticsInformation> transformationClass() {
        return LogisticsInformation.class;
    }

    @Override
    public void onOkSuccess(LogisticsInformation responseVo) {
        // A null body means there is no record. It is reported with the same message the view
        // shows for an empty list.
        if (responseVo == null) {
            iLogisticsView.onLogisticsErr("暂无物流信息");
        }else {
            String content = responseVo.getContent();
            Type type = new TypeToken<List<LogisticsCotent>>(){}.getType();
            // Gson returns null for null or empty content, so the view must accept a null list;
            // LogisticsActivity checks for it.
            List<LogisticsCotent> datas = new Gson().fromJson(content,type);
            iLogisticsView.onLogisticsDetail(datas);
        }
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iLogisticsView.onLogisticsErr(msg);
    }
}
