/*
 * Declares the one inject method through which CommissionFragment is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.fragment.CommissionFragment;

public interface CommissionInjector {
    void inject(CommissionFragment commissionFragment);
}
