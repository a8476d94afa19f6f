/*
 * Holds the form for publishing a chef task: a radio group chooses between a requirement and a
 * service offer. Three spinners are filled from fixed string arrays, and setting rows open the
 * location, fee-explanation and service-method screens. On start, the service method list is
 * fetched. Its first entry becomes the default choice, and the whole list is passed to the chooser
 * screen. The choice made there returns through onActivityResult into serviceMethod. publish_type
 * and serviceMethod hold the current form state; spinner changes are only logged.
 */
package com.brinomex.yw.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.android.common.utils.UIUtils;
import com.brinomex.family.cuisine.SelectLocationActivity;
import com.brinomex.family.cuisine.service.method.ChooseServiceMethodActivity;
import com.brinomex.family.cuisine.service.method.ServiceMethod;
import com.brinomex.family.cuisine.service.method.ServiceMethodListPresenter;
import com.brinomex.mall.Constants;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.log;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;

import java.io.Serializable;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class PublishServiceActivity extends BaseActivity implements ServiceMethodListPresenter.IServiceMethodListView, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    @ViewInject(R.id.rg_publish)
    private RadioGroup mRg_publish;
    @ViewInject(R.id.rb_publish_require)
    private RadioButton mRb_publish_require;
    @ViewInject(R.id.rb_publish_service)
    private RadioButton mRb_publish_service;

    @ViewInject(R.id.sc_location)
    private SettingCenterItem mScLocation;//地点
    @ViewInject(R.id.sc_service_time)
    private SettingCenterItem mScServiceEndTime;//服务时间
    @ViewInject(R.id.sc_service_fee)
    private SettingCenterItem mScServiceFee;//服务费说明
    @ViewInject(R.id.sc_service_method)
    private SettingCenterItem mScServiceMethod;//服务方式

    @ViewInject(R.id.cb_self_material)
    private CheckBox mCb_self_material;//自备食材
    @ViewInject(R.id.remark)
    private EditText mRemark;//特殊说明

    @ViewInject(R.id.s_dinner_party)
    private Spinner mS_dinner_party;
    @ViewInject(R.id.s_select_chef)
    private Spinner mS_select_chef;
    @ViewInject(R.id.s_select_combo)
    private Spinner mS_select_combo;

    /**
     * The default 0 holds until the radio group reports a change, so an untouched form counts as a
     * requirement.
     */
    private Integer publish_type = 0; // 发布类别(0需求 1发布服务)，默认(0-需求)
    private String[] mSDinners = {"家庭聚餐", "同学聚会", "烛光晚餐", "生日聚会"};
    private String[] mSSelectChefs = {"乡厨/20元", "镇厨/30元", "县厨/40元", "市厨/50元"};
    private String[] mSSelectCombos = {"一荤一素/20元", "两荤一素/30元", "三荤一素/40元", "四荤一素/50元"};
    private List<ServiceMethod> mServiceMethodData;// 服务方式

    @Override
    public int onLayoutId() {
        return R.layout.activity_publish_service;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("发布任务");
        mRg_publish.setOnCheckedChangeListener(this);
        // The request is sent with a null body; the result arrives in onServiceMethodList or
        // onServiceMethodListFail.
        new ServiceMethodListPresenter(this).GET(getClass(), null, true);

        initSpinner();
    }

    private void initSpinner() {
        // Each spinner lists the array items in order, so a selected position indexes straight
        // into its array, e.g. position 2 of mSSelectChefs is the third entry.
        mS_dinner_party.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, mSDinners));
        mS_select_chef.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, mSSelectChefs));
        mS_select_combo.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, mSSelectCombos));

        mS_dinner_party.setOnItemSelectedListener(this);
        mS_select_chef.setOnItemSelectedListener(this);
        mS_select_combo.setOnItemSelectedListener(this);
    }

    @Event(value = {
            R.id.sc_service_time,
            R.id.sc_location,
            R.id.sc_service_fee,
            R.id.sc_service_method
    })
    private void onViewClick(View v) {
        // cls stays null for the service-time row, so the check before opening skips it and
        // nothing is launched.
        Class<?> cls = null;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.sc_location://地点
                cls = SelectLocationActivity.class;
                break;
            case R.id.sc_service_time:// 时间

                break;
            case R.id.sc_service_fee://服务费说明
                cls = ServiceFeeDeclareActivity.class;
                break;
            case R.id.sc_service_method: //服务方式
                // The list is attached only when non-empty, so before the fetch returns the
                // chooser opens with an empty bundle.
                if (mServiceMethodData != null && mServiceMethodData.size() > 0)
                    bundle.putSerializable("chef_service_method", (Serializable) mServiceMethodData);
                cls = ChooseServiceMethodActivity.class;
                break;
        }
        // Opened for a result so a choice made in ChooseServiceMethodActivity comes back to
        // onActivityResult.
        if (cls != null) UIUtils.openActivityForResult(this, cls, bundle);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the spinner's view id; each branch only logs the position, and nothing is
        // stored in the form state.
        switch (parent.getId()) {
            case R.id.s_dinner_party:
                String s = (String) parent.getItemAtPosition(position);
                log.e("spinner:"+position+",1" + s);
                break;
            case R.id.s_select_chef:
                log.e("spinner:"+position+",2");
                break;
            case R.id.s_select_combo:
                log.e("spinner:"+position+",3");
                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids other than the two buttons leave publish_type unchanged.
        switch (checkedId) {
            case R.id.rb_publish_require:// 需求-说明
                publish_type = 0;
                break;
            case R.id.rb_publish_service://发布服务
                publish_type = 1;
                break;
        }
    }

    @Override
    public void onServiceMethodList(List<ServiceMethod> serviceMethods) {
        hideLoading();
        // Stored even when null or empty; onViewClick checks size before passing it on.
        mServiceMethodData = serviceMethods;

        if (serviceMethods != null && !serviceMethods.isEmpty()) {
            // The first method becomes the default selection shown on the row until the chooser
            // returns another.
            serviceMethod = serviceMethods.get(0);
            mScServiceMethod.setInfo(serviceMethod.getName());
        }
    }

    @Override
    public void onServiceMethodListFail(String msg) {
        ShowInfo(msg);
        hideLoading();
    }

    /**
     * Null until either the fetched list supplies a default or the chooser returns one.
     */
    private ServiceMethod serviceMethod;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ChooseServiceMethod counts as a chosen method, and it requires data carrying
        // "service_method". Any other result keeps the current selection.
        if (Constants.ReturnCode.ChooseServiceMethod == resultCode) {
            serviceMethod = (ServiceMethod) data.getSerializableExtra("service_method");
            mScServiceMethod.setInfo(serviceMethod.getName());
        }
    }
}
