/*
 * Loads the batch-buy customer list from the model through the shared RxSchedulers transformer and
 * passes it to the view unchanged.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BatchBuyCustomerBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.BatchBuyContract;

public class BatchBuyPresenter extends BasePresenter<BatchBuyContract.Api, BatchBuyContract.View> {

    public BatchBuyPresenter(BatchBuyContract.Api model, BatchBuyContract.View view) {
        super(model, view);
    }

    public void loadBatchBuyCustomers() {
        model
                .getBatchBuyCustomers()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        // The payload is a list of groups, each a list of BatchBuyCustomerBean;
                        // the unchecked cast trusts the model to emit that shape, and because
                        // generics are erased a mismatch surfaces only when the view reads an
                        // element.
                        handleResult((List<List<BatchBuyCustomerBean>>) result);
                    }

                    public void handleResult(List<List<BatchBuyCustomerBean>> result) {
                        view.showBatchBuyCustomers(result);
                    }
                });
    }

}
