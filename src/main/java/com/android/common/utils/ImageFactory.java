package com.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a picture for upload: the longer side is halved until it is at most MAX_SIDE pixels,
 * then it is written as a JPEG to a new temp file. Returns null when the picture can't be read.
 */
public class ImageFactory {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static File compressPic(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts);
        opts.inJustDecodeBounds = false;
        return save(BitmapFactory.decodeFile(path, opts));
    }

    public static File compressPic(Context ctx, Uri uri) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            InputStream in = ctx.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, opts);
            in.close();
            opts.inSampleSize = sampleSize(opts);
            opts.inJustDecodeBounds = false;
            in = ctx.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            in.close();
            return save(bitmap);
        } catch (IOException e) {
            return null;
        }
    }

    private static int sampleSize(BitmapFactory.Options opts) {
        int size = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }

    private static File save(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = File.createTempFile("compress_", ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.close();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
