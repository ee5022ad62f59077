/*
 * Declares inject overloads for BuckleOrderListActivity and BuckleOrderFragment, so an
 * implementation must serve both an activity and a fragment.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.BuckleOrderListActivity;
import net.pelvorio.app.ui.fragment.BuckleOrderFragment;

/**
 * 功   能：垫扣订单列表
 */
public interface BuckleOrderListInjector {
    void inject(BuckleOrderListActivity buckleOrderConfirmationActivity);

    void inject(BuckleOrderFragment fragment);
}
