/*
 * Turns three product actions into ProductApi calls: a service fee lookup by fee type, an
 * enshrineProduct request for one product, and a geneIntoRecordKey request. Each method builds its
 * own bean with the current token and device info. Each returns the raw BaseBean Observable, so
 * callers see status and message but no typed data.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.EnshrineProductRequestBean;
import net.pelvorio.app.bean.request.ProductAddLableRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.ProductInfoContract;

/**
 * 产品模块
 */
public class ProductInfoRepository implements ProductInfoContract.Model {
    /**
     * Maps the product info contract onto three product service calls.
     */
    private net.pelvorio.app.api2.ProductApi service;

    public ProductInfoRepository(net.pelvorio.app.api2.ProductApi productApi) {
        this.service = productApi;
    }

    /**
     * type is sent as serviceFeeType to getFee.
     */
    @Override
    public Observable<BaseBean> requestServiceFee(int type) {
        ServiceFeeTypeRequestBean bean = new ServiceFeeTypeRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // type is passed through without a range check, so an unknown value still reaches getFee.
        bean.setServiceFeeType(type);
        return service.getFee(bean);
    }

    /**
     * type is sent as operate to enshrineProduct.
     */
    @Override
    public Observable<BaseBean> requestEnshrine(long productId,int type) {
        EnshrineProductRequestBean bean = new EnshrineProductRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // productId is a primitive long, so it is always set, 0 included.
        bean.setProductId(productId);
        bean.setOperate(type);
        return service.enshrineProduct(bean);
    }

    /**
     * Sends only productId in a ProductAddLableRequestBean to geneIntoRecordKey.
     */
    @Override
    public Observable<BaseBean> requestIntoRecordKey(long productId) {
        ProductAddLableRequestBean bean = new ProductAddLableRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Reuses ProductAddLableRequestBean, the bean ProductFillInfoApi fills for gotoBuyForUrl,
        // but sets only productId; its cityCode and borrower fields stay unset.
        bean.setProductId(productId);
        return service.geneIntoRecordKey(bean);
    }
}
