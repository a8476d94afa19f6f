/*
 * Shows one chef's profile page. It takes a Chef from the launching intent and fetches fresh info
 * by user id when the page opens and on each pull-to-refresh. When that info arrives it fills the
 * header views and issues a second request for the grade label. It then builds the tab pager: four
 * tabs when viewing another user, two when viewing one's own profile. Clicks require login, then
 * open the related list screens or send a follow or unfollow request, whose outcome returns
 * through onResult.
 */
package com.brinomex.yw.main.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.mvp.okhttp.IOkBaseView;
import com.brinomex.family.cuisine.ChefLevelBean;
import com.brinomex.family.cuisine.GetChefLevelPresenter;
import com.brinomex.family.cuisine.GetChefLevelRequest;
import com.brinomex.family.cuisine.chef.bean.Chef;
import com.brinomex.family.cuisine.chef.presenter.GetChefInfoPresenter;
import com.brinomex.family.cuisine.chef.presenter.IChefInfoView;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.cache.UserCache;
import com.brinomex.mall.login.LoginActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;
import com.brinomex.yw.main.home.adapter.TitleFragmentPagerAdapter;
import com.brinomex.yw.main.home.presenter.ChefAttentionPresenter;
import com.brinomex.yw.main.home.presenter.ChefCancelAttentionPresenter;
import com.brinomex.yw.main.my.CuisineDishesServiceFragment;
import com.brinomex.yw.main.my.MyAttentionActivity;
import com.brinomex.yw.main.my.MyCollectionFragment;
import com.brinomex.yw.main.my.MyGradeActivity;
import com.brinomex.yw.main.task.ChefPageViewPresenter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import tencent.im.sdk.TIMHelper;

/**
 * @function: 厨师 个人中心界面
 */

public class ChefPersonCenterActivity extends BaseActivity implements IChefInfoView,
        GetChefLevelPresenter.IGetChefLevelView,IOkBaseView {

    // 头像
    @ViewInject(R.id.iv_comment_head)
    private ImageView iv_comment_head;
    // 名字
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    // 性别
    @ViewInject(R.id.iv_sex)
    private ImageView iv_sex;
    // 地址
    @ViewInject(R.id.tv_address)
    private TextView tv_address;
    // 浏览量
    @ViewInject(R.id.tv_browse_count)
    private TextView tv_browse_count;
    // 获赞
    @ViewInject(R.id.tv_praise_count)
    private TextView tv_praise_count;
    @ViewInject(R.id.tv_fans_count)
    private TextView tv_fans_count;
    @ViewInject(R.id.tv_service_count)
    private TextView tv_service_count;

    // 签名
    @ViewInject(R.id.tv_signature)
    private TextView tv_signature;
    @ViewInject(R.id.tabLayout)
    private TabLayout tabLayout;
    @ViewInject(R.id.viewPager)
    private ViewPager viewPager;
    @ViewInject(R.id.tv_attention)
    private TextView tv_attention;
    @ViewInject(R.id.tv_person_msg)
    private TextView tv_person_msg;

    // 擅长菜系
    @ViewInject(R.id.tv_good_cuisine)
    private TextView tv_good_cuisine;
    @ViewInject(R.id.tv_attention_count)
    private TextView tv_attention_count;

    // 等级
    @ViewInject(R.id.tv_grade)
    private TextView tv_grade;

    // 年龄
    @ViewInject(R.id.tv_age)
    private TextView tv_age;

    /**
     * Starts as the chef passed in the intent and is replaced by the server copy in onChefInfo;
     * click handlers and onResult read its user id and follow flag from here.
     */
    private Chef mChef;
    /**
     * Filled anew on each info response; getChefInfo clears it before every request so a refresh
     * does not append a second set of tabs after the old ones.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles for one's own profile, in the same order as the two fragments added in the self
     * branch of onChefInfo.
     */
    private String[] stringsTitleUser = {"藏品","评论"};
    /**
     * Tab titles for another chef's profile, in the same order as the four fragments added in
     * onChefInfo; the adapter pairs titles and fragments by position.
     */
    private String[] stringsTitle = {"自由定价","月子餐","规则说明","评论"};


    @Override
    public int onLayoutId() {
        return R.layout.activity_person_center;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        setBaseTitle("个人中心");
        // The caller must put a Serializable Chef under the key "chef", as ChefRankingActivity
        // does; if that key is absent mChef stays null and no fetch is made.
        mChef = (Chef) getIntent().getExtras().getSerializable("chef");

        // Depends on whether the logged-in user is a chef, not on the profile being shown.
        if (!UserCache.getIsChef()) {
            tv_grade.setVisibility(View.GONE);
            tv_service_count.setVisibility(View.GONE);
        }


        if (null != mChef) {
            getChefInfo(mChef.getUserId());
        }

    }

    @Override
    public void pullToRefreshData(SwipeRefreshLayout swipeRefreshLayout) {
        super.pullToRefreshData(swipeRefreshLayout);
        if (null != mChef) {
            getChefInfo(mChef.getUserId());
        }
    }

    /**
     * Shows the loading state, empties the tab list, then sends a GET keyed by the user id as a
     * string; the answer arrives at onChefInfo or onChefInfoFail, and both hide the loading state.
     */
    private void getChefInfo(long id) {
        showLoading();
        fragments.clear();
        new GetChefInfoPresenter(this).GET(getClass(), String.valueOf(id), false);
    }

    @Event(value = {R.id.tv_attention, R.id.tv_grade, R.id.tv_person_msg,
            R.id.tv_fans_count, R.id.tv_attention_count, R.id.tv_praise_count})
    private void onViewClick(View view) {
        // Logged-out users are sent to login and nothing else runs for any of the bound views.
        if(!UserCache.getLoginState()){
            UIUtils.openActivity(this,LoginActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // 个人成长
            case R.id.tv_grade:
                bundle.putLong("ChefUserId", mChef.getUserId());
                UIUtils.openActivity(this, MyGradeActivity.class, bundle);
                break;
            // 关注
            case R.id.tv_attention:
                // Picks unfollow or follow from the cached flag; the server answer comes back
                // through onResult, which updates the flag and button text by tag.
                if (mChef.getAttention()) {
                    new ChefCancelAttentionPresenter(this).GET(getClass(), String.valueOf(mChef.getUserId()), true);
                } else {
                    new ChefAttentionPresenter(this).GET(getClass(), String.valueOf(mChef.getUserId()), true);
                }
                break;
            // 私信
            case R.id.tv_person_msg:
                // Refuses to chat when the profile is the logged-in user's own; otherwise the peer
                // id is "ID" plus the user id, so user 42 becomes "ID42".
                if(UserCache.getUserId() != mChef.getUserId()) {
                    TIMHelper.getInstance().openC2CChat(this, "ID" + mChef.getUserId(), 3);
                }else {
                    ShowInfo("不允许和自己聊天");
                }
                break;
            // 粉丝列表
            case R.id.tv_fans_count:
                // The is_my_self flag is only added when the profile belongs to the logged-in
                // user; the same rule applies to the attention and praise lists below.
                if(UserCache.getUserId()==mChef.getUserId()){
                    bundle.putBoolean("is_my_self", true);
                }
                bundle.putSerializable("chef", mChef);
                UIUtils.openActivity(this, MyFansActivity.class, bundle);
                break;
            // 关注列表
            case R.id.tv_attention_count:
                if(UserCache.getUserId()==mChef.getUserId()){
                    bundle.putBoolean("is_my_self", true);
                }
                bundle.putSerializable("chef", mChef);
                UIUtils.openActivity(this, MyAttentionActivity.class, bundle);
                break;

            // 获赞列表
            case R.id.tv_praise_count:
                if(UserCache.getUserId()==mChef.getUserId()){
                    bundle.putBoolean("is_my_self", true);
                }
                bundle.putSerializable("chef",mChef);
                UIUtils.openActivity(this, MyPraiseActivity.class, bundle);
                break;
            default:
                ShowInfo(R.string.des_function_unopen);
                break;
        }
    }

    // 厨师信息
    @Override
    public void onChefInfo(Chef chef) {
        hideLoading();
        if (null != chef) {
            mChef = chef;
            // 加载头像
            GlideHelper.displayImage(this, chef.getPhotoUrl(), iv_comment_head, GlideOptionUtils.getCircleOption(this));
            // Display name falls back in order: nick if non-empty, else name if non-empty, else
            // phone; for example an empty nick and name "Li" shows "Li".
            tv_name.setText(TextUtils.isEmpty(chef.getNick()) ? (TextUtils.isEmpty(chef.getName()) ? chef.getChefPhone() : chef.getName()) : chef.getNick());
            tv_address.setText(chef.getAddress());
            // Only the exact value "女" selects the women icon; any other value, null included,
            // shows the man icon.
            iv_sex.setImageResource("女".equals(chef.getSex()) ? R.drawable.women : R.drawable.man);
            tv_attention_count.setText("关注：" + chef.getCelebrityAmount());
            tv_fans_count.setText("粉丝：" + chef.getFansAmount());
            tv_good_cuisine.setText("擅长菜系：" + chef.getChefCuisineName());
            tv_browse_count.setText("浏览量: " + chef.getViewAmount());
            tv_praise_count.setText("获赞：" + chef.getPraiseAmount());
            tv_attention.setText(chef.getAttention() ? "已关注" : "未关注");
            // A grade lookup is sent on every successful info response, refreshes included.
            checkChefGrade(chef);
            // 如果不是个人中心
            if (UserCache.getUserId() != mChef.getUserId()) {
                if (null != mChef) {
                   fragments.add(CuisineDishesServiceFragment.newInstance(chef));
                   fragments.add(AfterBirthMealFragment.newInstance(1));
                   fragments.add(RuleDescriptionFragment.newInstance(1));
                   fragments.add(PersonCenterCommentFragment.newInstance(chef));
                    viewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, stringsTitle));
                    // A limit of 4 with four pages keeps every tab's fragment alive while swiping.
                    viewPager.setOffscreenPageLimit(4);
                    tabLayout.setupWithViewPager(viewPager);
                }
                // Records a page view only for visitors, and sends the chef's id rather than its
                // user id.
                new ChefPageViewPresenter(this).GET(getClass(), String.valueOf(chef.getId()), false);

            }else{
                // Own profile gets two tabs and no page-view request.
                fragments.add(MyCollectionFragment.newInstance(1));
                fragments.add(PersonCenterCommentFragment.newInstance(chef));
                viewPager.setAdapter(new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, stringsTitleUser));
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }

    // 获取等级
    private void checkChefGrade(Chef mChef) {
        GetChefLevelRequest vo = new GetChefLevelRequest();
        vo.setChefGrade(mChef.getGrade());
        vo.setType(mChef.getType());
        new GetChefLevelPresenter(this).POST(getClass(), vo, true);
    }

    @Override
    public void getChefLevelSuccess(ChefLevelBean chefLevelBean) {
        // Label is "LV." then the grade number then the grade name with no separator, so grade 3
        // gives "LV.3" followed directly by the name.
        tv_grade.setText("LV." + chefLevelBean.getChefGrade() + chefLevelBean.getGradeName());
    }

    @Override
    public void getChefLevelFailure(String error) {
        ShowInfo(error);
        hideLoading();
    }

    @Override
    public void onChefInfoFail(String msg) {
        hideLoading();
        ShowInfo(msg);
    }

    @Override
    public void onResult(String tag, String msg, boolean rs) {
        hideLoading();
        ShowInfo(msg);
        if(rs) {
            if(tag!= null && tag.equals(getStr(R.string.des_attention))){
                mChef.setAttention(true);
                tv_attention.setText("已关注");
            }else if(tag!= null && tag.equals(getStr(R.string.des_cancel_attention))){
                mChef.setAttention(false);
                tv_attention.setText("未关注");
            }

        }

    }
}
