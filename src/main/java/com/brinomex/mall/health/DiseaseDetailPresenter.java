/*
 * Fetches one disease from "diseasemanagement/info" with a GET, parses the reply as a Disease and
 * passes it, or the failure message, to the view. DiseaseDetailActivity calls GET with the id as a
 * string. onOkList has an empty body.
 */
package com.brinomex.mall.health;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;

public class DiseaseDetailPresenter extends OkBasePresenter<String, Disease> {

    private IDiseaseDetailView iDiseaseDetailView;

    public DiseaseDetailPresenter(IDiseaseDetailView iDiseaseDetailView) {
        super(iDiseaseDetailView);
        this.iDiseaseDetailView = iDiseaseDetailView;
    }

    @Override
    public Class<Disease> transformationClass() {
        return Disease.class;
    }

    @Override
    public OkBaseModel<String, Disease> bindModel() {
        // The model takes the id string as input and uses this endpoint.
        return new OkSimpleModel<>("diseasemanagement/info", this);
    }

    @Override
    public void onOkSuccess(Disease responseVo) {
        iDiseaseDetailView.onDiseaseDetail(responseVo);
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iDiseaseDetailView.onDiseaseDetailFail(msg);
    }

    public interface IDiseaseDetailView extends OkBaseView {
        void onDiseaseDetail(Disease disease);
        void onDiseaseDetailFail(String msg);
    }
}
