/*
 * Callbacks that NotificationListPresenter uses to deliver one page of user messages or an error.
 */
package com.brinomex.mall.message;

import com.android.xutils.mvp.okhttp.OkBaseView;

import java.util.List;

public interface INotificationView extends OkBaseView {

    void onNotificationList(List<UserMessage> data);

    void onNotificationErr(String msg);
}
