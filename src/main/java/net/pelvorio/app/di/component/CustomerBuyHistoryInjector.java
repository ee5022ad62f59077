/*
 * Declares the single inject method through which CustomerBuyHistoryActivity is handed to a
 * component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.CustomerBuyHistoryActivity;

/**
 * 功   能：顾客购买历史
 */
public interface CustomerBuyHistoryInjector {
    void inject(CustomerBuyHistoryActivity customerBuyHistoryActivity);
}
