/*
 * Declares inject overloads for CustomerSelectMemberActivity and MineCustomerActivity, so one
 * implementation must serve both screens, chosen by argument type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CustomerSelectMemberActivity;
import net.pelvorio.app.ui.activity.MineCustomerActivity;

/**
 * 功   能：我的客户和选择客户
 */
public interface CustomerSelectAndMineCustomerInjector {
    void inject(CustomerSelectMemberActivity activity);

    void inject(MineCustomerActivity activity);
}
