/*
 * Posts a PageRequest to usermessage/list and passes the list from the NotificationPage reply, or
 * the failure message, to an INotificationView. The reply is read into NotificationPage, so
 * results arrive through onOkSuccess, and onOkList is left empty.
 */
package com.brinomex.mall.message;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.NotificationPage;
import com.brinomex.mall.bean.page.request.PageRequest;

public class NotificationListPresenter extends OkBasePresenter<PageRequest,NotificationPage> {

    private INotificationView iNotificationView;

    public NotificationListPresenter(INotificationView iNotificationView) {
        super(iNotificationView);
        this.iNotificationView = iNotificationView;
    }

    @Override
    public OkBaseModel<PageRequest, NotificationPage> bindModel() {
        return new OkSimpleModel<>("usermessage/list",this);
    }

    @Override
    public Class<NotificationPage> transformationClass() {
        return NotificationPage.class;
    }

    @Override
    public void onOkSuccess(NotificationPage responseVo) {
        // The page's list may be null or empty, and the view treats both as the end of the data.
        iNotificationView.onNotificationList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {}

    @Override
    public void onOkFailed(String msg) {
        iNotificationView.onNotificationErr(msg);
    }
}
