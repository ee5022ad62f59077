/*
 * Turns 1 dp into whole pixels for SpaceItemDecoration by rounding the screen density; for
 * example, density 2.75 gives 3 px and 1.5 gives 2 px.
 */
package net.pelvorio.app.ui.decoration;

import android.content.Context;
import android.content.res.Resources;

/**
 * A 1 dp gap below every row, used as a thin separator in plain lists. Each added instance adds
 * its own gap.
 */
public class ItemSpaceDecoration extends SpaceItemDecoration {

    public ItemSpaceDecoration() {
        super(Math.round(Resources.getSystem().getDisplayMetrics().density));
    }

    public ItemSpaceDecoration(Context context) {
        super(Math.round(context.getResources().getDisplayMetrics().density));
    }
}
