/*
 * Declares what the apply-to-use screen shows and the two server calls behind it: one asks for a
 * verify code for a mobile, and the other sends the name, phone and that code.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

/**
 * Pairs the apply-to-use screen with the calls that send a code and submit the application.
 */
public interface ApplyToUseContract {
    interface View extends BaseView {

        void showToast(String message);
        void hideLoading();
    }

    interface Model {

        /**
         * The code travels with the name and phone; each call returns an l of BaseBean.
         */
        Observable<BaseBean> applyToUse(String name,String phone,String code);

        Observable<BaseBean> requestVerifyCode(String mobile);
    }
}
