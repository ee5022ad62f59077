/*
 * Stand-in for StickyItemDecoration's OnStickyChangeListener (com.oubowu.stickyitemdecoration), which is not served
 * on Maven Central: the pinned header should show, pushed up by offset pixels, or hide.
 */
package com.oubowu.stickyitemdecoration;

public interface OnStickyChangeListener {
    void onScrollable(int offset);

    void onInVisible();
}
