/*
 * Fetches business data for one device IMEI through the model, using the shared RxSchedulers
 * transformer, and passes the BusinessBean to view.showBusiness.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.BusinessContract;

public class BusinessPresenter extends BasePresenter<BusinessContract.Api, BusinessContract.View> {

    public BusinessPresenter(BusinessContract.Api model, BusinessContract.View view) {
        super(model, view);
    }

    /**
     * Each call subscribes anew, so calling again before the previous result arrives starts a
     * second request, and the view may receive both results in either order.
     */
    public void loadBusiness(String imei) {
        model
                .getBusiness(imei)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BusinessBean) result);
                    }

                    public void handleResult(BusinessBean result) {
                        view.showBusiness(result);
                    }
                });
    }
}
