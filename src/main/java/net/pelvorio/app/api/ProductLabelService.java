/*
 * Builds one request per label update holding the token, the device serial, the product id and the
 * tag list. It returns the Observable from addLables unchanged and keeps nothing between calls.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.ProductAddLableRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.ProductLabelContract;

/**
 * Sends product label updates through ProductApi as the API side of ProductLabelContract.
 */
public class ProductLabelService implements ProductLabelContract.Api {


    private ProductApi api;
    public ProductLabelService(ProductApi api){
        this.api= api;
    }


    /**
     * productId is a boxed Long and tags is a list. Neither is checked here, so null or empty
     * values reach the request as given.
     */
    @Override
    public io.reactivex.Observable<BaseBean> updateProductLabels(Long productId, List<String> tags) {

        ProductAddLableRequestBean productAddLableRequestBean = new ProductAddLableRequestBean();
        productAddLableRequestBean.setToken(TokenHelper.getToken());
        productAddLableRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        productAddLableRequestBean.setProductId(productId);
        productAddLableRequestBean.setLableName(tags);
        return api.addLables(productAddLableRequestBean);
    }
}
