/*
 * Declares the one injection entry implemented for MinePolicyActivity.
 */
package net.pelvorio.app.mine.dagger;

import net.pelvorio.app.mine.mvp.ui.activity.MinePolicyActivity;

public interface MinePolicyComponent {
    void inject(MinePolicyActivity activity);
}
