/*
 * Sends a CommunityPageRequest to "usercommunity/listCommunity" and reports to an ICommunityView.
 * The reply is parsed as a CommunityPage, and on success only its list is forwarded. Failures go
 * to onCommunityFail with the message; the raw-list callback is unused.
 */
package com.brinomex.mall.address;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.CommunityPage;
import com.brinomex.mall.bean.page.request.CommunityPageRequest;

import java.util.List;

public class CommunityPresenter extends OkBasePresenter<CommunityPageRequest,CommunityPage> {
    private ICommunityView iCommunityView;

    public CommunityPresenter(ICommunityView iBaseView) {
        super(iBaseView);
        iCommunityView=iBaseView;
    }

    @Override
    public Class<CommunityPage> transformationClass() {
        return CommunityPage.class;
    }

    @Override
    public OkBaseModel<CommunityPageRequest,CommunityPage> bindModel() {
        return new OkSimpleModel<>("usercommunity/listCommunity",this);
    }

    @Override
    public void onOkSuccess(CommunityPage responseVo) {
        // The page's other fields are dropped; the view gets only the list.
        iCommunityView.onCommunityList(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        // The message is passed as received, so the view can show why loading failed.
        iCommunityView.onCommunityFail(msg);
    }

    public interface ICommunityView extends OkBaseView{
        void onCommunityList(List<UserCommunity> communities);
        void onCommunityFail(String msg);
    }
}
