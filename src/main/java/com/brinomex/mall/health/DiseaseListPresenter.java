/*
 * Posts a DiseasePageRequest to "diseasemanagement/list", parses the reply as a DiseasePage and
 * passes its list to the view. Failures pass on only the message. onOkList has an empty body.
 */
package com.brinomex.mall.health;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.DiseasePage;
import com.brinomex.mall.bean.page.request.DiseasePageRequest;

import java.util.List;

public class DiseaseListPresenter extends OkBasePresenter<DiseasePageRequest, DiseasePage> {

    private IDiseaseView iDiseaseView;

    public DiseaseListPresenter(IDiseaseView iDiseaseView) {
        super(iDiseaseView);
        this.iDiseaseView = iDiseaseView;
    }

    @Override
    public Class<DiseasePage> transformationClass() {
        return DiseasePage.class;
    }

    @Override
    public OkBaseModel<DiseasePageRequest, DiseasePage> bindModel() {
        return new OkSimpleModel<>("diseasemanagement/list", this);
    }

    @Override
    public void onOkSuccess(DiseasePage responseVo) {
        // The page's list is passed on as it is, which may include null; the view must handle an
        // empty or missing list.
        iDiseaseView.onDiseaseList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iDiseaseView.onDiseaseListFail(msg);
    }

    public interface IDiseaseView extends OkBaseView {
        void onDiseaseList(List<Disease> diseases);
        void onDiseaseListFail(String msg);
    }
}
