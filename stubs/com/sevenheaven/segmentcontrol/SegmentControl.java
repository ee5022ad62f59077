/*
 * Stand-in for SegmentControl (com.sevenheaven.segmentcontrol), which is not served on Maven Central. A row of
 * segments, one selected; a tap selects a segment and reports its index. The segment texts come from the layout's
 * android:text, separated by '|' (e.g. "等额本息|等额本金"), as there are no library attributes here.
 */
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SegmentControl extends LinearLayout {
    /**
     * The colour is fixed, and the layout attributes the library takes its colours and sizes from
     * are ignored here.
     */
    private static final int COLOR = 0xFF0076FF;
    private OnSegmentControlClickListener mListener;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        String texts = null;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
            texts = res != 0 ? context.getString(res) : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
        }
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, COLOR);
        setBackground(border);
        for (String text : (texts == null ? "" : texts).split("\\|")) {
            final int index = getChildCount();
            TextView segment = new TextView(context);
            segment.setText(text);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(16, 12, 16, 12);
            segment.setOnClickListener(v -> {
                setSelectedIndex(index);
                if (mListener != null) {
                    mListener.onSegmentControlClick(index);
                }
            });
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            segment.setBackgroundColor(i == index ? COLOR : Color.TRANSPARENT);
            segment.setTextColor(i == index ? Color.WHITE : COLOR);
        }
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }
}
