package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

/**
 * Pairs the screen that confirms a texted code with the calls that send and check that code.
 */
public interface VerifyCodeContract {
    interface View extends BaseView {

        void showToast(String message);
        void hideLoading();
    }

    interface Model {

        /**
         * The token travels with the mobile and code; each call returns an l of BaseBean.
         */
        Observable<BaseBean> verifyCode(String mobile,String smsCode,String token);

        Observable<BaseBean> requestVerifyCode(String mobile);
    }
}
