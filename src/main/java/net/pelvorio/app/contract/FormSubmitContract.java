/*
 * Submits a lead form of nine String fields, from customer name and mobile to stay province and
 * city, as an RxJava Observable of a raw BaseBean, and passes that untyped result to showResult.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface FormSubmitContract {
    interface Api {
        /**
         * Every argument is a String, the house value included, so any number formatting is up to
         * the caller. The order is positional, so swapped arguments would still compile.
         */
        io.reactivex.Observable<BaseBean> submitForm(String customerName,
                                   String mobile,
                                   String onlineHouseValue,
                                   String businessType,
                                   String origin,
                                   String remark,
                                   String authType,
                                   String stayProvince,
                                   String stayCity);

    }

    interface View extends BaseView {
        void showResult(BaseBean result);
    }
}
