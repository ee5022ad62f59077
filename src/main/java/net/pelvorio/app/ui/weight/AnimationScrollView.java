/*
 * Forwards each change of the scroll offset to at most one listener, so a screen can react while
 * content moves. The view calls onScrollChanged itself whenever its offset changes, and the
 * override passes the new offsets on.
 */
package net.pelvorio.app.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll position to one listener, which callers use to fade
 * headers or swap tab rows at a threshold.
 */
public class AnimationScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY);
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops the reports.
     */
    private OnScrollListener onScrollListener;

    public AnimationScrollView(Context context) {
        super(context);
    }

    public AnimationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new offsets are passed on; the old ones are dropped.
            onScrollListener.onScroll(l, t);
        }
    }
}
