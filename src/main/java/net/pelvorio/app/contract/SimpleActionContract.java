package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface SimpleActionContract {

    interface View extends BaseView{
        /**
         * Generic contract for one action, with or without a code.
         */
        void showLoading();
        void hideLoading();
    }

    interface Model {
        Observable<BaseBean> requestAction();
        /**
         * Same action as requestAction with an extra code String.
         */
        Observable<BaseBean> requestActionWithCode(String code);
    }
}
