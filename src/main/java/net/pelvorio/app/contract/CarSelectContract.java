/*
 * Declares a three-level car picker. Brands load with no argument, series by a factoryLogo string
 * and models by a seriesLogo string, each as an RxJava Observable of BaseBean with a matching View
 * callback.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CarBrandsBean;
import net.pelvorio.app.bean.CarModelsBean;
import net.pelvorio.app.bean.CarSeriesBean;
import net.pelvorio.app.ui.BaseView;

public interface CarSelectContract {
    interface Api {
        io.reactivex.Observable<BaseBean<CarBrandsBean>> getCarBrands();

        /**
         * Series come back as a plain list, while brands and models each arrive as a single bean.
         */
        io.reactivex.Observable<BaseBean<List<CarSeriesBean>>> getCarSeries(String factoryLogo);

        io.reactivex.Observable<BaseBean<CarModelsBean>> getCarModels(String seriesLogo);
    }

    interface View extends BaseView {
        void showCarSeries(List<CarSeriesBean> series);

        void showCarBrands(CarBrandsBean brand);

        void showCarModels(CarModelsBean titles);
    }
}
