/*
 * Declares the Retrofit endpoints for open-page info, the token charge page, charge authorisation
 * and charge, and charge records, plus a raw fetch of any URL. The POST paths resolve against the
 * Retrofit base URL.
 */
package net.pelvorio.app.api2;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.ChargeBean;
import net.pelvorio.app.bean.GetOpenPageInfoBean;
import net.pelvorio.app.bean.PullChargeRecordBean;
import net.pelvorio.app.bean.TokenChongzhiPageBean;
import net.pelvorio.app.bean.request.AdvertisingRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.ChargeRequestBean;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * chargeAuth and charge take the same ChargeRequestBean type, so one filled request object can be
 * sent to both.
 */
public interface TokenApi {
    // 获取开屏页广告信息
    @POST("bsWebapp/token/getOpenPageInfo")
    Observable<BaseBean<GetOpenPageInfoBean>> getOpenPageInfo(@Body AdvertisingRequestBean requestBean);

    // 获取token充值页
    @POST("bsWebapp/token/getTokenChongzhiPage")
    Observable<BaseBean<TokenChongzhiPageBean>> getTokenChargePage(@Body BaseRequestBean requestBean);

    // 充值认证
    @POST("bsWebapp/token/chargeAuth")
    Observable<BaseBean<ChargeAuthBean>> chargeAuth(@Body ChargeRequestBean requestBean);

    // token充值
    @POST("bsWebapp/token/charge")
    Observable<BaseBean<ChargeBean>> charge(@Body ChargeRequestBean requestBean);

    /**
     * The URL passed at call time serves as the whole request address, and a relative value
     * resolves against the base URL. The body comes back as a raw ResponseBody rather than a
     * BaseBean, and the reader must close it.
     */
    @GET
    Observable<ResponseBody> fetchUrl(@Url String url);

    // 充值记录
    @POST("bsWebapp/token/pullChargeRecord")
    Observable<BaseBean<List<PullChargeRecordBean>>> pullChargeRecord(@Body BaseRequestBean requestBean);
}
