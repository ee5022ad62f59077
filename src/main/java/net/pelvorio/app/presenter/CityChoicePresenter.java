/*
 * Fetches the city list from the model and hands it to the view once it arrives. loadCities
 * subscribes through RxSchedulers.applySchedulers, and an ApiObserver bound to the view receives
 * each emission, casts it and forwards it to view.showCity.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.ChoseCityBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.CityChoiceContract;

/**
 * Presenter that loads the city list for city choice.
 */
public class CityChoicePresenter extends BasePresenter<CityChoiceContract.Api, CityChoiceContract.View> {

    public CityChoicePresenter(CityChoiceContract.Api model, CityChoiceContract.View view) {
        super(model, view);
    }

    /**
     * Each call starts a new request. The subscription is not kept, so it cannot be cancelled from
     * here.
     */
    public void loadCities() {
        model
                .getCities()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver( context, view) {
                    @Override
                    public void onNext(Object result) {
                        // Casts the emitted object; anything other than a ChoseCityBean throws
                        // here.
                        handleResult((ChoseCityBean) result);
                    }

                    public void handleResult(ChoseCityBean result) {
                        view.showCity(result);
                    }
                });
    }

}
