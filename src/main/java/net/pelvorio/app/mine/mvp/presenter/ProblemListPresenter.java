/*
 * Fetches the problems for one problem type and the customer service WeChat details, then shows
 * each on the problem list view. Each load applies RxSchedulers.applyIoMain, so network work stays
 * off the main thread while view calls happen on it. Each load uses an ApiObserver built with the
 * presenter's context and view, and neither call depends on the other.
 */
package net.pelvorio.app.mine.mvp.presenter;

import java.util.List;

import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.ProblemListBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.mine.mvp.contract.ProblemContract;
import net.pelvorio.app.presenter.BasePresenter;

/**
 * 问题列表的presenter
 */

public class ProblemListPresenter extends BasePresenter<ProblemContract.ProblemModel, ProblemContract.ProblemView> {
    /**
     * The model and view are handed to BasePresenter, which exposes them as the model and view
     * fields.
     */
    public ProblemListPresenter(ProblemContract.ProblemModel problemModel, ProblemContract.ProblemView problemView) {
        super(problemModel, problemView);
    }

    /**
     * 根据问题类型加载问题列表
     *
     * @param problemType 问题类型
     */
    public void loadProblems(long problemType) {
        // The type id reaches the model unchanged and becomes the problemType of the request.
        model.loadProblems(problemType)
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new ApiObserver<List<ProblemListBean>>(context, view) {
                    @Override
                    public void handleResult(List<ProblemListBean> problemList) {
                        ProblemListPresenter.this.view.showProblems(problemList);
                    }
                });
    }

    /**
     * 加载客服微信信息
     */
    public void loadCustomerService() {
        model.loadCustomerService()
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new ApiObserver<CustomerServiceWeChatBean>(context, view) {
                    @Override
                    public void handleResult(CustomerServiceWeChatBean customerServiceWeChat) {
                        // Delivered on the main thread, so the view may update its widgets
                        // directly.
                        ProblemListPresenter.this.view.showCustomerService(customerServiceWeChat);
                    }
                });
    }
}
