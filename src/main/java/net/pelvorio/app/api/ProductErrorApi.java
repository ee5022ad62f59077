/*
 * Sends feedback through ProductApi.feedBack, building a new request bean on each call with the
 * token, device serial, product id, error type and content.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.ProductErrorCorrectionRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.ProductErrorContract;

public class ProductErrorApi implements ProductErrorContract.Model {
    private net.pelvorio.app.api2.ProductApi service;

    public ProductErrorApi(net.pelvorio.app.api2.ProductApi productApi) {
        service = productApi;
    }

    /**
     * type is stored as the bean's errorType with no range check here, and content is also passed
     * unchanged.
     */
    @Override
    public Observable<BaseBean> requestFeedback(long productId, int type, String content) {
        ProductErrorCorrectionRequestBean bean = new ProductErrorCorrectionRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setProductId(productId);
        bean.setErrorType(type);
        bean.setContent(content);
        return service.feedBack(bean);
    }
}
