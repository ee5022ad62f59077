/*
 * Fetches one BusinessBean by its String id as an RxJava Observable of BaseBean and passes the
 * unwrapped bean to showBusiness.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.ui.BaseView;

public interface BusinessContract {
    interface Api {
        io.reactivex.Observable<BaseBean<BusinessBean>> getBusiness(String businessId);
    }

    interface View extends BaseView {
        void showBusiness(BusinessBean data);
    }
}
