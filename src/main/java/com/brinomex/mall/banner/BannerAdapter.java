package com.brinomex.mall.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page per ImageView. With loop, the first and last views are BannerController's wrap-around
 * copies, so a tap reports the index among the real pages: pager index 1 is page 0, and the copies
 * report the page they stand for.
 */
public class BannerAdapter extends PagerAdapter {

    private List<ImageView> mViews;
    private boolean mLoop;
    private BannerLink mBannerLink;

    public BannerAdapter(List<ImageView> views, boolean loop) {
        mViews = views;
        mLoop = loop;
    }

    public void setBannerLink(BannerLink bannerLink) {
        mBannerLink = bannerLink;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView view = mViews.get(position);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBannerLink != null) {
                    mBannerLink.onBannerLink(realPosition(position));
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private int realPosition(int position) {
        if (!mLoop) {
            return position;
        }
        int real = mViews.size() - 2;
        return ((position - 1) % real + real) % real;
    }

    public interface BannerLink {
        void onBannerLink(int position);
    }
}
