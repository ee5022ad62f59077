package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface ConfirmOperationContract {

    interface View extends BaseView{
        void hideLoading();

    }
    interface Model {
        /**
         * conId is a boxed Long here, so a null id compiles.
         */
        public Observable<BaseBean> confirmOperation(Long conId, String smsCode, String content);

    }
}
