/*
 * Serves the car picker's three lookups, each narrower than the last: all brands, the series of
 * one brand, then the models of one series. getCarSeries takes a brand id and getCarModels a
 * series id. Each call builds a request with the current token and device identifier and returns
 * the ApiService Observable.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CarBrandsBean;
import net.pelvorio.app.bean.CarModelsBean;
import net.pelvorio.app.bean.CarSeriesBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.QueryCarRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CarSelectContract;

/**
 * 类    名：CarQueryApiImpl
 */
public class CarQueryApiImpl implements CarSelectContract.Api {

    private ApiService api;

    public CarQueryApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<CarBrandsBean>> getCarBrands() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Listing brands needs no key, so a plain BaseRequestBean is enough.
        return api.getAllCarBrands(baseRequestBean);
    }

    @Override
    public Observable<BaseBean<List<CarSeriesBean>>> getCarSeries(String id) {
        QueryCarRequestBean requestBean = new QueryCarRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The same QueryCarRequestBean type serves both keyed lookups; only brandId is set here
        // and seriesId is left unset.
        requestBean.setBrandId(id);
        return api.getCarSeries(requestBean);
    }

    @Override
    public Observable<BaseBean<CarModelsBean>> getCarModels(String id) {
        QueryCarRequestBean requestBean = new QueryCarRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Here only seriesId is set, and brandId is left unset.
        requestBean.setSeriesId(id);
        return api.getCarModel(requestBean);
    }
}
