// Stand-in for glide-transformations 2.x (Glide 3; not served): scales the image to cover width x height and
// keeps the part the crop type names.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CropTransformation extends BitmapTransformation {
    public enum CropType { CENTER }

    private final int width, height;
    private final CropType cropType;

    public CropTransformation(Context context, int width, int height, CropType cropType) {
        super(context);
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = width > 0 ? width : source.getWidth(), h = height > 0 ? height : source.getHeight();
        float scale = Math.max((float) w / source.getWidth(), (float) h / source.getHeight());
        float sw = scale * source.getWidth(), sh = scale * source.getHeight();
        float left = (w - sw) / 2, top = (h - sh) / 2;
        Bitmap result = Bitmaps.obtain(pool, w, h);
        new Canvas(result).drawBitmap(source, null, new RectF(left, top, left + sw, top + sh), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public String getId() {
        return "CropTransformation(width=" + width + ", height=" + height + ", cropType=" + cropType + ")";
    }
}
