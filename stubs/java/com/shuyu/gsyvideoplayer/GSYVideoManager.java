// Stand-in for GSYVideoPlayer (not served): leaves a window-fullscreen player if the activity shows one.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) return false;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof StandardGSYVideoPlayer
                    && ((StandardGSYVideoPlayer) content.getChildAt(i)).quitWindowFullscreen()) return true;
        }
        return false;
    }
}
