/*
 * Handles changing the account mobile number in two calls: sendVerifyCode asks for a code for the
 * new number, and updateMobile submits the old and new numbers. The code request subscribes on the
 * RxJava IO scheduler, observes on the Android main thread and checks success() itself. The update
 * composes RxSchedulers.applySchedulers() and passes on only the result's success flag.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UpdateMobileResultBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.UpdateMobileContract;

public class MobilePresenter
        extends BasePresenter<UpdateMobileContract.Model, UpdateMobileContract.View> {

    public MobilePresenter(UpdateMobileContract.Model model, UpdateMobileContract.View view) {
        super(model, view);
    }

    public void sendVerifyCode(String newMobile) {
        model.requestMobileCode(newMobile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {

                    @Override
                    public void onNext(BaseBean response) {
                        handleResult(response);
                    }

                    // On success only the view's loading state is hidden. A failure body becomes
                    // an ApiException built from its status and message and is sent to this
                    // observer's onError.
                    public void handleResult(BaseBean response) {
                        if (response.success()) {
                            MobilePresenter.this.view.hideLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(response.getStatus(), response.getMessage()));
                            onError(new ApiException(response.getStatus(), response.getMessage()));
                        }
                    }
                });
    }

    public void updateMobile(String oldMobile, String newMobile) {
        model.updateMobile(oldMobile, newMobile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<UpdateMobileResultBean>(context, view) {

                    @Override
                    public void onNext(UpdateMobileResultBean response) {
                        handleResult(response);
                    }

                    // The view receives just the isSuccess() boolean, not the whole result bean.
                    public void handleResult(UpdateMobileResultBean response) {
                        MobilePresenter.this.view.showMobileUpdated(response.isSuccess());
                    }
                });
    }
}
