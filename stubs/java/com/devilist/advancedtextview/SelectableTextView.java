// Stand-in for devilist AdvancedTextView (JitPack-only, not served): a TextView whose text can be selected
// and copied with the platform's own selection handles (the original's custom popups are left out).
package com.devilist.advancedtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SelectableTextView extends TextView {
    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }
}
