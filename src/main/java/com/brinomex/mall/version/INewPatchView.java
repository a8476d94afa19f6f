/*
 * Callbacks that receive a fetched AppPatch, or the error message when the fetch fails.
 */
package com.brinomex.mall.version;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.AppPatch;

public interface INewPatchView extends OkBaseView {

    void onAppPatch(AppPatch appPatch);

    void onAppErr(String errMsg);
}
