/*
 * Registers a company or an organization from a form with a name, a legal representative, an
 * 11-character phone, a business licence photo, both sides of an ID card and a picked location.
 * Each tapped image slot opens a camera-or-gallery dialog, and onActivityResult compresses the
 * returned picture, stores it in mPhotoMap under that slot's key and previews it. The complete
 * button validates the form and then uploads every stored photo. onUploadFile maps the returned
 * URLs back to slot keys, and confirmUploadVerify posts the registration through one of two
 * presenters chosen by mType. onResult ends the loading state and closes the page on success.
 */
package com.brinomex.yw.main.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.family.cuisine.SelectLocationActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.bean.RegisterCompanyOrgRequest;
import com.brinomex.yw.main.home.presenter.RegisterEducateOrganizationPresenter;
import com.brinomex.yw.main.home.presenter.RegisterHouseKeepingPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 公司，机构 注册
 */
public class CompanyOrganizationRegisterActivity extends BaseActivity implements UploadPresenter.IUploadFile, IOkBaseView {
    /**
     * Id of the image view tapped last, or -1 before any tap; onActivityResult uses it to decide
     * which slot a returned picture fills.
     */
    private int selectedView = -1;
    private File tempFile;
    /**
     * These keys name the photo slots in both maps and also become the upload file names, so the
     * uploaded names must map back to them in onUploadFile.
     */
    private final String IV_CHARTER = "iv_charter";
    private final String IV_ID_CARD_NEGATIVE = "iv_id_card_negative";
    private final String IV_ID_CARD_POSITION = "iv_id_card_position";
    /**
     * Compressed local file for each slot, filled in onActivityResult; a new pick for the same
     * slot replaces its file.
     */
    private Map<String, File> mPhotoMap = new HashMap<>();
    /**
     * Uploaded URL for each slot key, read by confirmUploadVerify.
     */
    private Map<String,String> mPhotoUrlMap = new HashMap<>();
    @ViewInject(R.id.tv_company_name)
    private TextView tv_company_name;
    @ViewInject(R.id.et_company_name)
    private ClearEditText et_company_name;
    @ViewInject(R.id.et_contact_info)
    private ClearEditText et_contact_info;
    @ViewInject(R.id.et_legal_person)
    private ClearEditText et_legal_person;//法定代表人
    @ViewInject(R.id.sc_company_address)
    private SettingCenterItem sc_company_address;
    @ViewInject(R.id.iv_id_card_position)
    private ImageView mIv_id_card_position;
    @ViewInject(R.id.iv_id_card_negative)
    private ImageView mIv_id_card_negative;
    @ViewInject(R.id.iv_charter)
    private ImageView iv_charter;

    /**
     * The first three are captured when the complete button passes validation; lat, lon and
     * address come from the result with code 101 instead.
     */
    private String mName,mPhone,mLegal_person,lat,lon,address;
    private int mType;//0 公司  1机构

    @Override
    public int onLayoutId() {
        return R.layout.activity_comp_ogn_reg;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideSwipeRefreshLayout();
        // Read from the intent extra company_organization_register with default 0, and any nonzero
        // value is treated as an organization for the title, hints and presenter.
        mType = getIntent().getIntExtra("company_organization_register", 0);
        setBaseTitle(mType == 0?getStr(R.string.des_company_register):getStr(R.string.des_organization_register));
        et_company_name.setHint(mType == 0?"请输入公司名称":"请输入机构名称");
        tv_company_name.setText(mType == 0?getStr(R.string.des_company_name):getStr(R.string.des_organization_name));
        sc_company_address.setScTitle(mType == 0?getStr(R.string.des_company_address):getStr(R.string.des_organization_address));
    }

    @Event({R.id.iv_id_card_position, R.id.iv_id_card_negative, R.id.iv_charter})
    private void onClick(View view) {
        // 图片
        selectedView = view.getId();
        // The two request codes must match the branches in onActivityResult: the camera reads
        // PictureGrabbing.PHOTO_FILE_NAME from external storage, and the gallery the returned Uri.
        PictureGrabbing.openDialogForImage(PictureGrabbing.REQUEST_CAMERA, PictureGrabbing.REQUEST_GALLERY, this, "com.brinomex.yw");
    }

    @Event({R.id.sc_company_address,R.id.btn_complete})
    private void onBtnClick(View view){
        switch (view.getId()){
            case R.id.sc_company_address:
                UIUtils.openActivityForResult(this, SelectLocationActivity.class);
                break;
            case R.id.btn_complete:
                // The checks run in this order and only the first failing one is shown; the phone
                // check only tests for 11 characters, so any 11-character input passes it.
                mName = et_company_name.getText().toString().trim();
                mPhone = et_contact_info.getText().toString().trim();
                mLegal_person = et_legal_person.getText().toString().trim();
                File charter_file = mPhotoMap.get(IV_CHARTER);
                File id_position_file = mPhotoMap.get(IV_ID_CARD_POSITION);
                File id_negative_file = mPhotoMap.get(IV_ID_CARD_NEGATIVE);
                if(TextUtils.isEmpty(mName)){
                    ShowInfo(mType == 0?"请输入公司名称":"请输入机构名称");
                }else if(TextUtils.isEmpty(mLegal_person)){
                    ShowInfo("请输入法人代表");
                }else if(TextUtils.isEmpty(mPhone)||mPhone.length()!=11){
                    ShowInfo("请输入正确的手机号吗");
                }else if(charter_file==null){
                    ShowInfo("请上传营业执照");
                }else if(id_position_file==null||id_negative_file==null){
                    ShowInfo("请完善个人身份证信息");
                }else if(TextUtils.isEmpty(lat)||TextUtils.isEmpty(lon)||TextUtils.isEmpty(address)){
                    ShowInfo("请选择地址");
                }
                else {
                    // Loading is hidden again by onUploadFileFail or onResult.
                    showLoading();
                    uploadPhotos();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one upload part per stored photo, named with the slot key plus the file's extension,
     * e.g. key iv_charter with file a.jpg becomes iv_charter.jpg.
     */
    private void uploadPhotos() {
        List<OkHttp3Utils.FileInput> inputs = new ArrayList<>();
        Set<Map.Entry<String, File>> entries = mPhotoMap.entrySet();
        for (Map.Entry<String, File> entry : entries) {
            String key = entry.getKey();
            File value = entry.getValue();
            inputs.add(new OkHttp3Utils.FileInput(key, key+fileSuffix(value), value));
        }
        // Results come back through the IUploadFile callbacks below.
        new UploadPresenter(null, this, this).uploadChefFiles(inputs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked picture arrives with RESULT_OK, while result code 101 carries the lat, lon and
        // address extras and fills the address row.
        if(resultCode == RESULT_OK){
            Uri compressUri = null;
            if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                // The camera writes to a fixed file name in external storage, so only an existing
                // file there counts as a result.
                tempFile = new File(Environment.getExternalStorageDirectory(), PictureGrabbing.PHOTO_FILE_NAME);
                if (tempFile.exists()) {
                    compressUri = Uri.fromFile(tempFile);
                }
            } else if (requestCode == PictureGrabbing.REQUEST_GALLERY) {
                if (data != null) compressUri = data.getData();
            }

            if (compressUri != null) {
                // Compression may return null, which is reported and leaves the slot unchanged.
                File upLoadImageFile = ImageFactory.compressPic(this, compressUri);
                if (upLoadImageFile != null) {
                    // If selectedView matches no slot, the file is stored under default and no
                    // preview is shown.
                    String mapKey = "default";
                    ImageView displayView = null;
                    switch (selectedView){
                        case R.id.iv_id_card_position:
                            mapKey = IV_ID_CARD_POSITION;
                            displayView = mIv_id_card_position;
                            break;
                        case R.id.iv_id_card_negative:
                            mapKey = IV_ID_CARD_NEGATIVE;
                            displayView = mIv_id_card_negative;
                            break;
                        case R.id.iv_charter:
                            mapKey = IV_CHARTER;
                            displayView = iv_charter;
                            break;
                    }
                    mPhotoMap.put(mapKey, upLoadImageFile);
                    if (displayView!=null)
                        GlideHelper.displaySDImage(this, upLoadImageFile.getPath(), displayView);
                } else {
                    ShowInfo("获取失败,请重新选择");
                }
            }
        }else if(101 == resultCode){
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            address = data.getStringExtra("address");
            sc_company_address.setInfo(address);
        }
    }

    /**
     * 图片上传 回调
     * @param tag
     * @param pics 已上传的图片
     */
    @Override
    public void onUploadFile(String tag, List<Picture> pics) {
        // Each URL is the path, a slash and the stored name, e.g. path p and name n give p/n,
        // keyed by the original name without its extension.
        for (Picture pic : pics) {
            String url = pic.getPath() + "/" + pic.getName();
            mPhotoUrlMap.put(clearSuffix(pic.getOriginalName()), url);
        }
        confirmUploadVerify();
    }

    /**
     * 确认上传 认证信息
     */
    private void confirmUploadVerify() {
        // A slot with no uploaded URL leaves its request field null, since the map lookup finds
        // nothing.
        RegisterCompanyOrgRequest request = new RegisterCompanyOrgRequest();
        request.setName(mName);
        request.setPhoneNumber(mPhone);
        request.setRepresentativeName(mLegal_person);
        request.setBusinessLicense(mPhotoUrlMap.get(IV_CHARTER));
        request.setIdCardTop(mPhotoUrlMap.get(IV_ID_CARD_POSITION));
        request.setIdCardDown(mPhotoUrlMap.get(IV_ID_CARD_NEGATIVE));
        request.setLatitude(lat);
        request.setLongitude(lon);
        request.setAddress(address);
        //提交至服务器
        if(mType == 0){
            //公司
            new RegisterHouseKeepingPresenter(this).POST(getClass(),request, true);
        }else {
            //机构
            new RegisterEducateOrganizationPresenter(this).POST(getClass(),request,true);
        }

    }

    @Override
    public void onUploadFileFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }


    /**
     * Returns the extension with its dot, e.g. photo.jpg gives .jpg; the name is expected to
     * contain a dot.
     */
    private String fileSuffix(File f) {
        String fileName = f.getName();
        return fileName.substring(fileName.lastIndexOf("."));
    }

    /**
     * Inverse of fileSuffix: iv_charter.jpg gives iv_charter; the name is expected to contain a
     * dot.
     */
    private String clearSuffix(String fileName) {
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        // Answers the registration POST made by either presenter; success closes the page, and
        // failure keeps the form filled for another try.
        hideLoading();
        if(rs){
            ShowInfo("注册成功");
            onBaseClosePage();//完成关闭页面
        }else {
            ShowInfo(msg);
        }
    }
}
