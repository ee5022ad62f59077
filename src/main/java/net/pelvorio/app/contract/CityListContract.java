/*
 * Joins a View that shows a list of CitysBean to a Model whose single parameterless call yields
 * that list in a BaseBean.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.ui.BaseView;

public interface CityListContract {

    interface View extends BaseView {
        void showCities(List<CitysBean> data);
    }

    interface Model {

        Observable<BaseBean<List<CitysBean>>> requestCities();
    }

}
