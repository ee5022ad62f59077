/*
 * Declares the one injection entry implemented for OperationGuideActivity.
 */
package net.pelvorio.app.mine.dagger;

import net.pelvorio.app.mine.mvp.ui.activity.OperationGuideActivity;

public interface OperationGuideComponent {
    void inject(OperationGuideActivity activity);
}
