/*
 * Wraps the Baidu OCR SDK for ID-card capture and recognition. The constructor reports
 * initialisation to the listener and requests an access token asynchronously. Once the token
 * arrives, hasGotToken unlocks ocrIdCardFront and ocrIdCardBack, which launch CameraActivity for a
 * result. The host activity must forward onActivityResult to onResult, which picks the card side
 * from the returned content type and passes the saved image to recIDCard. Recognition outcomes go
 * back through OcrResult.
 */
package com.baidu.ocr.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.File;

/**
 * Ocr的封装类
 */
public class OcrWrapper {

    /**
     * Both card sides share this request code; onResult tells them apart by the content type
     * returned in the intent.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private OcrResult mOcrResult;
    /**
     * Remains false until the token callback succeeds; a failed token request leaves capture
     * disabled for this instance.
     */
    private boolean hasGotToken = false;

    public interface OcrResult {

        /**
         * 初始化token成功
         */
        void onOcrTokenSuccess();

        /**
         * 初始化token失败
         */
        void onOcrTokenErr();

        /**
         * 初始化token
         */
        void onOcrInitToken();

        /**
         * 身份证正面识别成功
         */
        void onOcrIdCardFrontSuccess(String filePath, IDCardResult result);

        /**
         * 身份证反面识别成功
         */
        void onOcrIdCardBackSuccess(String filePath, IDCardResult result);

        /**
         * orc识别失败
         */
        void onOcrErr();

    }


    public OcrWrapper(Context ctx, OcrResult ocrResult) {
        mOcrResult = ocrResult;
        // onOcrInitToken is called before the request starts, so the listener always sees it ahead
        // of the success or error callback.
        mOcrResult.onOcrInitToken();
        initAccessToken(ctx);
    }

    private void initAccessToken(Context ctx) {
        // The application context is passed so the SDK does not hold on to the caller's activity.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
                mOcrResult.onOcrTokenSuccess();
            }

            @Override
            public void onError(OCRError error) {
                mOcrResult.onOcrTokenErr();
                System.out.println(error.getMessage());
            }
        }, ctx.getApplicationContext());
    }


    /**
     * Shows a toast when the token is missing, so callers only need to check the returned flag.
     */
    private boolean checkTokenStatus(Context ctx) {
        if (!hasGotToken) {
            Toast.makeText(ctx, "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }


    /**
     * Releases the shared OCR singleton, which affects any other user of OCR.getInstance().
     */
    public void release() {
        OCR.getInstance().release();
    }

    /**
     * Ocr识别身份证正面
     */
    public void ocrIdCardFront(Activity ctx) {
        if (checkTokenStatus(ctx)) {
            Intent intent = new Intent(ctx, CameraActivity.class);
            // The camera is told where to write the photo; onResult later looks the file up again
            // through OcrFileUtil instead of reading this path back.
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    OcrFileUtil.getFrontSaveFile(ctx.getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
            // The result reaches the host activity's onActivityResult, which has to call onResult
            // for recognition to happen.
            ctx.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * Ocr识别身份证反面
     */
    public void ocrIdCardBack(Activity ctx) {
        if (checkTokenStatus(ctx)) {
            Intent intent = new Intent(ctx, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    OcrFileUtil.getBackSaveFile(ctx.getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
            ctx.startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }
    }

    public void onResult(final Activity ctx, int requestCode, int resultCode, Intent data) {
        // Any other request code, a cancelled capture or a missing intent is ignored, so the host
        // can forward every activity result here.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            // 获取从拍摄界面返回的类型
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            // Without a content type the side cannot be known, so nothing is recognised.
            if (TextUtils.isEmpty(contentType)) {
                return;
            }
            // 判断是正面还是反面拍摄
            if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                // The path is rebuilt from the activity context, whereas the launch used the
                // application context.
                String filePath = OcrFileUtil.getFrontSaveFile(ctx).getAbsolutePath();
                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
            } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                String filePath = OcrFileUtil.getBackSaveFile(ctx).getAbsolutePath();
                recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
            }
        }
    }

    /**
     * Ocr获取身份证的返回结果
     */
    private void recIDCard(final String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Recognition runs asynchronously, and the outcome arrives through the listener below.
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result triggers no callback at all, not even onOcrErr.
                if (result != null) {
                    // The side captured at call time decides which success callback runs; an
                    // unknown side gets none.
                    if (IDCardParams.ID_CARD_SIDE_FRONT.equals(idCardSide)) {
                        mOcrResult.onOcrIdCardFrontSuccess(filePath, result);
                    } else if (IDCardParams.ID_CARD_SIDE_BACK.equals(idCardSide)) {
                        mOcrResult.onOcrIdCardBackSuccess(filePath, result);
                    }
                }

            }

            @Override
            public void onError(OCRError error) {
                // Recognition errors give no details to the listener.
                mOcrResult.onOcrErr();
            }
        });

    }


}
