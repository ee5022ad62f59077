/*
 * Clips an image view's drawing to a rectangle whose four corners can each have their own radius.
 * The constructor reads the radii from layout attributes, and any corner left at 0 takes the
 * shared radius. onLayout caches the view's size. onDraw then builds a closed outline from the
 * radii and that size, and clips the canvas to it before the image is drawn. When the radii do not
 * fit inside the cached size, the image is drawn without clipping.
 */
package net.pelvorio.app.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import net.pelvorio.app.R;

/**
 * 自定义圆角图片
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Zero is both the attribute default and the "not set" marker, so a corner given 0 in XML
     * still takes the shared radius.
     */
    private int defaultValue = 0;
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;
    /**
     * The size is filled in by onLayout and is 0 before the first layout. At that point viewHeight
     * > heightSuitLen fails, so onDraw draws without clipping.
     */
    float viewWidth;
    float viewHeight;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Canvas.clipPath is not supported with hardware acceleration before API 18, so older
        // devices draw this view in a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        // Attributes are read by their position in the Custom_Round_Image_View styleable array:
        // index 2 fills the shared radius and indices 0, 1, 3 and 4 fill single corners.
        radius = typedArray.getDimensionPixelOffset(2, defaultValue);
        topLeftRadius = typedArray.getDimensionPixelOffset(1, defaultValue);
        topRightRadius = typedArray.getDimensionPixelOffset(4, defaultValue);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, defaultValue);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, defaultValue);

        // The fallback runs per corner, so setting only the shared radius rounds all four corners
        // alike.
        if (defaultValue == topLeftRadius) {
            topLeftRadius = radius;
        }
        if (defaultValue == topRightRadius) {
            topRightRadius = radius;
        }
        if (defaultValue == bottomRightRadius) {
            bottomRightRadius = radius;
        }
        if (defaultValue == bottomLeftRadius) {
            bottomLeftRadius = radius;
        }
        // The TypedArray is returned to the pool only after every read has been taken from it.
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radii on each side must fit together. With topLeft 10, bottomLeft 20, topRight 5 and
        // bottomRight 0, suitLen is 20+5=25 and heightSuitLen is max(10,5)+max(20,0)=30, so
        // clipping needs width >= 25 and height > 30.
        int suitLen = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int heightSuitLen = Math.max(topLeftRadius, topRightRadius)
                + Math.max(bottomLeftRadius, bottomRightRadius);
        // Width may equal the needed length, but height must exceed it.
        if (viewWidth >= suitLen && viewHeight > heightSuitLen) {
            Path path = new Path();
            // The outline runs clockwise from the end of the top-left corner. Each corner is a
            // quadratic curve whose control point is the rectangle corner, so it bends like a
            // rounded corner but is not an exact circular arc.
            path.moveTo(topLeftRadius, 0);

            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);

            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);

            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);

            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // The clip must be set before super.onDraw so that the image drawing stays inside the
            // outline.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
