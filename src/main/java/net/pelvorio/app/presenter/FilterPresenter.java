/*
 * Builds product library requests from the filter screen's values and passes each reply to the
 * view. getProductLibraries and filterProducts both start from createRequest, which sets the
 * session token, device serial, area, loan amount, city and keyword. The list call then adds the
 * offset and product type and asks for products, while the count call sends the shared request as
 * it is. getProductInfo builds its own detail request with the same token and device fields. Every
 * call runs through RxSchedulers.applySchedulers and an ApiObserver bound to the view, and no
 * state is kept between calls.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ProductsCountBean;
import net.pelvorio.app.bean.request.ProductDetailRequsetBean;
import net.pelvorio.app.bean.request.ProductLibraryRequestBean;
import net.pelvorio.app.presenter.contract.ProductLibraryContract;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

/**
 * Presenter of one product list page in the product library tab: its products, a product's info
 * and the count of products the filters find.
 */
public class FilterPresenter extends BasePresenter<ProductApi, ProductLibraryContract.View> {

    public FilterPresenter(ProductApi model, ProductLibraryContract.View view) {
        super(model, view);
    }

    /**
     * The library request has fields for the type, area, price (the loan amount asked for), city
     * and keyword only; term, sort, type and extra are not sent.
     */
    public void getProductLibraries(long pageNo, String typeId, String area, String price, String term, String sort,
                                    String type, String extra, String cityCode, String keyword) {
        ProductLibraryRequestBean request = createRequest(area, price, cityCode, keyword);
        // pageNo goes into the request's offset unchanged.
        request.setOffset(pageNo);
        request.setProductTypeId(typeId);
        // Only onNext is overridden here, so failures are left to ApiObserver's own handling.
        model.getProductLibraries(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<ProductLibraryBean>>(context, view) {
                    @Override
                    public void onNext(List<ProductLibraryBean> productLibraries) {
                        view.showProductLibraries(productLibraries);
                    }
                });
    }

    public void getProductInfo(long productId) {
        ProductDetailRequsetBean request = new ProductDetailRequsetBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(context));
        request.setProductId(productId);
        model.getProductInfo(request)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ProductInfoBean>(context, view) {
                    @Override
                    public void onNext(ProductInfoBean productInfo) {
                        view.showProductInfo(productInfo);
                    }
                });
    }

    /**
     * Sort, brand, category and tag have no field in the request either.
     */
    public void filterProducts(String price, String area, String sort, String brand, String category, String tag,
                               String cityCode, String keyword) {
        // Built the same way as the list request, but no offset or product type is set.
        model.getProductsCount(createRequest(area, price, cityCode, keyword))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ProductsCountBean>(context, view) {
                    @Override
                    public void onNext(ProductsCountBean productsCount) {
                        view.showProductsCount(productsCount);
                    }
                });
    }

    /**
     * Shared by the list and count calls so that both send the same token, device and filter
     * fields.
     */
    private ProductLibraryRequestBean createRequest(String area, String price, String cityCode, String keyword) {
        ProductLibraryRequestBean request = new ProductLibraryRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(context));
        request.setArea(area);
        // When TextUtil.isEmpty reports the price empty, the loan amount stays null. Otherwise the
        // text is parsed as an int, so "5000" becomes 5000, while a value such as "5k" throws
        // NumberFormatException here before any request is sent.
        request.setLoanAmount(TextUtil.isEmpty(price) ? null : Integer.valueOf(price));
        request.setCityCode(cityCode);
        request.setSearchName(keyword);
        return request;
    }
}
