/*
 * Uses a marker view, BarView, kept as a child of the window's decor view. It serves as the
 * coloured strip behind the status bar and also stores the background chosen by setBackground
 * until apply shows it. barView finds an existing strip or adds one sized to the status bar, so
 * repeated calls reuse the same view. The colour of the status icons is switched through the
 * decor's system UI flags.
 */
package net.pelvorio.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Status bar handling for screens whose content is laid out under a transparent status bar
 * (BaseActivity sets that up): setup keeps the content below the bar, setBackground and apply
 * paint the strip behind the bar.
 */
public class StatusBarHelper {
    /**
     * Lets the content's root view fit the system bars, so its views start below the status bar.
     */
    public static void setup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of android.R.id.content changes, and nothing happens before content
        // is set, so setup belongs after setContentView.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /**
     * Records the background for the status bar strip: a drawable or colour resource. dark
     * means the background is dark, so the status icons turn light. Nothing shows until apply.
     */
    public static void setBackground(Activity activity, int resId, boolean dark) {
        BarView bar = barView(activity);
        // The choice is stored on the strip view itself, so it belongs to this window and goes
        // away with it.
        bar.pendingResId = resId;
        bar.pendingDark = dark;
    }

    /**
     * Shows the background recorded by setBackground; without one the status bar stays as it is.
     */
    public static void apply(Activity activity) {
        BarView bar = barView(activity);
        // 0 is never a valid resource id, so it means setBackground has not been called for this
        // window.
        if (bar.pendingResId == 0) {
            return;
        }
        bar.setBackgroundResource(bar.pendingResId);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives light icons for a dark background, and
        // setting it gives dark icons. The bitwise and/or keeps every other flag, including the
        // layout flags set by initStatusBar.
        decor.setSystemUiVisibility(bar.pendingDark ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Full-screen pages such as the guide: transparent status bar with the content drawn under it.
     */
    public static void initStatusBar(Activity activity) {
        // LAYOUT_FULLSCREEN draws the content under the status bar while the bar stays visible,
        // and LAYOUT_STABLE keeps the insets fixed when bars show or hide. This call replaces
        // every other system UI flag.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The strip of status bar height at the top of the window, added on first use.
     */
    private static BarView barView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Searching the decor's direct children finds the strip added by an earlier call, so only
        // one strip is ever added per window.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BarView) {
                return (BarView) decor.getChildAt(i);
            }
        }
        BarView bar = new BarView(activity);
        // The height comes from the platform dimen status_bar_height; if it cannot be found, the
        // strip gets height 0 and nothing shows.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Gravity.TOP pins the strip to the top of the decor. Because it is added last, it draws
        // above the decor's earlier children.
        decor.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        return bar;
    }

    private static class BarView extends View {
        /**
         * The resource id recorded by setBackground; 0 until then.
         */
        int pendingResId;
        boolean pendingDark;

        BarView(Context context) {
            super(context);
        }
    }
}
