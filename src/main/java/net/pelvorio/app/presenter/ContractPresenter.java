/*
 * Loads the progress of a contract and sends two contract actions, refreshing the view after each.
 * All three requests pass through RetryWhenFunc(3, 2), so a failing request is resubscribed under
 * that policy before any error reaches the observer. Loading uses the shared RxSchedulers
 * transformer and shows only the contract state as a process step. Both actions set the io and
 * main-thread schedulers directly and call view.showEmpty on success.
 */
package net.pelvorio.app.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ContractProcessBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RetryWhenFunc;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ContractProcessContract;

public class ContractPresenter extends BasePresenter<ContractProcessContract.Api, ContractProcessContract.View> {

    public ContractPresenter(ContractProcessContract.Api model, ContractProcessContract.View view) {
        super(model, view);
    }

    public void loadContractProcess(Long id) {
        model
                .getContractProcess(id)
                .retryWhen(new RetryWhenFunc(3, 2))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((ContractProcessBean) result);
                    }

                    public void handleResult(ContractProcessBean result) {
                        // Only the contract state is passed on; the rest of ContractProcessBean is
                        // dropped here.
                        view.showProcessStep(result.getContractState());
                    }
                });
    }

    /**
     * Sends contractId through the model's confirmContract request and, on success, clears the
     * view with showEmpty.
     */
    public void deleteContract(long contractId) {
        model
                .confirmContract(contractId)
                .retryWhen(new RetryWhenFunc(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.success()) {
                            view.showEmpty();
                        } else {
                            Observable.error(new ApiException(result.getStatus(), result.getMessage()));
                            // A response that arrives but reports failure is not retried, because
                            // retryWhen only sees stream errors; it goes straight to this
                            // observer's onError as an ApiException with the server's status and
                            // message.
                            onError(new ApiException(result.getStatus(), result.getMessage()));
                        }
                    }
                });
    }

    /**
     * Uses the model's cancelContract request, with the same retry, scheduling and success
     * handling as deleteContract.
     */
    public void confirmContract(long contractId) {
        model
                .cancelContract(contractId)
                .retryWhen(new RetryWhenFunc(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean result) {
                        if (result.success()) {
                            view.showEmpty();
                        } else {
                            Observable.error(new ApiException(result.getStatus(), result.getMessage()));
                            onError(new ApiException(result.getStatus(), result.getMessage()));
                        }
                    }
                });
    }
}
