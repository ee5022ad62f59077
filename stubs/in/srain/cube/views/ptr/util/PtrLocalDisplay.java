/*
 * Stand-in for Ultra-Pull-To-Refresh's PtrLocalDisplay (in.srain.cube.views.ptr.util). The app uses a load-more fork
 * of the library that is not served on Maven Central (only in.srain.cube:ultra-ptr 1.0.10/1.0.11, without load-more,
 * are), so the whole package stands in here: dp to pixels with the screen's density.
 */
package in.srain.cube.views.ptr.util;

import android.content.res.Resources;

public class PtrLocalDisplay {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
