/*
 * Lists device videos from MediaStore and pulls a single frame from a local or network video as a
 * thumbnail, using MediaMetadataRetriever. getVideos queries the external video table, skips rows
 * whose file is no longer on disk, and returns Video objects; any failure gives an empty list. The
 * two show methods start a VideoAsyncTask, which calls getLocalVideoBitmap or getNetVideoBitmap in
 * the background and puts a non-null result into the ImageView. The class keeps no shared state
 * between calls.
 */
package com.android.common.utils.video;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoUtils {

    /**
     * 根据ContentProvider获取视频文件信息
     *
     * @param ctx 上下文
     * @return 视频文件列表
     */
    public static List<Video> getVideos(Context ctx) {

        // Rows are added here as they are read, but the catch block returns a fresh empty list, so
        // a failure partway through drops every row read so far.
        List<Video> videoList = new ArrayList<>();

        Cursor cursor = null;

        try {

            // Null projection, selection and arguments ask for every column of every row. If the
            // resolver returns a null cursor, the moveToNext call below throws, and the catch
            // turns that into an empty list.
            cursor = ctx.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    , null
                    , null
                    , null
                    , MediaStore.Video.Media.DEFAULT_SORT_ORDER);//视频文件的地址也有

            while (cursor.moveToNext()) {

                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                File file = new File(path);
                // A row whose DATA path no longer exists is skipped, so the list can be shorter
                // than the MediaStore table.
                if (file.exists()) {

                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    String resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                    long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    // MediaStore gives DURATION in milliseconds and DATE_MODIFIED in seconds since
                    // the epoch, and they are passed on unconverted.
                    long fileTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    long fileDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));

                    // The constructor takes the date before the duration, the reverse of the order
                    // they are read above.
                    Video video = new Video(id, path, fileName, resolution, fileSize, fileDate, fileTime);

                    videoList.add(video);
                }
            }

            return videoList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        } finally {
            // Runs on every path, including after both return statements, so the cursor is always
            // released.
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * AsyncTask 显示视频缩略图
     *
     * @param iv       显示网络视频的ImageView
     * @param videoUrl 网络地址
     */
    public static void showVideoThumbnail(String videoUrl, ImageView iv) {
        // AsyncTask.execute must be called on the main thread. Tasks share the default serial
        // executor, so several thumbnails load one after another.
        new VideoAsyncTask(iv, VideoAsyncTask.NET).execute(videoUrl);
    }

    /**
     * 显示本地视频的缩略图
     *
     * @param path 本地地址  eg. /mnt/sdcard/07/Movies/test.mp4
     */
    public static void showLocalVideoThumbnail(String path, ImageView iv) {
        new VideoAsyncTask(iv, VideoAsyncTask.LOCAL).execute(path);
    }


    /**
     * 网络视频缩略图,android自带获取缩略图方法
     *
     * @param videoUrl 网络地址
     * @return 视频帧, 失败或地址为空时返回null
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        // A null or empty URL skips the retriever entirely and returns null.
        if (!TextUtils.isEmpty(videoUrl)) {
            //使用MediaMetadataRetriever 获取视频数据
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            // Any RuntimeException is swallowed; release in finally runs on every path.
            try {
                //根据网络地址设置数据源
                metadataRetriever.setDataSource(videoUrl, new HashMap<String, String>());

                //获取视频帧
                bitmap = metadataRetriever.getFrameAtTime();
            } catch (RuntimeException e) {
                // An unreachable URL or an undecodable stream ends here and leaves bitmap null, so
                // the caller gets null.
                e.printStackTrace();
            } finally {
                //释放 (declares IOException since Android 10)
                try { metadataRetriever.release(); } catch (java.io.IOException ignored) { }
            }
        }
        return bitmap;
    }


    /**
     * 本地视频缩略图, android自带获取缩略图方法.
     *
     * @param localPath 本地地址  eg. /mnt/sdcard/07/Movies/test.mp4
     * @return 视频帧, 失败时返回null
     */
    public static Bitmap getLocalVideoBitmap(String localPath) {
        Bitmap bitmap = null;
        //使用MediaMetadataRetriever 获取视频数据
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        // Only IllegalArgumentException is caught, for example for a missing or invalid path. Any
        // other runtime exception still releases the retriever in finally and then propagates.
        try {
            //设置数据源
            metadataRetriever.setDataSource(localPath);

            //获取视频帧
            bitmap = metadataRetriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            //释放 (declares IOException since Android 10)
            try { metadataRetriever.release(); } catch (java.io.IOException ignored) { }
        }
        return bitmap;
    }


    /**
     * 显示视频缩略图的AsyncTask
     */
    private static class VideoAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        /**
         * The task holds the view until it finishes, and onPostExecute writes to it on the main
         * thread.
         */
        private ImageView iv;

        private int type;

        /**
         * Selects the frame source. Any type other than LOCAL, not only NET, takes the network
         * path.
         */
        private final static int NET = 2;
        private final static int LOCAL = 1;

        private VideoAsyncTask(ImageView iv, int type) {
            this.iv = iv;
            this.type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            if (type == LOCAL) {
                // Only the first argument is used; execute must be given at least one string, or
                // this index throws.
                return getLocalVideoBitmap(params[0]);
            } else {
                return getNetVideoBitmap(params[0]);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null result leaves whatever image the view already shows.
            if (bitmap != null) {
                iv.setImageBitmap(bitmap);
            }
        }
    }

}
