/*
 * Stand-in for StickyItemDecoration's StickyHeadContainer (com.oubowu.stickyitemdecoration), which is not served on
 * Maven Central. Holds the pinned header layout (its child in the layout file) over a list; StickyItemDecoration
 * reports which row it stands for through the DataCallback, and scrollChild pushes it up as the next header arrives.
 */
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    /** Moves the header by offset (zero or negative) pixels. */
    public void scrollChild(int offset) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }

    public void reset() {
        scrollChild(0);
    }

    void onDataChange(int stickyHeadPosition) {
        if (mDataCallback != null) {
            mDataCallback.onDataChange(stickyHeadPosition);
        }
    }

    public interface DataCallback {
        void onDataChange(int position);
    }
}
