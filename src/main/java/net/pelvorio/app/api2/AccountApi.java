/*
 * Declares the Retrofit endpoints for account activation, contract signing, personal and
 * withdrawal settings, and file upload. Each method returns a cold RxJava Observable, so no
 * request goes out until something subscribes to it. RequestHelper.execute is one such subscriber:
 * it subscribes on the io scheduler and delivers the result on the main thread. The paths are
 * relative and resolve against the Retrofit base URL, except for uploadOss. That method carries an
 * absolute URL, so Retrofit sends it to that host whatever the base URL is. Its body is multipart,
 * with two named text parts followed by any number of file parts.
 */
package net.pelvorio.app.api2;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.ActivateBankNames;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.ContractStateBean;
import net.pelvorio.app.bean.GetMerchantActivateConfigBean;
import net.pelvorio.app.bean.OpenAccountEchoBean;
import net.pelvorio.app.bean.SavePersonalInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.ActivateSendCodeRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.SaveImageRequestBean;
import net.pelvorio.app.bean.request.SavePersonalInfoRequestBean;
import net.pelvorio.app.bean.request.SaveWithdrawSettingRequestBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation of this interface. A result typed BaseBean<T> gives the
 * response wrapper with a typed payload. A raw BaseBean, as returned by sendContractUrl,
 * saveImage, openBusinessAccount and saveWithdrawSetting, leaves the payload untyped, so callers
 * can read only the wrapper.
 */
public interface AccountApi {
    // 充值短信验证
    @POST("bsWebapp/account/activate-send-code")
    Observable<BaseBean<ChargeAuthBean>> activateSendCode(@Body ActivateSendCodeRequestBean request);

    /**
     * Takes the same request bean type as activateSendCode and returns the same ChargeAuthBean
     * payload, so one filled request object can be passed to both calls.
     */
    @POST("bsWebapp/account/activate")
    Observable<BaseBean<ChargeAuthBean>> activate(@Body ActivateSendCodeRequestBean request);

    // 发送开户url
    @POST("bsWebapp/account/send-contract-url")
    Observable<BaseBean> sendContractUrl(@Body BaseRequestBean request);

    // 获取签约状态
    @POST("bsWebapp/account/get-contract-state")
    Observable<BaseBean<ContractStateBean>> getContractState(@Body BaseRequestBean request);

    // 修改开户信息回显接口
    @POST("bsWebapp/account/echo")
    Observable<BaseBean<OpenAccountEchoBean>> getOpenAccountEcho(@Body BaseRequestBean request);

    /**
     * Sends a plain BaseRequestBean with no activation-specific input, and the configuration comes
     * back as the wrapper's GetMerchantActivateConfigBean payload.
     */
    @POST("bsWebapp/account/get-merchant-activate-config")
    Observable<BaseBean<GetMerchantActivateConfigBean>> getMerchantActivateConfig(@Body BaseRequestBean request);

    //上传图片
    @POST("bsWebapp/account/saveImage")
    Observable<BaseBean> saveImage(@Body SaveImageRequestBean request);

    //上传文件到oss
    @Multipart
    @POST("https://gatewayv2.example/oss/create")
    Observable<BaseBean<List<UploadFileResultBean>>> uploadOss(@Part("connKey") RequestBody connKey,
                                                      @Part("ossParam") RequestBody ossParam,
                                                      @Part MultipartBody.Part... files);

    // 保存基本资料信息
    @POST("bsWebapp/account/savePersonalInfo")
    Observable<BaseBean<SavePersonalInfoBean>> savePersonalInfo(@Body SavePersonalInfoRequestBean request);

    // 单独开户
    @POST("bsWebapp/account/openBusinessAcount")
    Observable<BaseBean> openBusinessAccount(@Body SavePersonalInfoRequestBean request);

    // 保存提现设置
    @POST("bsWebapp/account/saveWithdrawSetting")
    Observable<BaseBean> saveWithdrawSetting(@Body SaveWithdrawSettingRequestBean request);

    @POST("bsWebapp/account/getActivateBankName")
    Observable<BaseBean<ActivateBankNames>> getActivateBankName(@Body BaseRequestBean request);
}
