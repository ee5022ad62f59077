/*
 * Stand-in for Carson BadgeView's BadgeFactory (com.carson.badgeview.util), which is not served on Maven Central.
 * Draws a badge on its view's corner: a red dot, a red rounded label with white text, or a bitmap; hidden until one
 * of the show methods is called.
 */
package com.carson.badgeview.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BadgeFactory {
    private final BadgeDragable mDragable;
    private final View mView;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private boolean mShowing;
    private String mText;
    private Bitmap mBitmap;

    /** gravity: the app always passes RightTop, the corner drawBadge uses. */
    public BadgeFactory(BadgeDragable dragable, Context context, AttributeSet attrs, BadgeGravity gravity) {
        mDragable = dragable;
        mView = (View) dragable;
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mDragable.callSuperOnTouchEvent(event);
    }

    public void drawBadge(Canvas canvas) {
        if (!mShowing) {
            return;
        }
        float right = mView.getWidth() - mView.getPaddingRight() / 2f;
        float top = mView.getPaddingTop() / 2f;
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, right - mBitmap.getWidth(), top, null);
            return;
        }
        float height = mText == null ? 8 * mDensity : mPaint.getTextSize() + 6 * mDensity;
        float width = mText == null ? height : Math.max(height, mPaint.measureText(mText) + 8 * mDensity);
        RectF badge = new RectF(right - width, top, right, top + height);
        mPaint.setColor(Color.RED);
        canvas.drawRoundRect(badge, height / 2, height / 2, mPaint);
        if (mText != null) {
            mPaint.setColor(Color.WHITE);
            canvas.drawText(mText, badge.centerX(), badge.centerY() - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    public void showBadgePoint() {
        show(null, null);
    }

    public void showBadge(String text) {
        show(text, null);
    }

    public void showDrawable(Bitmap bitmap) {
        show(null, bitmap);
    }

    public void hiddenBadge() {
        mShowing = false;
        mView.postInvalidate();
    }

    /** Badges cannot be dragged away here (see DismissDelegate), so there is nothing to report to delegate. */
    public void setDragDismissDelegage(DismissDelegate delegate) {
    }

    private void show(String text, Bitmap bitmap) {
        mText = text;
        mBitmap = bitmap;
        mShowing = true;
        mView.postInvalidate();
    }

    /** Where the badge sits on the view; the app uses the top right corner. */
    public enum BadgeGravity {
        RightTop
    }
}
