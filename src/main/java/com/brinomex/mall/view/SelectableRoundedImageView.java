package com.brinomex.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.common.utils.UIUtils;

/**
 * An ImageView whose picture is drawn with rounded corners of RADIUS dp.
 */
public class SelectableRoundedImageView extends ImageView {

    private static final int RADIUS = 6;
    private final Path mPath = new Path();

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = UIUtils.dp2Px(RADIUS);
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
