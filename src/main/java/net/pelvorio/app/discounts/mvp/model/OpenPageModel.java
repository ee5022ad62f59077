/*
 * Fetches the opening-page advert info for a screen size and system, and fetches raw content from
 * a path such as the advert photo URL.
 */
package net.pelvorio.app.discounts.mvp.model;

import io.reactivex.Observable;

import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.GetOpenPageInfoBean;
import net.pelvorio.app.bean.request.AdvertisingRequestBean;
import net.pelvorio.app.discounts.mvp.contract.OpenPageContract;

import okhttp3.ResponseBody;

/**
 * Loads the opening-page advert. It is asked for before login, so no token is sent.
 */
public class OpenPageModel implements OpenPageContract.Model {

    private TokenApi api;

    public OpenPageModel(TokenApi api) {
        this.api = api;
    }

    /**
     * The first argument is the screen resolution, the second the device system.
     */
    @Override
    public Observable<BaseBean<GetOpenPageInfoBean>> fetchOpenPageInfo(String productorder_id, String type) {
        AdvertisingRequestBean requestBean = new AdvertisingRequestBean();
        requestBean.setResolution(productorder_id);
        requestBean.setDeviceSys(type);
        return api.getOpenPageInfo(requestBean);
    }

    @Override
    public Observable<ResponseBody> fetchPageContent(String path) {
        return api.fetchUrl(path);
    }
}
