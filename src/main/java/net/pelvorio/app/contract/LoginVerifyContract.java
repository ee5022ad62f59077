/*
 * Verifies a login by mobile, verification code and token, yielding a LoginResultBean, and can
 * request a new login code. Beside the result and loading hooks, the View has showVerifyError,
 * which takes no argument.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoginResultBean;
import net.pelvorio.app.ui.BaseView;

public interface LoginVerifyContract {

    interface View extends BaseView{
        void showLoginResult(LoginResultBean data);
        void showLoading();
        void hideLoading();
        void showVerifyError();
    }
    interface Model {
        Observable<BaseBean<LoginResultBean>> verifyLogin(String mobile,
                                                        String verificationCode,
                                                        String token);

        Observable<BaseBean> requestLoginCode(String mobile);
    }
}
