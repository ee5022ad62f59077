/*
 * Stand-in for StickyItemDecoration's StickyItemDecoration (com.oubowu.stickyitemdecoration), which is not served on
 * Maven Central. On each draw it finds the header row (rows of the given view type) at or above the first visible
 * row, hands its position to the StickyHeadContainer, and tells the listener to show the container (pushed up by the
 * next header coming from below) or, above the first header, to hide it.
 */
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer mContainer;
    private final int mStickyHeadType;
    private OnStickyChangeListener mListener;
    private int mHeadPosition = -1;
    private int mOffset = Integer.MIN_VALUE;

    public StickyItemDecoration(StickyHeadContainer container, int stickyHeadType) {
        mContainer = container;
        mStickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int first = parent.getChildCount() == 0 ? -1 : parent.getChildAdapterPosition(parent.getChildAt(0));
        int head = -1;
        for (int i = Math.min(first, adapter == null ? -1 : adapter.getItemCount() - 1); i >= 0 && head < 0; i--) {
            if (adapter.getItemViewType(i) == mStickyHeadType) {
                head = i;
            }
        }
        if (head < 0) {
            mHeadPosition = -1;
            report(Integer.MIN_VALUE);
            return;
        }
        if (head != mHeadPosition) {
            mHeadPosition = head;
            mContainer.onDataChange(head);
        }
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > head && position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == mStickyHeadType) {
                offset = Math.min(0, child.getTop() - mContainer.getHeight());
                break;
            }
        }
        report(offset);
    }

    private void report(int offset) {
        if (offset != mOffset && mListener != null) {
            if (offset == Integer.MIN_VALUE) {
                mListener.onInVisible();
            } else {
                mListener.onScrollable(offset);
            }
        }
        mOffset = offset;
    }
}
