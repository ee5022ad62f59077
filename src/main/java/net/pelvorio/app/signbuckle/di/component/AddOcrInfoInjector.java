/*
 * Declares the one call that injects an AddOcrInfoActivity, keeping callers off the concrete
 * component.
 */
package net.pelvorio.app.signbuckle.di.component;

import net.pelvorio.app.signbuckle.mvp.ui.activity.AddOcrInfoActivity;

public interface AddOcrInfoInjector {

    void inject(AddOcrInfoActivity activity);

}
