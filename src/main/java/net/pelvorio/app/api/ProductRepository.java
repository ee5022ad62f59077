/*
 * Lists products and sends product actions through ProductApi. requestProducts pages through
 * getMyProductListV2 filtered by name, and requestProductAction posts a product id and an operate
 * code to enshrineProduct. Each call builds a new request carrying the token and device info.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.request.EnshrineProductRequestBean;
import net.pelvorio.app.bean.request.PagingRequestBean;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.ProductLibraryContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class ProductRepository implements ProductLibraryContract.Model {

    private ProductApi api;

    public ProductRepository(ProductApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<ProductLibraryBean>>> requestProducts(long page, String name) {
        PagingRequestBean bean = new PagingRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setPage(page);
        // name is sent as searchName without trimming or a null check.
        bean.setSearchName(name);
        return api.getMyProductListV2(bean);
    }

    @Override
    public Observable<BaseBean> requestProductAction(long id, int operate) {
        EnshrineProductRequestBean bean = new EnshrineProductRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setProductId(id);
        // operate is passed through unchecked, so whatever value the caller gives reaches the
        // server.
        bean.setOperate(operate);
        return api.enshrineProduct(bean);
    }
}
