/*
 * Sends a logout request with a mobile number and verify code through the model and, once a result
 * arrives, hides the view's loading state.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.LogoutResultBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.LogoutContract;

public class LogoutPresenter
        extends BasePresenter<LogoutContract.Model, LogoutContract.View> {

    public LogoutPresenter(LogoutContract.Model model, LogoutContract.View view) {
        super(model, view);
    }

    public void logout(String mobile, String verifyCode) {
        model.requestLogout(mobile, verifyCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LogoutResultBean>(context, view) {

                    @Override
                    public void onNext(LogoutResultBean response) {
                        handleResult(response);
                    }

                    // The LogoutResultBean content is not read; the arrival of onNext alone is
                    // what ends the loading display.
                    public void handleResult(LogoutResultBean response) {
                        LogoutPresenter.this.view.hideLoading();
                    }
                });
    }
}
