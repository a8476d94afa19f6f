/*
 * Shows a chef's grade page: current and next level, points, a progress bar toward the next level
 * and a sector chart of how each activity contributes. The chef's user id comes from the
 * ChefUserId extra and is sent to MyGradlePresenter on create and on pull-to-refresh, and the
 * reply fills the view in getMyGradleInfoSuccess. Points from that reply are kept so the points
 * entry can pass them on to IntegralDetailActivity.
 */
package com.brinomex.yw.main.my;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.brinomex.family.cuisine.chef.config.ChooseChefActivity;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.view.SectorView;
import com.brinomex.mall.view.SettingCenterItem;
import com.brinomex.yw.R;
import com.brinomex.yw.main.my.bean.MyGradleBean;
import com.brinomex.yw.main.my.bean.Times;
import com.brinomex.yw.main.my.presenter.MyGradlePresenter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class MyGradeActivity extends BaseActivity implements MyGradlePresenter.IMyGradleView {

    @ViewInject(R.id.tv_grade)
    private TextView tv_grade;//等级
    @ViewInject(R.id.tv_start)
    private TextView tv_start;//起始等级
    @ViewInject(R.id.tv_end)
    private TextView tv_end;//下一等级
    @ViewInject(R.id.tv_surpass)
    private TextView tv_surpass;
    @ViewInject(R.id.tv_grade_name)
    private TextView tv_grade_name;
    @ViewInject(R.id.tv_content)
    private TextView tv_content;
    @ViewInject(R.id.tv_integral)
    private TextView tv_integral;//积分
    @ViewInject(R.id.sv_sector)
    private SectorView sv_sector;
    @ViewInject(R.id.sb_level)
    private SeekBar sb_level;

    @ViewInject(R.id.sc_integral)
    private SettingCenterItem sc_integral;//积分规则
    @ViewInject(R.id.sc_grade_prerogative)
    private SettingCenterItem sc_grade_prerogative;//等级特权

    /**
     * -1 when the extra is missing, which request treats as an error and sends no request.
     */
    private long mChef_user_id;//厨师用户id
    /**
     * Points from the last successful load; 0 until then, and that is the value the points entry
     * passes on.
     */
    private int mIntegralNumber;//积分

    @Override
    public int onLayoutId() {
        return R.layout.activity_my_grade;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("我的等级");
        mChef_user_id = getIntent().getLongExtra("ChefUserId", -1);
        request();
    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        request();
    }

    private void request() {
        showLoading();
        // The loader is shown and then cleared at once, so the missing-id case ends with only the
        // error message.
        if (mChef_user_id == -1) {
            hideLoading();
            ShowInfo("信息错误！");
        } else {
            // The id goes to the presenter as a string; the reply arrives in the two callbacks
            // below.
            new MyGradlePresenter(this).GET(getClass(), String.valueOf(mChef_user_id), true);
        }
    }

    @Override
    public void getMyGradleInfoSuccess(MyGradleBean gradleBean) {
        hideLoading();
        if (gradleBean != null) {
            // The same LV-plus-grade-name label is reused for the title, the grade name text and
            // the privilege entry.
            tv_grade.setText("LV" + gradleBean.getChefGrade() + gradleBean.getGradeName());
            mIntegralNumber = gradleBean.getIntegralNumber();
            tv_integral.setText("当前积分值:+" + mIntegralNumber + "分");
            // The left label shows the current grade with the current points, and the right label
            // shows the next grade with the points it needs.
            tv_start.setText("lv" + gradleBean.getChefGrade() + gradleBean.getGradeName() + "(" + gradleBean.getIntegralNumber() + ")");//SeekBar设置
            tv_end.setText("lv" + gradleBean.getNextGrade() + gradleBean.getNextGradeName() + "(" + gradleBean.getNextGradeIntegral() + ")");//SeekBar设置
            tv_grade_name.setText("LV" + gradleBean.getChefGrade() + gradleBean.getGradeName());
            sc_grade_prerogative.setInfo("LV" + gradleBean.getChefGrade() + gradleBean.getGradeName());

            // The bar's max is the next grade's threshold and its progress is the current points,
            // so 320 of 500 fills 64%; SeekBar clamps points above the max to a full bar.
            sb_level.setMax(gradleBean.getNextGradeIntegral());
            sb_level.setProgress(gradleBean.getIntegralNumber());

            initSectorView(gradleBean);
        }
    }

    @Override
    public void getMyGradleInfoFailure(String error) {
        hideLoading();
        ShowInfo(error);
    }

    /**
     * 等级占比
     */
    private void initSectorView(MyGradleBean gradleBean) {
        // Seven slices in fixed order, each taking a proportion from the bean truncated by
        // intValue, so 12.8 becomes 12 and a share under 1 becomes 0.
        List<Times> times = new ArrayList<>();
        Times times1 = new Times();
        times1.hour = gradleBean.getAccomplishOrderProportion().intValue();
        times1.text = "完成订单";
        times.add(times1);
        Times times2 = new Times();
        times2.hour = gradleBean.getEnshrineProportion().intValue();
        times2.text = "收藏";
        times.add(times2);
        Times times3 = new Times();
        times3.hour = gradleBean.getReplyCommentProportion().intValue();
        times3.text = "回复评论";
        times.add(times3);
        Times times4 = new Times();
        times4.hour = gradleBean.getSaveChefCelebrityFansProportion().intValue();
        times4.text = "关注";
        times.add(times4);
        Times times5 = new Times();
        times5.hour = gradleBean.getSaveChefCookbookProportion().intValue();
        times5.text = "发布菜品";
        times.add(times5);
        Times times6 = new Times();
        times6.hour = gradleBean.getSaveCommentProportion().intValue();
        times6.text = "评论";
        times.add(times6);
        Times times7 = new Times();
        times7.hour = gradleBean.getSignInProportion().intValue();
        times7.text = "签到";
        times.add(times7);

        // The adapter is an inner class of this SectorView instance; slice values come from hour
        // and labels from text.
        SectorView.ArcViewAdapter<Times> myAdapter = sv_sector.new ArcViewAdapter<Times>() {
            @Override
            public double getValue(Times times) {
                return times.hour;
            }

            @Override
            public String getText(Times times) {
                return times.text;
            }
        };
        myAdapter.setData(times);
        // 7 matches the number of slices built above.
        sv_sector.setMaxNum(7);
        sv_sector.setTextSize(20);
    }

    @Event({R.id.sc_integral, R.id.sc_grade_prerogative})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.sc_integral:
                // Passes the chef id and the last loaded points to the points detail screen.
                Bundle bundle = new Bundle();
                bundle.putLong("ChefUserId", mChef_user_id);
                bundle.putInt("chef_integral", mIntegralNumber);
                UIUtils.openActivity(this, IntegralDetailActivity.class, bundle);//积分详情
                break;
            case R.id.sc_grade_prerogative:
                UIUtils.openActivity(this, ChooseChefActivity.class);//等级特权
                break;
        }

    }
}
