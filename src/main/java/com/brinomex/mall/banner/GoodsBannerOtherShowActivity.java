/*
 * Full-screen banner viewer with no header. It loads the image URLs from the data extra into image
 * views with Glide, shows them in a BannerController that neither scrolls nor loops, opens at the
 * position extra and closes when a banner is tapped.
 */
package com.brinomex.mall.banner;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.utils.GlideOptionUtils;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class GoodsBannerOtherShowActivity extends BaseActivity implements BannerAdapter.BannerLink {

    @Override
    public int onLayoutId() {
        return R.layout.activity_goods_banner_show;
    }

    @ViewInject(R.id.goodsBannerShowFl)
    private FrameLayout mShowFl;

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        hideHeadGone();
        Bundle bundle = getIntent().getExtras();
        ArrayList<String> bannerUrls = bundle.getStringArrayList("data");
        int position = bundle.getInt("position");

        List<ImageView> mBannerDatas = new ArrayList<>();
        ImageView iv;
        for (String url : bannerUrls) {
            iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideHelper.displayImage(this, url, iv, GlideOptionUtils.getBannerOption());
            mBannerDatas.add(iv);
        }

        // The two-argument constructor turns looping off, so the position extra maps straight to a
        // list index. scrollNewPage then jumps to it without animation.
        BannerController mBannerController = new BannerController(this, mBannerDatas);
        mShowFl.addView(mBannerController.getRootView());
        mBannerController.setBannerLink(this);
        mBannerController.scrollNewPage(position);

    }

    /**
     * Tapping any page finishes the activity, whatever its position.
     */
    @Override
    public void onBannerLink(int position) {
        finish();
    }
}
