/*
 * Pairs the operation-guide view with its model. The model returns RxJava Observables that wrap
 * results in BaseBean, one for the guide list and one for the customer-service WeChat contact. The
 * view has one show method for each payload, so a subscriber unwraps the bean before calling the
 * view.
 */
package net.pelvorio.app.mine.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.OperationGuideBean;
import net.pelvorio.app.ui.BaseView;

public interface GuideContract {
    interface GuideView extends BaseView {
        void showOperationGuides(List<OperationGuideBean> guides);

        void showCustomerService(CustomerServiceWeChatBean customerServiceWeChatBean);
    }

    interface GuideModel {
        Observable<BaseBean<List<OperationGuideBean>>> loadOperationGuides();

        Observable<BaseBean<CustomerServiceWeChatBean>> loadCustomerService();
    }
}
