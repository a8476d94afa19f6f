package com.brinomex.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A floating label the user can drag anywhere within its parent; a tap still clicks it.
 */
public class DragFloatTextView extends TextView {

    private final DragFloat mDrag = new DragFloat();

    public DragFloatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDrag.onTouch(this, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
