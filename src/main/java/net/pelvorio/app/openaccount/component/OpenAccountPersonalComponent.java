/*
 * Declares the one call that gives an OpenAccountPersonalActivity its presenter.
 */
package net.pelvorio.app.openaccount.component;

import net.pelvorio.app.openaccount.mvp.ui.activity.OpenAccountPersonalActivity;

public interface OpenAccountPersonalComponent {

    void inject(OpenAccountPersonalActivity activity);
}
