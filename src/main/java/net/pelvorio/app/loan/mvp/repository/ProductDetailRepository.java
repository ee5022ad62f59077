/*
 * Backs the product detail page. Each call builds a bean with the current token, device serial and
 * product id, and sends it to one product api endpoint. The detail load adds a city code read from
 * preferences. The favorite update adds the operate code. The state query uses the jumpWxShare
 * endpoint and returns a BaseRequestBean payload.
 */
package net.pelvorio.app.loan.mvp.repository;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductDetailBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.EnshrineProductRequestBean;
import net.pelvorio.app.bean.request.ProductAddLableRequestBean;
import net.pelvorio.app.bean.request.ProductDetailRequsetBean;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.ProductDetailContract;

public class ProductDetailRepository implements ProductDetailContract.ProductDetailModel {
    private ProductApi apiService;

    public ProductDetailRepository(ProductApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Only this method reads saved preferences. The others depend only on their arguments and the
     * token.
     */
    @Override
    public Observable<BaseBean<ProductDetailBean>> loadProductDetail(long productId) {
        ProductDetailRequsetBean productDetailRequsetBean = new ProductDetailRequsetBean();
        productDetailRequsetBean.setToken(TokenHelper.getToken());
        productDetailRequsetBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        productDetailRequsetBean.setProductId(productId);
        // Reads city_code with default "0". If the result is "0", meaning the key is absent or was
        // saved as "0", the city code is sent as null. Otherwise a second read supplies the stored
        // value. For example, a stored "310100" is sent as "310100".
        productDetailRequsetBean.setCityCode("0".equals(PrefsUtil.get("city_code","0")) ? null : PrefsUtil.get("city_code","0"));
        return this.apiService.getProductDetail(productDetailRequsetBean);
    }

    /**
     * operate is passed through unchecked, so any int the caller gives reaches the server.
     */
    @Override
    public Observable<BaseBean> updateEnshrine(long productId, int operate) {
        EnshrineProductRequestBean enshrineProductRequestBean = new EnshrineProductRequestBean();
        enshrineProductRequestBean.setToken(TokenHelper.getToken());
        enshrineProductRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        enshrineProductRequestBean.setProductId(productId);
        enshrineProductRequestBean.setOperate(operate);
        return this.apiService.enshrineProduct(enshrineProductRequestBean);
    }

    /**
     * Sends only the product id. No label text is part of this request.
     */
    @Override
    public Observable<BaseBean> addProductLabel(long productId) {
        ProductAddLableRequestBean productAddLableRequestBean = new ProductAddLableRequestBean();
        productAddLableRequestBean.setToken(TokenHelper.getToken());
        productAddLableRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        productAddLableRequestBean.setProductId(productId);
        return this.apiService.addLables(productAddLableRequestBean);
    }

    /**
     * Reuses the detail request bean but leaves its city code unset, and sends it to jumpWxShare.
     */
    @Override
    public Observable<BaseBean<BaseRequestBean>> queryProductState(long productId) {
        ProductDetailRequsetBean productDetailRequsetBean = new ProductDetailRequsetBean();
        productDetailRequsetBean.setToken(TokenHelper.getToken());
        productDetailRequsetBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        productDetailRequsetBean.setProductId(productId);
        return this.apiService.jumpWxShare(productDetailRequsetBean);
    }
}
