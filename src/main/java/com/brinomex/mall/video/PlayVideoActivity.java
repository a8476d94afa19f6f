/*
 * Plays one cuisine video and shows its paged comment list, and lets a logged-in user post new
 * comments. The video passed in the intent fills the title, the description and the player, and
 * the player's rotation helper stays off until the video is prepared. Comments load twenty at a
 * time through VideoCommentPresenter, whose callbacks append rows and advance page, and the
 * pull-to-refresh view asks for the next page at the end of the scroll. Posting goes through
 * WriteCommentView and WriteCommentPresenter, and a successful post sets isRefresh so the list
 * reloads from page one.
 */
package com.brinomex.mall.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.video.VideoUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.request.VideoCommentRequest;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.cuisine.CuisineVideo;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.video.comment.CommentListAdapter;
import com.brinomex.mall.video.comment.PublishComment;
import com.brinomex.mall.video.comment.VideoComment;
import com.brinomex.mall.video.comment.VideoCommentPresenter;
import com.brinomex.mall.video.comment.WriteCommentPresenter;
import com.brinomex.mall.video.comment.WriteCommentView;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 播放视频
 */
public class PlayVideoActivity extends BaseActivity implements
        VideoCommentPresenter.IVideoCommentView, WriteCommentView.IPublishComment, IOkBaseView, PullToRefreshBase.OnRefreshListener<ScrollView> {

    /**
     * Set once the player reports onPrepared; it decides whether the player is released on destroy
     * and whether configuration changes are forwarded.
     */
    private boolean isPlay;
    /**
     * Rotation helper for full screen. It is created disabled, enabled on prepare, and toggled by
     * the lock button.
     */
    private OrientationUtils orientationUtils;

    private CuisineVideo mVideoInfo;
    @ViewInject(R.id.play_video_title)
    private TextView mPlayVideoTitle;
    @ViewInject(R.id.play_video_description)
    private TextView mPlayVideoDescription;
    @ViewInject(R.id.comment_list)
    private ScrollListView mCommentList;
    @ViewInject(R.id.comment_empty)
    private TextView mCommentEmpty;
    @ViewInject(R.id.comment_count)
    private TextView mCommentCount;
    @ViewInject(R.id.play_video_root)
    private LinearLayout mPlayVideoRoot;
    @ViewInject(R.id.gsy_video_player)
    private StandardGSYVideoPlayer mVideoPlayer;
    @ViewInject(R.id.play_video_scrollview)
    private PullToRefreshScrollView mPtrView;
    /**
     * Backing list shared with mAdapter; both are created on the first comment callback, so they
     * stay null until then.
     */
    private List<VideoComment> mData;
    private CommentListAdapter mAdapter;
    private WriteCommentView writeCommentView;


    @Override
    public int onLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // Keeps the list inside the scroll view from taking focus.
        mCommentList.setFocusable(false);
        // The intent must carry a CuisineVideo under "video_info", because every later step reads
        // from mVideoInfo.
        mVideoInfo = (CuisineVideo) getIntent().getSerializableExtra("video_info");
        setBaseTitle(mVideoInfo.getName());
        mPlayVideoTitle.setText(mVideoInfo.getName());
        mPlayVideoDescription.setText("\t\t\t\t" + mVideoInfo.getDescription());
        // Shows the count carried by the video until the comment reply supplies the server total.
        mCommentCount.setText(StringFormatUtils.xmlStrFormat(String.valueOf(mVideoInfo.getCommentCount()), R.string.param_there_are_x_comments));

        initPtrView();

        initVideoPlayer();
        requestComments();
        // Created after the player and the first request; writeComment needs it to exist before it
        // calls show.
        writeCommentView = new WriteCommentView(this, this);
    }

    private void initPtrView() {
        // Only auto-loading at the end is enabled, so a pull normally means "load the next page"
        // unless isRefresh has been set.
        mPtrView.setMode(PullToRefreshBase.Mode.END_AUTO_ONLY);
        mPtrView.setOnRefreshListener(this);
        mPtrView.setScrollingWhileRefreshingEnabled(true);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        requestComments();
    }

    /**
     * When isRefresh is set, page goes back to 1 and the current rows are cleared before the
     * request; otherwise the current page is requested and appended. Example: after two non-empty
     * replies page is 3, and a successful post resets it to 1.
     */
    private void requestComments() {
        if (isRefresh){
            page = 1;
            if (mData != null && mAdapter != null){
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPtrView.resetAutoLoadingView();
            }
        }
        VideoCommentRequest vo = new VideoCommentRequest();
        vo.setLimit(20);
        vo.setPage(page);
        vo.setLocalCuisineVideoId(mVideoInfo.getId());
        new VideoCommentPresenter(this).POST(getClass(), vo, false);
    }

    @Event(value = R.id.write_comment)
    private void writeComment(View v) {
        // Guests are sent to the login screen instead of the comment popup.
        if (!UserCache.getLoginState()) {
            UIUtils.openActivity(this, LoginActivity.class);
        } else {
            writeCommentView.show(mPlayVideoRoot);
        }
    }

    private void initVideoPlayer() {
        resolveNormalVideoUI();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // Thumbnail shown before playback starts, taken from the play URL.
        ImageView face = new ImageView(this);
        face.setScaleType(ImageView.ScaleType.CENTER_CROP);
        VideoUtils.showVideoThumbnail(mVideoInfo.getPlayUrl(), face);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(face)
                .setUrl(mVideoInfo.getPlayUrl())
                .setVideoTitle(mVideoInfo.getName())
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {

                    }
                })
                .build(mVideoPlayer);

        //设置全屏按键功能
        mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //不隐藏actionbar，隐藏statusbar
                mVideoPlayer.startWindowFullscreen(PlayVideoActivity.this, false, true);
            }
        });
    }

    private void resolveNormalVideoUI() {
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * Returns the full-window player while one exists, so lifecycle calls reach the player that is
     * on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mVideoPlayer.getFullWindowPlayer() != null) {
            return mVideoPlayer.getFullWindowPlayer();
        }
        return mVideoPlayer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCurPlay().onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getCurPlay().onVideoPause();
    }

    @Override
    public void onSubDestroy() {
        super.onSubDestroy();
        // Only a prepared player is released; before onPrepared nothing is released.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Forwarded only while playing and not paused; otherwise rotation leaves the player as
            // it is.
            mVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, false, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // Any key first returns the rotation to portrait. If the manager leaves a full-window
        // player, this returns false without the activity's default handling; otherwise the
        // default handling runs.
        return GSYVideoManager.backFromWindowFull(this) ? false : super.onKeyDown(keyCode,
                event);
    }

    @Override
    public void onVideoComment(List<VideoComment> videoComments) {
        // The first reply builds the adapter over mData, so later replies only append.
        if (mAdapter == null){
            mData = new ArrayList<>();
            mAdapter = new CommentListAdapter(this, mData);
            mCommentList.setAdapter(mAdapter);
        }
        // Ends the loading indicator whether or not rows arrived.
        mPtrView.onRefreshComplete();
        // An empty reply on a refresh shows the empty text. An empty reply for a later page shows
        // the no-more view instead and keeps the existing rows.
        if (videoComments == null || videoComments.isEmpty()) {
            if (isRefresh){
                mCommentEmpty.setVisibility(View.VISIBLE);
                mCommentList.setVisibility(View.GONE);
            }else {
                mPtrView.showNoMoreView();
            }
        }else {
            if (isRefresh){
                mCommentEmpty.setVisibility(View.GONE);
                mCommentList.setVisibility(View.VISIBLE);
            }
            mData.addAll(videoComments);
            mAdapter.notifyDataSetChanged();
            // page advances only after a non-empty reply, so an empty reply asks for the same page
            // next time.
            page ++;
        }
        // Clears the flag so that later end-of-list loads append.
        if (isRefresh){
            isRefresh = false;
        }
    }

    @Override
    public void onVideoCommentCount(int count) {
        mCommentCount.setText(StringFormatUtils.xmlStrFormat(String.valueOf(count), R.string.param_there_are_x_comments));
    }

    @Override
    public void onVideoCommentFail(String msg) {
        ShowInfo(msg);
        // On failure, page and isRefresh are unchanged, so the next load repeats the same request.
        mPtrView.onRefreshComplete();
    }

    @Override
    public void publishComment(String comment) {
        // The loading indicator stays until onResult hides it.
        showLoading();
        PublishComment vo = new PublishComment();
        vo.setContent(comment);
        vo.setLocalCuisineVideoId(mVideoInfo.getId());
        new WriteCommentPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        // Only a successful post reloads the list from page one; a failed post only shows the
        // message.
        if (rs){
            isRefresh = true;
            requestComments();
        }
    }
}
