/*
 * Declares the one call that gives a PesonalInfoFragment its presenter.
 */
package net.pelvorio.app.openaccount.component;

import net.pelvorio.app.openaccount.mvp.ui.fragment.PesonalInfoFragment;

public interface PersonalInfoComponent {

    void inject(PesonalInfoFragment fragment);
}
