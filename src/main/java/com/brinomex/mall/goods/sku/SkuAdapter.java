/*
 * Builds one list row per spec key, each a flow of clickable value labels, and records the chosen
 * value of every row as a "keyId:valueId" string. The constructor preselects each row's first
 * value and reports at once. After that, a click that changes a row's choice replaces that row's
 * entry and reports again. Both reports pass all entries, joined with commas, through
 * OnSkuChangeListener.
 */
package com.brinomex.mall.goods.sku;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.view.FlowLayout;
import com.brinomex.yw.R;

import java.util.ArrayList;
import java.util.List;

public class SkuAdapter extends BaseBaseAdapter<SkuKey> {

    /**
     * Indexed by row position; SparseArray keeps positions sorted, which fixes the join order in
     * getSkuInfo.
     */
    private SparseArray<String> keys = new SparseArray<>();

    private OnSkuChangeListener listener;

    public SkuAdapter(Context context, List<SkuKey> items, OnSkuChangeListener l) {
        super(context, items);
        // Stored before initDefaultSku, which already calls the listener.
        this.listener = l;
        initDefaultSku();
    }

    @Override
    protected View initConvertView(final int position, View convertView, ViewGroup parent) {
        // The passed convertView is ignored and a fresh row is inflated on each call, so labels
        // are never appended twice to an old FlowLayout.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_property_value, parent, false);
        TextView valueKeyName = (TextView) SuperViewHolder.get(convertView, R.id.itemPropertyValueName);
        FlowLayout linearLayout = (FlowLayout) SuperViewHolder.get(convertView, R.id.itemPropertyValueValues);

        final List<TextView> textViews = new ArrayList<>();
        final SkuKey data = mData.get(position);

        valueKeyName.setText(data.getSkuKeyName());

        List<SkuValue> listValue = data.getSkuValues();

        for (final SkuValue value : listValue) {

            final TextView newProperty = showPropertyView(value.getSkuValueName(), value.isCheck());

            newProperty.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setNotSelected(textViews);
                    newProperty.setSelected(true);
                    String newSkuInfo = buildSkuInfo(data, value);
                    String oldSkuInfo = keys.get(position);
                    if (!newSkuInfo.equals(oldSkuInfo)) {
                        keys.put(position, newSkuInfo);
                        // 接口回调
                        listener.onSkuChange(getSkuInfo());
                    }
                }
            });

            textViews.add(newProperty);
            linearLayout.addView(newProperty);
        }

        return convertView;
    }

    /**
     * isCheck must be non-null, since it is unboxed for setSelected.
     */
    private TextView showPropertyView(String name, Boolean isCheck) {
        TextView tv = new TextView(mContext);
        tv.setText(name);
        tv.setClickable(true);
        tv.setBackgroundResource(R.drawable.tv_property_value_selector);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.rgb(0x66, 0x66, 0x66));
        tv.setSelected(isCheck);
        tv.setTextSize(13f);
        return tv;
    }

    private String buildSkuInfo(SkuKey skuKey, SkuValue skuValue) {
        // Example: key id 3 and value id 12 give "3:12".
        return skuKey.getSkuKeyId() + ":" + skuValue.getSkuValueId();
    }

    /**
     * 将这一行的选项全部还原成未选中状态
     */
    private void setNotSelected(List<TextView> textViews) {
        for (TextView view : textViews) {
            view.setSelected(false);
        }
    }

    /**
     * 每行默认选中第一个
     */
    private void initDefaultSku() {

        // index matches the row position used in initConvertView. A key with no values leaves its
        // slot empty but still advances index.
        int index = 0;

        for (SkuKey skuKey : mData) {
            List<SkuValue> listValue = skuKey.getSkuValues();
            for (SkuValue value : listValue) {
                keys.put(index, buildSkuInfo(skuKey, value));
                // Marks the first value so its label starts selected; break skips the remaining
                // values.
                value.setCheck(true);
                break;
            }
            ++index;
        }

        this.listener.onSkuChange(getSkuInfo());
    }

    private String getSkuInfo() {
        StringBuilder buffer = new StringBuilder();
        // Example: rows 0 and 1 holding "1:10" and "2:20" give "1:10,2:20".
        for (int i = 0; i < keys.size(); i++) {
            String val = keys.valueAt(i);
            if (i != 0) {
                buffer.append(",");
            }
            buffer.append(val);
        }
        return buffer.toString();
    }

    //Sku 变化的回调接口
    public interface OnSkuChangeListener {
        void onSkuChange(String skuInfo);
    }

}
