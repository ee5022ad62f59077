/*
 * Groups four inject overloads, for SignOrderInfoActivity, SignResultActivity,
 * SignOrderListActivity and SignOrderFragment, under one interface. Any implementation must handle
 * all four, and the compiler picks the overload from the argument's static type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.SignOrderInfoActivity;
import net.pelvorio.app.ui.activity.SignOrderListActivity;
import net.pelvorio.app.ui.activity.SignResultActivity;
import net.pelvorio.app.ui.fragment.SignOrderFragment;

/**
 * 功   能：签约订单信息，签约结果
 */
public interface SignOrderInfoInjector {
    void inject(SignOrderInfoActivity activity);

    void inject(SignResultActivity signResultActivity);

    void inject(SignOrderFragment signOrderFragment);

    void inject(SignOrderListActivity signOrderListActivity);
}
