package net.pelvorio.app.contract;

import b.a.l;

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
        public l<BaseBean> requestOperation(long conId, int type, String code);
    }
}
