package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.StatusContract;

/**
 * Status requests for the customer list. CheckResult is suppressed because subscriptions are not
 * kept.
 */
@SuppressLint("CheckResult")
public class CustomerListPresenter extends BasePresenter<StatusContract.Model, StatusContract.View> {
    public CustomerListPresenter(StatusContract.Model model, StatusContract.View view) {
        super(model, view);
    }

    public void loadCustomerList(int status) {
        model.requestStatusByType(status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        // Every method here checks success() first. A failed reply is passed to
                        // onError as an ApiException, so the error handling in ApiObserver is
                        // shared.
                        if (baseBean.success()) {
                            view.showStatus(baseBean);
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });
    }


    /**
     * The requested status, not anything read from the response, is what gets passed to
     * showStatusType. The view therefore reflects the value asked for once the server reports
     * success.
     */
    public void updateCustomerState(final long customerId, final int status) {
        model.requestStatusWithType(customerId, status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        if (baseBean.success()) {
                            view.showStatusType(status);
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });

    }

    /**
     * The whole BaseBean is forwarded on success. The customerId is only used to build the
     * request.
     */
    public void loadCustomerDetailBean(final long customerId) {
        model.requestStatus(customerId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        if (baseBean.success()) {
                            view.showStatusResult(baseBean);
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });
    }
}
