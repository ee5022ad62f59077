/*
 * Loads the operation guide list and the customer service WeChat details for the guide screen and
 * hands each to a matching view method. Both requests run on the IO scheduler and report on the
 * main thread through RxSchedulers.applyIoMain. ApiObserver is given the presenter's context and
 * view for its own handling. The two loads share no state and can be started in either order.
 */
package net.pelvorio.app.mine.mvp.presenter;

import java.util.List;

import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.OperationGuideBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.mine.mvp.contract.GuideContract;
import net.pelvorio.app.presenter.BasePresenter;

/**
 * 操作指引的presenter
 */

public class OperationGuidePresenter extends BasePresenter<GuideContract.GuideModel, GuideContract.GuideView> {
    /**
     * BasePresenter keeps the model and view that both loads use.
     */
    public OperationGuidePresenter(GuideContract.GuideModel guideModel, GuideContract.GuideView guideView) {
        super(guideModel, guideView);
    }

    /**
     * 获取操作指引
     */
    public void loadOperationGuides() {
        model.loadOperationGuides()
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new ApiObserver<List<OperationGuideBean>>(context, view) {
                    @Override
                    public void handleResult(List<OperationGuideBean> operationGuides) {
                        // Called on the main thread with the list as the model returned it,
                        // unfiltered.
                        OperationGuidePresenter.this.view.showOperationGuides(operationGuides);
                    }
                });
    }

    /**
     * 获取客服微信信息
     */
    public void loadCustomerService() {
        model.loadCustomerService()
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new ApiObserver<CustomerServiceWeChatBean>(context, view) {
                    @Override
                    public void handleResult(CustomerServiceWeChatBean customerServiceWeChat) {
                        OperationGuidePresenter.this.view.showCustomerService(customerServiceWeChat);
                    }
                });
    }
}
