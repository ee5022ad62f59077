/*
 * Declares the one injection entry implemented for PersonalInfoActivity.
 */
package net.pelvorio.app.mine.dagger;

import net.pelvorio.app.ui.activity.PersonalInfoActivity;

public interface PersonalInfoComponent {
    void inject(PersonalInfoActivity activity);
}
