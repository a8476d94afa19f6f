/*
 * Runs a hotel certification form made of text fields, an area picked in SelectAddressActivity,
 * and up to five document photos taken by camera or chosen from the gallery. commit checks the
 * fields in a fixed order and shows the first problem it finds. When every check passes, it
 * uploads all stored photos in one batch through UploadPresenter. onUploadFile maps the returned
 * URLs back to the photo keys, and confirmUploadVerify then posts a HotelInfo through
 * CommitHotelDataPresenter. onResult hides the loading indicator, shows the message, and closes
 * the page on success.
 */
package com.brinomex.mall.hotel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.mall.Constants;
import com.brinomex.mall.address.SelectAddressActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.Area;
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

public class HotelCertificationActivity extends BaseActivity implements UploadPresenter.IUploadFile, IOkBaseView {

    @ViewInject(R.id.hotel_level)
    private EditText mHotelLevel;
    @ViewInject(R.id.hotel_name)
    private EditText mHotelName;
    @ViewInject(R.id.hotel_number)
    private EditText mHotelNumber;
    @ViewInject(R.id.hotel_street)
    private EditText mHotelStreet;
    @ViewInject(R.id.hotel_phone)
    private EditText mHotelPhone;
    @ViewInject(R.id.hotel_area)
    private TextView mHotelArea;

    @ViewInject(R.id.hotel_legal_person_name)
    private EditText mHotelLegalPersonName;
    @ViewInject(R.id.hotel_legal_person_photo_1)
    private ImageView mHotelLegalPersonPhoto1;
    @ViewInject(R.id.hotel_legal_person_photo_2)
    private ImageView mHotelLegalPersonPhoto2;

    @ViewInject(R.id.hotel_organization_code)
    private EditText mHotelOrganizationCode;
    @ViewInject(R.id.hotel_organization_photo)
    private ImageView mHotelOrganizationPhoto;

    @ViewInject(R.id.hotel_personal_identification)
    private ImageView mHotelPersonalIdentification;

    @ViewInject(R.id.hotel_identification)
    private ImageView mHotelIdentification;

    //上传图片命名
    private final String LEGAL_PERSON_PHOTO_1 = "legal_person_photo_1";
    /**
     * These keys also serve as the upload file base names, so onUploadFile can map each returned
     * original name back to the same key.
     */
    private final String LEGAL_PERSON_PHOTO_2 = "legal_person_photo_2";
    private final String ORGANIZATION_PHOTO = "organization_photo";
    private final String PERSONAL_IDENTIFICATION = "personal_identification";
    private final String HOTEL_IDENTIFICATION = "hotel_identification";

    //上传的图片文件
    private File tempFile;

    private String hotelName;
    private String hotelNumber;
    private String hotelLevel;
    private Area hotelArea;
    private String hotelPhone;
    private String hotelStreet;

    private String hotelLegalPersonName;
    private String hotelOrganizationCode;

    /**
     * Holds the id of the last tapped photo view, or -1 before any tap; onActivityResult uses it
     * to decide which slot a returned picture fills.
     */
    private int operationView = -1;
    //图片存储 key-value
    private Map<String, File> photoMap = new HashMap<>();
    /**
     * Uses the same keys as photoMap and is filled by onUploadFile with the uploaded URLs.
     */
    private Map<String, String> photoUrlMap = new HashMap<>();

    @Override
    public int onLayoutId() {
        return R.layout.activity_hotel_certification;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle(R.string.des_hotel_certification);
    }

    @Event(R.id.hotel_area)
    private void selecteArea(View v) {
        UIUtils.openActivityForResult(this, SelectAddressActivity.class);
    }

    @Event({R.id.hotel_legal_person_photo_1, R.id.hotel_legal_person_photo_2,
            R.id.hotel_organization_photo, R.id.hotel_personal_identification,
            R.id.hotel_identification})
    private void getPhoto(View v) {

        // The tapped view is recorded now because the picture only arrives later in
        // onActivityResult.
        operationView = v.getId();
        // onActivityResult tells the camera and gallery results apart by these request codes.
        PictureGrabbing.openDialogForImage(PictureGrabbing.REQUEST_CAMERA, PictureGrabbing.REQUEST_GALLERY, this, "com.brinomex.yw");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code Area is read as an area selection: the Area extra plus its display text.
        if (resultCode == Constants.ReturnCode.Area) {
            hotelArea = (Area) data.getSerializableExtra("area");
            String addressStr = data.getStringExtra("edit_address");
            mHotelArea.setText(addressStr);
        } else if (resultCode == RESULT_OK) {

            Uri compressUri = null;
            // The camera writes to a fixed file on external storage, which is read back only if it
            // exists.
            if (requestCode == PictureGrabbing.REQUEST_CAMERA) {
                //调用照相机
                tempFile = new File(Environment.getExternalStorageDirectory(),
                        PictureGrabbing.PHOTO_FILE_NAME);
                if (tempFile.exists()) {
                    compressUri = Uri.fromFile(tempFile);
                }

            } else if (requestCode == PictureGrabbing.REQUEST_GALLERY) {
                if (data != null) {
                    compressUri = data.getData();
                }
            }

            if (compressUri != null) {
                // compressPic yields either a file or null; null leads to the retry message below.
                File upLoadImageFile = ImageFactory.compressPic(this, compressUri);

                ImageView displayView = null;
                if (upLoadImageFile != null) {
                    // If operationView matches no case (for example it is still -1), the file is
                    // stored under "default" with no preview, and uploadPhotos still sends it
                    // because it sends every entry.
                    String mapKey = "default";
                    switch (operationView) {
                        case R.id.hotel_legal_person_photo_1:
                            mapKey = LEGAL_PERSON_PHOTO_1;
                            displayView = mHotelLegalPersonPhoto1;
                            break;
                        case R.id.hotel_legal_person_photo_2:
                            mapKey = LEGAL_PERSON_PHOTO_2;
                            displayView = mHotelLegalPersonPhoto2;
                            break;
                        case R.id.hotel_organization_photo:
                            mapKey = ORGANIZATION_PHOTO;
                            displayView = mHotelOrganizationPhoto;
                            break;
                        case R.id.hotel_personal_identification:
                            mapKey = PERSONAL_IDENTIFICATION;
                            displayView = mHotelPersonalIdentification;
                            break;
                        case R.id.hotel_identification:
                            mapKey = HOTEL_IDENTIFICATION;
                            displayView = mHotelIdentification;
                            break;
                    }


                    //图片存储 key-value
                    photoMap.put(mapKey, upLoadImageFile);

                    // Picking again for the same slot replaces the earlier file in photoMap, and
                    // the preview shows the newest one.
                    if (displayView != null)
                        GlideHelper.displaySDImage(this, upLoadImageFile.getPath(), displayView);
                } else {
                    ShowInfo("获取失败,请重新选择");
                }


            }


        }
    }

    @Event(R.id.commit)
    private void commit(View v) {
        // The text values are stored in fields because confirmUploadVerify reads them later, after
        // the upload callback.
        hotelName = mHotelName.getText().toString();
        hotelNumber = mHotelNumber.getText().toString();
        hotelLevel = mHotelLevel.getText().toString();
        hotelPhone = mHotelPhone.getText().toString();
        hotelStreet = mHotelStreet.getText().toString();

        hotelLegalPersonName = mHotelLegalPersonName.getText().toString();
        hotelOrganizationCode = mHotelOrganizationCode.getText().toString();
        // Checks run in this order and stop at the first failure; the hotel number is never
        // checked, and the personal and hotel identification photos are optional, so their URLs
        // may be null later.
        if (TextUtils.isEmpty(hotelName)) {
            ShowInfo("请输入酒店名称");
        } else if (TextUtils.isEmpty(hotelLevel)) {
            ShowInfo("请输入酒店等级");
        } else if (!isInteger(hotelLevel)) {
            ShowInfo("请输入酒店等级");
        } else if (TextUtils.isEmpty(hotelPhone)) {
            ShowInfo("请输入酒店联系电话");
        } else if (hotelArea == null) {
            ShowInfo("请选择酒店所在地区");
        } else if (TextUtils.isEmpty(hotelStreet)) {
            ShowInfo("请输入酒店详细地址");
        } else if (TextUtils.isEmpty(hotelLegalPersonName)) {
            ShowInfo("请输入法人姓名");
        } else {
            File lpp1 = photoMap.get(LEGAL_PERSON_PHOTO_1);
            File lpp2 = photoMap.get(LEGAL_PERSON_PHOTO_2);

            // Both sides of the legal person's ID card must be present.
            if (lpp1 == null || lpp2 == null) {
                ShowInfo("请完善法人身份证信息");
            } else if (TextUtils.isEmpty(hotelOrganizationCode)) {
                ShowInfo("请输入组织机构代码");
            } else if (photoMap.get(ORGANIZATION_PHOTO) == null) {
                ShowInfo("请上传组织机构代码证");
            } else {
                // The loading indicator stays up until onUploadFileFail or onResult hides it.
                showLoading();
                uploadPhotos();
            }
        }
    }

    /**
     * Integer.parseInt accepts a leading sign, so "-1" passes, while "3.5" or "2147483648" fail.
     */
    private boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void uploadPhotos() {
        List<OkHttp3Utils.FileInput> inputs = new ArrayList<>();
        Set<Map.Entry<String, File>> entries = photoMap.entrySet();
        for (Map.Entry<String, File> entry : entries) {
            String key = entry.getKey();
            File value = entry.getValue();

            // Each file is sent with its key as the field name and key plus the original suffix as
            // its file name, e.g. organization_photo with x.jpg gives "organization_photo.jpg".
            inputs.add(new OkHttp3Utils.FileInput(key, key + fileSuffix(value), value));
        }
        new UploadPresenter(null, this, this).uploadFiles(inputs);
    }

    private String fileSuffix(File f) {
        String fileName = f.getName();
        // The name must contain a dot; with more than one dot, the text after the last one is
        // used, e.g. "a.b.jpg" gives ".jpg".
        return fileName.substring(fileName.lastIndexOf("."));
    }

    private String clearSuffix(String fileName) {
        // Turns "organization_photo.jpg" back into "organization_photo", the key used in photoMap.
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    @Override
    public void onUploadFile(String tag, List<Picture> pics) {
        for (Picture pic : pics) {
            // The URL is built as the server path, a slash, then the stored name.
            String url = pic.getPath() + "/" + pic.getName();
            photoUrlMap.put(clearSuffix(pic.getOriginalName()), url);
        }

        // The certification data is posted only after the upload succeeds, so the URLs it reads
        // are already in photoUrlMap.
        confirmUploadVerify();
    }

    @Override
    public void onUploadFileFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    private void confirmUploadVerify() {
        HotelInfo vo = new HotelInfo();
        vo.setName(hotelName);
        vo.setNumber(hotelNumber);
        // commit has already checked that the level is an integer.
        vo.setLevel(Integer.parseInt(hotelLevel));

        vo.setPhone(hotelPhone);
        // The address is the area's display text followed directly by the street, with no
        // separator.
        vo.setAddress(mHotelArea.getText().toString() + hotelStreet);

        vo.setOwnName(hotelLegalPersonName);
        // Both ID card URLs go into one field, joined by a comma.
        vo.setOwnIdCardPhoto(photoUrlMap.get(LEGAL_PERSON_PHOTO_1) + "," + photoUrlMap.get(LEGAL_PERSON_PHOTO_2));

        vo.setOrganizationNumber(hotelOrganizationCode);
        vo.setOrganizationPhoto(photoUrlMap.get(ORGANIZATION_PHOTO));
        vo.setUserIdCardPhoto(photoUrlMap.get(PERSONAL_IDENTIFICATION));
        vo.setWorkCertificatePhoto(photoUrlMap.get(HOTEL_IDENTIFICATION));

        // The presenter reports back through this activity's onResult.
        new CommitHotelDataPresenter(this).POST(getClass(), vo, false);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        // The page closes only on success; on failure the form stays filled so the user can retry.
        if (rs) onBaseClosePage();
    }
}
