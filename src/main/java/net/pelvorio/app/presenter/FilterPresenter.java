package net.pelvorio.app.presenter;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.presenter.contract.ProductLibraryContract;

/**
 * Presenter of one product list page in the product library tab. The api of this version has no
 * product library list, product info or filtered count, so the page keeps its empty view.
 */
public class FilterPresenter extends BasePresenter<ProductApi, ProductLibraryContract.View> {

    public FilterPresenter(ProductApi model, ProductLibraryContract.View view) {
        super(model, view);
    }

    public void getProductLibraries(long pageNo, String typeId, String area, String price, String term, String sort,
                                    String type, String extra, String cityCode, String keyword) {
    }

    public void getProductInfo(long productId) {
    }

    public void filterProducts(String price, String area, String sort, String brand, String category, String tag,
                               String cityCode, String keyword) {
    }
}
