/*
 * Fetches contracts for a long user id as a list of MineContractBean, which the View shows; the
 * View can also hide its loading state.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MineContractBean;
import net.pelvorio.app.ui.BaseView;

public interface MineContractListContract {

    interface View extends BaseView {
        void showContracts(List<MineContractBean> contracts);
        void hideLoading();
    }

    interface Model {
        Observable<BaseBean<List<MineContractBean>>> requestContracts(long userId);
    }
}
