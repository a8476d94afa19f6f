/*
 * Shows the top page of the goods detail: a banner of main photos, plus category, name, sale
 * spots, sale price, crossed-out market price and unit. The host activity creates it with
 * newInstance, commits it, then calls initView with the loaded Goods. initSuccessView only sets
 * the strike-through paint, so views must be injected before initView fills them.
 */
package com.brinomex.mall.goods.details;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.common.utils.SplitUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseFragment;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.evaluate.EvaluateListActivity;
import com.brinomex.mall.utils.BigDecimalUtils;
import com.brinomex.mall.utils.YouthBannerUtils;
import com.brinomex.yw.R;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.Arrays;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class McGoodsInfoFragment extends BaseFragment {

    @ViewInject(R.id.goods_detail_category)
    private TextView mGoodsCategory;
    @ViewInject(R.id.goods_detail_name)
    private TextView mGoodsName;
    @ViewInject(R.id.goods_detail_hot_description)
    private TextView mGoodsHotDes;
    @ViewInject(R.id.goods_detail_price)
    private TextView mGoodsPrice;
    @ViewInject(R.id.goods_detail_promotion_price)
    private TextView mGoodsPromotionPrice;
    @ViewInject(R.id.goods_unit)
    private TextView mGoodsUnit;
    @ViewInject(R.id.goods_detail_banner)
    private Banner mBanner;

    /**
     * Set by initView and read by the info, banner and evaluate code; checkEvaluate takes its id.
     */
    private Goods mGoods;


    public static McGoodsInfoFragment newInstance() {
        Bundle args = new Bundle();
        McGoodsInfoFragment fragment = new McGoodsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Integer onLayoutId(Bundle savedInstanceState) {
        return R.layout.f_mc_goods_details_info;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {
        // ORs the strike-through flag into the existing paint flags so the market price shows
        // crossed out.
        mGoodsPrice.getPaint().setFlags(mGoodsPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
    }

    public void initView(Goods goods) {
        mGoods = goods;
        initBanner();
        initGoodsInfo();
    }

    // ###################### 商品信息 ####################################
    private void initGoodsInfo() {
        // Goods ,类名,商品名称 摘要,市场价,平台价,单位

        mGoodsCategory.setText(mGoods.getClassName());
        mGoodsName.setText(mGoods.getGoodsName());
        mGoodsHotDes.setText(mGoods.getSaleSpots()); // 商品摘要

        BigDecimal marketPrice = mGoods.getMarketPrice(); // flag 中划线
        BigDecimal salePrice = mGoods.getSalePrice(); // 售价
        // The sale price is always shown, formatted through the price string resource.
        mGoodsPromotionPrice.setText(StringFormatUtils.xmlStrFormat(salePrice.toString(), R.string.param_price));
        // The market price is shown only when above zero and different from the sale price. Market
        // 99 with sale 79 shows both, while 79 and 79 leaves the crossed-out view unchanged.
        if (BigDecimalUtils.V1GreaterThanV2(marketPrice, BigDecimal.ZERO) && !BigDecimalUtils.V1EqualToV2(marketPrice, salePrice)) {
            mGoodsPrice.setText(StringFormatUtils.xmlStrFormat(marketPrice.toString(), R.string.param_price));
        }
        String unit = mGoods.getUnit(); // 单位
        // The unit view becomes visible only for a non-empty unit.
        if (!TextUtils.isEmpty(unit)) {
            mGoodsUnit.setVisibility(View.VISIBLE);
            mGoodsUnit.setText(unit);
        }
    }

    // ###################### 轮播图片 ###################################
    private void initBanner() {
        // The main photo field is comma-separated; a null split leaves the banner unloaded.
        String[] split = SplitUtils.split(mGoods.getGoodsMainPhoto(), ",");
        if (split != null) {
            // 处理显示图片链接 ==> String[]
            YouthBannerUtils.loadGoodsBanner(mBanner,
                    Arrays.asList(split), false);
        }
    }

    @Event(R.id.tvEvaluate)
    private void checkEvaluate(View v) {
        UIUtils.openActivity(getContext(), EvaluateListActivity.class,
                "goods_id", mGoods.getId());
    }
}
