/*
 * Stand-in for the Baidu map SDK (not served; a renderer with a native engine): a plain view that
 * shows its BaiduMap. Circles and the user's position are drawn on a plain background; each marker
 * is a child ImageView at its point (icon's bottom centre), stacked by zIndex, whose click calls
 * OnMarkerClickListener; a tap elsewhere calls OnMapClickListener.onMapClick. No zoom controls.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    void onOverlayAdded(Overlay overlay) {
        if (overlay instanceof Marker) {
            final Marker marker = (Marker) overlay;
            ImageView icon = new ImageView(getContext());
            if (!marker.icons.isEmpty()) marker.icons.get(0).showIn(icon);
            icon.setTag(marker);
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(marker);
                }
            });
            int index = getChildCount();
            while (index > 0 && ((Marker) getChildAt(index - 1).getTag()).zIndex > marker.zIndex) index--;
            addView(icon, index);
        } else {
            invalidate();
        }
    }

    void onOverlayRemoved(Overlay overlay) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getTag() == overlay) removeViewAt(i);
        }
        invalidate();
    }

    void onOverlaysCleared() {
        removeAllViews();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            PointF p = map.toScreen(((Marker) child.getTag()).position);
            int left = Math.round(p.x) - child.getMeasuredWidth() / 2, top = Math.round(p.y) - child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Circle)) continue;
            Circle c = (Circle) overlay;
            PointF p = map.toScreen(c.center);
            float r = map.metresToPixels(c.radius, c.center.latitude);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.fillColor);
            canvas.drawCircle(p.x, p.y, r, paint);
            if (c.stroke != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c.stroke.width);
                paint.setColor(c.stroke.color);
                canvas.drawCircle(p.x, p.y, r, paint);
            }
        }
        MyLocationData me = map.myLocation;
        if (map.myLocationEnabled && me != null) {
            PointF p = map.toScreen(new LatLng(me.latitude, me.longitude));
            float dp = getResources().getDisplayMetrics().density;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x301E90FF);
            canvas.drawCircle(p.x, p.y, map.metresToPixels(me.accuracy, me.latitude), paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 8 * dp, paint);
            paint.setColor(0xFF1E90FF);
            canvas.drawCircle(p.x, p.y, 6 * dp, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                performClick();
                if (map.mapClickListener != null) map.mapClickListener.onMapClick(map.fromScreen(event.getX(), event.getY()));
            }
        }
        return true;
    }
}
