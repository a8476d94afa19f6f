/*
 * Builds a banner carousel view. The constructor inflates banner_content, fills the view pager
 * with the given image views through a BannerAdapter and draws one indicator dot per page.
 * Page-change callbacks move the highlighted dot; in infinite-loop mode they also jump from an
 * edge page to its counterpart once scrolling stops. With auto-scroll on, a ViewPagerLoopTask
 * turns the pages, and it is paused while a finger is down and restarted on release or when the
 * pager goes idle. Callers add getRootView to a layout and may set a link listener after
 * construction.
 */
package com.brinomex.mall.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.common.utils.UIUtils;
import com.android.common.utils.ViewPagerUtils;
import com.brinomex.mall.utils.ViewPagerLoopTask;
import com.brinomex.mall.view.FocusViewPager;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BannerController implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    private final static int DEFAULT_POINT_NORMAL = R.drawable.ic_point_white;
    private final static int DEFAULT_POINT_CHECK = R.drawable.ic_point_yellow;
    /**
     * These are static, so dot resources passed to one constructor become the defaults for every
     * controller built later with the shorter constructors.
     */
    private static int pointNormal = DEFAULT_POINT_NORMAL, pointCheck = DEFAULT_POINT_CHECK;
    private ViewPagerLoopTask mLoopTask;
    @ViewInject(R.id.ll_banner_points)
    private LinearLayout mPointContainer;

    @ViewInject(R.id.vp_banner)
    private FocusViewPager mViewPager;

    private Object tag;
    protected boolean mNeedScroll = true;
    protected Context mContext;
    private boolean mChangeSpeed, infiniteLoop = false;
    private List<ImageView> mDatas;
    private int currentPosition;
    protected View mRootView;

    private BannerAdapter bannerAdapter;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }


    public BannerController(Context context, List<ImageView> datas) {
        this(context, datas, false, false);
    }

    /**
     * @param context
     * @param datas           数据
     * @param mNeedScroll     是否需要滚动
     * @param infiniteLoop    是否需要循环滚动
     * @param changeScrollSpeed 是否调节viewpager滚动速度
     * @param pointN          point_normal
     * @param pointC          point_check
     */
    public BannerController(Context context, List<ImageView> datas, boolean mNeedScroll, boolean infiniteLoop, boolean changeScrollSpeed, int pointN, int pointC) {
        mContext = context;
        mDatas = datas;
        // Auto-scroll forces infinite-loop mode, so an auto-scrolling banner always uses the
        // wrapping dot count and position mapping.
        this.infiniteLoop = mNeedScroll ? true : infiniteLoop;
        this.mNeedScroll = mNeedScroll;
        this.mChangeSpeed = changeScrollSpeed;
        pointNormal = pointN;
        pointCheck = pointC;
        // initView runs inside the constructor, so the adapter, dots and loop task exist before a
        // caller can use a setter such as setBannerLink.
        mRootView = initView(context);
    }

    public BannerController(Context context, List<ImageView> datas, boolean mNeedScroll, boolean infiniteLoop) {
        this(context, datas, mNeedScroll, infiniteLoop,pointNormal, pointCheck);

    }

    public BannerController(Context context, List<ImageView> datas, boolean mNeedScroll, boolean infiniteLoop, int pointN, int pointC) {
        this(context, datas, mNeedScroll, infiniteLoop,false, pointN, pointC);
    }

    public BannerController(Context context, List<ImageView> datas, boolean mNeedScroll, boolean infiniteLoop, boolean changeScrollSpeed) {
        this(context, datas, mNeedScroll, infiniteLoop,changeScrollSpeed, pointNormal, pointCheck);
    }


    protected View initView(Context context) {
        mRootView = View.inflate(mContext, R.layout.banner_content, null);
        x.view().inject(this, mRootView);
        initViewPager();
        return mRootView;
    }


    public void setBannerLink(BannerAdapter.BannerLink link) {
        bannerAdapter.setBannerLink(link);
    }


    public void scrollNewPage(int position) {
        mViewPager.setCurrentItem(position, false);
    }

    private void changeVpSpeed(ViewPager vp) {
        if (mChangeSpeed) {
            ViewPagerUtils vpUtils = new ViewPagerUtils();
            vpUtils.changeVpSpeed(vp);
        }
    }

    private void initViewPager() {
        changeVpSpeed(mViewPager);
        // A null or empty list gets one default banner image, so the pager never has zero pages.
        // With a single page, no page listener or loop task is set up.
        if (mDatas == null || mDatas.isEmpty()) {
            if (mDatas == null) {
                mDatas = new ArrayList<>();
            }
            ImageView defaultIv = new ImageView(mContext);
            defaultIv.setImageResource(R.drawable.default_banner_img);
            defaultIv.setScaleType(ImageView.ScaleType.FIT_XY);
            mDatas.add(defaultIv);
        }
        mViewPager.setOffscreenPageLimit(3);

        if (bannerAdapter == null) {
            bannerAdapter = new BannerAdapter(mDatas, infiniteLoop);
            mViewPager.setAdapter(bannerAdapter);
        }

        createPoint();
        if (mDatas.size() > 1) {
            mViewPager.setOnPageChangeListener(this);
        }
        // In infinite-loop mode, position 1 is the first page the dots count, because
        // onPageSelected maps position p to dot p - 1.
        if (infiniteLoop) {
            mViewPager.setCurrentItem(1);
        }
        // Auto-scroll needs at least two pages; the touch listener pauses it while the user drags.
        if (mNeedScroll && mDatas.size() > 1) {
            if (mLoopTask == null) {
                mLoopTask = new ViewPagerLoopTask(mViewPager);
            }

            startBannerLoop();
            mViewPager.setOnTouchListener(this);
        }
    }

    private void createPoint() {
        int size;
        // Infinite-loop mode shows two fewer dots than pages, because onPageSelected maps the two
        // edge positions onto inner ones. For example, five pages give three dots.
        if (infiniteLoop) {
            size = mDatas.size() - 2;
        } else {
            size = mDatas.size();
        }
        mPointContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            View point = new View(mContext);
            point.setBackgroundResource(pointNormal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dp2Px(8), UIUtils.dp2Px(8));
            // The first dot starts highlighted and has no left margin. Later dots are 10 dp apart,
            // and every dot is 8 dp square.
            if (i != 0) {
                params.leftMargin = UIUtils.dp2Px(10);
            } else {
                point.setBackgroundResource(pointCheck);
            }
            mPointContainer.addView(point, params);
        }
    }

    private void changetPointShow(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            View point = mPointContainer.getChildAt(i);
            point.setBackgroundResource(i == position ? pointCheck : pointNormal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When the pager settles, infinite-loop mode jumps without animation to the position
        // onPageSelected stored, so landing on an edge page quietly becomes the matching inner
        // page. The loop is restarted here if a touch stopped it.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (infiniteLoop) {
                mViewPager.setCurrentItem(currentPosition, false);
            }
            if (mNeedScroll && !mLoopTask.isRun()) {
                startBannerLoop();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the pager position to a dot index. With five pages in infinite mode, max is 4:
        // position 0 becomes currentPosition 3 and dot 2, position 4 becomes currentPosition 1 and
        // dot 0, and position 2 stays and lights dot 1. Without the loop, the position is the dot
        // index.
        int max = mDatas.size() - 1;
        int nPosition = position;
        currentPosition = position;
        if (infiniteLoop) {
            if (position == 0) {
                currentPosition = max - 1;
            } else if (position == max) {
                currentPosition = 1;
            }
            nPosition = currentPosition - 1;
        }
        changetPointShow(nPosition);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopBannerLoop();
                break;
            case MotionEvent.ACTION_UP:
                startBannerLoop();
                break;
            default:
                break;
        }
        // Returning false leaves the touch to the pager, so swiping still works while the loop is
        // paused.
        return false;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Both loop methods do nothing when no loop task was created, which is the case without
     * auto-scroll or with fewer than two pages.
     */
    public void stopBannerLoop() {
        if (mLoopTask != null) {
            mLoopTask.stopLoop();
        }
    }

    public void startBannerLoop() {
        if (mLoopTask != null) {
            mLoopTask.startLoop();
        }
    }


}
