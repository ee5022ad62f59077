/*
 * Declares inject overloads for IdentityCertificationActivity and
 * ReadIdentityCertificationActivity, so one implementation serves both screens by argument type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.IdentityCertificationActivity;
import net.pelvorio.app.ui.activity.ReadIdentityCertificationActivity;

public interface IdentityCertificationInjector {
    void inject(IdentityCertificationActivity activity);

    void inject(ReadIdentityCertificationActivity activity);
}
