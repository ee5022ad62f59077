/*
 * Fetches the city choice data. getCities sends a plain BaseRequestBean with the current token and
 * device identifier to ApiService.getCitys and returns its Observable of ChoseCityBean.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChoseCityBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CityChoiceContract;

/**
 * 类    名：CityApiImpl
 */
public class CityApiImpl implements CityChoiceContract.Api {

    /**
     * Injected through the constructor and the class's only state; each call reads the token
     * afresh.
     */
    private ApiService api;

    public CityApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<ChoseCityBean>> getCities() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getCitys(requestBean);
    }
}
