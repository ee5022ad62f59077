/*
 * Logs in by SMS code. The Model requests a code for a mobile number and logs in with that mobile,
 * a code, a device id and a deviceFcm string, yielding a LoginResultBean for the View.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoginResultBean;
import net.pelvorio.app.ui.BaseView;

public interface LoginContract {

    interface View extends BaseView{
        void showLoginResult(LoginResultBean data);
        void showLoading();
        void hideLoading();
    }
    interface Model {
        Observable<BaseBean> requestSmsCode(String mobile);

        Observable<BaseBean<LoginResultBean>> login(String mobile,
                                                  String smsCode,
                                                  String deviceId,
                                                  String deviceFcm);
    }
}
