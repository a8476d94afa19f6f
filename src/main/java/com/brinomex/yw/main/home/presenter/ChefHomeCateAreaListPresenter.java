/*
 * Loads the food zone list from ywsystem/listFoodZone and passes it to an ICateAreaView, or passes
 * the error message on failure. Items are parsed as CateAreaBean and arrive through the list
 * callback, not through onOkSuccess, which does nothing here.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.yw.main.home.bean.CateAreaBean;

import java.util.List;

/**
 * 分类专区列表
 */
public class ChefHomeCateAreaListPresenter extends OkBasePresenter<String, CateAreaBean> {
    private ICateAreaView mICateAreaView;

    /**
     * 构造器，实现了相互绑定
     *
     * @param iCateAreaView
     */
    public ChefHomeCateAreaListPresenter(ICateAreaView iCateAreaView) {
        super(iCateAreaView);
        mICateAreaView = iCateAreaView;
    }

    @Override
    public Class<CateAreaBean> transformationClass() {
        return CateAreaBean.class;
    }

    @Override
    public OkBaseModel<String, CateAreaBean> bindModel() {
        return new OkSimpleModel<>("ywsystem/listFoodZone", this);
    }

    @Override
    public void onOkSuccess(CateAreaBean responseVo) {

    }

    /**
     * 列表返回
     *
     * @param listData 返回的列表
     */
    @Override
    public void onOkList(String api, List<CateAreaBean> listData) {
        // The base class's own list handling runs first, and then the view receives the same list.
        super.onOkList(api, listData);
        mICateAreaView.getCateAreaListSuccess(listData);
    }

    @Override
    public void onOkFailed(String msg) {
        // The message is forwarded unchanged, unlike the fixed texts used by the presenters that
        // report through onResult.
        mICateAreaView.getCateAreaListFailure(msg);

    }

    /**
     * Views implement both callbacks; the success one receives the list exactly as onOkList
     * delivered it.
     */
    public interface ICateAreaView extends OkBaseView {
        void getCateAreaListSuccess(List<CateAreaBean> dataList);

        void getCateAreaListFailure(String msg);
    }
}
