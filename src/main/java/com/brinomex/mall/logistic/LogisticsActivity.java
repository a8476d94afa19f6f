/*
 * Shows the tracking history of an order passed in as the Serializable extra order_data. On start
 * it requests the entries by order number through GetLogisticsDetailsPresenter. The result arrives
 * in onLogisticsDetail, which either shows a notice when there are no entries or binds them to the
 * list. The inner adapter draws the entry at position 0 with a location icon and dark red text,
 * and gives that row its own view type.
 */
package com.brinomex.mall.logistic;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.utils.ResUtils;
import com.android.common.utils.UIUtils;
import com.brinomex.mall.base.BaseActivity;
import com.brinomex.mall.base.BaseBaseAdapter;
import com.brinomex.mall.base.SuperViewHolder;
import com.brinomex.mall.bean.LogisticsCotent;
import com.brinomex.mall.bean.Orderform;
import com.brinomex.mall.view.ScrollListView;
import com.brinomex.yw.R;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class LogisticsActivity extends BaseActivity implements ILogisticsView {

    @ViewInject(R.id.lv_logistics_list)
    private ScrollListView mLogInfoList;
    @ViewInject(R.id.tv_logistics_company)
    private TextView mTvCompany;
    @ViewInject(R.id.tv_logistics_logno)
    private TextView mTvLogNo;
    private Orderform data;

    @Override
    public int onLayoutId() {
        return R.layout.activity_logistics_details;
    }

    @Override
    public void initSuccessView(Bundle savedInstanceState) {

        setBaseTitle("物流信息");

        // Without focus or a visible selector, the rows read as static lines inside the page and
        // do not flash when touched.
        mLogInfoList.setFocusable(false);
        mLogInfoList.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The caller must supply order_data; if it is missing, data is null and the request on the
        // next line throws.
        data = (Orderform) getIntent().getSerializableExtra("order_data");
        new GetLogisticsDetailsPresenter(this).GET(getClass(), String.valueOf(data.getOrderNumber()), true);

    }

    @Override
    public void onLogisticsDetail(List<LogisticsCotent> content) {
        // Covers both an empty array and the null that Gson returns for empty content.
        if (content == null || content.isEmpty()) {
            ShowInfo("暂无物流信息");
        } else {
            mLogInfoList.setAdapter(new LogInfoAdapter(this, content));
        }
    }

    @Override
    public void onLogisticsErr(String msg) {
        ShowInfo(msg);
    }

    private class LogInfoAdapter extends BaseBaseAdapter<LogisticsCotent> {

        public LogInfoAdapter(Context context, List<LogisticsCotent> datas) {
            super(context, datas);
        }

        /**
         * ListView only reuses a convertView of the same type, so the highlighted row at position
         * 0 is never recycled into a plain row or the reverse.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View initConvertView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // Inflating with a null parent means the layout params on the item_logistics root
                // are not applied.
                convertView = View.inflate(UIUtils.getContext(), R.layout.item_logistics, null);
            }

            TextView tv = SuperViewHolder.get(convertView, R.id.tv_item_logistics);
            TextView tvInfo = SuperViewHolder.get(convertView, R.id.tv_item_logistics_info);
            TextView tvTime = SuperViewHolder.get(convertView, R.id.tv_item_logistics_time);

            LogisticsCotent content = mData.get(position);

            tvInfo.setText(content.getContext());
            tvTime.setText(content.getTime());

            // The highlight is applied here but never reset. Giving position 0 its own view type
            // keeps these colours from leaking into recycled type-1 rows.
            if (position == 0) {
                tv.setBackgroundResource(R.drawable.logistics_information_img_location);
                int color = ResUtils.color(R.color.DarkRed);
                tvInfo.setTextColor(color);
                tvTime.setTextColor(color);
            }

            return convertView;
        }
    }

}
