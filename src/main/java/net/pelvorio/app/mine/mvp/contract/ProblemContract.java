/*
 * Pairs the problem-list view with its model. The model returns RxJava Observables wrapping
 * BaseBean results, one listing problems for a given message id and one for the customer-service
 * WeChat contact. The view has a matching show method for each unwrapped payload.
 */
package net.pelvorio.app.mine.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.ProblemListBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 问题列表契约
 */
public interface ProblemContract {
    interface ProblemView extends BaseView {
        void showProblems(List<ProblemListBean> problems);

        void showCustomerService(CustomerServiceWeChatBean customerServiceWeChatBean);
    }

    interface ProblemModel {
        Observable<BaseBean<List<ProblemListBean>>> loadProblems(long messageId);

        Observable<BaseBean<CustomerServiceWeChatBean>> loadCustomerService();
    }
}
