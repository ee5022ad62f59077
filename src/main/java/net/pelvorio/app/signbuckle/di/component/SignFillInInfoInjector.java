package net.pelvorio.app.signbuckle.di.component;

import net.pelvorio.app.signbuckle.mvp.ui.activity.SignFillInInfoActivity;

/**
 * Declares the one call that injects a SignFillInInfoActivity, keeping callers off the concrete
 * component.
 */
public interface SignFillInInfoInjector {

    void inject(SignFillInInfoActivity activity);

}
