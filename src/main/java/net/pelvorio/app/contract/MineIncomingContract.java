/*
 * Fetches incoming records by month for a long id as a list of MineIncomingMonthBean; the View
 * shows that list and can hide its loading state.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MineIncomingMonthBean;
import net.pelvorio.app.ui.BaseView;

public interface MineIncomingContract {

    interface View extends BaseView {
        void showIncomingMonths(List<MineIncomingMonthBean> months);
        void hideLoading();
    }

    interface Model {
        public Observable<BaseBean<List<MineIncomingMonthBean>>> requestIncomingMonths(long uId);
    }
}
