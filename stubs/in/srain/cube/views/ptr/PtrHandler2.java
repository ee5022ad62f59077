/*
 * Stand-in for the load-more handler of the Ultra-Pull-To-Refresh fork the app uses (in.srain.cube.views.ptr), which
 * is not served on Maven Central. PtrFrameLayout asks it whether a pull down (refresh) or up (load more) may start and
 * tells it when one begins.
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler2 {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
