/*
 * Loads the area list for the city list contract's model. Unlike the other repositories here it
 * talks to ProductApi rather than ApiService. It sends only the token and device info in a
 * BaseRequestBean to listArea and returns that observable as-is.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.CityListContract;

public class CityRepository implements CityListContract.Model {
    private ProductApi api;

    public CityRepository(ProductApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<CitysBean>>> requestCities() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.listArea(requestBean);
    }
}
