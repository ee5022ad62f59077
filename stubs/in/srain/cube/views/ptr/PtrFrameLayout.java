/*
 * Stand-in for PtrFrameLayout of the load-more fork of Ultra-Pull-To-Refresh the app uses (in.srain.cube.views.ptr).
 * The fork is not served on Maven Central (only in.srain.cube:ultra-ptr 1.0.10/1.0.11 are, without footer or
 * load-more), so the whole package stands in here. Wraps its content view from the layout: pulling down where the
 * handler allows it shows the header, pulling up shows the footer; letting go past it starts a refresh or a load
 * (the header or footer stays) until refreshComplete.
 */
package in.srain.cube.views.ptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PtrFrameLayout extends FrameLayout {
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private final int mTouchSlop;
    private View mHeader;
    private View mFooter;
    private PtrHandler2 mHandler;
    private boolean mDisableWhenHorizontalMove;
    private boolean mBusy;
    private int mDirection;
    private float mDownX;
    private float mDownY;
    private float mOffset;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        place(mHeader, header, Gravity.TOP);
        mHeader = header;
    }

    public void setFooterView(View footer) {
        place(mFooter, footer, Gravity.BOTTOM);
        mFooter = footer;
    }

    private void place(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        mUIHandlers.add(handler);
    }

    public void setPtrHandler(PtrHandler2 handler) {
        mHandler = handler;
    }

    /** Leaves gestures that are more sideways than up or down to the content (e.g. a ViewPager). */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void refreshComplete() {
        if (!mBusy) {
            return;
        }
        mBusy = false;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        settle();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean startPull(float dx, float dy) {
        if (mBusy || mHandler == null) {
            return false;
        }
        if (mDirection != 0) {
            return true;
        }
        if (mDisableWhenHorizontalMove && Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        if (dy > mTouchSlop && mHeader != null && mHandler.checkCanDoRefresh(this, content(), mHeader)) {
            mDirection = 1;
        } else if (dy < -mTouchSlop && mFooter != null && mHandler.checkCanDoLoadMore(this, content(), mFooter)) {
            mDirection = -1;
        }
        if (mDirection != 0) {
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        return mDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getX() - mDownX, ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (startPull(ev.getX() - mDownX, dy)) {
                    // Halves the finger distance, where the library divides it by its resistance,
                    // 1.7 by default.
                    moveTo(mDirection > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void release() {
        if (mDirection == 0 || mBusy) {
            return;
        }
        View edge = mDirection > 0 ? mHeader : mFooter;
        // A refresh or load starts once the pull reaches the full header or footer height, where
        // the library by default needs 1.2 times the header height.
        if (Math.abs(mOffset) < edge.getHeight()) {
            settle();
            return;
        }
        mBusy = true;
        animateTo(mDirection * edge.getHeight(), null);
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        if (mDirection > 0) {
            mHandler.onRefreshBegin(this);
        } else {
            mHandler.onLoadMoreBegin(this);
        }
    }

    /** Slides back and resets once there. */
    private void settle() {
        animateTo(0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mDirection = 0;
                for (PtrUIHandler handler : mUIHandlers) {
                    handler.onUIReset(PtrFrameLayout.this);
                }
            }
        });
    }

    private void animateTo(float target, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target);
        // Every slide takes 250 ms here, where the library's defaults are 200 ms to close and 1000
        // ms to close the header after a refresh.
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void moveTo(float offset) {
        mOffset = offset;
        if (mHeader != null) {
            mHeader.setTranslationY(offset - mHeader.getHeight());
        }
        if (mFooter != null) {
            mFooter.setTranslationY(offset + mFooter.getHeight());
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(mOffset);
    }
}
