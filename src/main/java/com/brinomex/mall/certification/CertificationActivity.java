/*
 * Collects identity card photos, name and number, then submits them for real-name verification.
 * Tapping a photo button starts the OCR helper. Its callbacks show the image, fill name and number
 * from the front side, and store one compressed file per side. On commit the front file is
 * uploaded first. Its upload callback keeps the front URL and starts the back upload. The back
 * callback builds a UserVerify and posts it through the apply or update presenter, whose onResult
 * reports the message and closes the page on success.
 */
package com.brinomex.mall.certification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ImageFactory;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.util.OcrWrapper;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.yw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 身份证实名认证
 */
public class CertificationActivity extends BaseActivity implements View.OnClickListener, UploadPresenter.IUploadFile,
        IOkBaseView, OcrWrapper.OcrResult {
    /**
     * These keys are both the map keys for the stored files and the upload tags that onUploadFile
     * checks to tell which stage of the chain finished.
     */
    private final static String KEY_FRONT = "frontImg";
    private final static String KEY_BACK = "key_back";
    @ViewInject(R.id.verified_name)
    private TextView mName;
    @ViewInject(R.id.verified_number)
    private TextView mNumber;
    @ViewInject(R.id.certification_personal_idcard_positive)
    private ImageView mIvIdcardPositive;
    @ViewInject(R.id.certification_personal_idcard_back)
    private ImageView mIvIdcardBack;
    @ViewInject(R.id.certification_personal_photograph_positive)
    private TextView mPhotographPositive;
    @ViewInject(R.id.certification_personal_photograph_back)
    private TextView mPhotographBack;
    @ViewInject(R.id.certification_personal_commit)
    private TextView mCommit;
    private File tempFile;
    /**
     * Each map holds at most one entry, and a new recognition of that side replaces it; commit
     * refuses to start unless both maps are non-empty.
     */
    private Map<String, File> front_imageMap = new HashMap<>();
    private Map<String, File> back_imageMap = new HashMap<>();
    private int operationView = -1;
    private String idCardStr;
    private String trueName;
    /**
     * Carries the server path of the front image from the first upload callback to the second, so
     * both paths reach the same UserVerify.
     */
    private String imageFrontUrl;
    /**
     * Read from the "verify_again" extra and false when absent; true sends the submission to the
     * update endpoint instead of the apply endpoint.
     */
    private boolean verifyAgain;
    OcrWrapper ocrWrapper;

    @Override
    public int onLayoutId() {
        return R.layout.activity_certification_personal;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("实名认证");
        // 正反面OCR识别帮助类
        ocrWrapper = new OcrWrapper(this, this);
        verifyAgain = getIntent().getBooleanExtra("verify_again", false);
        mPhotographPositive.setOnClickListener(this);
        mPhotographBack.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Records which image view the capture is for; the OCR calls below start the actual
        // capture, with results arriving through onActivityResult.
        switch (v.getId()) {
            case R.id.certification_personal_photograph_positive:
                operationView = R.id.certification_personal_idcard_positive;
                break;

            case R.id.certification_personal_photograph_back:
                operationView = R.id.certification_personal_idcard_back;
                break;
            default:
                break;
        }

        // 识别身份证正面
        if (v.getId() == R.id.certification_personal_photograph_positive) {
            ocrWrapper.ocrIdCardFront(this);
            // 识别身份证反面
        } else if (v.getId() == R.id.certification_personal_photograph_back) {
            ocrWrapper.ocrIdCardBack(this);
        }

        // Checks run in order front photo, back photo, number, name; the first failure shows its
        // message and returns before loading is shown or anything is uploaded.
        if (v.getId() == R.id.certification_personal_commit) {//提交认证
            trueName = mName.getText().toString().trim();
            idCardStr = mNumber.getText().toString().trim();
            if (front_imageMap.size() < 1) {
                ShowInfo("请添加身份证正面照");
                return;
            }
            if (back_imageMap.size() < 1) {
                ShowInfo("请添加身份证反面照");
                return;
            }
            if (TextUtils.isEmpty(idCardStr)) {//身份证号不能为空
                ShowInfo("请输入证件号");
                return;
            }
            if (TextUtils.isEmpty(trueName)) {//姓名不能为空
                ShowInfo("请输入姓名");
                return;
            }
            showLoading();
            // KEY_FRONT is the only key ever put in this map, so the size check above means this
            // lookup finds the stored front file.
            File file = front_imageMap.get(KEY_FRONT);
            List<OkHttp3Utils.FileInput> fileIn = new ArrayList<>();
            OkHttp3Utils.FileInput in = new OkHttp3Utils.FileInput(KEY_FRONT, file.getName(),
                    file);
            fileIn.add(in);
            // Only the front file is uploaded here; the back upload starts from onUploadFile once
            // the front succeeds, so the two run one after the other.
            new UploadPresenter(KEY_FRONT, CertificationActivity.this, this).uploadFiles(
                    fileIn);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Loading is shown before the result is handed to the OCR helper; the front, back and
        // error callbacks each hide it.
        showLoading();
        ocrWrapper.onResult(this, requestCode, resultCode, data);

    }

    @Override
    public void onUploadFile(String tag, List<Picture> pics) {
        // A null or empty picture list counts as failure at either stage and stops the chain, so
        // nothing is submitted.
        if (KEY_FRONT.equals(tag)) {
            if (pics == null || pics.isEmpty()) {
                uploadFail();
            } else {
                Picture picture = pics.get(0);
                // The URL joins path and name with a slash, e.g. path "img/2" and name "a.jpg"
                // give "img/2/a.jpg".
                imageFrontUrl = picture.getPath() + "/" + picture.getName();
                // 上传反面图片
                File file = back_imageMap.get(KEY_BACK);
                List<OkHttp3Utils.FileInput> fileIn = new ArrayList<>();
                OkHttp3Utils.FileInput in = new OkHttp3Utils.FileInput(KEY_BACK, file.getName(),
                        file);
                fileIn.add(in);
                new UploadPresenter(KEY_BACK, CertificationActivity.this, this).uploadFiles(
                        fileIn);
            }
        } else if (KEY_BACK.equals(tag)) {
            if (pics == null || pics.isEmpty()) {
                uploadFail();
            } else {
                Picture picture = pics.get(0);
                // Name and number come from the fields captured at commit, not the text views at
                // this moment.
                UserVerify vo = new UserVerify();
                vo.setRealName(trueName);
                vo.setNumber(idCardStr);
                vo.setFrontPhoto(imageFrontUrl);
                vo.setBackPhoto(picture.getPath() + "/" + picture.getName());
                // 判断是否重新认证
                if (verifyAgain) {
                    new UserVerifyAgainPresenter(this).POST(getClass(), vo, false);
                } else {
                    new UserVerifyPresenter(this).POST(getClass(), vo, false);
                }
            }
        }

    }

    @Override
    public void onUploadFileFail(String msg) {
        uploadFail();
    }

    private void uploadFail() {
        hideLoading();
        ShowInfo("上传失败");
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        ShowInfo(msg);
        if (rs) {
            //返回上个页面
            setResult(110);
            onBaseClosePage();
        }
    }

    @Override
    public void onSubDestroy() {
        // Releases the OCR helper when the page is torn down; the null check covers teardown
        // before initSuccessView created it.
        if (tempFile != null) tempFile.delete();
        if (ocrWrapper != null) ocrWrapper.release();
    }

    @Override
    public void onOcrInitToken() {
        showLoading();
    }

    @Override
    public void onOcrTokenSuccess() {
        hideLoading();
    }

    @Override
    public void onOcrTokenErr() {
        hideLoading();
        ShowInfo("初始化失败");
        onBaseClosePage();
    }

    @Override
    public void onOcrIdCardFrontSuccess(String filePath, IDCardResult result) {
        hideLoading();
        GlideHelper.displaySDImage(this,filePath,mIvIdcardPositive);
        mName.setText(result.getName().toString());
        mNumber.setText(result.getIdNumber().toString());
        front_imageMap.put(KEY_FRONT, ImageFactory.compressPic(filePath));
    }

    @Override
    public void onOcrIdCardBackSuccess(String filePath, IDCardResult result) {
        hideLoading();
        GlideHelper.displaySDImage(this,filePath,mIvIdcardBack);
        back_imageMap.put(KEY_BACK, ImageFactory.compressPic(filePath));
    }

    @Override
    public void onOcrErr() {
        hideLoading();
        ShowInfo("请上传正确图片");
    }
}
