/*
 * Adapts the parent's AppBarState to a second enum with the same constants, so subclasses
 * implement only the State overload.
 */
package net.pelvorio.app.ui.weight;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarStateListener for callers that name the state type State: the same EXPANDED / COLLAPSED /
 * IDLE changes, reported through onStateChanged(AppBarLayout, State).
 */
public abstract class AppBarStateChangeListener extends AppBarStateListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
        // Maps by constant name, so both enums must keep identical names or valueOf throws
        // IllegalArgumentException.
        onStateChanged(appBarLayout, State.valueOf(state.name()));
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
