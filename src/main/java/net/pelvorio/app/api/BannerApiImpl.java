/*
 * Adapts the home screen's data calls onto ProductApi. Each method builds a fresh request bean,
 * stamps it with the current token and a device identifier, adds any extra field, and returns the
 * Observable from the matching ProductApi call as is.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.bean.request.BannerRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.HomeContract;

/**
 * 类    名：BannerApiImpl
 */
public class BannerApiImpl implements HomeContract.Api {

    private ProductApi api;

    public BannerApiImpl(ProductApi api) {
        this.api = api;
    }


    @Override
    public Observable<BaseBean<List<CreditCardBean>>> getCreditCards() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        // The token is read when the method runs, not when the object is built, so a changed token
        // is picked up by the next call.
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.listBank(baseRequestBean);
    }

    /**
     * 获取轮播图数据（类型 2）
     */
    @Override
    public Observable<BaseBean<List<BannerBean>>> getBanners() {
        BannerRequestBean bannerType = new BannerRequestBean();
        bannerType.setToken(TokenHelper.getToken());
        bannerType.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Banner type 2 is fixed here and sent on every call, so callers cannot ask for another
        // type through this method.
        bannerType.setBannerType(2);
        return api.getBanner(bannerType);
    }
}
