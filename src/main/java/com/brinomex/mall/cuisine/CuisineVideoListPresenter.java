/*
 * Requests one page of cuisine videos for the given filters or name and passes the list from the
 * CuisineVideoPage response to its view; a failure passes the message to onCuisineVideoListFail
 * instead.
 */
package com.brinomex.mall.cuisine;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.CuisineVideoPage;
import com.brinomex.mall.bean.page.request.CuisineVideoRequest;

import java.util.List;

public class CuisineVideoListPresenter extends OkBasePresenter<CuisineVideoRequest, CuisineVideoPage> {
    private ICuisineVideoListView iCuisineVideoListView;

    public CuisineVideoListPresenter(ICuisineVideoListView iCuisineListView) {
        super(iCuisineListView);
        this.iCuisineVideoListView = iCuisineListView;
    }

    @Override
    public Class<CuisineVideoPage> transformationClass() {
        // CuisineVideoPage is the response type this presenter is parameterised with.
        return CuisineVideoPage.class;
    }

    @Override
    public OkBaseModel<CuisineVideoRequest, CuisineVideoPage> bindModel() {
        // Endpoint path for the video list; the CuisineVideoRequest carries the page, limit, type,
        // filter ids and search name.
        return new OkSimpleModel<CuisineVideoRequest, CuisineVideoPage>("localcuisine/listLocalCuisineVideo", this);
    }

    @Override
    public void onOkSuccess(CuisineVideoPage responseVo) {
        // Only the list is handed on; the fragment decides whether to append or replace from its
        // own page and refresh state.
        iCuisineVideoListView.onCuisineVideoList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iCuisineVideoListView.onCuisineVideoListFail(msg);
    }


    /**
     * Callbacks the content fragment implements for both the filtered query and the name search.
     */
    public interface ICuisineVideoListView extends OkBaseView {

        void onCuisineVideoList(List<CuisineVideo> cuisineVideos);

        void onCuisineVideoListFail(String msg);
    }
}
