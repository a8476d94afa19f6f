/*
 * Posts a DiseaseDishPageRequest to "diseasemanagement/diseasedishList", parses the reply as a
 * DiseaseDishPage and passes its list to the view. One presenter instance serves both the should
 * and the avoid requests. The view tells the replies apart by the kind it last requested, since
 * the reply carries no marker of its own.
 */
package com.brinomex.mall.health;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.DiseaseDishPage;
import com.brinomex.mall.bean.page.request.DiseaseDishPageRequest;

import java.util.List;

public class DiseaseDishPresenter extends OkBasePresenter<DiseaseDishPageRequest, DiseaseDishPage> {

    private IDiseaseDishView iDiseaseDishView;

    public DiseaseDishPresenter(IDiseaseDishView iDiseaseDishView) {
        super(iDiseaseDishView);
        this.iDiseaseDishView = iDiseaseDishView;
    }

    @Override
    public Class<DiseaseDishPage> transformationClass() {
        return DiseaseDishPage.class;
    }

    @Override
    public OkBaseModel<DiseaseDishPageRequest, DiseaseDishPage> bindModel() {
        return new OkSimpleModel<>("diseasemanagement/diseasedishList", this);
    }

    @Override
    public void onOkSuccess(DiseaseDishPage responseVo) {
        // Passes the page's list as it is; the fragment treats a null list the same as an empty
        // one.
        iDiseaseDishView.onDiseaseDish(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // Failures carry only the message, so the view cannot tell which of its requests failed.
        iDiseaseDishView.onDiseaseDishFail(msg);
    }

    public interface IDiseaseDishView extends OkBaseView {
        void onDiseaseDish(List<DiseaseDish> diseaseDishes);
        void onDiseaseDishFail(String msg);
    }
}
