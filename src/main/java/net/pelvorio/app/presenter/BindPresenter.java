package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.ConfirmOperationContract;

/**
 * CheckResult is suppressed because the subscription result is dropped.
 */
@SuppressLint("CheckResult")
public class BindPresenter extends BasePresenter<ConfirmOperationContract.Model, ConfirmOperationContract.View> {
    public BindPresenter(ConfirmOperationContract.Model model, ConfirmOperationContract.View view) {
        super(model, view);
    }

    /**
     * The status is sent as a String, unlike DeletePresenter's int, to match
     * ConfirmOperationContract.Model.
     */
    public void bindCustomer(Long customerId, String status, String reason) {

        model.confirmOperation(customerId, status, reason)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleResult(baseBean);
                    }

                    public void handleResult(BaseBean baseBean) {

                        // On success only hideLoading is called. A failed body is passed to
                        // onError as an ApiException carrying the server status and message.
                        if (baseBean.success()) {
                            view.hideLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }


                    }
                });
    }
}
