/*
 * Pairs the help view with its model. The model returns RxJava Observables that wrap results in
 * BaseBean, one for the common-problem list and one for the customer-service WeChat contact. The
 * view takes each unwrapped payload through its own show method.
 */
package net.pelvorio.app.mine.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CommonProblemBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.ui.BaseView;

public interface HelpContract {
    interface HelpView extends BaseView {
        void showCommonProblems(List<CommonProblemBean> problemList);

        void showCustomerService(CustomerServiceWeChatBean customerServiceWeChatBean);
    }

    interface HelpModel {
        Observable<BaseBean<List<CommonProblemBean>>> loadCommonProblems();

        Observable<BaseBean<CustomerServiceWeChatBean>> loadCustomerService();
    }
}
