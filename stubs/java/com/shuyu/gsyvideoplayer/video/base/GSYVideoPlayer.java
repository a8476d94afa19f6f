// Stand-in for GSYVideoPlayer (not served; the real one renders through native IJK / ExoPlayer and inflates
// its own resources): a view that plays its URL with the platform VideoView. The thumb and a play button show
// until the user starts playback; then the button pauses and resumes. Reports onPrepared and progress.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoPlayer extends FrameLayout {
    private static final int IDLE = 0, PREPARING = 1, PLAYING = 2, PAUSED = 3;

    protected final VideoView videoView;
    protected final FrameLayout thumbContainer;
    protected final ImageView startButton;
    protected String url, title;
    protected VideoAllCallBack callBack;
    protected GSYVideoProgressListener progressListener;
    private int state = IDLE, startPosition;
    private boolean pausedByLifecycle;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYING) return;
            int duration = videoView.getDuration(), position = videoView.getCurrentPosition();
            if (progressListener != null && duration > 0) {
                progressListener.onProgress((int) (100L * position / duration), videoView.getBufferPercentage(), position, duration);
            }
            postDelayed(this, 1000);
        }
    };

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == IDLE) play(0);
                else if (state == PLAYING) pause();
                else if (state == PAUSED) resume();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (state != PREPARING) return;
                if (startPosition > 0) videoView.seekTo(startPosition);
                if (callBack != null) callBack.onPrepared(url);
                thumbContainer.setVisibility(GONE);
                resume();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stop();
                return true;
            }
        });
    }

    /** Takes the options of GSYVideoOptionBuilder.build. */
    protected void setUp(String url, String title, View thumb, VideoAllCallBack callBack, GSYVideoProgressListener progressListener) {
        this.url = url;
        this.title = title;
        this.callBack = callBack;
        this.progressListener = progressListener;
        thumbContainer.removeAllViews();
        if (thumb != null) {
            if (thumb.getParent() != null) ((ViewGroup) thumb.getParent()).removeView(thumb);
            thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    protected void play(int position) {
        if (TextUtils.isEmpty(url)) return;
        state = PREPARING;
        startPosition = position;
        startButton.setVisibility(GONE);
        videoView.setVideoURI(Uri.parse(url));
    }

    protected boolean isPlaying() {
        return state == PLAYING || state == PREPARING;
    }

    protected int getPosition() {
        return state == IDLE ? 0 : videoView.getCurrentPosition();
    }

    private void pause() {
        videoView.pause();
        state = PAUSED;
        removeCallbacks(progress);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
    }

    private void resume() {
        videoView.start();
        state = PLAYING;
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        startButton.setVisibility(VISIBLE);
        removeCallbacks(progress);
        post(progress);
    }

    private void stop() {
        state = IDLE;
        removeCallbacks(progress);
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            pause();
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle && state == PAUSED) resume();
        pausedByLifecycle = false;
    }

    public void release() {
        videoView.stopPlayback();
        stop();
    }
}
