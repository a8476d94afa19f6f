/*
 * Callbacks that BulletinPresenter uses to deliver the parsed notice list or an error message.
 */
package com.brinomex.mall.message;

import com.android.xutils.mvp.okhttp.OkBaseView;
import com.brinomex.mall.bean.SystemNotice;

import java.util.List;

public interface IBulletinView extends OkBaseView {

    void onBulletinList(List<SystemNotice> datas);

    void onBulletinErr(String msg);
}
