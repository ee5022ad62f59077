/*
 * Adds nothing to DividerItemDecoration; it only gives the platform divider, which is taken from
 * the context's theme, a local name.
 */
package net.pelvorio.app.ui.decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The platform list divider between rows; orientation is RecyclerView.VERTICAL or HORIZONTAL.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
