/*
 * Submits the car evaluation form. submitForm copies nine form strings, plus the current token and
 * device identifier, into a CarEvaluateRequestBean and returns the Observable from
 * ApiService.evaluateCar without touching the reply.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.CarEvaluateRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.FormSubmitContract;

/**
 * 类    名：CarEvaluateApiImpl
 */
public class CarEvaluateApiImpl implements FormSubmitContract.Api {

    private ApiService api;

    public CarEvaluateApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> submitForm(String carSeriesId, String carSeriesName, String cityId, String cityName, String carModelsId, String carModelsName, String registerTime, String miles, String licensePlates) {
        CarEvaluateRequestBean requestBean = new CarEvaluateRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSeriesId(carSeriesId);
        requestBean.setSeriesName(carSeriesName);
        requestBean.setCityId(cityId);
        requestBean.setCityName(cityName);
        requestBean.setModelId(carModelsId);
        requestBean.setModelName(carModelsName);
        // Every value stays a String, so registerTime and miles are sent in whatever format the
        // form produced, with no parsing or range check here.
        requestBean.setRegDate(registerTime);
        requestBean.setMile(miles);
        // The licensePlates argument is stored in the bean's vin field.
        requestBean.setVin(licensePlates);
        return api.evaluateCar(requestBean);
    }
}
