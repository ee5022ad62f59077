/*
 * Submits an application form through the model and hands the server's verdict to the view. The
 * request runs on the io scheduler and is observed on the Android main thread, so the view is only
 * touched from the UI thread.
 */
package net.pelvorio.app.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.FormSubmitContract;

public class ApplyPresenter extends BasePresenter<FormSubmitContract.Api, FormSubmitContract.View> {

    public ApplyPresenter(FormSubmitContract.Api model, FormSubmitContract.View view) {
        super(model, view);
    }

    public void submitApplication(String mobile, String position, String shopName, String manName, String cityCode, String productId, String currentCity, String currentName, String businessType) {
        model
                .submitForm(mobile, position, shopName, manName, cityCode, productId, currentCity, currentName, businessType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        // The model's stream is loosely typed, so onNext receives Object and casts
                        // it to BaseBean; any other emitted type would throw ClassCastException
                        // here.
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean result) {
                        // Success is decided by result.success(), not by the transport, so a
                        // response that arrives intact but is rejected still goes to this
                        // observer's onError as an ApiException carrying the server's status and
                        // message.
                        if (result.success()) {
                            view.showResult(result);
                        } else {
                            Observable.error(new ApiException(result.getStatus(), result.getMessage()));
                            onError(new ApiException(result.getStatus(), result.getMessage()));
                        }
                    }
                });
    }
}
