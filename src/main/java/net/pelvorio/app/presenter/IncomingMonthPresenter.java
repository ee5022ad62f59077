/*
 * Loads the income months for a member and hands the list to the view's showIncomingMonths.
 * loadIncomingMonths picks one of two observers by member id, then subscribes it to the model's
 * request after composing RxSchedulers.applySchedulers(). Both observers pass the list on
 * unchanged and differ only in how errors and completion are handled.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.MineIncomingMonthBean;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.contract.MineIncomingContract;

public class IncomingMonthPresenter
        extends BasePresenter<MineIncomingContract.Model, MineIncomingContract.View> {

    public IncomingMonthPresenter(MineIncomingContract.Model model, MineIncomingContract.View view) {
        super(model, view);
    }

    /**
     * memberId 1 gets an ApiObserver built with the context and view. Any other id, for example 7,
     * gets a BaseObserver built with the context only, whose error handler runs the base handler
     * and then hides the view's loading state.
     */
    public void loadIncomingMonths(long memberId) {
        BaseObserver observer;
        if (1 == memberId) {
            observer = new ApiObserver<List<MineIncomingMonthBean>>(context, view) {

                @Override
                public void onNext(List<MineIncomingMonthBean> response) {
                    handleMonths(response);
                }

                public void handleMonths(List<MineIncomingMonthBean> response) {
                    IncomingMonthPresenter.this.view.showIncomingMonths(response);
                }
            };
        } else {
            observer = new BaseObserver<List<MineIncomingMonthBean>>(context) {

                @Override
                public void onNext(List<MineIncomingMonthBean> response) {
                    handleMonths(response);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    IncomingMonthPresenter.this.view.hideLoading();
                }

                // Overriding onComplete with an empty body means BaseObserver's own onComplete
                // does not run for this request.
                @Override
                public void onComplete() {

                }

                public void handleMonths(List<MineIncomingMonthBean> response) {
                    IncomingMonthPresenter.this.view.showIncomingMonths(response);
                }
            };
        }
        model.requestIncomingMonths(memberId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }
}
