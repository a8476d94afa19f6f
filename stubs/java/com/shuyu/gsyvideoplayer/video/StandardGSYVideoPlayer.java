// Stand-in for GSYVideoPlayer (not served): the player with its controls built in code: a top bar (back
// button, title), a fullscreen button, and in fullscreen a lock button. Window fullscreen puts a second player
// over the activity's content that carries on from the same position; leaving it hands playback back.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    private final ImageView backButton, fullscreenButton, lockButton;
    private final TextView titleView;
    private final LinearLayout topBar;
    private LockClickListener lockClickListener;
    private boolean needLockFull, locked;
    private StandardGSYVideoPlayer fullWindowPlayer, smallWindowPlayer;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        topBar.addView(titleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                int shown = locked ? GONE : VISIBLE;
                topBar.setVisibility(shown);
                fullscreenButton.setVisibility(shown);
                startButton.setVisibility(shown);
                if (lockClickListener != null) lockClickListener.onClick(v, locked);
            }
        });
    }

    public void setUp(String url, String title, View thumb, VideoAllCallBack callBack, LockClickListener lockClickListener,
                      GSYVideoProgressListener progressListener, boolean needLockFull) {
        setUp(url, title, thumb, callBack, progressListener);
        titleView.setText(title);
        this.lockClickListener = lockClickListener;
        this.needLockFull = needLockFull;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer;
    }

    /** Shows a second player over the whole content view, hiding the action bar / status bar when asked. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullWindowPlayer != null) return fullWindowPlayer;
        Activity activity = (Activity) context;
        final StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context, null);
        full.setBackgroundColor(Color.BLACK);
        full.setUp(url, title, null, callBack, lockClickListener, progressListener, needLockFull);
        full.lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        full.backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                full.quitWindowFullscreen();
            }
        });
        full.fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                full.quitWindowFullscreen();
            }
        });
        full.smallWindowPlayer = this;
        fullWindowPlayer = full;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar && activity.getActionBar() != null) activity.getActionBar().hide();
        if (isPlaying()) {
            int position = getPosition();
            release();
            full.play(position);
        }
        return full;
    }

    /** On a window-fullscreen player: closes it, hands playback back and reports onQuitFullscreen. */
    public boolean quitWindowFullscreen() {
        StandardGSYVideoPlayer small = smallWindowPlayer;
        if (small == null) return false;
        smallWindowPlayer = null;
        small.fullWindowPlayer = null;
        Activity activity = (Activity) getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity.getActionBar() != null) activity.getActionBar().show();
        boolean playing = isPlaying();
        int position = getPosition();
        release();
        ((ViewGroup) getParent()).removeView(this);
        if (playing) small.play(position);
        if (callBack != null) callBack.onQuitFullscreen(url);
        return true;
    }

    /** Follows a rotation: landscape opens window fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (fullWindowPlayer != null) {
            fullWindowPlayer.quitWindowFullscreen();
        }
    }
}
