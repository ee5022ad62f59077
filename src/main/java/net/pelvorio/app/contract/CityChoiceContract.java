/*
 * Fetches the cities as one ChoseCityBean through an RxJava Observable of BaseBean and passes it
 * to showCity.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChoseCityBean;
import net.pelvorio.app.ui.BaseView;

public interface CityChoiceContract {
    interface Api {
        io.reactivex.Observable<BaseBean<ChoseCityBean>> getCities();

    }

    interface View extends BaseView {
        void showCity(ChoseCityBean data);
    }
}
