/*
 * Declares the one inject method through which MineProductLibraryActivity is passed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.MineProductLibraryActivity;

public interface MineProductLibraryInjector {
    void inject(MineProductLibraryActivity activity);
}
