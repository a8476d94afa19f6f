// Stand-in for GSYVideoPlayer (not served; the real one renders through native IJK / ExoPlayer): player events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
