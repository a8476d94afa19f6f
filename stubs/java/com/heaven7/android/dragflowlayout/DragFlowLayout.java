// Stand-in for heaven7 Drag-FlowLayout (not served): lays its item views out left to right, wrapping into
// rows; items are added as data through the DragItemManager and bound by the DragAdapter, and a tap on an item
// is offered to the OnItemClickListener first. beginDrag() enters the drag state (passed to the adapter and
// the listener); reordering by dragging is left out.
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DragFlowLayout extends ViewGroup {
    private static final int DRAG_STATE_IDLE = 1, DRAG_STATE_DRAGGING = 2;

    public interface OnItemClickListener {
        boolean performClick(DragFlowLayout dragFlowLayout, View child, MotionEvent event, int dragState);
    }

    public class DragItemManager {
        @SuppressWarnings("unchecked")
        public <T> List<T> getItems() {
            List<T> items = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) items.add((T) adapter.getData(getChildAt(i)));
            return items;
        }

        public void addItem(Object data) {
            addItem(-1, data);
        }

        @SuppressWarnings("unchecked")
        public void addItem(int index, Object data) {
            View view = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), DragFlowLayout.this, false);
            adapter.onBindData(view, dragState, data);
            addView(view, index);
        }
    }

    private final DragItemManager itemManager = new DragItemManager();
    private final int touchSlop;
    private DragAdapter adapter;
    private OnItemClickListener itemClickListener;
    private int dragState = DRAG_STATE_IDLE;
    private float downX, downY;

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public <T> void setDragAdapter(DragAdapter<T> adapter) {
        this.adapter = adapter;
    }

    DragAdapter getDragAdapter() {
        return adapter;
    }

    public void beginDrag() {
        dragState = DRAG_STATE_DRAGGING;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public DragItemManager getDragItemManager() {
        return itemManager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && itemClickListener != null
                && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
            View child = childAt(ev.getX(), ev.getY());
            if (child != null && itemClickListener.performClick(this, child, ev, dragState)) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Puts the children in rows no wider than maxWidth, laying them out when asked; answers {width, height}. */
    private int[] flow(int maxWidth, boolean place) {
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = rowHeight = 0;
            }
            if (place) {
                int left = getPaddingLeft() + x + lp.leftMargin, top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            width = Math.max(width, x);
        }
        return new int[]{width, y + rowHeight};
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
