/*
 * Receives Glide's callbacks for String-model loads. It optionally logs failures and successes,
 * and for GIF loads adds up frame delays. Both callbacks return false, so Glide carries on with
 * its normal display of the error image or the loaded resource.
 */
package com.android.common.utils.imageloader.glide;

import android.util.Log;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideListener implements RequestListener<String, GlideDrawable> {
    private static final String TAG = "GlideListener";

    /**
     * Logging in both callbacks runs only while this is true.
     */
    private boolean showLog = false;

    private boolean isLoadGif = false;

    /**
     * Running total of frame delays; it grows with every ready GIF and is never reset.
     */
    private int duration;

    public GlideListener(boolean isLoadGif) {
        this.isLoadGif = isLoadGif;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        if (showLog) {
            Log.e(TAG, "GlideListener Error info : ", e);
            Log.e(TAG, "GlideListener model : " + model);
            // target.getRequest() is dereferenced here, so a target without a request would throw
            // while logging.
            Log.e(TAG, "GlideListener Target : " + target.getRequest().isRunning());
        }
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        if (showLog) {
            Log.e(TAG, "GlideListener ready : " + model + " ----- isFirstResource : " + isFirstResource + " ----- isFromMemoryCache : " + isFromMemoryCache);
        }

        // With isLoadGif set, the resource must be a GifDrawable or the cast throws
        // ClassCastException. For example, three frames with delay 100 each add 300 to duration.
        if (isLoadGif) {
            GifDrawable drawable = (GifDrawable) resource;
            GifDecoder decoder = drawable.getDecoder();
            for (int i = 0; i < drawable.getFrameCount(); i++) {
                duration += decoder.getDelay(i);
            }
        }
        return false;
    }

}
