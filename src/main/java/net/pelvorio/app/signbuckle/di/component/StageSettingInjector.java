package net.pelvorio.app.signbuckle.di.component;

import net.pelvorio.app.signbuckle.mvp.ui.activity.StageSettingActivity;

/**
 * Declares the single call that injects a StageSettingActivity, hiding the concrete component.
 */
public interface StageSettingInjector {

    void inject(StageSettingActivity activity);

}
