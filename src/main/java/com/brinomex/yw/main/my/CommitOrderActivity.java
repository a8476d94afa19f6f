/*
 * Lets a user order a home-chef service from the chef passed in the "chef" intent extra. Dishes
 * ticked earlier in CuisineDishesServiceFragment arrive through its static mCheckList and
 * totalPrice. When no dish was ticked, the screen instead offers meat, vegetable and soup method
 * pickers; their results are kept in three lists and priced by refreshPrice. The location comes
 * back from SelectLocationActivity, and the service time comes from a two-level picker built by
 * initTimeData and initPicker. fillOrder validates the form, turns the dishes and methods into a
 * FamilyServiceOrder and posts it, and onResult closes the page on success.
 */
package com.brinomex.yw.main.my;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.utils.DateUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinomex.family.cuisine.SelectLocationActivity;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.bean.ChefCookbook;
import com.brinomex.family.cuisine.method.SChoosePracticeActivity;
import com.brinomex.family.cuisine.order.FamilyServiceOrder;
import com.brinomex.family.cuisine.order.OrderFamilyServicePresenter;
import com.brinomex.family.cuisine.service.release.ServiceTime;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.bean.page.CuisineMethodPage;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.cuisine.CuisineMethod;
import com.brinomex.mall.utils.DateTimeUtils;
import com.brinomex.mall.utils.RecyclerUtils;
import com.brinomex.mall.view.ClearEditText;
import com.brinomex.mall.view.FlowLayout;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.CateAreaDetailsActivity;
import com.brinomex.yw.main.my.adapter.CuisineDishesServiceAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CommitOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, IOkBaseView {
    @ViewInject(R.id.et_name)
    private ClearEditText et_name;
    @ViewInject(R.id.et_contact_info)
    private ClearEditText et_contact_info;
    @ViewInject(R.id.sc_service_time)
    private SettingCenterItem mScServiceEndTime;
    @ViewInject(R.id.sc_location)
    private SettingCenterItem mScLocation;
    @ViewInject(R.id.tv_price)
    private TextView tv_price;
    @ViewInject(R.id.rv_recyclerview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.meat_flow)
    private FlowLayout mMeatFlow;
    @ViewInject(R.id.vegetable_flow)
    private FlowLayout mVegetableFlow;
    @ViewInject(R.id.soup_flow)
    private FlowLayout mSoupFlow;
    @ViewInject(R.id.scroll_view)
    private ScrollView scrollView;
    @ViewInject(R.id.title)
    private TextView title;
    /**
     * lat, lon and address are set by the location result and serviceEndTime by the time picker;
     * fillOrder will not submit while any of them is empty.
     */
    private String lat, lon, address, serviceEndTime;
    // 选择时间
    private List<ServiceTime> mDay = new ArrayList<>();
    /**
     * Hour options for each day, index-aligned with mDay: mHourTime.get(i) holds the hours offered
     * for mDay.get(i).
     */
    private List<List<ServiceTime>> mHourTime = new ArrayList<>();
    private Chef chef;
    private CuisineDishesServiceAdapter adapter;
    /**
     * Id of the meat, vegetable or soup layout tapped last; onActivityResult uses it to pick which
     * list and FlowLayout the returned methods replace.
     */
    private int currentSelectView;
    /**
     * Methods chosen for each category; fillOrder sends them as crafts with types 0, 1 and 2.
     */
    private List<CuisineMethod> meatList = new ArrayList<>();
    private List<CuisineMethod> vegetableList = new ArrayList<>();
    private List<CuisineMethod> soupList = new ArrayList<>();
    /**
     * Copied from the fragment's static total when the activity is created; refreshPrice later
     * replaces it with the sum of the chosen methods alone.
     */
    private BigDecimal totalPrice = CuisineDishesServiceFragment.totalPrice;

    @Override
    public int onLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("提交订单");
        initRecyclerView();
        chef = (Chef) getIntent().getSerializableExtra("chef");
        // An empty check list means no dishes were picked, so the method-matching scroll view is
        // shown; otherwise the picked dishes are listed with their total price.
        if (CuisineDishesServiceFragment.mCheckList.isEmpty()) {
            scrollView.setVisibility(View.VISIBLE);
            title.setText("菜品搭配");
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_price.setText(StringFormatUtils.xmlStrFormat(totalPrice.toString(), R.string.param_price));
            initRecyclerView();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        adapter = new CuisineDishesServiceAdapter(CuisineDishesServiceFragment.mCheckList, false);
        View viewHead = View.inflate(this, R.layout.commit_order_head, null);
        // Binds this activity's @ViewInject fields to views inside the header, so fields whose ids
        // live in the header layout point at those views.
        x.view().inject(this, viewHead);
        adapter.addHeaderView(viewHead);
        adapter.setOnItemClickListener(this);
        RecyclerUtils.initDefaultSpaceLinearRecycler(this, mRecyclerView, adapter);
        mRecyclerView.setAdapter(adapter);
    }

    @Event(value = {R.id.meat_layout, R.id.vegetable_layout, R.id.soup_layout})
    private void selectItem(View v) {
        // The id is remembered so the later result can be routed to the right category; the
        // chooser is opened with multi_select set to true.
        currentSelectView = v.getId();
        UIUtils.openActivityForResult(this, SChoosePracticeActivity.class, "multi_select", true);
    }

    @Event(value = {R.id.btn_commit, R.id.sc_service_time, R.id.sc_location})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_location:
                UIUtils.openActivityForResult(this, SelectLocationActivity.class);
                break;
            case R.id.sc_service_time:
                initPicker();
                break;
            case R.id.btn_commit:
                fillOrder();
                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    /**
     * Checks name, contact, time and location in that order and shows a message for the first one
     * that is empty; the order is built and posted only when all of them are filled.
     */
    private void fillOrder() {
        String name = et_name.getText().toString();
        String phone = et_contact_info.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ShowInfo("请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ShowInfo("请输入联系方式");
        } else if (TextUtils.isEmpty(serviceEndTime)) {
            ShowInfo("请选择服务时间");
        } else if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(address)) {
            ShowInfo("请选择地点");
        } else {
            showLoading();
            FamilyServiceOrder vo = new FamilyServiceOrder();
            // Each checked dish becomes a Cookbook that carries only its id.
            List<com.brinomex.yw.main.my.bean.Cookbook> cookbooks = new ArrayList<>();
            for (ChefCookbook chefCookbook : CuisineDishesServiceFragment.mCheckList) {
                com.brinomex.yw.main.my.bean.Cookbook c = new com.brinomex.yw.main.my.bean.Cookbook();
                c.setCookbookId(chefCookbook.getId());
                cookbooks.add(c);
            }
            // Chosen methods become Cookbook entries with a craft id and a category type: 0 for
            // meat, 1 for vegetable, 2 for soup.
            List<com.brinomex.yw.main.my.bean.Cookbook> methods = new ArrayList<>();
            for (CuisineMethod cuisineMethod : meatList) {
                com.brinomex.yw.main.my.bean.Cookbook c = new com.brinomex.yw.main.my.bean.Cookbook();
                c.setCraftId(cuisineMethod.getId());
                c.setType(0);
                methods.add(c);
            }
            for (CuisineMethod cuisineMethod : vegetableList) {
                com.brinomex.yw.main.my.bean.Cookbook c = new com.brinomex.yw.main.my.bean.Cookbook();
                c.setCraftId(cuisineMethod.getId());
                c.setType(1);
                methods.add(c);
            }
            for (CuisineMethod cuisineMethod : soupList) {
                com.brinomex.yw.main.my.bean.Cookbook c = new com.brinomex.yw.main.my.bean.Cookbook();
                c.setCraftId(cuisineMethod.getId());
                c.setType(2);
                methods.add(c);
            }
            // Crafts are set only when at least one method was chosen, so with no methods the
            // field is left unset.
            if (!methods.isEmpty()) {
                vo.setCrafts(methods);
            }
            vo.setCookbooks(cookbooks);
            vo.setBuyerId(UserCache.getUserId());
            vo.setBuyerName(name);
            vo.setOrderPrice(totalPrice);
            vo.setServiceAddress(address);
            vo.setServiceTime(serviceEndTime);
            vo.setServiceUserId(chef.getUserId());
            // The answer arrives in onResult, which also hides the loading shown above.
            new OrderFamilyServicePresenter(this).POST(getClass(), vo, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChefCookbook item = (ChefCookbook) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("chef", chef);
        bundle.putSerializable("ChefCookbook", item);
        UIUtils.openActivity(this, CateAreaDetailsActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 carries a location and ChooseCuisineMethod a chosen method page. Both
        // branches read data without a null check.
        if (101 == resultCode) {
            lat = data.getStringExtra("lat");
            lon = data.getStringExtra("lon");
            address = data.getStringExtra("address");
            mScLocation.setInfo(address);
        } else if (Constants.ReturnCode.ChooseCuisineMethod == resultCode) {
            CuisineMethodPage method = (CuisineMethodPage) data.getSerializableExtra("cuisine_method_list");
            List<CuisineMethod> list = method.getList();
            switch (currentSelectView) {
                case R.id.meat_layout:
                    mMeatFlow.removeAllViews();
                    meatList.clear();
                    meatList.addAll(list);
                    addFlowView(mMeatFlow, list);
                    break;
                case R.id.vegetable_layout:
                    mVegetableFlow.removeAllViews();
                    vegetableList.clear();
                    vegetableList.addAll(list);
                    addFlowView(mVegetableFlow, list);
                    break;
                case R.id.soup_layout:
                    mSoupFlow.removeAllViews();
                    soupList.clear();
                    soupList.addAll(list);
                    addFlowView(mSoupFlow, list);
                    break;
            }
            refreshPrice();
        }
    }

    /**
     * 刷新价格
     */
    private void refreshPrice() {
        // Rebuilds the total from zero over the three method lists, e.g. meat 20 + vegetable 15 +
        // soup 10 gives 45; prices of dishes in mCheckList are not part of this sum.
        totalPrice = new BigDecimal(0);
        for (CuisineMethod cuisineMethod : meatList) {
            totalPrice = totalPrice.add(cuisineMethod.getPrice());
        }
        for (CuisineMethod cuisineMethod : vegetableList) {
            totalPrice = totalPrice.add(cuisineMethod.getPrice());
        }
        for (CuisineMethod cuisineMethod : soupList) {
            totalPrice = totalPrice.add(cuisineMethod.getPrice());
        }
        tv_price.setText(StringFormatUtils.xmlStrFormat(totalPrice.toString(), R.string.param_price));
    }

    /**
     * 添加FlowLayout各个条目
     */
    private void addFlowView(FlowLayout view, List<CuisineMethod> list) {
        for (CuisineMethod cuisineMethod : list) {
            view.addView(getView(cuisineMethod.getName()));
        }
    }

    /**
     * 动态生成Flow条目
     */
    @TargetApi(Build.VERSION_CODES.M)
    private TextView getView(String name) {
        TextView view = new TextView(this);
        // setTextAppearance(int) exists only from API 23 (M); older devices need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(R.style.app_tv_style_mirror_small);
        } else {
            view.setTextAppearance(this, R.style.app_tv_style_mirror_small);
        }
        view.setText(name);
        view.setBackgroundResource(R.drawable.bg_frame);
        // Gives each chip 6dp of horizontal and 2dp of vertical padding inside its framed
        // background.
        view.setPadding(UIUtils.dp2Px(6), UIUtils.dp2Px(2), UIUtils.dp2Px(6), UIUtils.dp2Px(2));
        return view;
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        if (rs) {
            onBaseClosePage();
        }
    }

    /**
     * 初始化时间选择数据
     */
    private void initTimeData() {
        // Both lists are cleared first because initPicker calls this on every tap of the time
        // item, which would otherwise add the entries again.
        mDay.clear();
        mHourTime.clear();
        List<ServiceTime> mHourOption = new ArrayList<>();
        mHourOption.add(new ServiceTime("00:00", 0));
        mHourOption.add(new ServiceTime("01:00", 0));
        mHourOption.add(new ServiceTime("02:00", 0));
        mHourOption.add(new ServiceTime("03:00", 0));
        mHourOption.add(new ServiceTime("04:00", 0));
        mHourOption.add(new ServiceTime("05:00", 0));
        mHourOption.add(new ServiceTime("06:00", 0));
        mHourOption.add(new ServiceTime("07:00", 0));
        mHourOption.add(new ServiceTime("08:00", 0));
        mHourOption.add(new ServiceTime("09:00", 0));
        mHourOption.add(new ServiceTime("10:00", 0));
        mHourOption.add(new ServiceTime("11:00", 0));
        mHourOption.add(new ServiceTime("12:00", 0));
        mHourOption.add(new ServiceTime("13:00", 0));
        mHourOption.add(new ServiceTime("14:00", 0));
        mHourOption.add(new ServiceTime("15:00", 0));
        mHourOption.add(new ServiceTime("16:00", 0));
        mHourOption.add(new ServiceTime("17:00", 0));
        mHourOption.add(new ServiceTime("18:00", 0));
        mHourOption.add(new ServiceTime("19:00", 0));
        mHourOption.add(new ServiceTime("20:00", 0));
        mHourOption.add(new ServiceTime("21:00", 0));
        mHourOption.add(new ServiceTime("22:00", 0));
        mHourOption.add(new ServiceTime("23:00", 0));
        // Index 0 of mDay is the 每天 (every day) option, paired with all 24 hours in mHourOption.
        mDay.add(new ServiceTime("每天", "", 0L));
        List<ServiceTime> mEveryDayOption = new ArrayList<>();
        mEveryDayOption.add(new ServiceTime("", 0));
        mHourTime.add(mHourOption);

        Calendar todayCalendar = Calendar.getInstance();
        Date today = todayCalendar.getTime();
        mDay.add(new ServiceTime(DateUtils.formatMDCn(today), "今天", today.getTime()));
        // 获取当前时间下一个小时
        int currentHour = todayCalendar.get(Calendar.HOUR_OF_DAY) + 1;
        // 获取今天剩余小时
        long less = DateTimeUtils.onTheDayOfTheRestHours();
        List<ServiceTime> restHours = new ArrayList<>();
        // Adds less + 1 hours, starting at the next hour: at 14:30, currentHour is 15 and the
        // entries begin at 15:00. Hours below 10 get a leading zero, so 9 becomes 09:00.
        for (int i = 0; i <= less; i++) {
            int time = currentHour + i;
            String timeStr = (time < 10 ? "0" + time : time) + ":00";
            restHours.add(new ServiceTime(timeStr, 0));
        }
        // Index 1 is today, limited to the hours left in it.
        mHourTime.add(restHours);

        Date tomorrow = DateTimeUtils.getDateAfter(today, 1);
        mDay.add(new ServiceTime(DateUtils.formatMDCn(tomorrow), "明天", tomorrow.getTime()));
        Date dayAfterTomorrow = DateTimeUtils.getDateAfter(today, 2);
        mDay.add(new ServiceTime(DateUtils.formatMDCn(dayAfterTomorrow), "后天", dayAfterTomorrow.getTime()));
        // mDay now holds 每天, today, tomorrow and the day after (size 4); this loop gives indices 2
        // and 3 the full 24-hour list so that mHourTime stays aligned with mDay.
        for (int i = 2, size = mDay.size(); i < size; i++) {
            mHourTime.add(mHourOption);
        }
    }

    /**
     * 初始化时间选择器
     */
    private void initPicker() {
        initTimeData();
        OptionsPickerView<ServiceTime> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,
                                        View v) {
                // 返回的分别是三个级别的选中位置
                String day,
                        tx = "每天",
                        YMD = "0000-00-00";
                // Index 0 (每天) keeps the 每天 label and the 0000-00-00 date; any real day replaces
                // both with its formatted date.
                if (options1 != 0) {
                    ServiceTime dayTime = mDay.get(options1);
                    tx = DateUtils.formatYMD(dayTime.getTime());
                    YMD = DateUtils.formatYMD(dayTime.getTime());
                }
                // option2 indexes the hour list that belongs to options1, which is why the two
                // lists must stay aligned.
                String hour = mHourTime.get(options1).get(option2).getName() + ":00";
                day = tx + " " + hour;
                // serviceEndTime is the value fillOrder submits; day is only the label shown on
                // the item.
                serviceEndTime = YMD + " " + hour;
                mScServiceEndTime.setInfo(day);
            }
        })
                .build();
        // The first wheel shows mDay, and the second shows the mHourTime entry for the selected
        // day.
        pvOptions.setPicker(mDay, mHourTime);
        pvOptions.show();
    }
}
