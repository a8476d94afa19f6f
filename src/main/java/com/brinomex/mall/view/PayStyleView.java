/*
 * A selectable payment-option row: it inflates an icon, a name, a description and a check box,
 * fills the two texts from XML attributes, and lets callers set the icon, the click listener and
 * the checked state.
 */
package com.brinomex.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinomex.yw.R;

public class PayStyleView extends LinearLayout {

    private View rootView;
    private ImageView mIvPic;
    private TextView mTvName;
    private TextView mTvDes;
    private CheckBox mCbStatus;

    public PayStyleView(Context context) {
        this(context, null);

    }

    public PayStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(context, attrs);
    }

    /**
     * 初始化数据
     * <p/>
     * 获取布局属性，赋值
     */
    private void initData(Context context, AttributeSet attrs) {
        // Values are read by position in the PayStyleView styleable array: index 0 is the name and
        // index 1 the description; an attribute left out of the XML gives null text.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PayStyleView);
        String payname = ta.getString(0);
        String des = ta.getString(1);
        mTvName.setText(payname);
        mTvDes.setText(des);
        // The TypedArray must be recycled after the last read, so both strings are taken before
        // this call.
        ta.recycle();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // With this as the root the layout is attached here and inflate returns this view itself,
        // so rootView and this are the same object.
        rootView = View.inflate(getContext(), R.layout.item_paystyle, this);
        mIvPic = (ImageView) rootView.findViewById(R.id.iv_item_paystyle_pic);
        mTvName = (TextView) rootView.findViewById(R.id.tv_item_paystyle_stylename);
        mTvDes = (TextView) rootView.findViewById(R.id.tv_item_paystyle_styledes);
        mCbStatus = (CheckBox) rootView.findViewById(R.id.cb_item_paystyle_paystyle);
        mCbStatus.setChecked(false);
        // Not clickable, so the box changes only through setChecked; a tap on the row goes to the
        // listener given to setRootViewOnClickListener.
        mCbStatus.setClickable(false);
    }

    /**
     * 设置图片资源
     *
     * @param resId
     */
    public void setImageRource(int resId) {
        mIvPic.setImageResource(resId);
    }

    /**
     * 设置View的单击监听
     *
     * @param listener
     */
    public void setRootViewOnClickListener(OnClickListener listener) {
        rootView.setOnClickListener(listener);
        this.setOnClickListener(listener);
    }

    /**
     * 是否选中
     *
     * @return
     */
    public boolean isChecked() {
        return mCbStatus.isChecked();
    }

    /**
     * 设置状态
     */
    public void setChecked(boolean isChecked) {
        mCbStatus.setChecked(isChecked);
    }
}
