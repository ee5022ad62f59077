package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.SignOrderInfoActivity;
import net.pelvorio.app.ui.activity.SignResultActivity;

/**
 * 功   能：签约订单信息，签约结果
 */
public interface SignOrderInfoInjector {
    /**
     * One injector covers the sign order info screen and the sign result screen.
     */
    void inject(SignOrderInfoActivity activity);

    void inject(SignResultActivity signResultActivity);
}
