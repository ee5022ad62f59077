/*
 * Declares the one injection entry implemented for ProblemListActivity.
 */
package net.pelvorio.app.mine.dagger;

import net.pelvorio.app.mine.mvp.ui.activity.ProblemListActivity;

public interface ProblemListComponent {
    void inject(ProblemListActivity activity);
}
