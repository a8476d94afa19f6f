/*
 * A settings-list row built from the item_setting layout: a title with an optional left drawable,
 * an info text, a picture and a forward arrow. Construction inflates and adds the layout, then
 * applies the XML attributes; the public methods afterwards change texts, picture and visibility
 * directly on the found child views.
 */
package com.brinomex.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinomex.yw.R;

public class SettingCenterItem extends LinearLayout {

    private View rl_itemView;
    private TextView mTvTitle;
    private TextView mTvInfo;
    private ImageView mIvPic;
    private ImageView mIvGo;

    public SettingCenterItem(Context context) {
        this(context, null);
    }

    public SettingCenterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData(context, attrs);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Inflated without a parent and then added, so the row becomes a child of this
        // LinearLayout and gets default layout parameters from addView.
        rl_itemView = View.inflate(getContext(), R.layout.item_setting, null);
        if (rl_itemView != null) {
            addView(rl_itemView);
            mTvTitle = (TextView) rl_itemView.findViewById(R.id.tv_setting_title);
            mTvInfo = (TextView) rl_itemView.findViewById(R.id.tv_setting_info);
            mIvPic = (ImageView) rl_itemView.findViewById(R.id.iv_setting_head);
            mIvGo = (ImageView) rl_itemView.findViewById(R.id.iv_setting_go);
        }

    }

    /**
     * 初始化布局属性数据
     *
     * @param context
     * @param attrs
     */
    private void initData(Context context, AttributeSet attrs) {
        // Attribute indexes follow the SettingCenterItem styleable array: 0 title, 1 title
        // drawable, 2 description, 3 info text size.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.SettingCenterItem);
        String title = tArray.getString(0);
        String description = tArray.getString(2);
        Drawable drawable = tArray.getDrawable(1);
        // A default of 0 marks the size as unset, and in that case the layout's own text size is
        // kept.
        float textSize = tArray.getDimension(3, 0);
        if (mTvTitle != null) {
            mTvTitle.setText(title);
            if (drawable != null) {
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to its minimum size first; with empty bounds the icon would not show.
                drawable.setBounds(0, 0,
                        drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvTitle.setCompoundDrawables(drawable, null, null, null);
            }
        }
        if (mTvInfo != null) {
            mTvInfo.setText(description);
            if (textSize != 0) {
                // getDimension has already converted the value to pixels, so it is applied as PX
                // to avoid scaling it a second time.
                mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        tArray.recycle();
    }

    public ImageView getImgView() {
        return mIvPic;
    }

    public void setInfo(CharSequence str) {
        mTvInfo.setText(str);
    }

    public void setImgInvisible() {
        // INVISIBLE hides the arrow but keeps its space, unlike setImageGone, which removes the
        // picture from the layout.
        mIvGo.setVisibility(INVISIBLE);
    }

    /**
     * 设置颜色
     *
     * @param color
     */
    public void setInfoColor(int color) {
        mTvInfo.setTextColor(color);
    }

    /**
     * 设置图片
     *
     * @param bitmap
     */
    public void setImage(Bitmap bitmap) {
        mIvPic.setImageBitmap(bitmap);
    }

    /**
     * 设置URI
     */
    public void setImage(Uri uri) {
        mIvPic.setImageURI(uri);
    }

    public void setImgResource(int id) {
        mIvPic.setImageResource(id);
    }

    /**
     * 设置文字大小
     *
     * @param size
     */
    public void setTextSizeForSci(float size) {
        // This overload takes scaled-pixel units, unlike the pixel size applied from XML in
        // initData.
        mTvInfo.setTextSize(size);
    }

    /**
     * 设置整个条目的单击监听
     *
     * @param listener
     */
    public void setOnClickListenerForRLRoot(OnClickListener listener) {
        // rl_itemView is a child here, not this view, so both get the listener: taps inside the
        // child reach it, taps on any other area of the row reach this.
        rl_itemView.setOnClickListener(listener);
        this.setOnClickListener(listener);
    }

    /**
     * img visible
     */
    public void setImageVisible() {
        mIvPic.setVisibility(VISIBLE);
    }

    /**
     * img gone
     */
    public void setImageGone() {
        mIvPic.setVisibility(GONE);
    }

    public void setImageScaleType() {
        // FIT_XY stretches the picture to fill the view without keeping its aspect ratio.
        mIvPic.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * 设置title旁的图片
     *
     * @param res
     */
    public void setTitleDrawable(int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvTitle.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 获取title上的内容
     *
     * @return
     */
    public String getScTitle() {
        return mTvTitle.getText().toString();
    }

    /**
     * 设置SettingCenterItem的标题
     *
     * @param str
     */
    public void setScTitle(CharSequence str) {
        mTvTitle.setText(str);
    }

}
