/*
 * Builds and submits a family-cuisine listing: either a requirement, which is the default when the
 * "requirements" extra is absent or true, or a chef's own service offering. Form state is split
 * between this activity's fields and the ReleaseUtils singleton. The singleton holds the cuisines,
 * tools, chef config and FamilyService body, and refreshShowPrice reads the fees back from it
 * after each change. Picker screens open for result, and onActivityResult routes their data by
 * result code. Presenters call back through the implemented view interfaces, and publishing
 * validates the form in a fixed order, fills the FamilyService and POSTs it with the presenter for
 * the current mode.
 */
package com.brinomex.family.cuisine.service.release;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.DateUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.heaven7.android.dragflowlayout.ClickToDeleteItemListenerImpl;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.brinomex.family.cuisine.CuisineMaterial;
import com.brinomex.family.cuisine.SelectLocationActivity;
import com.brinomex.family.cuisine.ServiceCuisineAdapter;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefInfoBean;
import com.brinomex.family.cuisine.chef.config.ChefConfig;
import com.brinomex.family.cuisine.chef.config.ChefConfigPresenter;
import com.brinomex.family.cuisine.chef.config.ChooseChefActivity;
import com.brinomex.family.cuisine.chef.presenter.CheckIsChefPresenter;
import com.brinomex.family.cuisine.service.CuisineMaterialAdapter;
import com.brinomex.family.cuisine.service.FamilyService;
import com.brinomex.family.cuisine.service.method.ChooseServiceMethodActivity;
import com.brinomex.family.cuisine.service.method.ServiceMethod;
import com.brinomex.family.cuisine.service.method.ServiceMethodListPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.register.RegisterAgreementActivity;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.utils.DateTimeUtils;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Each implemented interface is a callback target: the adapters report cuisine deletes and
 * add-tool clicks, MaterialDialog reports new tools, and presenters deliver chef info, chef
 * configs and service methods.
 */
public class ReleaseServiceActivity extends BaseActivity implements ServiceCuisineAdapter.IServiceCuisineOperate, ChefConfigPresenter.IChefConfigView, MaterialDialog.IMaterialView, CuisineMaterialAdapter.IAddMaterial, IOkBaseView, CheckIsChefPresenter.ICheckIsChefView, ServiceMethodListPresenter.IServiceMethodListView {

    @ViewInject(R.id.service_dishes)
    private ScrollListView mDishesLv;
    @ViewInject(R.id.ll_add_service_cuisine)
    private LinearLayout mAdd_service_cuisine;
    @ViewInject(R.id.sc_service_fee)
    private SettingCenterItem mScServiceFee;
    @ViewInject(R.id.service_total_fee)
    private TextView mServiceTotalFee;

    private ServiceCuisineAdapter mAdapter;
    /**
     * Service methods loaded by ServiceMethodListPresenter; handed to ChooseServiceMethodActivity
     * only when non-empty.
     */
    private List<ServiceMethod> mServiceMethodData;

    private MaterialDialog dialog;
    @ViewInject(R.id.flow_kitchen_utensils)
    private DragFlowLayout mKitchenUtensils;
    private DragFlowLayout.DragItemManager mKitchenUtensilsItemManager;
    /**
     * Preselected to the first loaded method and replaced by the ChooseServiceMethod result;
     * publishing refuses while it is null.
     */
    private ServiceMethod serviceMethod;
    @ViewInject(R.id.sc_service_time)
    private SettingCenterItem mScServiceEndTime;
    @ViewInject(R.id.rv_recyclerview)
    private RecyclerView mRv_dishes_list;

    @ViewInject(R.id.tv_register_agreement)
    private TextView mTv_register_agreement;
    @ViewInject(R.id.cb_is_month_dishes)
    private CheckBox mIsMonthDishes;
    @ViewInject(R.id.service_name)
    private ClearEditText mServiceName;
    @ViewInject(R.id.remark)
    private EditText mRemark;
    @ViewInject(R.id.sc_service_method)
    private SettingCenterItem mScServiceMethod;
    @ViewInject(R.id.sc_location)
    private SettingCenterItem mScLocation;
    /**
     * Filled from the chef profile in service mode, or from result code 101 in requirement mode;
     * lat, lon and address must all be non-empty to publish.
     */
    private String lat, lon;
    private String address;
    /**
     * Built by the time picker as date, space, hour, for example "0000-00-00 09:00:00" when the
     * every-day entry is chosen.
     */
    private String serviceEndTime;
    @ViewInject(R.id.sc_service_des_chef_category)
    private SettingCenterItem mSc_service_des_chef_category;
    private boolean isRequirements;
    @ViewInject(R.id.sc_service_chef)
    private SettingCenterItem mScServiceChef;

    /**
     * Running sum of the prices passed to onAddMaterial.
     */
    private BigDecimal mKitchenUtensilsPrice = new BigDecimal("0.00");

    /**
     * Parallel lists for the two-level picker: entry n of mHourTime holds the hour options for day
     * n of mDay. Both are rebuilt each time the picker opens.
     */
    private List<ServiceTime> mDay = new ArrayList<>();
    private List<List<ServiceTime>> mHourTime = new ArrayList<>();
    /**
     * 0 means no chef category has been chosen yet. It is set from result code SELECTCHEFCATEGORY.
     */
    private Integer chef_grade = 0;

    @Override
    public int onLayoutId() {
        return R.layout.activity_release_service;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        // Runs before anything reads the singleton, so the adapter below is built on the cuisine
        // list that exists after init.
        ReleaseUtils.getInstance().init();

        // A missing extra means requirement mode.
        isRequirements = getIntent().getBooleanExtra("requirements",true);
        setBaseTitle(isRequirements ? R.string.des_release_requirements : R.string.des_release_service);

        // Chef and location rows show only for requirements; in service mode the location comes
        // from the chef profile in getChefInfoSuccess.
        mScServiceChef.setVisibility(isRequirements?View.VISIBLE:View.GONE);
        mScLocation.setVisibility(isRequirements?View.VISIBLE:View.GONE);

        //设置菜单价格
        mScServiceFee.setImgInvisible();
        mScServiceFee.setInfoColor(R.color.app_style_mirror_color);
        // The total shows 0 until refreshShowPrice runs after the first cuisine, tool or chef
        // change.
        mServiceTotalFee.setText(StringFormatUtils.xmlStrFormat("0", R.string.param_amount_RMB_x, R.color.app_style_mirror_color));

        //初始化菜单
        mAdapter = new ServiceCuisineAdapter(this, ReleaseUtils.getInstance().getCuisines(), this);
        mDishesLv.setAdapter(mAdapter);

        //注册协议
        mTv_register_agreement.setText(Html.fromHtml("<u><font color='#1c2188'>服务发布成功即代表同意《悦享厨房平台协议》</font></u>"));

        // The title-bar button publishes through goToPublish, which does the same as the
        // ll_release click handler.
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("发布");
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPublish();
            }
        });

        initFlowView();

        initRecyclerView();

        // Only in service mode: checks that the current user is a chef, and closes the page
        // otherwise.
        requestSelfChefConfig();

        // In requirement mode, loads default chef configs. onChefConfig picks the entry that
        // matches chef_grade, which is still 0 at this point.
        if (isRequirements) {
            new ChefConfigPresenter(this).GET(getClass(), null, true);
        }
        // Loaded in both modes; onServiceMethodList preselects the first entry.
        new ServiceMethodListPresenter(this).GET(getClass(), null, true);
    }

    /**
     * Checks run in this order and the first failure shows its prompt and stops. Only when all
     * pass is the singleton's FamilyService filled and sent.
     */
    private void goToPublish() {
        String name = mServiceName.getText().toString();
        String remark = mRemark.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowInfo("请输入服务名称");
        } else if (ReleaseUtils.getInstance().getChefConfig() == null) {
            ShowInfo("请选择厨师等级");
        } else if (ReleaseUtils.getInstance().getCuisines().isEmpty()) {
            ShowInfo("请添加菜品");
        } else if (serviceMethod == null) {
            ShowInfo("请选择服务方式");
        } else if (TextUtils.isEmpty(serviceEndTime)) {
            ShowInfo("请选择服务时间");
        } else if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(address)) {
            ShowInfo("请选择地点");
        } else {
            FamilyService releaseService = ReleaseUtils.getInstance().getReleaseService();
            releaseService.setName(name);
            releaseService.setDescription(remark);
            releaseService.setServiceType(serviceMethod.getId());
            // The start time is the moment of publishing, formatted by formatHMS; only the end
            // time comes from the picker.
            releaseService.setServiceStartTime(DateUtils.formatHMS(System.currentTimeMillis()));
            releaseService.setServiceEndTime(serviceEndTime);
            releaseService.setYzc(mIsMonthDishes.isChecked());
            // The item list still contains the add-button item; getMaterialList skips it.
            List<CuisineMaterial> items = mKitchenUtensilsItemManager.getItems();
            releaseService.setTools(getMaterialList(items));
            releaseService.setLatitude(lat);
            releaseService.setLongitude(lon);
            releaseService.setAddress(address);
            // The loading indicator is hidden again in onResult.
            showLoading();
            if (isRequirements) {
                new ReleaseRequiredPresenter(this).POST(getClass(), releaseService, true);
            } else {
                new ReleaseServicePresenter(this).POST(getClass(), releaseService, true);
            }

        }
    }

    /**
     * Fills the dish list with two identical sample entries of fixed names and prices; this list
     * is not tied to ReleaseUtils.
     */
    private void initRecyclerView() {
        List<DishesListBean> listBeen = new ArrayList<>();

        /**
         * 测试
         */
        for (int i = 0; i < 2; i++) {

            DishesListBean dishesListBean = new DishesListBean();
            dishesListBean.setName1("白切");
            dishesListBean.setName2("鸡");
            dishesListBean.setName3("葱花、蒜头");
            dishesListBean.setName4("酱油、花生油");
            dishesListBean.setName5("刀、砧板");

            dishesListBean.setPrice1(new BigDecimal("11.0"));
            dishesListBean.setPrice2(new BigDecimal("8.0"));
            dishesListBean.setPrice3(new BigDecimal("1.0"));
            dishesListBean.setPrice4(new BigDecimal("1.0"));
            dishesListBean.setPrice5(new BigDecimal("1.0"));

            listBeen.add(dishesListBean);
        }

        DishesListAdapter adapter = new DishesListAdapter(listBeen);

        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRv_dishes_list, adapter);

        mRv_dishes_list.setAdapter(adapter);
    }

    private void requestSelfChefConfig() {
        if (!isRequirements) {
            showLoading();
            // Hides the loading indicator in getChefInfoSuccess or getChefInfoFailure.
            new CheckIsChefPresenter(this).GET(getClass(), "", true);
        }
    }

    @Override
    public void getChefInfoSuccess(ChefInfoBean chefInfoBean) {
        hideLoading();
        Chef chef = chefInfoBean.getChef();
        if (chef == null) {
            onBaseClosePage();
        } else {
            ChefConfig config = new ChefConfig();
            config.setGuidePrice(chef.getPrice());
            ReleaseUtils.getInstance().changeChef(config);
            lat = chef.getLatitude();
            lon = chef.getLongitude();
            address = chef.getAddress();
        }
    }

    @Override
    public void getChefInfoFailure(String info) {
        hideLoading();
        ShowInfo(info);
        onBaseClosePage();
    }

    /**
     * Builds at most four day entries: every day, today, tomorrow and the day after. Today is
     * dropped when no hour is left, and each day keeps its hour list at the same index.
     */
    private void initTimeData() {
        mDay.clear();
        mHourTime.clear();
        List<ServiceTime> hour = new ArrayList<>();
        hour.add(new ServiceTime("00:00", 0));
        hour.add(new ServiceTime("01:00", 0));
        hour.add(new ServiceTime("02:00", 0));
        hour.add(new ServiceTime("03:00", 0));
        hour.add(new ServiceTime("04:00", 0));
        hour.add(new ServiceTime("05:00", 0));

        hour.add(new ServiceTime("06:00", 0));
        hour.add(new ServiceTime("07:00", 0));
        hour.add(new ServiceTime("08:00", 0));
        hour.add(new ServiceTime("09:00", 0));
        hour.add(new ServiceTime("10:00", 0));
        hour.add(new ServiceTime("11:00", 0));

        hour.add(new ServiceTime("12:00", 0));
        hour.add(new ServiceTime("13:00", 0));
        hour.add(new ServiceTime("14:00", 0));
        hour.add(new ServiceTime("15:00", 0));
        hour.add(new ServiceTime("16:00", 0));
        hour.add(new ServiceTime("17:00", 0));

        hour.add(new ServiceTime("18:00", 0));
        hour.add(new ServiceTime("19:00", 0));
        hour.add(new ServiceTime("20:00", 0));
        hour.add(new ServiceTime("21:00", 0));
        hour.add(new ServiceTime("22:00", 0));
        hour.add(new ServiceTime("23:00", 0));

        // Index 0 is the every-day entry with time 0; it pairs with the full 00:00 to 23:00 list
        // added just below.
        mDay.add(new ServiceTime("每天", "", 0L));
        List<ServiceTime> emptyHour = new ArrayList<>();
        emptyHour.add(new ServiceTime("", 0));
        mHourTime.add(hour);

        Calendar todayCalendar = Calendar.getInstance();
        Date today = todayCalendar.getTime();

        mDay.add(new ServiceTime(DateUtils.formatMDCn(today), "今天", today.getTime()));

        // Today's hours start at the next whole hour. At 21:30 currentHour is 22, so the loop can
        // add at most 22:00 and 23:00, further capped by the remaining-hours value.
        int currentHour = todayCalendar.get(Calendar.HOUR_OF_DAY)+1;
        long less = DateTimeUtils.onTheDayOfTheRestHours();
        List<ServiceTime> todayHour = new ArrayList<>();
        for (int i = 0; i <= less && currentHour + i < 24; i++) {
            int time = currentHour + i;
            String timeStr = (time < 10 ? "0" + time : time) + ":00";
            todayHour.add(new ServiceTime(timeStr, 0));
        }
        // At 23:xx currentHour is 24 and the loop adds nothing, so today is removed from mDay and
        // mHourTime gets no entry for it, keeping both lists aligned.
        if (todayHour.isEmpty()) {
            mDay.remove(mDay.size() - 1);
        } else {
            mHourTime.add(todayHour);
        }

        Date tomorrow = DateTimeUtils.getDateAfter(today, 1);
        mDay.add(new ServiceTime(DateUtils.formatMDCn(tomorrow), "明天", tomorrow.getTime()));

        Date dayAfterTomorrow = DateTimeUtils.getDateAfter(today, 2);
        mDay.add(new ServiceTime(DateUtils.formatMDCn(dayAfterTomorrow), "后天", dayAfterTomorrow.getTime()));

        // Gives every remaining day, such as tomorrow and the day after, the full 24-hour list.
        for (int i = mHourTime.size(), size = mDay.size(); i < size; i++) {
            mHourTime.add(hour);
        }
    }

    private void initPicker() {
        //时间选择器
        initTimeData();

        OptionsPickerView<ServiceTime> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                String YMD = "0000-00-00", showYMD = "每天";

                // Index 0 is the every-day entry, which keeps the placeholder date; other indexes
                // format the chosen day's timestamp.
                if (options1 != 0) {
                    ServiceTime dayTime = mDay.get(options1);
                    showYMD = DateUtils.formatYMD(dayTime.getTime());
                    YMD = DateUtils.formatYMD(dayTime.getTime());
                }

                // The hour name gains seconds, so "09:00" becomes "09:00:00"; the shown text and
                // serviceEndTime differ only in the every-day case.
                String hourTime = mHourTime.get(options1).get(option2).getName() + ":00";

                showYMD = showYMD + " " + hourTime;

                serviceEndTime = YMD + " " + hourTime;
                mScServiceEndTime.setInfo(showYMD);
            }
        }).build();

        // Two linked levels: the second wheel shows the mHourTime list at the index chosen in the
        // first.
        pvOptions.setPicker(mDay, mHourTime);

        pvOptions.show();
    }

    private void initFlowView() {
        // The dialog reports back through onAddMaterial or onAddMaterialFail.
        dialog = new MaterialDialog(this, dialogUtils, this);
        mKitchenUtensils.setDragAdapter(new CuisineMaterialAdapter(this, 3));
        mKitchenUtensils.beginDrag();
        // Clicking a child's iv_close view deletes that item, and updateTools then resyncs the
        // singleton and the prices.
        mKitchenUtensils.setOnItemClickListener(new ClickToDeleteItemListenerImpl(R.id.iv_close) {
            @Override
            protected void onDeleteSuccess(DragFlowLayout dfl, View child, Object data) {
                updateTools();
            }
        });
        mKitchenUtensilsItemManager = mKitchenUtensils.getDragItemManager();
        //初始添加按钮item
        mKitchenUtensilsItemManager.addItem(new CuisineMaterial(true, false));
    }

    @Override
    public void onAddMaterialClick(int type) {
        // The type from the adapter is passed through the dialog and comes back in onAddMaterial.
        dialog.showDialog("添加厨具", true, type);
    }

    @Override
    public void onAddMaterial(int type, String name, String price) {
        // The price must be a decimal string, since new BigDecimal throws NumberFormatException
        // otherwise.
        mKitchenUtensilsPrice = BigDecimalUtils.add(mKitchenUtensilsPrice, new BigDecimal(price));
        mKitchenUtensilsItemManager.addItem(0, new CuisineMaterial(name, price));
        updateTools();
    }

    private void updateTools() {
        List<CuisineMaterial> items = mKitchenUtensilsItemManager.getItems();
        // Pushes the whole item list, add button included, into the singleton before prices are
        // recalculated.
        ReleaseUtils.getInstance().updateTools(items);
        refreshShowPrice();
    }

    @Override
    public void onAddMaterialFail(String msg) {
        ShowInfo(msg);
    }

    @Override
    public void onCuisineDel(int position) {
        // Removes by list position from the shared cuisine list, then recalculates prices and
        // redraws the list.
        ReleaseUtils.getInstance().removeCuisine(position);
        refreshShowPrice();
        mAdapter.notifyDataSetChanged();
    }

    @Event(value = {R.id.sc_location, R.id.tv_register_agreement, R.id.sc_service_method,
            R.id.sc_service_des_chef_category, R.id.sc_service_chef, R.id.ll_add_service_cuisine})
    private void onViewClick(View v) {
        // cls stays null for an unmatched id, so nothing opens; the bundle is passed even when
        // empty.
        Class<?> cls = null;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_register_agreement:
                cls = RegisterAgreementActivity.class;
                break;
            case R.id.sc_service_des_chef_category:
                cls = SelectChefCategoryActivity.class;
                break;
            case R.id.sc_location:
                cls = SelectLocationActivity.class;
                break;
            case R.id.sc_service_method:
                if (mServiceMethodData != null && mServiceMethodData.size()>0) {
                    bundle.putSerializable("chef_service_method", (Serializable) mServiceMethodData);
                }
                cls = ChooseServiceMethodActivity.class;
                break;
            case R.id.sc_service_chef:
                // 0 is passed when no chef category has been chosen.
                bundle.putInt("chef_grade", chef_grade);
                cls = ChooseChefActivity.class;
                break;
            case R.id.ll_add_service_cuisine:
                // Cuisines can be edited only after a chef config is set, either from
                // onChefConfig, the ChefConfig result or the chef profile.
                if (ReleaseUtils.getInstance().getChefConfig() == null) {
                    ShowInfo("请先选择厨师等级");
                    return;
                }
                cls = EditServiceCuisineActivity.class;
                break;
        }
        if (cls != null) {
            UIUtils.openActivityForResult(this, cls, bundle);
        }
    }

    /**
     * Result codes select the returned data: Refresh_Cuisine cuisines edited, ChooseServiceMethod
     * service method, ChefConfig chef config, 101 location, SELECTCHEFCATEGORY chef category. Every
     * branch except Refresh_Cuisine reads extras from data, so those codes must come with an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Constants.ReturnCode.Refresh_Cuisine == resultCode) {
            mAdapter.notifyDataSetChanged();
            refreshShowPrice();
        } else if (Constants.ReturnCode.ChooseServiceMethod == resultCode) {
            serviceMethod = (ServiceMethod) data.getSerializableExtra("service_method");
            mScServiceMethod.setInfo(serviceMethod.getName());
        } else if (Constants.ReturnCode.ChefConfig == resultCode) {
            ChefConfig chefConfig = (ChefConfig) data.getSerializableExtra("chef_config");
            ReleaseUtils.getInstance().changeChef(chefConfig);
            mScServiceChef.setInfo(chefConfig.getGradeName());
            mAdapter.notifyDataSetInvalidated();
            refreshShowPrice();
        } else if (101 == resultCode) {
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            address = data.getStringExtra("address");
            mScLocation.setInfo(address);
        } else if (Constants.ReturnCode.SELECTCHEFCATEGORY == resultCode) {
            // A missing extra falls back to 0, which sends the reload below down the type-0 branch
            // of onChefConfig.
            chef_grade = data.getIntExtra("chef_category",0);
            String chef_category = data.getStringExtra("chef_category_name");
            mSc_service_des_chef_category.setInfo(chef_category);
            //根据chef_grade，请求该等级下的默认配置
            new ChefConfigPresenter(this).GET(getClass(), null, true);
        }
    }

    /**
     * Both texts come from the singleton, so call this after any change to cuisines, tools or chef
     * config.
     */
    private void refreshShowPrice() {
        mScServiceFee.setInfo(StringFormatUtils.xmlStrFormat(ReleaseUtils.getInstance().getServiceFee(), R.string.param_price, R.color.app_style_mirror_color));
        mServiceTotalFee.setText(StringFormatUtils.xmlStrFormat(ReleaseUtils.getInstance().getReleasePrice(), R.string.param_amount_RMB_x, R.color.app_style_mirror_color));
    }

    @Event(value = {R.id.sc_service_time})
    private void selectServiceTime(View v) {
        // Rebuilt on every open, so today's hours reflect the current time.
        initPicker();
    }

    @Event(value = {R.id.ll_release})
    private void release(View v) {
        // Runs the same checks and fills the same FamilyService as goToPublish.
        String name = mServiceName.getText().toString();
        String remark = mRemark.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowInfo("请输入服务名称");
        } else if (ReleaseUtils.getInstance().getChefConfig() == null) {
            ShowInfo("请选择厨师等级");
        } else if (ReleaseUtils.getInstance().getCuisines().isEmpty()) {
            ShowInfo("请添加菜品");
        } else if (serviceMethod == null) {
            ShowInfo("请选择服务方式");
        } else if (TextUtils.isEmpty(serviceEndTime)) {
            ShowInfo("请选择服务时间");
        } else if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(address)) {
            ShowInfo("请选择地点");
        } else {
            FamilyService releaseService = ReleaseUtils.getInstance().getReleaseService();
            releaseService.setName(name);
            releaseService.setDescription(remark);
            releaseService.setServiceType(serviceMethod.getId());
            releaseService.setServiceStartTime(DateUtils.formatHMS(System.currentTimeMillis()));
            releaseService.setServiceEndTime(serviceEndTime);
            releaseService.setYzc(mIsMonthDishes.isChecked());
            List<CuisineMaterial> items = mKitchenUtensilsItemManager.getItems();
            releaseService.setTools(getMaterialList(items));
            releaseService.setLatitude(lat);
            releaseService.setLongitude(lon);
            releaseService.setAddress(address);
            showLoading();
            if (isRequirements) {
                new ReleaseRequiredPresenter(this).POST(getClass(), releaseService, true);
            } else {
                new ReleaseServicePresenter(this).POST(getClass(), releaseService, true);
            }

        }
    }

    /**
     * Joins the tools as name/price元 with "，" between them. For [A/5, B/3, add button], index 0
     * gets a separator, index 1 (size-2) gets none, and index 2 is skipped, giving "A/5元，B/3元".
     * With only the add button, the result is empty.
     */
    private String getMaterialList(List<CuisineMaterial> materialList) {
        StringBuilder builder = new StringBuilder();
        String txt;
        CuisineMaterial cuisineMaterial;
        int size = materialList.size();
        for (int i = 0; i < size; i++) {
            cuisineMaterial = materialList.get(i);
            if (!cuisineMaterial.getAddBtn()) {
                txt = cuisineMaterial.getName() + "/" + cuisineMaterial.getPrice() + "元";
                builder.append(txt);
                if (i != (size - 2)) {
                    builder.append("，");
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        if (rs) {
            // Release_Required tells the caller that publishing succeeded.
            setResult(Constants.ReturnCode.Release_Required);
            finish();
            onBaseClosePage();
        }
    }

    @Override
    public void onServiceMethodList(List<ServiceMethod> serviceMethods) {
        hideLoading();
        mServiceMethodData = serviceMethods;
        serviceMethod = serviceMethods.get(0);
        mScServiceMethod.setInfo(serviceMethod.getName());
    }

    @Override
    public void onServiceMethodListFail(String msg) {
        ShowInfo(msg);
        hideLoading();
    }

    @Override
    public void onChefConfig(List<ChefConfig> configs) {
        hideLoading();
        if(chef_grade == 0){
            for (int i = 0;i<configs.size();i++){
                if(configs.get(i).getType() == 0){
                    ChefConfig chefConfig = configs.get(i);
                    if (chefConfig != null) {
                        ReleaseUtils.getInstance().changeChef(chefConfig);
                        mScServiceChef.setInfo(chefConfig.getGradeName());
                        mAdapter.notifyDataSetInvalidated();
                        refreshShowPrice();
                    }
                    break;
                }
            }
        }else{
            for (int i = 0;i<configs.size();i++){
                if(configs.get(i).getType() == 1){
                    ChefConfig chefConfig = configs.get(i);
                    if (chefConfig != null) {
                        ReleaseUtils.getInstance().changeChef(chefConfig);
                        mScServiceChef.setInfo(chefConfig.getGradeName());
                        mAdapter.notifyDataSetInvalidated();
                        refreshShowPrice();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onChefConfigFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }
}
