/*
 * Stand-in for Carson BadgeView's BadgeDragable (com.carson.badgeview.util), which is not served on Maven Central:
 * a view that shows a badge through a BadgeFactory and lets it pass touches back to the view's own handling.
 */
package com.carson.badgeview.util;

import android.view.MotionEvent;

public interface BadgeDragable {
    boolean callSuperOnTouchEvent(MotionEvent event);
}
