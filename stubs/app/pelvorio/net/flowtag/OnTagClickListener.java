/*
 * Stand-in for the tag-click listener of the FlowTagLayout library this app uses, renamed into
 * app.pelvorio.net.flowtag; no artifact with this package is served on Maven Central.
 */
package app.pelvorio.net.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
