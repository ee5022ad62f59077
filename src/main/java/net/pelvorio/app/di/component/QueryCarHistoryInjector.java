/*
 * Declares the one inject method through which QueryCarHistoryActivity is passed to a component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.QueryCarHistoryActivity;

/**
 * 功   能：搜索车辆历史
 */
public interface QueryCarHistoryInjector {
    void inject(QueryCarHistoryActivity activity);
}
