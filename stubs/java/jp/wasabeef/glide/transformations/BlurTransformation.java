// Stand-in for glide-transformations 2.x (Glide 3; not served): blurs the image, shrunk by the sampling
// factor, with repeated box blurs of the given radius in plain Java (the original uses RenderScript).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private final int radius, sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
        Bitmap result = Bitmaps.obtain(pool, w, h);
        new Canvas(result).drawBitmap(source, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[w * h], tmp = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, 1, w);   // along rows
            boxBlur(tmp, pixels, h, w, w, 1);   // along columns
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with `radius` neighbours on either side along lines of `len` pixels `step` apart. */
    private void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sum = new int[4];
            for (int k = 0; k <= Math.min(len - 1, radius); k++) add(sum, in[base + k * step], 1);
            for (int i = 0; i < len; i++) {
                int n = Math.min(len - 1, i + radius) - Math.max(0, i - radius) + 1;
                out[base + i * step] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | sum[3] / n;
                if (i + radius + 1 < len) add(sum, in[base + (i + radius + 1) * step], 1);
                if (i - radius >= 0) add(sum, in[base + (i - radius) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
