/*
 * Requests the notice list from system_inform/find_notice and hands the result to an
 * IBulletinView. The reply arrives in onOkList as a JSON string, which Gson parses here into
 * SystemNotice objects. onOkSuccess does nothing, so results come only through the list path and
 * failures through onOkFailed.
 */
package com.brinomex.mall.message;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brinomex.mall.bean.SystemNotice;

import java.lang.reflect.Type;
import java.util.List;

public class BulletinPresenter extends OkBasePresenter<String,String> {

    private IBulletinView iBulletinView;

    public BulletinPresenter(IBulletinView iBulletinView) {
        super(iBulletinView);
        this.iBulletinView = iBulletinView;
    }

    @Override
    public OkBaseModel<String, String> bindModel() {
        return new OkSimpleModel<>("system_inform/find_notice",this);
    }

    @Override
    public Class<String> transformationClass() {
        return String.class;
    }

    @Override
    public void onOkSuccess(String responseVo) {
    }

    @Override
    public void onOkList(String listData) {
        // TypeToken keeps the generic List<SystemNotice> type, which erasure would otherwise lose,
        // so Gson builds SystemNotice elements.
        Type type = new TypeToken<List<SystemNotice>>(){}.getType();
        List<SystemNotice> datas = new Gson().fromJson(listData, type);
        iBulletinView.onBulletinList(datas);
    }

    @Override
    public void onOkFailed(String msg) {
        iBulletinView.onBulletinErr(msg);
    }
}
