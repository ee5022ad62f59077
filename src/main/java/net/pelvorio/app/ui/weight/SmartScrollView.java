/*
 * Extends ScrollView to forward each scroll position change, with new and previous offsets, to one
 * optional listener set through setScrollViewListener.
 */
package net.pelvorio.app.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports scroll position changes to a listener.
 */
public class SmartScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(SmartScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is held; setting a new one replaces the old, and null stops notifications.
     */
    private ScrollViewListener scrollViewListener = null;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The super call runs first so the ScrollView's own handling is done before the listener
        // sees the new x and y.
        if (scrollViewListener != null){
            scrollViewListener.onScrollChanged(this,x,y,oldx,oldy);
        }
    }
}
