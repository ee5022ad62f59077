/*
 * Text view with a badge. A BadgeFactory placed at RightTop draws after the text and takes every
 * touch first, and the public methods pass text, hiding and the drag-dismiss listener on to it.
 */
package net.pelvorio.app.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class BadgeTextView extends AppCompatTextView implements com.carson.badgeview.util.BadgeDragable {

    private com.carson.badgeview.util.BadgeFactory badge;

    public BadgeTextView(Context context) {
        // Constructors chain to the three-argument form, so the badge always exists.
        this(context, null);
    }

    public BadgeTextView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new com.carson.badgeview.util.BadgeFactory(this, context, attrs, com.carson.badgeview.util.BadgeFactory.BadgeGravity.RightTop);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the text view's own handling only through the callback callSuperOnTouchEvent(MotionEvent).
        return badge.onTouchEvent(event);
    }

    @Override
    public boolean callSuperOnTouchEvent(MotionEvent event) {
        // The factory's way back to normal text-view touch handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painted after the text so that the badge overlays it.
        badge.drawBadge(canvas);
    }


    /**
     * 设置badge文本
     *
     * @param txt
     */
    public void setBadgeText(String txt) {
        badge.showBadge(txt);
    }

    /**
     * 隐藏badge
     */
    public void hideBadge() {
        badge.hiddenBadge();
    }

    /**
     * 设置拖拽使得徽章消失的监听
     *
     * @param delegate
     */
    public void setDragDismissDelegage(com.carson.badgeview.util.DismissDelegate delegate) {
        badge.setDragDismissDelegage(delegate);
    }

    /**
     * 获取badge对象
     */
    public com.carson.badgeview.util.BadgeFactory getBadgeFactory() {
        return badge;
    }


}
