/*
 * Builds the purchase request for one product from the borrower's name and mobile, the saved city
 * code, and the current token and device info. It then returns gotoBuyForUrl's Observable. Only
 * the service reference is kept between calls.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.ProductAddLableRequestBean;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.ProductFillInfoContract;

/**
 * Sends the loan user's name and mobile for a product to gotoBuyForUrl.
 */
public class ProductFillInfoApi implements ProductFillInfoContract.Model {
    private net.pelvorio.app.api2.ProductApi service;

    public ProductFillInfoApi(net.pelvorio.app.api2.ProductApi productApi) {
        this.service = productApi;
    }

    /**
     * cityCode is read from preferences under "city_code". If that key is missing, an empty string
     * is sent.
     */
    @Override
    public Observable<BaseBean> requestBuyUrl(Long productId, String name, String mobile) {
        ProductAddLableRequestBean bean = new ProductAddLableRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The city code is read at call time, so the next request uses a city that was changed in
        // preferences.
        bean.setCityCode(PrefsUtil.get("city_code", ""));
        // productId is a boxed Long, so it may be null here.
        bean.setProductId(productId);
        // Name and mobile are not validated here; null or empty values reach the bean as given.
        bean.setLoanUserName(name);
        bean.setLoanUserMobile(mobile);
        return service.gotoBuyForUrl(bean);
    }
}
