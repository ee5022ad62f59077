/*
 * Loads the credit card list and the banner list for the home view, each through one model request
 * using the shared RxSchedulers transformer. The two loads are independent, so the view can call
 * them in either order, and each result goes unchanged to its own view method.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.HomeContract;

public class CreditCardPresenter extends BasePresenter<HomeContract.Api, HomeContract.View> {

    public CreditCardPresenter(HomeContract.Api model, HomeContract.View view) {
        super(model, view);
    }

    public void loadCreditCards() {
        model
                .getCreditCards()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        // This is an unchecked cast: generics are erased, so a list of another
                        // bean type passes here and fails only where the view reads its elements.
                        handleResult((List<CreditCardBean>) result);
                    }

                    public void handleResult(List<CreditCardBean> result) {
                        view.showCreditCards(result);
                    }
                });
    }

    public void loadBanners() {
        model
                .getBanners()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((List<BannerBean>) result);
                    }

                    public void handleResult(List<BannerBean> result) {
                        view.showBanners(result);
                    }
                });
    }

}
