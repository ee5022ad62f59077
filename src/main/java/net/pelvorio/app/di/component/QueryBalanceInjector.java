/*
 * Declares three inject overloads, for QueryBalanceActivity, QueryBalanceHistoryActivity and
 * QueryBalanceWaitActivity, so a single implementation must serve all three, chosen by argument
 * type.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.ui.activity.QueryBalanceActivity;
import net.pelvorio.app.ui.activity.QueryBalanceHistoryActivity;
import net.pelvorio.app.ui.activity.QueryBalanceWaitActivity;

public interface QueryBalanceInjector {
    void inject(QueryBalanceActivity activity);

    void inject(QueryBalanceHistoryActivity activity);

    void inject(QueryBalanceWaitActivity activity);
}
