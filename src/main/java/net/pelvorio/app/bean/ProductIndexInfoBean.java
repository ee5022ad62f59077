/*
 * Groups the three lists of a product index: banners, most-hot products and loan products. Each
 * getter returns a new empty ArrayList when its list is null, so callers can iterate without a
 * null check.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductIndexInfoBean {
    private List<BannerBean> bannerList;
    private List<MostHotProductBean> mostHotProductList;
    private List<LoanProductList> productList;

    public List<BannerBean> getBannerList() {
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public List<MostHotProductBean> getMostHotProductList() {
        return mostHotProductList == null ? new ArrayList<>() : mostHotProductList;
    }

    public List<LoanProductList> getProductList() {
        return productList == null ? new ArrayList<>() : productList;
    }
}
