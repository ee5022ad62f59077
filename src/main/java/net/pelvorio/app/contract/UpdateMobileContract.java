/*
 * Requests an SMS code for a mobile number and updates the mobile with that number and a code; the
 * View is told only a boolean.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UpdateMobileResultBean;
import net.pelvorio.app.ui.BaseView;

public interface UpdateMobileContract {

    interface View extends BaseView{
        void showMobileUpdated(boolean updated);
        void hideLoading();
    }
    interface Model {
        Observable<BaseBean> requestMobileCode(String mobile);

        Observable<BaseBean<UpdateMobileResultBean>> updateMobile(String mobile,String smsCode);

    }
}
