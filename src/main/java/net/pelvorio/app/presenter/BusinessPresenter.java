package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.common.rx.RxSchedulers;
import net.pelvorio.app.common.rx.observer.ApiObserver;
import net.pelvorio.app.contract.BusinessContract;

/**
 * Presenter that fetches the business record for a device identifier and hands it to the view.
 */
public class BusinessPresenter extends BasePresenter<BusinessContract.Api, BusinessContract.View2> {

    public BusinessPresenter(BusinessContract.Api model, BusinessContract.View2 view) {
        super(model, view);
    }

    public void loadBusiness(String imei) {
        model
                .getBusiness(imei)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        // The unchecked cast fails with ClassCastException if getBusiness emits
                        // anything but a BusinessBean.
                        handleResult((BusinessBean) result);
                    }

                    public void handleResult(BusinessBean result) {
                        view.showBusiness(result);
                    }
                });
    }
}
