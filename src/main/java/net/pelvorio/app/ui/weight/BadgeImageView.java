/*
 * Image view with a badge. A BadgeFactory, built in the constructor and placed at RightTop, draws
 * over the image after each normal draw and receives every touch first. The view's own touch
 * handling runs only when the factory calls back through callSuperOnTouchEvent. The public methods
 * pass badge text, dot, bitmap, hiding and the drag-dismiss listener on to the factory.
 */
package net.pelvorio.app.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class BadgeImageView extends AppCompatImageView implements com.carson.badgeview.util.BadgeDragable {

    private com.carson.badgeview.util.BadgeFactory badge;

    public BadgeImageView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the badge is created
        // whichever constructor is used.
        this(context, null);
    }

    public BadgeImageView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeImageView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new com.carson.badgeview.util.BadgeFactory(this, context, attrs, com.carson.badgeview.util.BadgeFactory.BadgeGravity.RightTop);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches go through badge first. The view's own handling only runs if badge calls
        // back into callSuperOnTouchEvent(MotionEvent).
        return badge.onTouchEvent(event);
    }

    @Override
    public boolean callSuperOnTouchEvent(MotionEvent event) {
        // Lets the factory reach the plain image-view touch handling, past the override above.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so that the badge sits on top of the image.
        badge.drawBadge(canvas);
    }

    /**
     * 显示badge
     */
    public void showBadge() {
        badge.showBadgePoint();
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
     * 设置需要显示在badge上的图片
     *
     * @param bitmap
     */
    public void setBadgeBitmap(Bitmap bitmap) {
        badge.showDrawable(bitmap);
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
