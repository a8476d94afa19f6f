/*
 * Image banner that shows one page per image URL string in a ViewPager, loading each through
 * GlideHelper, with a row of dots under it that mirrors the current page. setItems must be called
 * before any page shows, because it attaches the adapter and rebuilds the dots. Optional auto-roll
 * posts a runnable every 2000 ms on one Handler shared by all instances, and bounces the page
 * index back and forth between the ends. Window attach and detach stop and restart that runnable
 * without changing the requested roll state.
 */
package com.brinomex.yw.main.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.yw.R;

import java.util.List;

public class AutoRollLayout extends FrameLayout {

    /**
     * Shared by every instance; each instance posts and removes only its own runnable, so one
     * banner never cancels another's ticks.
     */
    private static Handler sHandler = new Handler();
    private ViewPager mViewPager;
    private TextView mTextView;
    private LinearLayout mDotContainer;

    /**
     * Drives the page count, the URL for each page and the number of dots; null counts as zero
     * pages.
     */
    private List<String> mItems;

    private Context mContext;

    public AutoRollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRollLayout(Context context) {
        this(context, null);
    }

    public AutoRollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.arl_auto_roll_layout, this);
        mViewPager = (ViewPager) findViewById(R.id.arl_arl_vp);
        mTextView = (TextView) findViewById(R.id.arl_arl_tv);
        mDotContainer = (LinearLayout) findViewById(R.id.arl_arl_ll);
        mViewPager.setOnPageChangeListener(mPageListener);
    }

    /**
     * The requested auto-roll state, kept so onAttachedToWindow can restart ticking after a
     * detach.
     */
    private boolean roll = false;

    /**
     * Acts only when the state changes, so calling with true twice does not post a second,
     * overlapping runnable.
     */
    public void setAutoRoll(Context context, boolean roll) {
        mContext = context;
        if (this.roll != roll) {
            this.roll = roll;
            if (roll) {
                sHandler.postDelayed(mGoNextPageRunnable, 2000);
            } else {
                sHandler.removeCallbacks(mGoNextPageRunnable);
            }
        }
    }


    /**
     * Persists between ticks and only flips at the first or last page, so scrolling continues in
     * one direction until it reaches an end.
     */
    private boolean toRight = true;

    /**
     * Reposts itself every 2000 ms until setAutoRoll(false) or detaching from the window removes
     * it.
     */
    private Runnable mGoNextPageRunnable = new Runnable() {
        @Override
        public void run() {
            goNextPage();
            sHandler.postDelayed(this, 2000);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting keeps a repeated attach from queuing a second runnable and
        // doubling the roll speed.
        if (roll) {
            sHandler.removeCallbacks(mGoNextPageRunnable);
            sHandler.postDelayed(mGoNextPageRunnable, 2000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending tick is removed and roll stays true, so a later attach resumes rolling.
        sHandler.removeCallbacks(mGoNextPageRunnable);
        super.onDetachedFromWindow();
    }

    // Scrolls back and forth, reversing direction at the first and last page
    private void goNextPage() {
        // With zero or one page there is nowhere to move. With three pages, starting at 0, the
        // index goes 0, 1, 2, 1, 0, 1 and so on.
        if (mPageAdapter.getCount() > 1) {
            int current = mViewPager.getCurrentItem();
            if (current == 0) {
                toRight = true;
            } else if (current == mPageAdapter.getCount() - 1) {
                toRight = false;
            }
            int target;
            if (toRight) {
                target = current + 1;
            } else {
                target = current - 1;
            }
            mViewPager.setCurrentItem(target);
        }
    }

    /**
     * Setting the adapter again makes the pager read its count from the new list, and the dots are
     * rebuilt from scratch. For a null or empty list no dots are added; otherwise the listener is
     * called by hand so the dots show page 0 at once.
     */
    public void setItems(List<String> items) {
        mItems = items;
        mViewPager.setAdapter(mPageAdapter);
        mTextView.setText("");
        mDotContainer.removeAllViews();
        if (items != null && !items.isEmpty()) {
            addDots();
            mPageListener.onPageSelected(0);
        }
    }


    /**
     * Adds one square dot per item, 10 dp wide with a 10 dp right margin. A dot's child index
     * equals its page index, and both mDotOcl and onPageSelected rely on that.
     */
    private void addDots() {
        int size = mItems.size();
        for (int i = 0; i < size; i++) {
            View dotView = new View(getContext());
            int pxFor10dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10, getResources().getDisplayMetrics());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pxFor10dp, pxFor10dp);
            lp.setMargins(0, 0, pxFor10dp, 0);
            dotView.setLayoutParams(lp);
            dotView.setOnClickListener(mDotOcl);
            dotView.setBackgroundResource(R.drawable.arl_dot_selector);
            mDotContainer.addView(dotView);
        }
    }


    /**
     * Each page is a new ImageView, and that view is returned as the page key, so isViewFromObject
     * compares by identity and destroyItem can remove the key directly.
     */
    private PagerAdapter mPageAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            String picUrl = mItems.get(position);

            GlideHelper.displayImage(container.getContext(), picUrl, imageView);

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            int count = mPageAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // Expects exactly one dot per page. The selected page's dot is disabled and all
                // the others are enabled, so the selector drawable can draw them differently.
                mDotContainer.getChildAt(i).setEnabled(i != position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private OnClickListener mDotOcl = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Because dots are added in page order, the tapped dot's index is the page to show.
            int index = mDotContainer.indexOfChild(v);
            mViewPager.setCurrentItem(index);
        }
    };
}
