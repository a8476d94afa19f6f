/*
 * Runs the image-picking flow: a three-item dialog sends the user to the gallery picker or the
 * camera, and each is launched with startActivityForResult from an Activity or a support Fragment,
 * so the result arrives under the given request code. Camera capture writes to one fixed file
 * under the external storage root. getUriForFile exposes that file as a content Uri through a
 * FileProvider from SDK 24 on, so the calling app must declare that provider. The picked or
 * captured image can then go to crop. For an Activity, crop uses the Crop library to write a
 * square image into the cache directory. For a Fragment, it sends a system crop intent that
 * returns the bitmap in the result.
 */
package com.android.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;

import java.io.File;

/**
 * 照片截取类  <br> 操作设计图片选择，相机拍摄，以及截图
 */

public class PictureGrabbing {
    /**
     * These are the default request codes used by the two-argument openDialogForImage, so
     * onActivityResult must compare against these exact values.
     */
    public static final int REQUEST_GALLERY = 10000;
    public static final int REQUEST_CAMERA = 10001;
    public static final int REQUEST_CROP = 10002;
    /**
     * Every capture writes to this same file name and overwrites the last one. The field is public
     * and not final, so changing it moves where later captures are written.
     */
    public static String PHOTO_FILE_NAME = "pictureGrabbing.jpg";

    /**
     * The tapped index follows the order of selectPics: 0 opens the gallery, 1 the camera, and 2
     * dismisses. Reordering the array means reordering the cases too.
     */
    public static void openDialogForImage(final int requestCodeCamera, final int requestCodeGallery, final Activity context, final String packageName) {
        final String[] selectPics = new String[]{"手机相册", "手机拍照", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择图片").setItems(selectPics, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        selectFromGallery(requestCodeGallery, context);
                        break;
                    case 1:
                        selectFromCamera(requestCodeCamera, context, packageName);
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                    default:

                        break;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        // The dialog is centred by setting gravity on the window of the created dialog before
        // show.
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.show();
    }


    /**
     * Same dialog as above, but it always uses REQUEST_GALLERY and REQUEST_CAMERA as request
     * codes.
     */
    public static void openDialogForImage(final Activity context, final String packageName) {
        final String[] selectPics = new String[]{"手机相册", "手机拍照", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择图片").setItems(selectPics, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        selectFromGallery(PictureGrabbing.REQUEST_GALLERY, context);
                        break;
                    case 1:

                        selectFromCamera(PictureGrabbing.REQUEST_CAMERA, context, packageName);
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                    default:

                        break;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.show();
    }

    /**
     * The dialog is built on f.getActivity(), so the fragment must be attached. Results come back
     * to the fragment's own onActivityResult.
     */
    public static void openDialogForImage(final int requestCodeCamera, final int requestCodeGallery, final Fragment f, final String packageName) {
        final String[] selectPics = new String[]{"手机相册", "手机拍照", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(f.getActivity());
        builder.setTitle("选择图片").setItems(selectPics, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        selectFromGallery(requestCodeGallery, f);
                        break;
                    case 1:
                        selectFromCamera(requestCodeCamera, f, packageName);
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.show();
    }

    public static void selectFromCamera(int requestCode, Activity context, String packageName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without external storage, the camera intent is never launched and only a toast appears,
        // so the caller gets no result at all.
        if (FileUtils.isSDCardAvailable()) {
            //回传Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(context, packageName, new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME)));
            // Because EXTRA_OUTPUT names a file, the camera writes the photo to that file. The
            // caller reads it back from PHOTO_FILE_NAME under external storage.
            context.startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(context, "未找到SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Uri is built from f.getContext(), so this needs an attached fragment just like the
     * launch that follows.
     */
    public static void selectFromCamera(int requestCode, Fragment f, String packageName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (FileUtils.isSDCardAvailable()) {
            //回传Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(f.getContext(), packageName, new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME)));
            f.startActivityForResult(intent, requestCode);
        } else {
            // The toast is skipped when the fragment is detached, because there is then no
            // activity to show it on.
            if (f.getActivity() != null)
                Toast.makeText(f.getActivity(), "未找到SD卡", Toast.LENGTH_SHORT).show();
        }

    }

    public static void selectFromGallery(int requestCode, Activity context) {
        System.out.println("selectFromGallery code = " + requestCode);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        context.startActivityForResult(intent, requestCode);
    }

    public static void selectFromGallery(int requestCode, Fragment f) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        f.startActivityForResult(intent, requestCode);
    }

    public static void crop(Uri source, int requestCodeResult, Activity context) {
        // The output always goes to cropped.jpg in the app cache directory, which is overwritten
        // on every crop.
        Uri destination = Uri.fromFile(new File(context.getCacheDir(), "cropped.jpg"));
        Crop.of(source, destination).asSquare().start(context, requestCodeResult);
    }

    /**
     * The Fragment variant uses the system crop action instead of the Crop library. It asks for a
     * 1:1 crop scaled to 300x300 JPEG, with return-data set so the bitmap comes back in the result
     * intent rather than in a file.
     */
    public static void crop(Uri uri, int requestCodeResult, Fragment f) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        f.startActivityForResult(intent, requestCodeResult);
    }

    /**
     * 系统版本为 7.0 及以上时采用 FileProvider 方式获取 Uri，否则直接使用文件 Uri
     */
    public static Uri getUriForFile(Context context, String packageName, File file) {
        // A null context or file fails at once with NullPointerException, before any Uri is built.
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), packageName + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

}
