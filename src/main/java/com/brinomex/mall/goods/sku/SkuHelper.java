/*
 * Drives the spec-selection popup for one goods item. dealWithSku indexes the item's skus by their
 * info string and must run first, because showPopView does nothing until it has. showPopView
 * builds the popup once, binds its views and click handler through xUtils injection, and installs
 * a fresh SkuAdapter whose selections call back into onSkuChange. Each change looks up the joined
 * selection in mSkuMap to find the checked sku, then redraws price, stock and the buy count. count
 * is shared by the popup's plus and minus buttons and read by callers through getBuyCount, while
 * problems are reported through SkuListener.onSkuMsg.
 */
package com.brinomex.mall.goods.sku;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.StringFormatUtils;
import com.android.common.utils.imageloader.glide.GlideHelper;
import com.android.xutils.http.GsonUtil;
import com.brinomex.mall.bean.Goods;
import com.brinomex.mall.bean.GoodsSku;
import com.brinomex.mall.utils.GoodsPhotoSplit;
import com.brinomex.mall.view.BasePopupWindow;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.yw.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SkuHelper implements SkuAdapter.OnSkuChangeListener {

    private static final String TAG = "SkuHelper";

    private SkuListener skuListener;

    private boolean skuInit = false;

    /**
     * Quantity to buy. Each shown sku resets it to 1, or to 0 when the shown stock is zero; plus
     * stops at the stock and minus stops at 1.
     */
    private int count = 1;

    /**
     * Keyed by GoodsSku.getSkuInfo(). A lookup only succeeds when that string equals the adapter's
     * joined selection exactly, such as "1:10,2:20".
     */
    private Map<String, GoodsSku> mSkuMap = new HashMap<>();

    private List<SkuKey> mSkuList;

    private GoodsSku mCheckSku;

    private BasePopupWindow mPop;

    private Goods mGoods;

    public interface SkuListener {
        public void onSkuMsg(String msg);

        public void onConfirmAdd();
    }


    public SkuHelper(SkuListener skuListener) {
        this.skuListener = skuListener;
    }

    public void showPopView(Context ctx, View root, boolean addToCart) {

        // Without a prior dealWithSku call, this returns without showing anything.
        if (skuInit == true && mGoods != null) {
            if (mPop == null) {
                mPop = new BasePopupWindow(ctx, true);
                View popView = LayoutInflater.from(ctx).inflate(R.layout.window_goods_type,null);
                // Injection fills the @ViewInject fields and binds popClickEven. It must come
                // before the adapter below is built, because that constructor already calls
                // onSkuChange, which writes to these views.
                x.view().inject(this, popView);
                mPop.setContentView(popView);
                mPop.setOutsideTouchable(true);
                mPop.setAnimationStyle(R.style.AnimBottom);
                mPop.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            }

            int confirmRes;

            if(addToCart) {
                confirmRes = R.string.des_add_to_cart;
            } else {
                confirmRes = R.string.des_buy_now;
            }

            goodsTypeConfirm.setText(ResUtils.string(confirmRes));

            BigDecimal showPrice = mGoods.getSalePrice();
            Integer   showStock = mGoods.getGoodsStock();

            GlideHelper.displayImage(ctx, GoodsPhotoSplit.getFirstPhoto(mGoods.getGoodsMainPhoto()), goodsTypeImg);
            goodsTypeName.setText(mGoods.getGoodsName());

            if(haveSku()) {
                // Building the adapter fires onSkuChange with each row's first value, so
                // getCheckSku on the next line already reflects that default choice.
                SkuAdapter skuAdapter = new SkuAdapter(ctx, getSkuList(), this);
                GoodsSku sku = getCheckSku();
                if(sku != null) {
                    showPrice = sku.getSkuPrice();
                    showStock = sku.getSkuStock();
                    // Example: stock 5 gives count 1; stock 0 gives count 0.
                    count = showStock > 0 ? 1 : 0;
                }
                mPropertyValueLv.setAdapter(skuAdapter);
                goodsTypeSpecificationsRoot.setVisibility(View.VISIBLE);
            } else {
                count = showStock > 0 ? 1 : 0;
            }

            refreshTypeView(showPrice, showStock);
            setPayNumberShow(count);
            mPop.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    @Override
    public void onSkuChange(String skuInfo) {
        setCheckSku(skuInfo);
        refreshSkuChange();
    }

    private void refreshSkuChange() {

        // Goods price and stock remain shown when the selection matches no sku; count is then left
        // as it was.
        BigDecimal showPrice = mGoods.getSalePrice();
        Integer   showStock = mGoods.getGoodsStock();

        GoodsSku sku = getCheckSku();
        if(sku != null) {
            showPrice = sku.getSkuPrice();
            showStock = sku.getSkuStock();
            count = showStock > 0 ? 1 : 0;
        }

        refreshTypeView(showPrice, showStock);
        setPayNumberShow(count);
    }

    private void setPayNumberShow(int payNumber) {

        goodsTypePayNumber.setText(String.valueOf(payNumber));
    }

    private void refreshTypeView(BigDecimal price, int stock) {

        goodsTypePrice.setText(StringFormatUtils.xmlStrFormat(price.toString(),
                R.string.param_price));
        goodsTypeStock.setText(StringFormatUtils.xmlStrFormat(String.valueOf(stock),
                R.string.param_stock));
    }

    @Event({ R.id.goodsTypeConfirm, R.id.goodsTypeClose,
            R.id.goodsTypeSub, R.id.goodsTypeAdd})
    private void popClickEven(View v) {
        switch (v.getId()) {
            case R.id.goodsTypeClose:
                mPop.dismiss();
                break;

            case R.id.goodsTypeAdd:
                if(addPayNumberOperate()) {
                    setPayNumberShow(count);
                }
                break;

            case R.id.goodsTypeSub:
                if(subPayNumberOperate()) {
                    setPayNumberShow(count);
                }
                break;

            case R.id.goodsTypeConfirm:
                skuListener.onConfirmAdd();
                break;
        }
    }



    /**
     * The limit is the checked sku's stock, or the goods stock when no sku is checked. Example:
     * with stock 3 and count 3, onSkuMsg gets the out-of-stock message and count stays 3. Returns
     * whether count changed.
     */
    private boolean addPayNumberOperate() {

        boolean stockError = false;

        GoodsSku sku = getCheckSku();
        if(sku != null) {
            if(count >= sku.getSkuStock()) {
                stockError = true;
            }
        } else if(mGoods != null && count >= mGoods.getGoodsStock()) {
            stockError = true;
        }

        if(stockError) {
            skuListener.onSkuMsg("商品库存不足");
        } else {
            ++count;
        }

        return !stockError;
    }

    private boolean subPayNumberOperate() {

        boolean subResult = true;

        // A count of 0, set when stock is zero, stays 0 here.
        if(count > 1) {
            --count;
        } else {
            subResult = false;
        }

        return subResult;
    }

    @ViewInject(R.id.goodsTypeConfirm)
    private TextView goodsTypeConfirm;

    @ViewInject(R.id.goodsTypeSpecificationsRoot)
    private LinearLayout goodsTypeSpecificationsRoot;

    @ViewInject(R.id.goodsTypePropertyValueLv)
    private ScrollListView mPropertyValueLv;

    @ViewInject(R.id.goodsTypeImg)
    private ImageView goodsTypeImg;

    @ViewInject(R.id.goodsTypeName)
    private TextView goodsTypeName;

    @ViewInject(R.id.goodsTypePrice)
    private TextView goodsTypePrice;

    @ViewInject(R.id.goodsTypeStock)
    private TextView goodsTypeStock;

    @ViewInject(R.id.goodsTypePayNumber)
    private TextView goodsTypePayNumber;

    public void hidePopView() {
        // mPop is created only by showPopView, so calling this earlier throws a
        // NullPointerException.
        mPop.dismiss();
    }

    public int getBuyCount() {

        return count;
    }

    /**
     * 根据选择的sku查询商品库存
     */
    public boolean checkStock() {

        // Only checks that stock is positive, not that it covers count. With skus, an unmatched
        // selection produces the select-spec message instead.
        boolean flag = false;

        GoodsSku goodsSku = getCheckSku();
        if(haveSku()) {
            if (goodsSku == null) {
                skuListener.onSkuMsg("请选择规格");
            } else {
                int stock = goodsSku.getSkuStock();
                if (stock <= 0) {
                    skuListener.onSkuMsg("商品库存不足");
                } else {
                    flag = true;
                }
            }
        } else {
            if(mGoods.getGoodsStock() <= 0) {
                skuListener.onSkuMsg("商品库存不足");
            } else {
                flag = true;
            }
        }

        return flag;
    }

    public void dealWithSku(Goods goods) {

        mGoods = goods;

        List<GoodsSku> skuList = goods.getGoodsSku();

        if (skuList != null) {
            // The map is added to and never cleared, so entries from an earlier item remain, and a
            // repeated info string keeps the last sku.
            for (GoodsSku sku : skuList) {
                mSkuMap.put(sku.getSkuInfo(), sku);
            }
        }

        mSkuList = goods.getShowSkus();


        if (mSkuList == null) {
            // After this call, getSkuList returns an empty list rather than null.
            mSkuList = new ArrayList<>();
        }

        skuInit = true;

        Log.i(TAG, GsonUtil.jsonString(mSkuList));
    }

    public boolean haveSku() {

        // Whether skus exist is decided by the sku map, not by the rows list.
        return mSkuMap != null && !mSkuMap.isEmpty();
    }

    public List<SkuKey> getSkuList() {
        return mSkuList;
    }

    public GoodsSku getCheckSku() {
        return mCheckSku;
    }

    public void setCheckSku(String skuInfo) {
        // Becomes null when no sku has exactly this string.
        this.mCheckSku = mSkuMap.get(skuInfo);
    }

}
