/*
 * Requests income detail for one month and order type and passes the result to the view. As with
 * the contract list, orderType 1 selects an ApiObserver bound to the view. Every other type uses a
 * BaseObserver whose error path also hides the loading indicator. Unlike the contract and
 * add-contract requests, this one has no retry step.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.MonthIncomingDetailBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.contract.MonthIncomingDetailContract;

public class MonthIncomingPresenter extends BasePresenter<MonthIncomingDetailContract.Model, MonthIncomingDetailContract.View> {
    public MonthIncomingPresenter(MonthIncomingDetailContract.Model model, MonthIncomingDetailContract.View view) {
        super(model, view);
    }

    public void loadMonthIncome(long orderType, String orderMonth) {
        BaseObserver<MonthIncomingDetailBean> observer;
        // Only orderType 1 uses the view-aware observer; for example, type 2 takes the else
        // branch.
        if (orderType == 1) {
            observer = new ApiObserver<MonthIncomingDetailBean>(context, view) {
                @Override
                public void onNext(MonthIncomingDetailBean monthIncomingDetailBean) {
                    view.showMonthIncomingDetail(monthIncomingDetailBean);
                }
            };
        } else {
            observer = new BaseObserver<MonthIncomingDetailBean>(context) {
                @Override
                public void onNext(MonthIncomingDetailBean monthIncomingDetailBean) {
                    view.showMonthIncomingDetail(monthIncomingDetailBean);
                }

                @Override
                public void onError(Throwable e) {
                    // super.onError runs before hideLoading, so the base handling completes before
                    // the view is updated.
                    super.onError(e);
                    view.hideLoading();
                }

                @Override
                public void onComplete() {

                }
            };
        }

        // orderMonth is forwarded in whatever text form the caller supplies; nothing here parses
        // or validates it.
        model.requestMonthIncomingDetail(orderType, orderMonth)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

}
