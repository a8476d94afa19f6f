package com.brinomex.mall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart: each item of the adapter's data is a slice sized by its value, labelled with its
 * text outside the pie. At most maxNum items are drawn.
 */
public class SectorView extends View {

    private static final int[] COLORS = {0xFFE8453C, 0xFFF5A623, 0xFFF8E71C, 0xFF7ED321,
            0xFF4A90E2, 0xFF9013FE, 0xFF50E3C2, 0xFFB8E986};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Double> mValues = new ArrayList<>();
    private final List<String> mTexts = new ArrayList<>();
    private int mMaxNum = COLORS.length;

    public SectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14);
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        invalidate();
    }

    /**
     * Label size in sp.
     */
    public void setTextSize(int sp) {
        mPaint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = Math.min(mMaxNum, mValues.size());
        double sum = 0;
        for (int i = 0; i < n; i++) {
            sum += mValues.get(i);
        }
        if (sum <= 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Room around the pie for the labels.
        float radius = Math.min(cx, cy) - mPaint.getTextSize() * 2.5f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = -90;
        for (int i = 0; i < n; i++) {
            float sweep = (float) (mValues.get(i) / sum * 360);
            mPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(oval, start, sweep, true, mPaint);
            double mid = Math.toRadians(start + sweep / 2);
            float labelRadius = radius + mPaint.getTextSize() * 1.2f;
            mPaint.setColor(Color.DKGRAY);
            canvas.drawText(mTexts.get(i), cx + (float) (Math.cos(mid) * labelRadius),
                    cy + (float) (Math.sin(mid) * labelRadius) + mPaint.getTextSize() / 3, mPaint);
            start += sweep;
        }
    }

    /**
     * Says how to read an item: its slice value and its label. setData draws the items.
     */
    public abstract class ArcViewAdapter<T> {

        public void setData(List<T> data) {
            mValues.clear();
            mTexts.clear();
            for (T item : data) {
                mValues.add(getValue(item));
                mTexts.add(getText(item));
            }
            invalidate();
        }

        public abstract double getValue(T item);

        public abstract String getText(T item);
    }
}
