/*
 * Declares the one injection entry implemented for CommonProblemActivity.
 */
package net.pelvorio.app.mine.dagger;

import net.pelvorio.app.mine.mvp.ui.activity.CommonProblemActivity;

public interface CommonProblemComponent {
    void inject(CommonProblemActivity activity);
}
