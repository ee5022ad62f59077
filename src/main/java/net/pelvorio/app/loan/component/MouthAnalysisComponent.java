/*
 * Declares one inject call that takes a MouthAnalysisActivity, the only screen type this interface
 * accepts.
 */
package net.pelvorio.app.loan.component;

import net.pelvorio.app.loan.mvp.ui.activity.MouthAnalysisActivity;

/**
 * Sets a new presenter on the given screen.
 */
public interface MouthAnalysisComponent {
    void inject(MouthAnalysisActivity activity);
}
