/*
 * Fetches the incoming detail for a long id and one month, named by a yearMonth string, as a
 * MonthIncomingDetailBean that the View shows.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MonthIncomingDetailBean;
import net.pelvorio.app.ui.BaseView;

public interface MonthIncomingDetailContract {

    interface View extends BaseView {
        void showMonthIncomingDetail(MonthIncomingDetailBean detailBean);
        void hideLoading();
    }

    interface Model {
        Observable<BaseBean<MonthIncomingDetailBean>> requestMonthIncomingDetail(long uId, String yearMonth);
    }
}
