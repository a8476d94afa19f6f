/*
 * Fetches a summary from system_inform/check_inform, read as MessegeInfo, and passes its parts to
 * an ICheckMessegeView. onOkSuccess sends the latest inform and the latest notice content only
 * when each is present, then sends the unread count. List replies and failures are ignored, so the
 * view gets no callback on an error.
 */
package com.brinomex.mall.message;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.MessegeInfo;
import com.brinomex.mall.bean.SystemInform;
import com.brinomex.mall.bean.SystemNotice;

public class CheckMessegePresenter extends OkBasePresenter<String,MessegeInfo> {

    private ICheckMessegeView iCheckMessegeView;

    public CheckMessegePresenter(ICheckMessegeView iCheckMessegeView) {
        super(iCheckMessegeView);
        this.iCheckMessegeView = iCheckMessegeView;
    }

    @Override
    public OkBaseModel<String, MessegeInfo> bindModel() {
        return new OkSimpleModel<>("system_inform/check_inform",this);
    }

    @Override
    public Class<MessegeInfo> transformationClass() {
        return MessegeInfo.class;
    }

    @Override
    public void onOkSuccess(MessegeInfo responseVo) {
        // A null reply calls nothing on the view, not even noReadMessage.
        if (responseVo != null) {
            SystemInform systemInform = responseVo.getSystemInform();
            if (systemInform != null) iCheckMessegeView.onNotificationMessage(systemInform.getContent());

            SystemNotice systemNotice = responseVo.getSystemNotice();
            if (systemNotice != null) iCheckMessegeView.onBulletinMessage(systemNotice.getContent());

            // This runs for any non-null reply, even when both the inform and the notice are
            // missing.
            iCheckMessegeView.noReadMessage(responseVo.getCount());
        }

    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {

    }
}
