/*
 * Declares inject overloads for QueryHistoryActivity and QueryHouseHistoryActivity, chosen by the
 * argument's static type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.QueryHistoryActivity;
import net.pelvorio.app.ui.activity.QueryHouseHistoryActivity;

/**
 * 功   能：查询历史
 */
public interface QueryHistoryInjector {
    void inject(QueryHistoryActivity activity);

    void inject(QueryHouseHistoryActivity activity);
}
