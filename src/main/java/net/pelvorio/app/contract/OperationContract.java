package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface OperationContract {

    interface View extends BaseView{
        void hideLoading();
    }
    interface Model {
        /**
         * conId is a long, type an int, and code a String.
         */
        public Observable<BaseBean> requestOperation(long conId, int type, String code);
    }
}
