package com.brinomex.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A floating button the user can drag anywhere within its parent; a tap still clicks it.
 */
public class DragFloatImageView extends ImageView {

    private final DragFloat mDrag = new DragFloat();

    public DragFloatImageView(Context context, AttributeSet attrs) {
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
