/*
 * The code request takes no mobile, so the number it goes to is not passed through this contract;
 * the view only switches loading on and off.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface ValidateMobileContract {

    interface View extends BaseView{
        /**
         * Texts a code to the current mobile, then validates the mobile with it.
         */
        void showLoading();
        void hideLoading();
    }

    interface Model {
        Observable<BaseBean> requestSmsCode();
        /**
         * Validates the mobile with the code texted by requestSmsCode.
         */
        Observable<BaseBean> requestValidateMobile(String code);
    }
}
