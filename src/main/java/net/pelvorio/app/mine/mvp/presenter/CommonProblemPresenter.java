/*
 * Drives the help screen by subscribing to the help model's two Observables and pushing their
 * results into the view. Each call does its network work on the IO scheduler through
 * RxSchedulers.applyIoMain and delivers on the main thread. Error handling is left to ApiObserver,
 * which receives the presenter's context and view. The two loads share no state and can run in any
 * order.
 */
package net.pelvorio.app.mine.mvp.presenter;

import java.util.List;

import net.pelvorio.app.bean.CommonProblemBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.mine.mvp.contract.HelpContract;
import net.pelvorio.app.presenter.BasePresenter;

/**
 * 问题与建议的presenter
 */

public class CommonProblemPresenter extends BasePresenter<HelpContract.HelpModel, HelpContract.HelpView> {
    /**
     * BasePresenter stores these as the model and view fields used below.
     */
    public CommonProblemPresenter(HelpContract.HelpModel helpModel, HelpContract.HelpView helpView) {
        super(helpModel, helpView);
    }

    /**
     * 加载常见问题列表
     */
    public void loadCommonProblems() {
        model.loadCommonProblems()
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new ApiObserver<List<CommonProblemBean>>(context, view) {
                    @Override
                    public void handleResult(List<CommonProblemBean> commonProblems) {
                        // The outer presenter's view is named explicitly, since the anonymous
                        // ApiObserver is also built with a view.
                        CommonProblemPresenter.this.view.showCommonProblems(commonProblems);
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
                        // Runs on the main thread, so the view can update its widgets directly.
                        CommonProblemPresenter.this.view.showCustomerService(customerServiceWeChat);
                    }
                });
    }
}
