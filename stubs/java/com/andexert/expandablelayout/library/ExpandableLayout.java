// Stand-in for traex ExpandableLayout 1.3 (the served AAR reads its own R, which this build can't generate):
// a header row over a content part that is shown and hidden by tapping the header. Both come from layouts
// named by the attributes app:el_headerLayout and app:el_contentLayout (the app declares the attributes).
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int headerId = layoutAttribute(attrs, "el_headerLayout"), contentId = layoutAttribute(attrs, "el_contentLayout");
        if (headerId == 0 || contentId == 0) return;
        FrameLayout header = new FrameLayout(context);
        final FrameLayout content = new FrameLayout(context);
        LayoutInflater.from(context).inflate(headerId, header, true);
        LayoutInflater.from(context).inflate(contentId, content, true);
        content.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setVisibility(content.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /** The layout named by an attribute, whatever its namespace prefix (app: / res-auto). */
    private static int layoutAttribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        }
        return 0;
    }
}
