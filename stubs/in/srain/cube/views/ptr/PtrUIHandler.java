/*
 * Stand-in for Ultra-Pull-To-Refresh's PtrUIHandler (in.srain.cube.views.ptr). The app uses a load-more fork of the
 * library that is not served on Maven Central, so the whole package stands in here. Told by PtrFrameLayout how a
 * pull goes, so a header or footer can show it.
 */
package in.srain.cube.views.ptr;

/**
 * Lacks the library's onUIPositionChange, so no pull progress.
 */
public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
