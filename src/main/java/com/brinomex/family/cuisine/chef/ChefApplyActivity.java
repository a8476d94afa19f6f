/*
 * Collects a chef application with a main cuisine, a phone number, a location, several photos and
 * agreement consent, then submits it in two stages. Tapping a photo slot records that slot in
 * selectedView and opens a camera or gallery chooser. onActivityResult then compresses the picked
 * image and stores it in mPhotoMap under that slot's key. The complete button validates the fields
 * and uploads every stored photo. onUploadFile maps the returned URLs back to slot keys in
 * mPhotoUrlMap, then confirmUploadVerify posts the ChefApplyRequest and onResult reports the
 * outcome.
 */
package com.brinomex.family.cuisine.chef;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.family.cuisine.SelectLocationActivity;
import com.brinomex.family.cuisine.category.SChooseCuisineActivity;
import com.brinomex.family.cuisine.chef.bean.ChefApplyRequest;
import com.brinomex.family.cuisine.chef.presenter.ChefApplyPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cuisine.Cuisine;
import com.brinomex.mall.register.RegisterAgreementActivity;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ChefApplyActivity extends BaseActivity implements UploadPresenter.IUploadFile, IOkBaseView {
    private File tempFile;
    /**
     * While this is -1, onActivityResult stores a picked image under the key "default" and shows
     * it in no ImageView.
     */
    private int selectedView = -1; // 没有 选择 ImageView
    private Cuisine mChooseCuisine;
    private String lat;//纬度
    private String lon;//经度
    private String address;//地址

    /**
     * Maps a slot key to its compressed local file. Picking again for the same slot replaces the
     * earlier file.
     */
    private Map<String, File> mPhotoMap = new HashMap<>();
    /**
     * Maps a slot key to its uploaded URL and is filled in onUploadFile from the uploaded file
     * names.
     */
    private Map<String, String> mPhotoUrlMap = new HashMap<>();
    @ViewInject(R.id.iv_person)
    private ImageView mIv_person;
    @ViewInject(R.id.iv_cuisine)
    private ImageView mIv_cuisine;
    @ViewInject(R.id.tv_chef_grade_name)
    private TextView mTv_chef_grade_name;
    @ViewInject(R.id.et_phone)
    private ClearEditText mEt_phone;
    private String mPhone;
    @ViewInject(R.id.cb_register_agreement)
    private CheckBox mCbAgreement;
    @ViewInject(R.id.tv_register_agreement)
    private TextView mTvAgreement;
    @ViewInject(R.id.main_cuisine)
    private SettingCenterItem mMainCuisine;

    /**
     * These keys also serve as upload file names before the suffix, which is how the URLs returned
     * by the upload are matched back to their slots.
     */
    private final String IV_PERSON = "iv_person";
    private final String IV_CUISINE = "iv_cuisine";
    private final String IV_EXAMINATION = "iv_examination";
    private final String IV_ID_CARD_NEGATIVE = "iv_id_card_negative";
    private final String IV_ID_CARD_POSITION = "iv_id_card_position";
    @ViewInject(R.id.sc_location)
    private SettingCenterItem mScLocation;
    @ViewInject(R.id.iv_examination)
    private ImageView mIv_examination;
    @ViewInject(R.id.iv_id_card_negative)
    private ImageView mIv_id_card_negative;
    @ViewInject(R.id.iv_id_card_position)
    private ImageView mIv_id_card_position;


    @Override
    public int onLayoutId() {
        return R.layout.activity_cook_apply;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("填写资料");
        hideSwipeRefreshLayout();
        mTvAgreement.setText(Html.fromHtml("<u><font color='#1c2188'>《厨师申请协议》</font></u>"));

        // "chef_apply" defaults to 1 when it is absent. The value 1 shows the grade label and the
        // cuisine certificate slot, and any other value hides them. onBtnClick does not require
        // the cuisine certificate.
        int chef_type = getIntent().getIntExtra("chef_apply", 1);
        if (chef_type == 1) {//大厨申请
            mTv_chef_grade_name.setVisibility(View.VISIBLE);
            mIv_cuisine.setVisibility(View.VISIBLE);
        } else {
            mTv_chef_grade_name.setVisibility(View.GONE);
            mIv_cuisine.setVisibility(View.GONE);
        }


    }

    @Event({R.id.iv_person, R.id.iv_examination, R.id.iv_id_card_negative, R.id.iv_id_card_position, R.id.iv_cuisine})
    private void onClick(View view) {
        // Recorded before the chooser opens, because onActivityResult only gets a request code and
        // cannot tell which slot was tapped.
        selectedView = view.getId();
        // onActivityResult matches these request codes. The camera result is read from the photo
        // file on external storage, and the gallery result from the Uri returned in the Intent.
        PictureGrabbing.openDialogForImage(PictureGrabbing.REQUEST_CAMERA,
                PictureGrabbing.REQUEST_GALLERY, this,
                "com.brinomex.yw");
    }

    @Event({R.id.btn_complete, R.id.tv_register_agreement})
    private void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                mPhone = mEt_phone.getText().toString();
                File person_file = mPhotoMap.get(IV_PERSON);
                File id_position_file = mPhotoMap.get(IV_ID_CARD_POSITION);
                File id_negative_file = mPhotoMap.get(IV_ID_CARD_NEGATIVE);
                File examinati_file = mPhotoMap.get(IV_EXAMINATION);
                File file = mPhotoMap.get(IV_CUISINE);

                // The checks run in this order and only the first failure is shown. The phone must
                // be exactly 11 characters, but its characters are not checked. The upload starts
                // only when every check passes.
                if (mChooseCuisine == null) {
                    ShowInfo("请选择擅长的菜系");
                } else if (TextUtils.isEmpty(mPhone) || mPhone.length() != 11) {
                    ShowInfo("请输入正确的手机号吗");
                } else if (person_file == null) {
                    ShowInfo("请上传个人照片");
                } else if (examinati_file == null) {
                    ShowInfo("请上传个人合格体检证明");
                } else if (person_file == null || id_position_file == null || id_negative_file == null) {
                    ShowInfo("请完善个人身份证信息");
                } else if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(address)) {
                    ShowInfo("请选择地点");
                } else if (!mCbAgreement.isChecked()) {
                    ShowInfo(R.string.des_please_read_agreement_chef_apply);
                } else {
                    // The loading indicator stays up until onUploadFileFail or onResult hides it.
                    showLoading();
                    uploadPhotos();
                }
                break;
            case R.id.tv_register_agreement:
                Bundle args = new Bundle();
                args.putInt("is_warning", 0);
                UIUtils.openActivity(this, RegisterAgreementActivity.class);
                break;
        }
    }

    @Event({R.id.sc_location, R.id.main_cuisine})
    private void checkLocation(View v) {
        switch (v.getId()) {
            case R.id.sc_location://选择地址
                UIUtils.openActivityForResult(this, SelectLocationActivity.class);
                break;
            case R.id.main_cuisine://选择主要的菜系

                UIUtils.openActivityForResult(this, SChooseCuisineActivity.class);
                break;
        }
    }


    /**
     * Each stored photo becomes one upload input named by its slot key, with a file name made of
     * the key plus the photo's own suffix. For example, a compressed "x.jpg" in the person slot is
     * sent as "iv_person.jpg". All photos go in a single uploadChefFiles call.
     */
    private void uploadPhotos() {
        List<OkHttp3Utils.FileInput> inputs = new ArrayList<>();
        Set<Map.Entry<String, File>> entries = mPhotoMap.entrySet();
        for (Map.Entry<String, File> entry : entries) {
            String key = entry.getKey();
            File value = entry.getValue();
            inputs.add(new OkHttp3Utils.FileInput(key, key + fileSuffix(value), value));
        }
        new UploadPresenter(null, this, this).uploadChefFiles(inputs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo pickers answer with RESULT_OK. The location and cuisine pickers answer with their
        // own result codes, 101 and ChooseCuisine.
        if (resultCode == RESULT_OK) {
            Uri compressUri = null;
            if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                tempFile = new File(Environment.getExternalStorageDirectory(), PictureGrabbing.PHOTO_FILE_NAME);
                if (tempFile.exists()) {
                    compressUri = Uri.fromFile(tempFile);
                }
            } else if (requestCode == PictureGrabbing.REQUEST_GALLERY) {
                if (null != data) {
                    compressUri = data.getData();
                }
            }

            if (compressUri != null) {
                // Camera and gallery images both go through compression. A null file means the
                // image could not be produced, and the user is asked to pick again.
                File upLoadImageFile = ImageFactory.compressPic(this, compressUri);
                if (null != upLoadImageFile) {//更新图片到布局
                    String mapKey = "default";
                    ImageView displayView = null;
                    switch (selectedView) {
                        case R.id.iv_id_card_position:
                            mapKey = IV_ID_CARD_POSITION;
                            displayView = mIv_id_card_position;
                            break;
                        case R.id.iv_id_card_negative:
                            mapKey = IV_ID_CARD_NEGATIVE;
                            displayView = mIv_id_card_negative;
                            break;
                        case R.id.iv_person:
                            mapKey = IV_PERSON;
                            displayView = mIv_person;
                            break;
                        case R.id.iv_examination:
                            mapKey = IV_EXAMINATION;
                            displayView = mIv_examination;
                            break;
                        case R.id.iv_cuisine:
                            mapKey = IV_CUISINE;
                            displayView = mIv_cuisine;
                            break;

                    }
                    mPhotoMap.put(mapKey, upLoadImageFile);
                    if (displayView != null) {
                        GlideHelper.displaySDImage(this, upLoadImageFile.getPath(), displayView);
                    }
                } else {
                    ShowInfo("获取失败,请重新选择");
                }

            }

        } else if (101 == resultCode) {//位置改动
            // These values are read from the location picker's result. The complete button later
            // requires lat, lon and address to be non-empty.
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            address = data.getStringExtra("address");
            mScLocation.setInfo(address);
        } else if (resultCode == Constants.ReturnCode.ChooseCuisine) {//主要厨司选择
            // Set by SChooseCuisineActivity together with this result code.
            mChooseCuisine = (Cuisine) data.getSerializableExtra("cuisine");
            mMainCuisine.setInfo(mChooseCuisine.getName());

        }
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // Ends the loading indicator that onBtnClick started.
        hideLoading();
        ShowInfo(msg);
        // ChefApplyConfig is set whether or not the application succeeded. The page closes only
        // when rs is true.
        setResult(Constants.ReturnCode.ChefApplyConfig);
        if (rs) {//关闭当前界面
            onBaseClosePage();
        }
    }

    @Override
    public void onUploadFile(String tag, List<Picture> pics) {
        for (Picture pic : pics) {
            // The URL is path + "/" + name, so path "img/chef" and name "a1.jpg" give
            // "img/chef/a1.jpg". The original name "iv_person.jpg" is trimmed to "iv_person" to
            // serve as the map key.
            String url = pic.getPath() + "/" + pic.getName();
            mPhotoUrlMap.put(clearSuffix(pic.getOriginalName()), url);
        }
        // Called only after the upload returns, so the request carries server URLs rather than
        // local files.
        confirmUploadVerify();

    }

    private void confirmUploadVerify() {
        ChefApplyRequest vo = new ChefApplyRequest();
        // The area id is fixed at 1. A slot with no uploaded photo sends a null URL, for example
        // the cuisine certificate when its slot was hidden.
        vo.setAreaId(1L);
        vo.setChefCuisineId(mChooseCuisine.getId());
        vo.setAddress(address);
        vo.setChefPhone(mPhone);
        vo.setLatitude(lat);
        vo.setLongitude(lon);
        vo.setPhotoUrl(mPhotoUrlMap.get(IV_PERSON));
        vo.setGradecardUrl(mPhotoUrlMap.get(IV_CUISINE));
        vo.setIdcardTopUrl(mPhotoUrlMap.get(IV_ID_CARD_POSITION));
        vo.setIdcardDownUrl(mPhotoUrlMap.get(IV_ID_CARD_NEGATIVE));
        vo.setHealthPhotoUrl(mPhotoUrlMap.get(IV_EXAMINATION));

        new ChefApplyPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onUploadFileFail(String msg) {
        // After an upload failure no application is posted. The photos stay in mPhotoMap, so
        // pressing complete again uploads them again.
        hideLoading();
        ShowInfo(msg);
    }


    /**
     * Returns the text from the last dot on, including the dot, so "img_123.jpg" gives ".jpg" and
     * "a.b.png" gives ".png".
     */
    private String fileSuffix(File f) {
        String fileName = f.getName();
        return fileName.substring(fileName.lastIndexOf("."));
    }

    /**
     * Does the reverse of fileSuffix and drops the text from the last dot on, so "iv_person.jpg"
     * gives "iv_person", which is the slot key used in mPhotoUrlMap.
     */
    private String clearSuffix(String fileName) {
        return fileName.substring(0, fileName.lastIndexOf("."));
    }
}
