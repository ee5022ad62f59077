/*
 * Connects the mine tab to ApiService for two actions. showAboutUs fetches the app version and
 * passes it to the view's checkVersion. logout builds a request from the session token and device
 * serial, sends it, and calls the view's logout once a reply arrives. Both subscribe through
 * RxSchedulers.applySchedulers with an ApiObserver bound to the view.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.LogoutResultBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.bean.request.LogoutRequestBean;
import net.pelvorio.app.presenter.contract.MineContract;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

/**
 * Presenter of the older "mine" tab: "about us" shows the server's app version, and logout ends
 * the session on the server before the view clears the local login.
 */
public class MinePresenter extends BasePresenter<ApiService, MineContract.View> {

    public MinePresenter(ApiService model, MineContract.View view) {
        super(model, view);
    }

    public void showAboutUs() {
        model.getAppVersion()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<VersionBean>(context, view) {
                    @Override
                    public void onNext(VersionBean version) {
                        view.checkVersion(version);
                    }
                });
    }

    /**
     * The token is read when logout is called. view.logout runs on any reply that is emitted,
     * because the result bean is not inspected, and it does not run at all if the request fails.
     */
    public void logout() {
        LogoutRequestBean request = new LogoutRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(context));
        model.logout(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LogoutResultBean>(context, view) {
                    @Override
                    public void onNext(LogoutResultBean result) {
                        view.logout();
                    }
                });
    }
}
