/*
 * Backs a three-step car picker: first the brands, then the series of one brand, then the models
 * of one series. Each step is a separate model request through the shared RxSchedulers
 * transformer, and its result goes to its own view method. Nothing is cached, so the view drives
 * the order by feeding the id it got from one step into the next call.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.CarBrandsBean;
import net.pelvorio.app.bean.CarModelsBean;
import net.pelvorio.app.bean.CarSeriesBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.CarSelectContract;

public class CarPresenter extends BasePresenter<CarSelectContract.Api, CarSelectContract.View> {

    public CarPresenter(CarSelectContract.Api model, CarSelectContract.View view) {
        super(model, view);
    }

    public void loadCarBrands() {
        model
                .getCarBrands()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((CarBrandsBean) result);
                    }

                    public void handleResult(CarBrandsBean result) {
                        view.showCarBrands(result);
                    }
                });
    }


    /**
     * brandId is expected to come from an entry of the CarBrandsBean delivered to showCarBrands.
     */
    public void loadCarSeries(String brandId) {
        model
                .getCarSeries(brandId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        // Series arrive as a plain list, while brands and models arrive as wrapper
                        // beans, so this cast differs from the casts in the other two methods.
                        handleResult((List<CarSeriesBean>) result);
                    }

                    public void handleResult(List<CarSeriesBean> result) {
                        view.showCarSeries(result);
                    }
                });
    }


    /**
     * seriesId comes from the list delivered to showCarSeries.
     */
    public void loadCarModels(String seriesId) {
        model
                .getCarModels(seriesId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((CarModelsBean) result);
                    }

                    public void handleResult(CarModelsBean result) {
                        view.showCarModels(result);
                    }
                });
    }

}
