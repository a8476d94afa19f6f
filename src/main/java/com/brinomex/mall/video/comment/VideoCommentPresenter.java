/*
 * Loads one page of comments for a video from the listLocalCuisineVideoComment endpoint and passes
 * the reply to an IVideoCommentView. Each success delivers the total count first and then the
 * page's list; a failure delivers the message instead.
 */
package com.brinomex.mall.video.comment;

import com.android.xutils.mvp.okhttp.OkBaseModel;
import com.android.xutils.mvp.okhttp.OkBasePresenter;
import com.android.xutils.mvp.okhttp.OkBaseView;
import com.android.xutils.mvp.okhttp.OkSimpleModel;
import com.brinomex.mall.bean.page.VideoCommentPage;
import com.brinomex.mall.bean.page.request.VideoCommentRequest;

import java.util.List;

public class VideoCommentPresenter extends OkBasePresenter<VideoCommentRequest, VideoCommentPage>{

    private IVideoCommentView iVideoCommentView;

    public VideoCommentPresenter(IVideoCommentView iBaseView) {
        super(iBaseView);
        iVideoCommentView = iBaseView;
    }

    @Override
    public Class<VideoCommentPage> transformationClass() {
        return VideoCommentPage.class;
    }

    @Override
    public OkBaseModel<VideoCommentRequest, VideoCommentPage> bindModel() {
        return new OkSimpleModel<>("localcuisine/listLocalCuisineVideoComment", this);
    }

    @Override
    public void onOkSuccess(VideoCommentPage responseVo) {
        // The count is pushed before the list, so the header shows the server total even when the
        // page is empty.
        iVideoCommentView.onVideoCommentCount(responseVo.getTotalCount());
        iVideoCommentView.onVideoComment(responseVo.getList());
    }

    @Override
    public void onOkList(String listData) {

    }

    @Override
    public void onOkFailed(String msg) {
        iVideoCommentView.onVideoCommentFail(msg);
    }

    /**
     * Callbacks the comment screen implements; onVideoComment receives the page list exactly as
     * returned, with no checks here.
     */
    public interface IVideoCommentView extends OkBaseView{
        void onVideoComment(List<VideoComment> videoComments);

        void onVideoCommentCount(int commentCount);

        void onVideoCommentFail(String errMsg);
    }
}
