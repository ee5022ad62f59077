/*
 * Stand-in for Ultra-Pull-To-Refresh's PtrClassicFrameLayout (in.srain.cube.views.ptr). The app uses a load-more fork
 * of the library that is not served on Maven Central, so the whole package stands in here. The PtrFrameLayout the
 * layouts name; the callers set its header and footer themselves.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    public PtrClassicFrameLayout(Context context) {
        super(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
