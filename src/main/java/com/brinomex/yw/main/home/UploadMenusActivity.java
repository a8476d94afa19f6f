/*
 * Builds a recipe from a form and publishes it in two network stages. When the screen opens, two
 * presenters load the technique list and the category tree into spinners, and spinner selections
 * are stored in fields. Material and step rows are added on demand and tracked in parallel lists.
 * On release the form is validated and the cover and step images are uploaded. When the upload
 * returns, onUploadFile matches the returned URLs back to the images by file name, assembles a
 * ChefCookbook and posts it, and onResult closes the screen on success.
 */
package com.brinomex.yw.main.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.android.common.utils.ImageFactory;
import com.android.common.utils.PictureGrabbing;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.OkHttp3Utils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.family.cuisine.chef.bean.ChefCookbookMaterials;
import com.brinomex.family.cuisine.chef.bean.ChefCookbookStep;
import com.brinomex.family.cuisine.method.SCuisineMethodListPresenter;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.cuisine.CuisineMethod;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.upload.Picture;
import com.brinomex.mall.upload.UploadPresenter;
import com.brinomex.mall.utils.PriceWatcher;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.SpAdapter;
import com.brinomex.yw.main.home.adapter.SpCuisineClassSecondAdapter;
import com.brinomex.yw.main.home.adapter.SpCuisineClassTopAdapter;
import com.brinomex.yw.main.home.bean.CuisineClassBean;
import com.brinomex.yw.main.home.presenter.CuisineClassPresenter;
import com.brinomex.yw.main.home.presenter.ReleaseCookBookPresenter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Acts as its own listener for all three spinners and as the callback view for every presenter it
 * creates, so form state lives entirely in this activity's fields.
 */
public class UploadMenusActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, SCuisineMethodListPresenter.ICuisineMethodListView, UploadPresenter.IUploadFile, IOkBaseView, CuisineClassPresenter.ICuisineClassView {

    /**
     * Request codes for step images. They must differ from PictureGrabbing's REQUEST_GALLERY and
     * REQUEST_CAMERA, which onActivityResult uses for the cover.
     */
    private static final int STEP_CAMERA = 100;
    private static final int STEP_GALLERY = 200;

    /**
     * Views are bound by the annotation to ids in the layout returned by onLayoutId.
     */
    @ViewInject(R.id.face)
    private ImageView mFace;
    @ViewInject(R.id.taste)
    private ClearEditText s_taste;
    @ViewInject(R.id.ll_material)
    private LinearLayout ll_material;
    @ViewInject(R.id.ll_step)
    private LinearLayout ll_step;
    @ViewInject(R.id.et_back_story)
    private EditText et_back_story;
    @ViewInject(R.id.et_cuisines_name)
    private ClearEditText et_cuisines_name;
    @ViewInject(R.id.et_price)
    private ClearEditText et_price;
    @ViewInject(R.id.et_tips)
    private EditText et_tips;
    @ViewInject(R.id.s_top_class)
    private Spinner s_top_class;
    @ViewInject(R.id.s_second_class)
    private Spinner s_second_class;
    @ViewInject(R.id.s_technology)
    private Spinner s_technology;
    @ViewInject(R.id.cb_is_month_dishes)
    private CheckBox cb_is_month_dishes;

    private List<CuisineClassBean> mClassBeanList = new ArrayList<>();

    /**
     * Spinner selections filled in by onItemSelected. Each stays null until its spinner reports a
     * choice, and release checks them before anything is uploaded.
     */
    private CuisineClassBean mCuisineClassBean;
    private CuisineClassBean.SortsBean mSortsBean;
    private CuisineMethod cuisineMethod;

    /**
     * One map per material row, keyed "et_material" and "et_use_level", in the order the rows were
     * added to ll_material.
     */
    private List<Map<String, ClearEditText>> mMaterialData;
    /**
     * One map per step row holding its "step_img" ImageView and "step_des" EditText. The list
     * index equals the number in that image's tag, because the tag is built from the list size
     * before the add.
     */
    private List<Map<String, Object>> mStepData;
    /**
     * Rebuilt by each release call once every row passes its checks, then read by onUploadFile.
     */
    private List<ChefCookbookMaterials> mMaterials;

    /**
     * Set only when a cover pick succeeds in onActivityResult. release refuses to continue unless
     * this file exists.
     */
    private File faceFile;
    /**
     * Step image files keyed by the step tag, such as "step_img0". Picking again for the same step
     * overwrites its entry. A step with no picked image has no entry, so its photo URL later comes
     * out null.
     */
    private Map<String, File> stepImgMap;
    /**
     * The step image view most recently tapped. onActivityResult writes the picked picture into
     * whichever view this points to.
     */
    private ImageView stepOperateImg;

    /**
     * Shared prompt text. onNothingSelected overwrites it per spinner, and for an unknown spinner
     * the previous text is shown again.
     */
    String msg = "请选择";

    @Override
    public int onLayoutId() {
        return R.layout.activity_upload_menus;
    }

    @SuppressWarnings("unused")
    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // The row lists and image map are created here, before any add button or picture result
        // can use them.
        hideSwipeRefreshLayout();
        setBaseTitle("上传菜谱");
        et_price.addTextChangedListener(new PriceWatcher(et_price));
        mMaterialData = new ArrayList<>();
        mStepData = new ArrayList<>();

        stepImgMap = new HashMap<>();

        s_taste.setSingleLine(true);

        // Both requests run asynchronously. Their callbacks install the spinner adapters, so no
        // selection exists until they return.
        requestCuisineMethod();
        requestCuisineClass();
    }

    private void requestCuisineClass() {
        // The result arrives in getCuisineClassSuccess or getCuisineClassFailure.
        new CuisineClassPresenter(this).GET(getClass(), "", false);
    }

    private void requestCuisineMethod() {
        // The query carries an empty name, and the resulting list is delivered to
        // onCuisineMethodList.
        CuisineMethod vo = new CuisineMethod();
        vo.setName("");
        new SCuisineMethodListPresenter(this).POST(getClass(), vo, false);
    }

    private void addMaterial() {
        // The row is inflated without a parent and then appended, so rows appear in the order they
        // were added.
        View view = View.inflate(this, R.layout.item_add_material, null);
        ll_material.addView(view);
        ClearEditText et_material = (ClearEditText) view.findViewById(R.id.et_material);
        ClearEditText et_use_level = (ClearEditText) view.findViewById(R.id.et_use_level);

        // These keys must match the ones release reads when building the materials.
        Map<String, ClearEditText> map = new HashMap<>();
        map.put("et_material", et_material);
        map.put("et_use_level", et_use_level);

        mMaterialData.add(map);
    }

    private void addStep() {
        View view = View.inflate(this, R.layout.item_step, null);
        ll_step.addView(view);
        ImageView step_img = (ImageView) view.findViewById(R.id.step_img);
        EditText step_des = (EditText) view.findViewById(R.id.step_des);
        // The tag carries the step index and doubles as the upload file name
        step_img.setTag(R.id.step_tag, "step_img" + mStepData.size());
        step_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view is remembered so the asynchronous picture result lands on this
                // step and not on another.
                stepOperateImg = (ImageView) v;
                PictureGrabbing.openDialogForImage(STEP_CAMERA, STEP_GALLERY, UploadMenusActivity.this, "com.brinomex.yw");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("step_img", step_img);
        map.put("step_des", step_des);
        mStepData.add(map);
    }

    @Event(R.id.face)
    private void getFace(View v) {
        PictureGrabbing.openDialogForImage(PictureGrabbing.REQUEST_CAMERA, PictureGrabbing.REQUEST_GALLERY, this, "com.brinomex.yw");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode == RESULT_OK) {
            Uri uri = null;
            // The camera writes to a fixed file in external storage, while the gallery returns a
            // Uri in the intent. The PictureGrabbing codes serve the cover, and the STEP codes
            // serve step images.
            if (requestCode == PictureGrabbing.REQUEST_CAMERA || requestCode == STEP_CAMERA) {
                File tempFile = new File(Environment.getExternalStorageDirectory(), PictureGrabbing.PHOTO_FILE_NAME);
                if (tempFile.exists()) {
                    uri = Uri.fromFile(tempFile);
                } else {
                    ShowInfo("获取失败,请重新选择");
                }
            } else if ((requestCode == PictureGrabbing.REQUEST_GALLERY || requestCode == STEP_GALLERY) && data != null) {
                uri = data.getData();
            }
            if (uri != null) {
                // The image is compressed into a file first, and that file, not the original Uri,
                // is what gets stored and uploaded.
                File file = ImageFactory.compressPic(this,uri);
                if (requestCode == STEP_CAMERA || requestCode == STEP_GALLERY) {
                    // The step's tag becomes the map key, which later becomes the upload file
                    // name.
                    stepImgMap.put((String) stepOperateImg.getTag(R.id.step_tag), file);
                    GlideHelper.displaySDImage(this, file.getPath(), stepOperateImg);
                } else {
                    faceFile = file;
                    GlideHelper.displaySDImage(this,faceFile.getPath(),mFace);
                }
            } else {
                ShowInfo("获取失败,请重新选择");
            }
        }
    }

    @Event({R.id.tv_add_material_one, R.id.tv_edit_material, R.id.tv_add_step})
    private void onCliclk(View view) {
        switch (view.getId()) {
            case R.id.tv_add_material_one:
                addMaterial();
                break;
            case R.id.tv_edit_material:

                break;
            case R.id.tv_add_step:
                addStep();
                break;

            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.s_top_class:
                mCuisineClassBean = (CuisineClassBean) adapterView.getItemAtPosition(position);
                // The second spinner gets a new adapter for this class. mSortsBean stays empty
                // until the second spinner reports a selection.
                mSortsBean = null;
                // Replacing the adapter discards the old second-level list, so a second class from
                // a previous top class can't be submitted.
                s_second_class.setAdapter(new SpCuisineClassSecondAdapter(this, mCuisineClassBean.getSorts()));
                s_second_class.setOnItemSelectedListener(this);
                break;
            case R.id.s_second_class:
                mSortsBean = (CuisineClassBean.SortsBean) adapterView.getItemAtPosition(position);
                break;
            case R.id.s_technology:
                cuisineMethod = (CuisineMethod) adapterView.getItemAtPosition(position);
                break;

            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Each known spinner gets its own prompt, and the prompt is shown after the switch in
        // every case.
        switch (adapterView.getId()) {
            case R.id.s_top_class:
                msg = "请选择一级分类1";
                break;
            case R.id.s_second_class:
                msg = "请选择二级分类1";
                break;
            case R.id.s_technology:
                msg = "请选择工艺1";
                break;
            default:
                break;
        }
        ShowInfo(msg);
    }

    @Override
    public void onCuisineMethodList(List<CuisineMethod> cuisines) {
        // Choosing a technique only becomes possible once this adapter is installed. Before that,
        // cuisineMethod stays null and release stops at the technique check.
        s_technology.setAdapter(new SpAdapter(this,cuisines));
        s_technology.setOnItemSelectedListener(this);
    }

    @Override
    public void onCuisineMethodListFail(String msg) {
        ShowInfo(msg);
    }

    /**
     * Form text captured when release is pressed. onUploadFile reads these after the upload, so
     * edits made meanwhile are not sent.
     */
    private String name;
    private String price;
    private String taste;
    private String story;

    @SuppressWarnings("unused")
    @Event(R.id.tv_release)
    private void release(View v) {
        // When not logged in, the login screen opens and nothing is validated or uploaded.
        if(UserCache.getLoginState()){
            name =et_cuisines_name.getText().toString();
            price = et_price.getText().toString();
            taste = s_taste.getText().toString();
            story = et_back_story.getText().toString();
            // The checks run in a fixed order: cover, name, price, taste, top class, technique,
            // second class, then materials. Only the first failing check is shown.
            if (faceFile != null && faceFile.exists()) {
                if (TextUtils.isEmpty(name)) {
                    ShowInfo("请输入菜名");
                } else if (TextUtils.isEmpty(price)) {
                    ShowInfo("请输入价格");
                } else if (TextUtils.isEmpty(taste)) {
                    ShowInfo("请输入口味");
                } else if (mCuisineClassBean == null) {
                    ShowInfo("请选择一级分类");
                } else if (cuisineMethod == null) {
                    ShowInfo("请选择工艺");
                } else {
                    if (mSortsBean != null) {
                        mMaterials = new ArrayList<>();
                        // Every material row needs both a name and a whole-number dosage. For
                        // example, "2" is accepted, while "1.5" or "abc" makes parseInt throw and
                        // cancels the whole release. With zero rows the loop is skipped and the
                        // list stays empty.
                        for (int i = 0; i < mMaterialData.size(); i++) {
                            String et_material = mMaterialData.get(i).get("et_material").getText().toString();
                            String et_use_level = mMaterialData.get(i).get("et_use_level").getText().toString();
                            if (TextUtils.isEmpty(et_material) || TextUtils.isEmpty(et_use_level)) {
                                ShowInfo("请完善材料信息");
                                return;
                            }else{
                                ChefCookbookMaterials materials = new ChefCookbookMaterials();
                                materials.setName(et_material);
                                try {
                                    materials.setDosage(Integer.parseInt(et_use_level));
                                } catch (NumberFormatException e) {
                                    ShowInfo("请完善材料信息");
                                    return;
                                }
                                mMaterials.add(materials);
                            }
                        }
                        // The upload starts only after every check above has passed.
                        uploadImage();
                    } else {
                        ShowInfo("请选择二级级分类");
                    }
                }
            } else {
                ShowInfo("请上传封面");
            }
        }else{
            UIUtils.openActivity(this,LoginActivity.class);
        }
    }

    private void uploadImage() {
        List<OkHttp3Utils.FileInput> list = new ArrayList<>();
        // The cover always goes first under the name "face.jpg". onUploadFile finds its URL under
        // the key "face" after clearing the suffix from the original name.
        OkHttp3Utils.FileInput fileInput = new OkHttp3Utils.FileInput("face.jpg", "face.jpg", faceFile);
        list.add(fileInput);
        Set<Map.Entry<String, File>> entries = stepImgMap.entrySet();
        for (Map.Entry<String, File> entry : entries) {
            String key = entry.getKey();
            File value = entry.getValue();
            System.out.println("1   "+key + OkHttp3Utils.FileInput.fileSuffix(value));
            System.out.println("2   "+value.getName());
            // Each step file is named after its tag plus the file's suffix, for example
            // "step_img1" with the suffix appended. Clearing the suffix on return restores the
            // tag, and the tag is the lookup key.
            list.add(new OkHttp3Utils.FileInput(key + OkHttp3Utils.FileInput.fileSuffix(value), key + OkHttp3Utils.FileInput.fileSuffix(value), value));
        }

        // The loading indicator shown here is hidden again in onUploadFile, onUploadFileFail or
        // onResult.
        showLoading();
        new UploadPresenter(null, this, this).uploadFiles(list);
    }

    @Override
    public void onUploadFile(String tag, List<Picture> pics) {
        hideLoading();
        // Maps each original name with its suffix cleared to the returned path joined with the
        // stored name by "/". This is how the cover and each step recover their URLs.
        Map<String, String> urlMap = new HashMap<>();
        for (Picture pic : pics) {
            urlMap.put(OkHttp3Utils.FileInput.clearSuffix(pic.getOriginalName()), pic.getPath() + "/" + pic.getName());
        }

        ChefCookbook vo = new ChefCookbook();
        vo.setName(name);
        // price is the text captured at release. new BigDecimal throws if the text is not a
        // decimal number.
        vo.setPrice(new BigDecimal(price));
        vo.setCraftId(cuisineMethod.getId());
        vo.setStory(story);
        vo.setDescription(et_tips.getText().toString());
        vo.setMaterials(mMaterials);
        vo.setTaste(taste);
        List<String> photo = new ArrayList<>();
        photo.add(urlMap.get("face"));
        vo.setPhotoUrl(photo);

        List<ChefCookbookStep> steps = new ArrayList<>();
        // Each step row becomes a step. The sequence is parsed back from the tag, so "step_img2"
        // gives 2, and the photo URL is whatever urlMap holds for that tag, or null.
        for (int i = 0; i < mStepData.size(); i++) {
            Map<String, Object> viewMap = mStepData.get(i);
            ImageView imageView = (ImageView) viewMap.get("step_img");
            String imgTag = (String) imageView.getTag(R.id.step_tag);
            ChefCookbookStep item = new ChefCookbookStep();
            item.setSequence(Integer.parseInt(imgTag.replace("step_img","")));
            item.setPhotoUrl(urlMap.get(imgTag));
            item.setDescription(((EditText)viewMap.get("step_des")).getText().toString());
            steps.add(item);
        }
        vo.setSteps(steps);
        // The checkbox is sent as 1 when checked and 0 otherwise.
        vo.setLiliFood(cb_is_month_dishes.isChecked() ? 1 : 0);
        if (mCuisineClassBean != null) {
            // The top-class id is set first and then replaced by the second-class id, so only the
            // second-class id is posted.
            vo.setFoodzoneId(mCuisineClassBean.getId());

            if (mSortsBean != null) {
                vo.setFoodzoneId(mSortsBean.getId());
                // The publish result is delivered to onResult.
                new ReleaseCookBookPresenter(this).POST(getClass(), vo, false);
            } else {
                ShowInfo("请选择二级级分类");
            }
        } else {
            ShowInfo("请选择一级分类");
        }
    }

    @Override
    public void onUploadFileFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        if (rs) {
            onBaseClosePage();
        }
    }

    @Override
    public void getCuisineClassSuccess(List<CuisineClassBean> beanList) {
        hideLoading();
        mClassBeanList = beanList;
        s_top_class.setAdapter(new SpCuisineClassTopAdapter(this, beanList));
        s_top_class.setOnItemSelectedListener(this);
    }

    @Override
    public void getCuisineClassFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }
}
