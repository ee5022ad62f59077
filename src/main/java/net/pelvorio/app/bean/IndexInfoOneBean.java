/*
 * Groups the first home-page response: version info, banner list, recommended product and hot
 * product list. The two list getters return a new empty list when the field is null, while
 * getVersionInfo and getRecommendProduct may return null.
 */
package net.pelvorio.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取主页第一个需要的接口的Bean
 * 包含 versionInfo（最新版本信息）
 * bannerInfo（首页轮播条信息）
 * recommendProduct（分期超市精选推荐）
 * hostProductList（热门产品预览）
 */

public class IndexInfoOneBean {
    /**最新版本信息*/
    private VersionBean versionInfo;

    /**首页轮播条信息*/
    private List<BannerBean> bannerInfo;

    /**分期超市精选推荐*/
    private RecommendProductBean recommendProduct;

    /**热门产品预览*/
    private List<ProductLibraryBean> hostProductList;

    public List<ProductLibraryBean> getHostProductList() {
        return null == hostProductList ? new ArrayList<ProductLibraryBean>() : hostProductList;
    }

    public List<BannerBean> getBannerInfo() {
        return null == bannerInfo ? new ArrayList<BannerBean>() : bannerInfo;
    }

    /**
     * There is no fallback here, so a missing recommendation reaches callers as null.
     */
    public RecommendProductBean getRecommendProduct() {
        return recommendProduct;
    }

    public VersionBean getVersionInfo() {
        return versionInfo;
    }
}
