package com.brinomex.mall.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Video thumbnails.
 */
public class FFVideoUtils {

    /**
     * Shows a frame of the local video at path. Glide decodes it off the main thread.
     */
    public static void showVideoThumbnail(String path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(Uri.fromFile(new File(path))).into(imageView);
    }
}
