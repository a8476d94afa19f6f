/*
 * Stand-in for the Baidu map SDK (not served): a marker image, given as a bitmap, a resource id or
 * an asset name. Ids and assets are resolved only when the marker is shown, with the map view's
 * context; one that can't be found shows no image.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;
    private final String asset;

    BitmapDescriptor(Bitmap bitmap, int resId, String asset) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.asset = asset;
    }

    void showIn(ImageView view) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (resId != 0) {
            view.setImageResource(resId);
        } else if (asset != null) {
            try (InputStream in = view.getContext().getAssets().open(asset)) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                view.setImageDrawable(null);
            }
        }
    }
}
