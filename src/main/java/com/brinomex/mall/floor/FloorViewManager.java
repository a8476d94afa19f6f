/*
 * Builds home page floor views from AppFloorManagement records. getFloor picks one of three
 * layouts by show type. Each builder inflates a fresh view, fills it from the floor's goods and
 * adverts, and wires clicks to open goods details by goods_id or to follow an advert link through
 * ADType. refreshLastFloor instead keeps one view, list and adapter in fields across calls, so
 * later pages of goods are added to the same list.
 */
package com.brinomex.mall.floor;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.brinomex.mall.ad.ADType;
import com.brinomex.mall.bean.AppAdvertManagement;
import com.brinomex.mall.bean.AppFloorManagement;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.goods.GoodsListAdapter;
import com.brinomex.mall.goods.details.McGoodsDetailActivity;
import com.brinomex.mall.utils.YouthBannerUtils;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.yw.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层
 */
public class FloorViewManager {

    /**
     * Show type values matched in getFloor, where 0x0001 is simply 1. They are final ints with
     * constant initialisers, which lets them serve as switch case labels.
     */
    public final int FLOOR_TYPE_1 = 0x0001;
    public final int FLOOR_TYPE_2 = 2;
    public final int FLOOR_TYPE_3 = 3;
    /**
     * Created once by refreshLastFloor and returned again on every later call.
     */
    private View mLastFloorView;


    private View inflateView(@LayoutRes int layoutRes, Context ctx){
        // With no parent given, the root's layout_ attributes do not become layout parameters, so
        // the container that adds the view supplies them.
        return LayoutInflater.from(ctx).inflate(layoutRes, null);
    }

    /**
     * Any show type other than FLOOR_TYPE_1, FLOOR_TYPE_2 or FLOOR_TYPE_3 returns null, so the
     * caller must handle a null view.
     */
    public View getFloor(Context ctx, AppFloorManagement floor) {
        View view = null;
        switch (floor.getShowType()) {
            case FLOOR_TYPE_1:
                view = refreshFloorType1(ctx, floor);
                break;
            case FLOOR_TYPE_2:
                view = refreshFloorType2(ctx,floor);
                break;
            case FLOOR_TYPE_3:
                view = refreshFloorType3(ctx,floor);
                break;
        }
        return view;
    }

    /**
     * Fills up to three goods slots and one advert image. Slots without goods are left unfilled: a
     * list of two fills slots one and two, and the third keeps its layout defaults and gets no
     * click handler.
     */
    private View refreshFloorType1(final Context ctx, AppFloorManagement floorManagement) {
        View view = inflateView(R.layout.floor_type_1,ctx);
        TextView mFloorName = (TextView) view.findViewById(R.id.floor_name);
        mFloorName.setText(floorManagement.getName());
        ImageView  mGoods1Img = (ImageView) view.findViewById(R.id.goods_1_img);
        TextView mGoods1Name = (TextView) view.findViewById(R.id.goods_1_name);
        RelativeLayout mGoods2Root = (RelativeLayout) view.findViewById(R.id.goods_2_root);
        TextView mGoods2Name = (TextView) view.findViewById(R.id.goods_2_name);
        TextView mGoods2Des = (TextView) view.findViewById(R.id.goods_2_des);
        ImageView mGoods2Img = (ImageView) view.findViewById(R.id.goods_2_img);
        RelativeLayout mGoods3Root = (RelativeLayout) view.findViewById(R.id.goods_3_root);
        TextView mGoods3Name = (TextView) view.findViewById(R.id.goods_3_name);
        TextView mGoods3Des = (TextView) view.findViewById(R.id.goods_3_des);
        ImageView mGoods3Img = (ImageView) view.findViewById(R.id.goods_3_img);
        ImageView  mFloorBanner = (ImageView) view.findViewById(R.id.floor_banner);

        // Any exception inside is printed, and the partly filled view is still returned.
        try {
            // Shared by slots two and three. It reads the Goods back from the clicked view's tag,
            // so a slot's root must have its Goods set as its tag.
            final View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 跳转到商品详情
                    Goods goods = (Goods) view.getTag();
                    if (goods != null)
                        UIUtils.openActivity(ctx, McGoodsDetailActivity.class, "goods_id", goods.getId());
                }
            };
            // 设置3个商品,商品的链接
            List<Goods> goodsLst = floorManagement.getGoodsLst();
            // size gates each slot below, so get never reads past the end of the list.
            int size = goodsLst.size();
            if (size > 0) {
                final Goods goods1 = goodsLst.get(0);
                mGoods1Name.setText(goods1.getGoodsName());
                // Slot one uses its own listener that captures goods1 instead of reading a tag,
                // and only its image is clickable.
                mGoods1Img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转到商品详情
                        UIUtils.openActivity(ctx, McGoodsDetailActivity.class, "goods_id", goods1.getId());
                    }
                });
                GlideHelper.displayImage(ctx,goods1.getFloorPhoto(),mGoods1Img);
            }
            if (size > 1) {
                Goods goods2 = goodsLst.get(1);
                mGoods2Root.setTag(goods2);
                mGoods2Des.setText(goods2.getGoodsName());
                GlideHelper.displayImage(ctx,goods2.getFloorPhoto(),mGoods2Img);
                mGoods2Root.setOnClickListener(click);
            }
            if (size > 2) {
                Goods goods3 = goodsLst.get(2);
                mGoods3Root.setTag(goods3);
                mGoods3Des.setText(goods3.getGoodsName());
                GlideHelper.displayImage(ctx,goods3.getFloorPhoto(),mGoods3Img);
                mGoods3Root.setOnClickListener(click);
            }
            List<AppAdvertManagement> adLst = floorManagement.getAdvertPic();
            // Only the first advert is shown, and with none the banner image is hidden.
            if (adLst == null || adLst.isEmpty()) mFloorBanner.setVisibility(View.GONE);
            else {
                final AppAdvertManagement ad = adLst.get(0);
                GlideHelper.displayImage(ctx,ad.getPhotoUrl(),mFloorBanner);
                mFloorBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ADType.onAdLink(ctx, ad);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Second style: the floor name, a list of goods photos through Floor2GoodsAdapter, and a
     * buy-now area linked to the first advert.
     */
    private View refreshFloorType2(final Context ctx,AppFloorManagement floorType2) {
        View view = inflateView(R.layout.floor_type_2,ctx);
        LinearLayout buyNow = (LinearLayout) view.findViewById(R.id.buy_now);
        TextView mFloorName = (TextView) view.findViewById(R.id.floor_name);
        mFloorName.setText(floorType2.getName());
        ScrollListView lv = (ScrollListView) view.findViewById(R.id.floor_lv);

        try {
            lv.setAdapter(new Floor2GoodsAdapter(ctx, floorType2.getGoodsLst()));
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Goods goods = (Goods) adapterView.getAdapter().getItem(i);
                    // 跳转到商品详情
                    UIUtils.openActivity(ctx, McGoodsDetailActivity.class, "goods_id", goods.getId());
                }
            });
            // 第二种楼层样式,广告图只有一张
            List<AppAdvertManagement> adLst = floorType2.getAdvertPic();
            // With no adverts the whole buy-now area is hidden. The banner image is looked up and
            // loaded only when an advert exists.
            if (adLst == null || adLst.isEmpty()) buyNow.setVisibility(View.GONE);
            else {
                ImageView mFloorBanner = (ImageView) view.findViewById (R.id.floor_banner);
                final AppAdvertManagement ad = adLst.get(0);
                GlideHelper.displayImage(ctx,ad.getPhotoUrl(),mFloorBanner);
                buyNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ADType.onAdLink(ctx, ad);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

	/**
	 * Third style: a goods list through Floor3GoodsAdapter with a white divider between rows. It
	 * sets no floor name and shows no adverts.
	 */
	private View refreshFloorType3(final Context ctx, AppFloorManagement floorType3) {
        View view = inflateView(R.layout.floor_type_3,ctx);
		// 第三种楼层样式
		ScrollListView lv = (ScrollListView) view.findViewById(R.id.s_lv);
		// The divider is set outside the try, so a failure here is not caught by the catch below.
		lv.setDivider(ResUtils.drawable(R.drawable.divider_h_60px_white));

		try {
			lv.setAdapter(new Floor3GoodsAdapter(ctx, floorType3.getGoodsLst()));
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					Goods goods = (Goods) adapterView.getAdapter().getItem(i);
					// 跳转到商品详情
					UIUtils.openActivity(ctx, McGoodsDetailActivity.class, "goods_id",goods.getId());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
        return view;
	}

    /**
     * Loads every advert photo into the banner. Because urls is built in list order, a click at a
     * position maps back to the advert at the same index. A null or empty list hides the banner
     * instead.
     */
    private void initBanner(final Context ctx, Banner banner, final List<AppAdvertManagement> advertPic) {
        if (advertPic == null || advertPic.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<String> urls = new ArrayList<>();
        for(AppAdvertManagement advert : advertPic) {
            urls.add(advert.getPhotoUrl());
        }
        YouthBannerUtils.loadBanner(banner, urls, false);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                onBannerClick(ctx, advertPic.get(position));
            }
        });
    }


    // 显示最后一个楼层
    List<Goods>   mLastGoods;
    /**
     * Adapter over mLastGoods, replaced together with it whenever a refresh starts.
     */
    GoodsListAdapter mLastGoodsAdapter;
    ScrollListView mLastGridView;
    /**
     * Returns the single cached last-floor view and builds it on the first call. With isRefresh
     * true it starts a new list and adapter; with false it appends to the current list, so a
     * refresh with 10 goods and then a call with 10 more shows 20. The first call must pass true,
     * since the list and adapter exist only after a refresh.
     */
    public View refreshLastFloor(Context ctx, List<Goods> goodsList, boolean isRefresh) {
        // The view is inflated with the first call's ctx and reused afterwards, even when a later
        // call passes another context.
        if(mLastFloorView==null) {
            mLastFloorView = inflateView(R.layout.floor_last, ctx);
            TextView  mFloorName = (TextView) mLastFloorView.findViewById(R.id.floor_name);
            mFloorName.setText("每日爆款");

            mLastGridView = (ScrollListView) mLastFloorView.findViewById(R.id.floor_last_goods);
            mLastGridView.setFocusable(false);           
        }
        if(isRefresh){
            mLastGoods = new ArrayList<>();
            mLastGoodsAdapter = new GoodsListAdapter(ctx, mLastGoods);
            // A new adapter is set instead of clearing the old list, so the previous list object
            // is not changed.
            mLastGridView.setAdapter(mLastGoodsAdapter);
        }
        mLastGoods.addAll(goodsList);
        // Adding to the list alone does not redraw it; this notify makes the list show the added
        // goods.
        mLastGoodsAdapter.notifyDataSetChanged();
        return mLastFloorView;
    }


    /**
     * 跳转到指定的广告链接
     */
    private void onBannerClick(Context ctx, AppAdvertManagement ad) {
        ADType.onAdLink(ctx, ad);
    }
}
