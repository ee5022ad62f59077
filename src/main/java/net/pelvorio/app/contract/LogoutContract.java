/*
 * Logs out with a verification code and a token, yielding a LogoutResultBean; beyond BaseView, the
 * View declares only hideLoading.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LogoutResultBean;
import net.pelvorio.app.ui.BaseView;

public interface LogoutContract {

    interface View extends BaseView {

        void hideLoading();
    }

    interface Model {
        Observable<BaseBean<LogoutResultBean>> requestLogout(String verifyCode,String token);
    }
}
