/*
 * Stand-in for the default load-more handler of the Ultra-Pull-To-Refresh fork the app uses
 * (in.srain.cube.views.ptr), which is not served on Maven Central: a pull may start when the content cannot scroll
 * further that way.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public class PtrDefaultHandler2 {
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !content.canScrollVertically(-1);
    }

    public static boolean checkContentCanBePulledUp(PtrFrameLayout frame, View content, View footer) {
        return content == null || !content.canScrollVertically(1);
    }
}
