// Stand-in for heaven7 Drag-FlowLayout (not served): a tap on an item's delete view (by id) removes the item.
package com.heaven7.android.dragflowlayout;

import android.view.MotionEvent;
import android.view.View;

public class ClickToDeleteItemListenerImpl implements DragFlowLayout.OnItemClickListener {
    private final int deleteViewId;

    public ClickToDeleteItemListenerImpl(int deleteViewId) {
        this.deleteViewId = deleteViewId;
    }

    @Override
    public boolean performClick(DragFlowLayout dragFlowLayout, View child, MotionEvent event, int dragState) {
        View delete = child.findViewById(deleteViewId);
        if (delete == null || delete.getVisibility() != View.VISIBLE) return false;
        int[] at = new int[2];
        delete.getLocationOnScreen(at);
        float x = event.getRawX(), y = event.getRawY();
        if (x < at[0] || x >= at[0] + delete.getWidth() || y < at[1] || y >= at[1] + delete.getHeight()) return false;
        Object data = dragFlowLayout.getDragAdapter().getData(child);
        dragFlowLayout.removeView(child);
        onDeleteSuccess(dragFlowLayout, child, data);
        return true;
    }

    protected void onDeleteSuccess(DragFlowLayout dfl, View child, Object data) {
    }
}
