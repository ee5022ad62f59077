/*
 * Declares the one call that gives an OpenBusinessAcountActivity its presenter.
 */
package net.pelvorio.app.openaccount.component;

import net.pelvorio.app.openaccount.mvp.ui.activity.OpenBusinessAcountActivity;

public interface OpenBusinessAccountComponent {

    void inject(OpenBusinessAcountActivity activity) ;
}
