/*
 * Wraps the IconicsDrawable builder around the context given at construction, so each call returns
 * a new icon drawable with its own colour and size.
 */
package net.pelvorio.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

/**
 * Drawables of the app's icon font (icon/IconResources), such as the toolbar back arrow.
 */
public class IconHelper {
    /**
     * Held for the helper's lifetime; if an Activity is passed, it stays referenced as long as the
     * helper does.
     */
    private final Context context;

    public IconHelper(Context context) {
        this.context = context;
    }

    /**
     * The icon in the given colour (an ARGB int, not a resource id), sizeDp wide and high.
     */
    public Drawable createIconDrawable(IIcon icon, int color, int sizeDp) {
        return new IconicsDrawable(context, icon).color(color).sizeDp(sizeDp);
    }
}
