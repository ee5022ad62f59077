/*
 * Requests the city list from the model through RxSchedulers.applySchedulers and forwards it to
 * view.showCities through an ApiObserver built from the shared context and view.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.CityListContract;

public class CityPresenter extends BasePresenter<CityListContract.Model, CityListContract.View> {

    public CityPresenter(CityListContract.Model model, CityListContract.View rootView) {
        super(model, rootView);
    }

    public void loadCities() {
        this.model.requestCities()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context,view) {
                    @Override
                    public void onNext(Object response) {
                        // The cast is unchecked, so the element types are only checked when the
                        // view reads the items.
                        handleCities((List<CitysBean>) response);
                    }

                    public void handleCities(List<CitysBean> citysBeans) {
                        view.showCities(citysBeans);
                    }

                });
    }
}
