/*
 * Stand-in for StickyItemDecoration's DividerHelper (com.oubowu.stickyitemdecoration), which is not served on Maven
 * Central: draws a divider under a row, across the row and its margins.
 */
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerHelper {
    public static void drawBottomAlignItem(Canvas c, Drawable divider, View child, RecyclerView.LayoutParams params) {
        int top = child.getBottom() + params.bottomMargin;
        divider.setBounds(child.getLeft() - params.leftMargin, top, child.getRight() + params.rightMargin,
                top + divider.getIntrinsicHeight());
        divider.draw(c);
    }
}
