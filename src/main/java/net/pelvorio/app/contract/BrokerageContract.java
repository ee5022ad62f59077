/*
 * Pairs two Api calls without arguments, broker page info and account-opening state, each an
 * RxJava Observable of BaseBean, with View callbacks that take the same two unwrapped beans.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.ui.BaseView;

public interface BrokerageContract {
    interface Api {
        //获取经纪人信息
        io.reactivex.Observable<BaseBean<BrokeragePageInfoBean>> getBrokeragePage();

        io.reactivex.Observable<BaseBean<GetOpenAccountStateBean>> getOpenAccountState();
    }

    interface View extends BaseView {
        void showBrokeragePage(BrokeragePageInfoBean bean);

        void showOpenAccountState(GetOpenAccountStateBean bean);

    }
}
