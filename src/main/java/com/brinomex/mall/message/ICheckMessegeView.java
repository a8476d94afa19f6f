/*
 * Callbacks for the message summary: the latest inform text, the latest notice text and the unread
 * count.
 */
package com.brinomex.mall.message;

import com.android.xutils.mvp.okhttp.OkBaseView;

public interface ICheckMessegeView extends OkBaseView {

    void onNotificationMessage(String nmsg);

    void onBulletinMessage(String bmsg);

    void noReadMessage(int count);
}
