/*
 * Lets the user review one ordered item by picking a level, writing text and attaching up to three
 * photos, then submitting. Tapping a photo slot stores the slot's view id in operationView and
 * opens a camera or gallery chooser. onActivityResult compresses the returned image, stores it in
 * photoMap under EV1 to EV3, and reveals the next slot. On confirm, the photos in photoMap are
 * uploaded first if there are any. onUploadFile then fills photoUrlMap, and insertEvaluate builds
 * an OrderformComment and posts it through InsertEvaluatePresenter, whose outcome comes back
 * through onResult.
 */
package com.brinomex.mall.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.common.utils.EmojiMatch;
import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.OrderformItem;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.yw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@SuppressWarnings("all")
public class InsertEvaluateActivity extends BaseActivity implements IOkBaseView,
        RadioGroup.OnCheckedChangeListener, UploadPresenter.IUploadFile {

    @ViewInject(R.id.evaluateLevel)
    private RadioGroup mEvaluateLevel;
    @ViewInject(R.id.level1)
    private RadioButton mRbLevel1;

    @ViewInject(R.id.evaluateImg1)
    private ImageView mEvaluateImg1;
    @ViewInject(R.id.evaluateImg2)
    private ImageView mEvaluateImg2;
    @ViewInject(R.id.evaluateImg3)
    private ImageView mEvaluateImg3;

    @ViewInject(R.id.evaluateGoodsImg)
    private ImageView mGoodsImg;
    @ViewInject(R.id.evaluateDes)
    private EditText mEvaluateContent;

    /**
     * Item passed in under order_item_data. When it is null, onConfirm refuses to submit and no
     * goods image is shown.
     */
    private OrderformItem mOrder;
    private String evaluateDes;
    /**
     * Holds an EvaluationState value kept current by onCheckedChanged. initSuccessView checks
     * level1 at start, so the score is set before any submit.
     */
    private int score;

    /**
     * Slot keys. They also serve as upload field names and file name stems, and dealUrls rebuilds
     * them as "EV" plus an index, so they must stay EV1 to EV3.
     */
    private final String EV1 = "EV1";
    private final String EV2 = "EV2";
    private final String EV3 = "EV3";
    /**
     * Camera output: a fixed file on external storage named by PictureGrabbing.PHOTO_FILE_NAME.
     */
    private File tempFile;

    /**
     * Stays -1 until a photo slot is tapped.
     */
    private int operationView = -1;
    /**
     * Filled by onActivityResult. Picking again for the same slot replaces that slot's file,
     * because map keys are unique.
     */
    Map<String, File> photoMap = new HashMap<>();//key:photoTag   value:  photo location
    /**
     * Filled by onUploadFile with "path/name" strings and read by dealUrls.
     */
    Map<String, String> photoUrlMap = new HashMap<>();    //key:photoTag   value:  photo location

    @Override
    public int onLayoutId() {
        return R.layout.activity_insert_evaluate;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_evaluate);
        mEvaluateContent.addTextChangedListener(new EmojiMatch(this, mEvaluateContent));
        mOrder = (OrderformItem) getIntent().getSerializableExtra("order_item_data");
        // The listener is set before the first button is checked so that the initial check also
        // sets score (level1 gives GOOD).
        mEvaluateLevel.setOnCheckedChangeListener(this);
        mRbLevel1.setChecked(true);
        if (mOrder != null) {
            GlideHelper.displayImage(this, mOrder.getGoodsPhoto(), mGoodsImg);
        }
    }

    @Event(R.id.btnConfirm)
    private void onConfirm(View v) {
        // Text is read at confirm time. Empty text is replaced by a fixed default phrase, so this
        // path never posts an empty comment.
        evaluateDes = mEvaluateContent.getText().toString();
        if (mOrder == null) {
            ShowInfo("订单信息获取失败");
        } else {
            if (TextUtils.isEmpty(evaluateDes)) {
                evaluateDes = "物超所值，下次还来！";
            }
            // The loading indicator stays up through both the upload and the post.
            // onUploadFileFail or onResult hides it.
            showLoading();
            // Without photos the comment is posted at once. Otherwise insertEvaluate runs only
            // from onUploadFile, after the upload succeeds.
            if (photoMap.isEmpty()) {
                insertEvaluate();
            } else {
                uploadPhotos();
            }
        }
    }

    /**
     * 开始上传图片
     */
    private void uploadPhotos() {
        List<OkHttp3Utils.FileInput> inputs = new ArrayList<>();
        Set<Map.Entry<String, File>> entries = photoMap.entrySet();
        // Each slot becomes one FileInput whose field name is the slot key and whose file name is
        // the key plus the file's suffix. For example, EV2 with /x/abc.jpg gives EV2.jpg, which
        // clearSuffix later maps back to EV2.
        for (Map.Entry<String, File> entry : entries) {
            String key = entry.getKey();
            File value = entry.getValue();
            inputs.add(new OkHttp3Utils.FileInput(key, key + fileSuffix(value), value));
        }
        // This activity is the upload callback, so results arrive in onUploadFile or
        // onUploadFileFail.
        new UploadPresenter(null, this, this).uploadEvaluateFiles(inputs);
    }

    @Override
    public void onUploadFile(String tag, List<Picture> pics) {
        for (Picture pic : pics) {
            // Example: path a/b and name c.jpg give a/b/c.jpg, stored under the key that
            // clearSuffix takes from the original name, such as EV2 from EV2.jpg.
            String url = pic.getPath() + "/" + pic.getName();
            photoUrlMap.put(clearSuffix(pic.getOriginalName()), url);
        }
        // The loading indicator is still showing here. The post's result reaches onResult.
        insertEvaluate();
    }

    @Override
    public void onUploadFileFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    /**
     * Returns the name from its last dot on, dot included, so img.v2.jpg gives .jpg. The name must
     * contain a dot, because lastIndexOf returns -1 otherwise and substring then throws.
     */
    private String fileSuffix(File f) {
        String fileName = f.getName();
        return fileName.substring(fileName.lastIndexOf("."));
    }

    /**
     * Inverse of fileSuffix: EV1.jpg gives EV1. A name with no dot makes substring throw.
     */
    private String clearSuffix(String fileName) {
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    private void insertEvaluate() {
        // The ids come from the order item, the text from evaluateDes and the score from the level
        // group.
        OrderformComment vo = new OrderformComment();
        vo.setItemId(mOrder.getItemId());
        vo.setGoodsId(mOrder.getGoodsId());
        vo.setStoreId(mOrder.getStoreId());
        vo.setContext(evaluateDes);
        vo.setTotalScore(score);
        // photoUrls stays unset when no photo was uploaded.
        if (!photoUrlMap.isEmpty()) {
            vo.setPhotoUrls(dealUrls());
        }
        new InsertEvaluatePresenter(this).POST(getClass(), vo, true);
    }

    /**
     * Joins URLs in slot order EV1 to EVn, where n is the map size. For example, {EV1:u1, EV2:u2}
     * gives "u1,u2". Keys must run from EV1 without a gap for every URL to be picked up.
     */
    private String dealUrls() {
        StringBuilder builder = new StringBuilder();
        int size = photoUrlMap.size();
        for (int i = 0; i < size; i++) {
            builder.append(photoUrlMap.get("EV" + (i + 1)));
            if (i != size - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    @Event({R.id.evaluateImg1, R.id.evaluateImg2, R.id.evaluateImg3})
    private void getPic(View v) {
        // Remembers which slot was tapped. onActivityResult uses it to pick the key and target
        // view.
        operationView = v.getId();
        PictureGrabbing.openDialogForImage(PictureGrabbing.REQUEST_CAMERA, PictureGrabbing.REQUEST_GALLERY, this, "com.brinomex.yw");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            Uri compressUri = null;
            // The camera result is read from the fixed temp file, not from the Intent, and is used
            // only if that file exists.
            if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                //当前是使用的相机
                tempFile = new File(Environment.getExternalStorageDirectory(),
                        PictureGrabbing.PHOTO_FILE_NAME);
                if (tempFile.exists()) {
                    compressUri = Uri.fromFile(tempFile);
                }
            } else if (requestCode == PictureGrabbing.REQUEST_GALLERY && data != null) {
                //当前是使用的图片
                compressUri = data.getData();
            }
            if (compressUri != null) {
                // The compressed file is the one shown and later uploaded. A null result shows a
                // retry prompt instead.
                File upLoadImageFile = ImageFactory.compressPic(this, compressUri);
                ImageView displayView = null;
                if (upLoadImageFile != null) {
                    String mapKey = "default";
                    // Filling slot 1 reveals slot 2 and filling slot 2 reveals slot 3, so slots
                    // fill in order and dealUrls sees keys without gaps.
                    switch (operationView) {
                        case R.id.evaluateImg1:
                            mapKey = EV1;
                            displayView = mEvaluateImg1;
                            mEvaluateImg2.setVisibility(View.VISIBLE);
                            break;
                        case R.id.evaluateImg2:
                            mapKey = EV2;
                            displayView = mEvaluateImg2;
                            mEvaluateImg3.setVisibility(View.VISIBLE);
                            break;
                        case R.id.evaluateImg3:
                            mapKey = EV3;
                            displayView = mEvaluateImg3;
                            break;
                    }
                    photoMap.put(mapKey, upLoadImageFile);
                    if (displayView != null) {
                        GlideHelper.displaySDImage(this, upLoadImageFile.getPath(), displayView);
                    }
                } else {
                    ShowInfo("获取失败,请重新选择");
                }
            }
        }
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        if (rs) {
            // refreshOrder tells the caller the review was saved. The server message is shown
            // on both success and failure.
            setResult(Constants.ReturnCode.refreshOrder);
            finish();
        }
        ShowInfo(msg);
    }

    /**
     * Level buttons map to EvaluationState GOOD, COMMONLY and BAD. Any other id falls back to
     * GOOD.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.level1:
                score = EvaluationState.GOOD;
                break;
            case R.id.level2:
                score = EvaluationState.COMMONLY;
                break;
            case R.id.level3:
                score = EvaluationState.BAD;
                break;
            default:
                score = EvaluationState.GOOD;
                break;
        }
    }

}
