/*
 * Pairs a product detail view with three calls: a service fee looked up by type, a record key for
 * the product, and a change to its favourite state. The view receives the fee and the key as raw
 * BaseBean.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface ProductInfoContract {

    interface View extends BaseView {
        void showServiceFee(BaseBean data);
        /**
         * The favourite state is an int, given apart from the BaseBean.
         */
        void showEnshrineState(int type);
        void showIntoRecordKey (BaseBean data);
    }
    interface Model {
        public Observable<BaseBean> requestServiceFee(int type);

        public Observable<BaseBean> requestIntoRecordKey(long productId);

        /**
         * Combines requestIntoRecordKey's productId with requestServiceFee's type.
         */
        public Observable<BaseBean> requestEnshrine(long productId, int type);
    }
}
