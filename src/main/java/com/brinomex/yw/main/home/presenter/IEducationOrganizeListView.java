/*
 * View contract shared by EducationOrganizePresenter and HouseKeepingPresenter: success receives
 * the unwrapped entry list, and failure receives the error message.
 */
package com.brinomex.yw.main.home.presenter;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.yw.main.home.bean.EducateOrganizeBean;

import java.util.List;

public interface IEducationOrganizeListView extends OkBaseView {
    void getEducationOrganizeListSuccess(List<EducateOrganizeBean> organizes);
    void getEducationOrganizeListFailure(String msg);
}
