package net.pelvorio.app.presenter;

import android.Manifest;

import java.util.List;

import io.reactivex.functions.Consumer;

import net.pelvorio.app.bean.UnreadCustomerCountBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.PermissionHelper;
import net.pelvorio.app.contract.VersionContract;
import net.pelvorio.app.presenter.contract.HomeContract;

/**
 * Home screen presenter: permission requests, version check and unread count.
 */
public class HomePresenter extends BasePresenter<VersionContract.Model, VersionContract.View> {
    public HomePresenter(VersionContract.Model model, VersionContract.View view) {
        super(model, view);
    }

    public void requestPermissions() {
        // Each permission is requested separately; a denial hides loading in doOnNext, then the
        // subscriber calls showLoading for every result, granted or not.
        PermissionHelper.requestPermission(context, Manifest.permission.READ_PHONE_STATE)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) {
                        if (!isGranted) {
                            view.hideLoading();
                        }
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isGranted) {
                view.showLoading();
            }
        });
        PermissionHelper.requestPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) {
                        if (!isGranted) {
                            view.hideLoading();
                        }
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isGranted) {
                view.showLoading();
            }
        });
    }

    /**
     * 检测版本更新
     */
    public void checkVersion() {
        // Fetches version info and hands it to the view.
        model.requestVersion()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<VersionBean>(context, view) {
                    @Override
                    public void onNext(VersionBean bean) {
                        view.showVersion(bean);
                    }
                });
    }

    /**
     * 获取未读消息数量
     */
    public void loadUnreadCount() {
        // Uses BaseObserver, so failures do not go through the view's ApiObserver handling; the
        // unread count is shown through showUnreadCount.
        model.requestUnreadCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UnreadCustomerCountBean>(context) {
                    @Override
                    public void onNext(UnreadCustomerCountBean bean) {
                        view.showUnreadCount(bean.getUnReadCount());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * For the older home tab, whose view is a HomeContract.View. This model has no banner request,
     * so the banner keeps its placeholder.
     */
    public void loadBanners() {
    }

    /**
     * For the older home tab: the opened features gate its entries. The api of this version has no
     * sign and deduction counts, so the badges stay hidden.
     */
    public void loadBadges() {
        model.requestDredges()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<String>>(context, view) {
                    @Override
                    public void onNext(List<String> dredges) {
                        ((HomeContract.View) view).showDredges(dredges);
                    }
                });
    }
}
