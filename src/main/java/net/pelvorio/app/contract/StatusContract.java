package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface StatusContract {

    interface View extends BaseView {
        void showStatus(BaseBean data);
        /**
         * Status type is an int, given apart from the BaseBean.
         */
        void showStatusType(int type);
        void showStatusResult (BaseBean data);
    }
    interface Model {
        public Observable<BaseBean> requestStatusByType(int type);

        public Observable<BaseBean> requestStatus(long loanId);

        /**
         * Combines requestStatus's loanId with requestStatusByType's type.
         */
        public Observable<BaseBean> requestStatusWithType(long loanId, int type);
    }
}
