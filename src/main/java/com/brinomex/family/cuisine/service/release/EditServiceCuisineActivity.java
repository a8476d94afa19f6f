/*
 * Screen for composing one service dish and storing it in ReleaseUtils. Two drag flow layouts hold
 * the materials and the seasonings, and each starts with an add button item. Tapping that item
 * opens MaterialDialog, and the dialog's onAddMaterial inserts the new item at index 0, so the add
 * button stays last. The cuisine and method lists are requested at start, and the first entry of
 * each becomes the default choice; a picker result in onActivityResult can replace it. commit
 * checks the form, computes the total, fills the ServiceCuisine and returns Refresh_Cuisine.
 */
package com.brinomex.family.cuisine.service.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.common.utils.EmojiMatch;
import com.android.common.utils.UIUtils;
import com.heaven7.android.dragflowlayout.ClickToDeleteItemListenerImpl;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.brinomex.family.cuisine.CuisineMaterial;
import com.brinomex.family.cuisine.ServiceCuisine;
import com.brinomex.family.cuisine.category.SChooseCuisineActivity;
import com.brinomex.family.cuisine.category.SCuisineListPresenter;
import com.brinomex.family.cuisine.method.SChoosePracticeActivity;
import com.brinomex.family.cuisine.method.SCuisineMethodListPresenter;
import com.brinomex.family.cuisine.service.CuisineMaterialAdapter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cuisine.Cuisine;
import com.brinomex.mall.cuisine.CuisineMethod;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.utils.PriceWatcher;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 编辑菜品页面
 */

public class EditServiceCuisineActivity extends BaseActivity implements CuisineMaterialAdapter.IAddMaterial, MaterialDialog.IMaterialView, SCuisineListPresenter.ICuisineListView, SCuisineMethodListPresenter.ICuisineMethodListView {

    @ViewInject(R.id.dishes_name)
    private ClearEditText mName;
    @ViewInject(R.id.sc_cuisine_category)
    private SettingCenterItem mScCuisineCategory;//菜系
    @ViewInject(R.id.sc_practice)
    private SettingCenterItem mScPractice;//做法
    //材料
    @ViewInject(R.id.flow_material)
    private DragFlowLayout mMaterialFlow;
    /**
     * Manager of the material flow's items; its item list includes the add button item.
     */
    private DragFlowLayout.DragItemManager mMaterialItemManager;
    //调料
    @ViewInject(R.id.flow_seasoning)
    private DragFlowLayout mSeasoningFlow;
    private DragFlowLayout.DragItemManager mSeasoningItemManager;
    //是否提供半成品
    @ViewInject(R.id.is_support)
    private CheckBox mIsSupport;
    //调料费
    @ViewInject(R.id.seasoning_fee)
    private ClearEditText mSeasoningFee;
    //备注
    @ViewInject(R.id.remark)
    private EditText mRemark;

    /**
     * The dish that commit builds and passes to ReleaseUtils.
     */
    private ServiceCuisine cuisine = new ServiceCuisine();

    /**
     * Running total onto which commit adds the material prices and the seasoning fee.
     */
    private BigDecimal totalPrice = new BigDecimal(0);//总价

    @Override
    public int onLayoutId() {
        return R.layout.activity_edit_service_cuisine;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("编辑菜品");
        //过滤表情
        mName.addTextChangedListener(new EmojiMatch(this, mName));
        //调料费输入小数点两位
        mSeasoningFee.addTextChangedListener(new PriceWatcher(mSeasoningFee));
        mRemark.addTextChangedListener(new EmojiMatch(this, mRemark));
        //初始化对话框
        dialog = new MaterialDialog(this, dialogUtils, this);
        //材料
        mMaterialFlow.setDragAdapter(new CuisineMaterialAdapter(this, 1));
        mMaterialFlow.beginDrag();
        //点击关闭图标删除
        mMaterialFlow.setOnItemClickListener(new ClickToDeleteItemListenerImpl(R.id.iv_close));
        mMaterialItemManager = mMaterialFlow.getDragItemManager();
        mMaterialItemManager.addItem(new CuisineMaterial(true, false));//添加添加按钮
        //调料
        mSeasoningFlow.setDragAdapter(new CuisineMaterialAdapter(this, 2));
        mSeasoningFlow.beginDrag();
        mSeasoningFlow.setOnItemClickListener(new ClickToDeleteItemListenerImpl(R.id.iv_close));
        mSeasoningItemManager = mSeasoningFlow.getDragItemManager();
        mSeasoningItemManager.addItem(new CuisineMaterial(true, false));//添加添加按钮
        //获取菜系信息
        Cuisine vo = new Cuisine();
        new SCuisineListPresenter(this).POST(getClass(), vo, false);
        //获取做法信息
        CuisineMethod cuisineMethod = new CuisineMethod();
        vo.setName("");
        new SCuisineMethodListPresenter(this).POST(getClass(), cuisineMethod, false);

    }

    private MaterialDialog dialog;

    @Override
    public void onAddMaterialClick(int type) {
        //根据类型显示不同的文字
        switch (type) {
            case 1:
                // Materials need a price, so the dialog shows the price row; seasonings are added
                // by name only.
                dialog.showDialog("添加材料", true, type);
                break;
            case 2:
                dialog.showDialog("添加调料", false, type);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddMaterial(int type, String name, String price) {
        //添加调料或者是材料
        switch (type) {
            case 1:
                // Inserting at index 0 keeps the add button item at the end of the list, which the
                // size check in commit and the separator logic in getMaterialList depend on.
                mMaterialItemManager.addItem(0, new CuisineMaterial(name, price));
                break;
            case 2:
                mSeasoningItemManager.addItem(0, new CuisineMaterial(name, price));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddMaterialFail(String msg) {
        ShowInfo(msg);
    }

    /**
     * The chosen cuisine and method. Each is null until a list request or a picker fills it, and
     * commit refuses to save while either is null.
     */
    private Cuisine mChooseCuisine;
    private CuisineMethod mChooseCuisineMethod;

    @Event({R.id.sc_cuisine_category, R.id.sc_practice})
    private void choose(View v) {
        switch (v.getId()) {
            case R.id.sc_cuisine_category:
                // The pickers answer with the result codes ChooseCuisine and ChooseCuisineMethod,
                // which onActivityResult reads.
                UIUtils.openActivityForResult(this, SChooseCuisineActivity.class);
                break;
            case R.id.sc_practice:
                UIUtils.openActivityForResult(this, SChoosePracticeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cuisine and method picker codes are read. Any other result leaves the earlier
        // choice, including a default from the list request.
        if (resultCode == Constants.ReturnCode.ChooseCuisine) {
            //选择的菜系
            mChooseCuisine = (Cuisine) data.getSerializableExtra("cuisine");
            mScCuisineCategory.setInfo(mChooseCuisine.getName());
        } else if (resultCode == Constants.ReturnCode.ChooseCuisineMethod) {
            mChooseCuisineMethod = (CuisineMethod) data.getSerializableExtra("cuisine_method");
            mScPractice.setInfo(mChooseCuisineMethod.getName());
        }
    }

    @Event(value = R.id.commit)
    private void commit(View v) {
        //校验
        String name = mName.getText().toString();
        String seasoningFee = mSeasoningFee.getText().toString();
        // Drops a trailing dot so that "12." parses as 12 in the BigDecimal calls below.
        if (seasoningFee.endsWith(".")) {
            seasoningFee = seasoningFee.substring(0, seasoningFee.length() - 1);
        }
        String remark = mRemark.getText().toString();

        //材料
        List<CuisineMaterial> materialList = mMaterialItemManager.getItems();
        List<CuisineMaterial> seasoningList = mSeasoningItemManager.getItems();

        // The checks run in order and only the first failure is shown; nothing is saved until
        // every check passes.
        if (TextUtils.isEmpty(name)) {
            ShowInfo("请输入菜品名称");
        } else if (mChooseCuisine == null) {
            ShowInfo("请选择菜系");
        } else if (mChooseCuisineMethod == null) {
            ShowInfo("请选择做法");
        } else if (materialList.size() <= 1) {
            ShowInfo("请添加材料");
        } else if (seasoningList.isEmpty()) {
            ShowInfo("请添加调料");
        } else if (TextUtils.isEmpty(seasoningFee)) {
            ShowInfo("请输入调料费");
        } else {
            //计算总价
            List<CuisineMaterial> items = mMaterialItemManager.getItems();
            // Only material prices are summed, because seasonings carry no price. Example:
            // materials at 10 and 5.5 with a fee of 2 add 17.5 to totalPrice.
            for (CuisineMaterial item : items) {
                if (!item.getAddBtn()) {
                    BigDecimal material = new BigDecimal(item.getPrice());
                    totalPrice = BigDecimalUtils.add(totalPrice, material);
                }
            }
            BigDecimal BseasoningFee = new BigDecimal(seasoningFee);
            totalPrice = BigDecimalUtils.add(totalPrice, BseasoningFee);
            //服务菜品
            cuisine.setName(name);

            if (mChooseCuisine == null) {
                cuisine.setCuisineId(Long.parseLong("3"));
            } else {
                cuisine.setCuisineId(mChooseCuisine.getId());
            }

            if (mChooseCuisineMethod == null) {
                cuisine.setCuisineMethodId(Long.parseLong("2"));
            } else {
                cuisine.setCuisineMethodId(mChooseCuisineMethod.getId());
            }

            // The fee text is parsed again here; it has already passed the empty check and lost
            // any trailing dot.
            cuisine.setSeasoningFee(new BigDecimal(seasoningFee));
            cuisine.setDescription(remark);
            cuisine.setSupplyFood(mIsSupport.isChecked());

            // Materials are joined as name/price元 and seasonings as names only, for example
            // "Pork/12元，Ginger/3元".
            cuisine.setRawMaterialList(getMaterialList(materialList, true));//带价格
            cuisine.setSeasoningList(getMaterialList(seasoningList, false));//料名字

            cuisine.setCuisine(mChooseCuisine);
            cuisine.setCuisineMethod(mChooseCuisineMethod);
            cuisine.setTotalPrice(totalPrice);

            // The item lists, add button included, are stored alongside the joined strings.
            cuisine.setAppMaterialList(materialList);
            cuisine.setAppSeasoningList(seasoningList);
            ReleaseUtils.getInstance().addServiceCuisine(cuisine);
            // Refresh_Cuisine tells the caller that a cuisine was added to ReleaseUtils.
            setResult(Constants.ReturnCode.Refresh_Cuisine);
            onBaseClosePage();
        }
    }

    /**
     * Joins the items that are not the add button with a full-width comma, adding "/price元" when
     * needPrice is set. No separator is added at index size - 2, which is the last real item when
     * the add button sits at the end. For [A, B, add] the result is "A，B".
     */
    private String getMaterialList(List<CuisineMaterial> materialList, boolean needPrice) {
        StringBuilder builder = new StringBuilder();
        int size = materialList.size();
        for (int i = 0; i < size; i++) {
            CuisineMaterial cuisineMaterial = materialList.get(i);
            if (!cuisineMaterial.getAddBtn()) {
                String txt = cuisineMaterial.getName();
                if (needPrice) {
                    txt = txt + "/" + cuisineMaterial.getPrice() + "元";
                }
                builder.append(txt);
                if (i != size - 2) {
                    builder.append("，");
                }
            }
        }
        return builder.toString();
    }

    /**
     * The first cuisine returned becomes the default and is shown on the category row; an empty or
     * null list leaves the choice unset.
     */
    @Override
    public void onCuisineList(List<Cuisine> cuisines) {
        hideLoading();
        if (cuisines != null && cuisines.size() > 0) {
            mChooseCuisine = cuisines.get(0);
            mScCuisineCategory.setInfo(mChooseCuisine.getName());
        }
    }

    /**
     * On failure the default stays unset, so the user must choose from the picker before commit
     * will pass.
     */
    @Override
    public void onCuisineListFail(String msg) {
        ShowInfo(msg);
        hideLoading();
    }

    /**
     * Works the same way as onCuisineList, but for the cooking method and the practice row.
     */
    @Override
    public void onCuisineMethodList(List<CuisineMethod> cuisines) {
        hideLoading();
        if (cuisines != null && cuisines.size() > 0) {
            mChooseCuisineMethod = cuisines.get(0);
            mScPractice.setInfo(mChooseCuisineMethod.getName());
        }
    }

    @Override
    public void onCuisineMethodListFail(String msg) {
        ShowInfo(msg);
        hideLoading();
    }
}
