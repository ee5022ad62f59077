/*
 * Reads two values from the model for the find-customer view. The open-account state is passed
 * whole to showOpenAccountState. For the customer count, only getCustomerCount from the reply goes
 * to onCustomerSelected. Both subscribe through RxSchedulers.applySchedulers with an ApiObserver
 * bound to the view, and the two calls are independent.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;

import net.pelvorio.app.bean.CustomerCountBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.OpenAccountContract;

/**
 * Loads the open-account state and the customer count for the find-customer page.
 */
@SuppressLint("CheckResult")
public class OpenAccountPresenter extends BasePresenter<OpenAccountContract.Api, OpenAccountContract.View> {
    public OpenAccountPresenter(OpenAccountContract.Api model, OpenAccountContract.View view) {
        super(model, view);
    }

    public void loadOpenAccountState() {
        model.getOpenAccountState()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<GetOpenAccountStateBean>(context, view) {
                    @Override
                    public void onNext(GetOpenAccountStateBean bean) {
                        view.showOpenAccountState(bean);
                    }
                });
    }

    /**
     * openAccountStatus is an Integer and is forwarded unchecked, so a null status reaches the
     * model as is.
     */
    public void loadCustomerCount(Integer openAccountStatus) {
        model.getCustomerCount(openAccountStatus)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<CustomerCountBean>(context, view) {
                    @Override
                    public void onNext(CustomerCountBean bean) {
                        view.onCustomerSelected(bean.getCustomerCount());
                    }
                });
    }
}
