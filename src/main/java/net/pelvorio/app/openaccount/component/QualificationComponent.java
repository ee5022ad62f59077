/*
 * Declares the one call that gives a QualificationActivity its presenter.
 */
package net.pelvorio.app.openaccount.component;

import net.pelvorio.app.openaccount.mvp.ui.activity.QualificationActivity;

public interface QualificationComponent {

    void inject(QualificationActivity activity);
}
