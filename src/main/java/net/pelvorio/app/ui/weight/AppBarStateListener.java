/*
 * Register it as the AppBarLayout offset listener and implement onStateChanged to react to
 * collapsing. Each offset is classified, and only a state that differs from the stored one is
 * passed on.
 */
package net.pelvorio.app.ui.weight;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into EXPANDED (offset 0), COLLAPSED (scrolled its full range) or IDLE
 * (in between), and reports only changes of that state. The first report is the state at the
 * first offset callback.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Null until the first callback, so any first state differs from it and is reported.
     */
    private AppBarState currentState;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState state;
        // Offsets run from 0 down to minus the total scroll range. With a range of 300, -300 gives
        // COLLAPSED and -120 gives IDLE; a range of 0 still reads as EXPANDED because this test
        // comes first.
        if (verticalOffset == 0) {
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = AppBarState.COLLAPSED;
        } else {
            state = AppBarState.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
}
