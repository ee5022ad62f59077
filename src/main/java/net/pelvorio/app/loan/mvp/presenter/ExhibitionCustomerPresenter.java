/*
 * Fetches a customer list from the model and passes it to the view, with the error handling picked
 * by the status argument. Status 1 subscribes an ApiObserver built with the view. Any other status
 * uses a plain BaseObserver whose onError also calls showEmptyState. Both paths run the request
 * through RxSchedulers.applySchedulers before subscribing.
 */
package net.pelvorio.app.loan.mvp.presenter;

import java.util.List;

import net.pelvorio.app.bean.ExhibitionCustomerBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.loan.mvp.contract.ExhibitionCustomerContract;
import net.pelvorio.app.presenter.BasePresenter;

public class ExhibitionCustomerPresenter extends BasePresenter<ExhibitionCustomerContract.ExhibitionCustomerModel, ExhibitionCustomerContract.ExhibitionCustomerView> {
    public ExhibitionCustomerPresenter(ExhibitionCustomerContract.ExhibitionCustomerModel model, ExhibitionCustomerContract.ExhibitionCustomerView view) {
        super(model, view);
    }

    public void loadCustomers(long status) {
        BaseObserver observer;
        // Only a status of exactly 1 takes this branch; 0, 2 or a negative status all take the
        // BaseObserver branch below.
        if (status == 1) {
            observer = new ApiObserver(context, view) {
                @Override
                public void onNext(Object value) {
                    // The raw List cast is unchecked, so element types are not verified here; a
                    // wrong element type fails only when the view reads an item.
                    showCustomers((List) value);
                }

                public void showCustomers(List<ExhibitionCustomerBean> customers) {
                    ExhibitionCustomerPresenter.this.view.showCustomers(customers);
                }
            };
        } else {
            observer = new BaseObserver(context) {
                @Override
                public void onNext(Object value) {
                    showCustomers((List) value);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ExhibitionCustomerPresenter.this.view.showEmptyState();
                }

                public void showCustomers(List<ExhibitionCustomerBean> customers) {
                    ExhibitionCustomerPresenter.this.view.showCustomers(customers);
                }

                // Left empty, so the end of the stream makes no view call.
                @Override
                public void onComplete() {

                }
            };
        }
        model.loadCustomers(status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }
}
