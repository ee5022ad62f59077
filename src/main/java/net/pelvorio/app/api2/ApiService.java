/*
 * Declares the HTTP endpoints the app calls as a Retrofit service interface. Retrofit builds the
 * implementation at run time and turns each method call into a POST request. A relative path is
 * resolved against the base URL of the Retrofit instance, and the @Body argument is serialized by
 * the converter registered on that instance. The reply is decoded into a BaseBean envelope whose
 * type argument names the payload. Results come back as RxJava 2 Observables, so a request goes
 * out only on subscription, and each new subscription sends it again; the two multipart upload
 * methods carry absolute URLs and ignore the base URL.
 */
package net.pelvorio.app.api2;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.AddContractBean;
import net.pelvorio.app.bean.AttestDetailBean;
import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BankChannelInfoBean;
import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BankQueryIdBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.BsVerifyViceChannelRequestBean;
import net.pelvorio.app.bean.BuckleDetailsBean;
import net.pelvorio.app.bean.BuckleOrderBean;
import net.pelvorio.app.bean.BuckleOrderInfoBean;
import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.BuildBean;
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.bean.CarBrandsBean;
import net.pelvorio.app.bean.CarModelsBean;
import net.pelvorio.app.bean.CarSeriesBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.CheckCustomerBean;
import net.pelvorio.app.bean.CheckNameIDCardResultBean;
import net.pelvorio.app.bean.ChoseCityBean;
import net.pelvorio.app.bean.CommonProblemBean;
import net.pelvorio.app.bean.ContractProcessBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.CustomersResultBean;
import net.pelvorio.app.bean.EvaluateHixtoryBean;
import net.pelvorio.app.bean.GetCarReportBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.bean.HouseBean;
import net.pelvorio.app.bean.HouseCityBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.HuakouVerifyFaceBean;
import net.pelvorio.app.bean.IndexInfoOneBean;
import net.pelvorio.app.bean.IndexInfoTwoBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.LoginResultBean;
import net.pelvorio.app.bean.LogoutResultBean;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.bean.MessageLatestBean;
import net.pelvorio.app.bean.MineContractBean;
import net.pelvorio.app.bean.MinePolicyBean;
import net.pelvorio.app.bean.MineUserInfoBean;
import net.pelvorio.app.bean.OperationGuideBean;
import net.pelvorio.app.bean.ProblemListBean;
import net.pelvorio.app.bean.ProductorTypeBean;
import net.pelvorio.app.bean.PropertyBean;
import net.pelvorio.app.bean.PullChargeBean;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;
import net.pelvorio.app.bean.QueryHistoryBean;
import net.pelvorio.app.bean.SetSignTypeInfoBean;
import net.pelvorio.app.bean.SignOrderBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.bean.StandMessageBean;
import net.pelvorio.app.bean.StateByOrderNoBean;
import net.pelvorio.app.bean.UnreadCustomerCountBean;
import net.pelvorio.app.bean.UpdateMobileResultBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VerifyBankCardBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.bean.request.AddContractRequestBean;
import net.pelvorio.app.bean.request.AddOcrInfoRequestBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.bean.request.ApplyToUseRequestBean;
import net.pelvorio.app.bean.request.BankRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.BsSpareChannelSignRequestBean;
import net.pelvorio.app.bean.request.BuckleDetailsRequestBean;
import net.pelvorio.app.bean.request.BuckleInfoRequestBean;
import net.pelvorio.app.bean.request.BuckleOrdersRequestBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.bean.request.CancleTimeBuckleRequestBean;
import net.pelvorio.app.bean.request.CarEvaluateRequestBean;
import net.pelvorio.app.bean.request.CheckBankCardMobileRequestBean;
import net.pelvorio.app.bean.request.CheckMobileBean;
import net.pelvorio.app.bean.request.CheckNameIDCardBean;
import net.pelvorio.app.bean.request.ContractProcessRequestBean;
import net.pelvorio.app.bean.request.FeedBackRequestBean;
import net.pelvorio.app.bean.request.HouseRequestBean;
import net.pelvorio.app.bean.request.HouseValuationRequeatBean;
import net.pelvorio.app.bean.request.HuakouVerifyFaceRequestBean;
import net.pelvorio.app.bean.request.IdStringRequestBean;
import net.pelvorio.app.bean.request.IdentitySubmitRequestBean;
import net.pelvorio.app.bean.request.InquireQueryRequestBean;
import net.pelvorio.app.bean.request.InquireRequestBean;
import net.pelvorio.app.bean.request.LoginRequestBean;
import net.pelvorio.app.bean.request.LogoutRequestBean;
import net.pelvorio.app.bean.request.ManualDeductRequestBean;
import net.pelvorio.app.bean.request.MessageRequestBean;
import net.pelvorio.app.bean.request.PageRequestBean;
import net.pelvorio.app.bean.request.PagingRequestBean;
import net.pelvorio.app.bean.request.ProblemRequestBean;
import net.pelvorio.app.bean.request.PullChargeResultBean;
import net.pelvorio.app.bean.request.QueryBankRequestBean;
import net.pelvorio.app.bean.request.QueryCarRequestBean;
import net.pelvorio.app.bean.request.RepayAdcanceRequestBean;
import net.pelvorio.app.bean.request.SendSignContractBean;
import net.pelvorio.app.bean.request.SendSmsRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;
import net.pelvorio.app.bean.request.SetSignTypeInfoRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.bean.request.SignOrderDetailRequestBean;
import net.pelvorio.app.bean.request.StandMessageConfirmRequestBean;
import net.pelvorio.app.bean.request.StateByOrderNoRequestBean;
import net.pelvorio.app.bean.request.StopBuckleRequestBean;
import net.pelvorio.app.bean.request.UpdateMobileRequestBean;
import net.pelvorio.app.bean.request.UpdatePhotoUrlRequestBean;
import net.pelvorio.app.bean.request.VerifyBankCardRequestBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Most paths here have no leading slash, so they are appended to the base URL's own path; a
 * leading slash would resolve against the host root instead. Paths are sent exactly as written,
 * including the mixed "bsWebApp" and "bsWebapp" spellings, so changing their case changes the URL.
 * Methods typed with a raw BaseBean declare no payload type, so their callers can rely only on the
 * envelope. Request bean types are shared across many methods, so editing one bean changes the
 * body of every call that takes it.
 */
public interface ApiService {
    /**
     * This is the only method with no parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("getAppVersion")
    Observable<BaseBean<VersionBean>> getAppVersion();

    /**
     * The body type is the same BankQueryIdBean that queryBank returns as its payload, so that
     * result can be passed here directly to fetch the bank detail.
     */
    @POST("bsWebApp/bankQuery/bankInfoDetail")
    Observable<BaseBean<BankInfoDetailBean>> getBankInfoDetail(@Body BankQueryIdBean bankQueryIdBean);

    /**
     * Together with sendViceChannelCode it mirrors the sendSignSms and signVerify pair: the send
     * call yields BSSignSendSmsBean and the verify call yields BSSignVerifyBean.
     */
    @POST("user/sign/verifyViceChannel")
    Observable<BaseBean<BSSignVerifyBean>> verifyViceChannel(@Body BsVerifyViceChannelRequestBean bsVerifyViceChannelRequestBean);

    @POST("bsWebApp/contractSign/addContract")
    Observable<BaseBean<AddContractBean>> addContract(@Body AddContractRequestBean addContractRequestBean);

    /**
     * The path carries a v2 segment, which is appended to the base URL like any other relative
     * path. The raw BaseBean gives no typed payload, only the envelope.
     */
    @POST("v2/bsWebapp/addOcrInfo")
    Observable<BaseBean> addOcrInfo(@Body AddOcrInfoRequestBean addOcrInfoRequestBean);

    /**
     * AgreementProveInfoBean is both the body and the payload type here, and modifyAgreement posts
     * the same type, so an object read here can be edited and sent back.
     */
    @POST("bsWebApp/agreement/getAgreementProveInfo")
    Observable<BaseBean<AgreementProveInfoBean>> getAgreementProveInfo(@Body AgreementProveInfoBean agreementProveInfoBean);

    /**
     * The raw envelope type means success or failure can be read only from BaseBean itself.
     */
    @POST("user/apply-use")
    Observable<BaseBean> applyToUse(@Body ApplyToUseRequestBean applyToUseRequestBean);

    /**
     * Shares BankRequestBean with sendBankSms and submitBankSmsCode, so a field added to that bean
     * appears in the body of all three calls.
     */
    @POST("bsWebApp/bankQuery/getLoginType")
    Observable<BaseBean<BankLoginTypeBean>> getBankLoginType(@Body BankRequestBean bankRequestBean);

    /**
     * BaseRequestBean is the body of many calls below, so any change to it reaches each of them.
     */
    @POST("merchant/get-productor")
    Observable<BaseBean<List<ProductorTypeBean>>> getProductorTypes(@Body BaseRequestBean baseRequestBean);

    @POST("user/sign/sendViceChannelCode")
    Observable<BaseBean<BSSignSendSmsBean>> sendViceChannelCode(@Body BsSpareChannelSignRequestBean bsSpareChannelSignRequestBean);

    /**
     * The payload is a list of BuckleDetailsBean, unlike the single-object responses of the
     * neighbouring huakou calls.
     */
    @POST("order/huakou/get-huakou-info")
    Observable<BaseBean<List<BuckleDetailsBean>>> getBuckleDetails(@Body BuckleDetailsRequestBean buckleDetailsRequestBean);

    /**
     * Takes the same body and returns the same payload type as getSignBuckleDetail; the two calls
     * differ only in their path.
     */
    @POST("order/huakou/get-sign-disposable-huakou-detail")
    Observable<BaseBean<BuckleOrderInfoBean>> getSignDisposableBuckleDetail(@Body BuckleInfoRequestBean buckleInfoRequestBean);

    /**
     * BuckleOrdersRequestBean is also the body of getSignOrders, so both calls change together if
     * the bean changes.
     */
    @POST("order/huakou/get-orders-by-status")
    Observable<BaseBean<List<BuckleOrderBean>>> getBuckleOrdersByStatus(@Body BuckleOrdersRequestBean buckleOrdersRequestBean);

    /**
     * This is the only call returning BuckleSettingBean, which is the result of submitting a
     * BucklePlanCreateRequestBean.
     */
    @POST("order/huakou/setHuakouInfo")
    Observable<BaseBean<BuckleSettingBean>> setBucklePlan(@Body BucklePlanCreateRequestBean bucklePlanCreateRequestBean);

    /**
     * CancleTimeBuckleRequestBean is also the body of executeBuckle, so one bean shape drives both
     * cancelling and executing.
     */
    @POST("order/huakou/cancel-time-huakou")
    Observable<BaseBean> cancelTimeBuckle(@Body CancleTimeBuckleRequestBean cancleTimeBuckleRequestBean);

    /**
     * No payload type is declared; the car valuation result is read through other calls, such as
     * getCarReport, which returns GetCarReportBean.
     */
    @POST("bsWebApp/carEvaluate/evaluate")
    Observable<BaseBean> evaluateCar(@Body CarEvaluateRequestBean carEvaluateRequestBean);

    /**
     * Shares CheckBankCardMobileRequestBean with signVerify, so the same body shape is sent for
     * the SMS request and its verification.
     */
    @POST("user/sign/send-sign-sms")
    Observable<BaseBean<BSSignSendSmsBean>> sendSignSms(@Body CheckBankCardMobileRequestBean checkBankCardMobileRequestBean);

    /**
     * Returns BSSignVerifyBean, the same payload type as signVerify and verifyViceChannel, so one
     * handler type can process all three results.
     */
    @POST("user/sign/check-mobile")
    Observable<BaseBean<BSSignVerifyBean>> checkMobile(@Body CheckMobileBean checkMobileBean);

    /**
     * CheckNameIDCardBean comes from the request package, while the result type
     * CheckNameIDCardResultBean comes from the bean package.
     */
    @POST("user/sign/check-name-idcard")
    Observable<BaseBean<CheckNameIDCardResultBean>> checkNameIdCard(@Body CheckNameIDCardBean checkNameIDCardBean);

    /**
     * ContractProcessRequestBean is also the body of sendContractSignLink and
     * resendContractSignLink.
     */
    @POST("bsWebApp/contractSign/getContractProcess")
    Observable<BaseBean<ContractProcessBean>> getContractProcess(@Body ContractProcessRequestBean contractProcessRequestBean);

    @POST("user/message/feedback")
    Observable<BaseBean> submitFeedBack(@Body FeedBackRequestBean feedBackRequestBean);

    /**
     * HouseRequestBean is shared with getBuild and getHouse, and each of the three returns a
     * different list type: PropertyBean, BuildBean or HouseBean.
     */
    @POST("bsWebApp/houseEvaluate/searchConstruction")
    Observable<BaseBean<List<PropertyBean>>> searchConstruction(@Body HouseRequestBean houseRequestBean);

    /**
     * getFuzzyPrice takes and returns the same types, so both valuation calls can feed one result
     * handler; only the path differs.
     */
    @POST("bsWebApp/houseEvaluate/autoPrice")
    Observable<BaseBean<HouseResultBean>> getAutoPrice(@Body HouseValuationRequeatBean houseValuationRequeatBean);

    /**
     * HuakouVerifyFaceBean is the typed payload, unlike most order/huakou calls, which return a
     * raw envelope.
     */
    @POST("order/huakou/huakouVerifyFace")
    Observable<BaseBean<HuakouVerifyFaceBean>> verifyHuakouFace(@Body HuakouVerifyFaceRequestBean huakouVerifyFaceRequestBean);

    /**
     * IdStringRequestBean also serves checkCustomer, getEvaluateOrder and updateReadState, so its
     * fields must suit all four calls.
     */
    @POST("bsWebApp/creditInfo/getDetails")
    Observable<BaseBean<LawBean>> getCreditDetails(@Body IdStringRequestBean idStringRequestBean);

    /**
     * The path carries a v2 segment, and the envelope is raw, so no typed review result comes
     * back.
     */
    @POST("v2/bsWebapp/submitReviewInfo")
    Observable<BaseBean> submitReviewInfo(@Body IdentitySubmitRequestBean identitySubmitRequestBean);

    /**
     * InquireQueryRequestBean is the body of six methods: this one, getInfoByName,
     * getEvaluateHistory, getHistorySearch, getHouseEvaluateHistory and queryBalanceHistory.
     */
    @POST("bsWebApp/creditInfo/getSearchLogs")
    Observable<BaseBean<List<QueryHistoryBean>>> getSearchLogs(@Body InquireQueryRequestBean inquireQueryRequestBean);

    /**
     * Shares InquireRequestBean with getRfInfos; that call returns LawBean, the same type as
     * getCreditDetails.
     */
    @POST("bsWebApp/creditInfo/getGsInfos")
    Observable<BaseBean<BusinessBean>> getGsInfos(@Body InquireRequestBean inquireRequestBean);

    /**
     * registerUser posts the same LoginRequestBean and returns the same LoginResultBean, so one
     * result handler serves both login and registration.
     */
    @POST("user/verify-code-login-account")
    Observable<BaseBean<LoginResultBean>> loginByVerifyCode(@Body LoginRequestBean loginRequestBean);

    /**
     * logoutSession posts to the same "user/logout" path with a BaseRequestBean body and a raw
     * envelope; this variant sends LogoutRequestBean and decodes LogoutResultBean.
     */
    @POST("user/logout")
    Observable<BaseBean<LogoutResultBean>> logout(@Body LogoutRequestBean logoutRequestBean);

    /**
     * The path starts with "haibao/app", a different prefix from the other groups, but it is still
     * resolved against the same base URL.
     */
    @POST("haibao/app/user/manualDeduct")
    Observable<BaseBean> manualDeduct(@Body ManualDeductRequestBean manualDeductRequestBean);

    /**
     * Shares MessageRequestBean with markAllRead.
     */
    @POST("user/message/list")
    Observable<BaseBean<List<MessageInfoBean>>> listMessages(@Body MessageRequestBean messageRequestBean);

    /**
     * Pages through PageRequestBean, while getCustomerList uses PagingRequestBean, so the two
     * listings take different paging bodies.
     */
    @POST("haibao/app/user/myOrderApp")
    Observable<BaseBean<List<MinePolicyBean>>> listMyOrders(@Body PageRequestBean pageRequestBean);

    @POST("bsWebApp/creditBole/getCustomerList")
    Observable<BaseBean<List<CustomersResultBean>>> getCustomerList(@Body PagingRequestBean pagingRequestBean);

    @POST("bsWebapp/problem/listProblem")
    Observable<BaseBean<List<ProblemListBean>>> listProblems(@Body ProblemRequestBean problemRequestBean);

    /**
     * The body type is PullChargeResultBean from the request package, and the payload is
     * PullChargeBean.
     */
    @POST("bsWebapp/token/pullChargeResult")
    Observable<BaseBean<PullChargeBean>> pullChargeResult(@Body PullChargeResultBean pullChargeResultBean);

    /**
     * The payload type BankQueryIdBean is the body type of getBankInfoDetail.
     */
    @POST("bsWebApp/bankQuery/query")
    Observable<BaseBean<BankQueryIdBean>> queryBank(@Body QueryBankRequestBean queryBankRequestBean);

    /**
     * QueryCarRequestBean is also the body of getCarModel and getCarReport.
     */
    @POST("bsWebApp/carEvaluate/getSeries")
    Observable<BaseBean<List<CarSeriesBean>>> getCarSeries(@Body QueryCarRequestBean queryCarRequestBean);

    @POST("order/huakou/repay-advance")
    Observable<BaseBean> repayAdvance(@Body RepayAdcanceRequestBean repayAdcanceRequestBean);

    /**
     * sendVoice takes the same SendSignContractBean body and also returns a raw envelope.
     */
    @POST("user/sign/send-sign-contract")
    Observable<BaseBean> sendSignContract(@Body SendSignContractBean sendSignContractRequestBean);

    @POST("user/send-sms")
    Observable<BaseBean> sendSms(@Body SendSmsRequestBean sendSmsRequestBean);

    /**
     * No payload type is declared, so a fee value has to be read from the raw envelope.
     */
    @POST("user/sign/get-fee")
    Observable<BaseBean> getServiceFee(@Body ServiceFeeTypeRequestBean serviceFeeTypeRequestBean);

    @POST("user/sign/setSignTypeInfo")
    Observable<BaseBean<SetSignTypeInfoBean>> setSignTypeInfo(@Body SetSignTypeInfoRequestBean setSignTypeInfoRequestBean);

    /**
     * SignIdRequestBean is the body of five methods here: waiveSign, extendSignOrder,
     * getSignProcess, getKeyBySignId and failSign. All five return a raw envelope.
     */
    @POST("user/sign/waive-sign")
    Observable<BaseBean> waiveSign(@Body SignIdRequestBean signIdRequestBean);

    @POST("user/sign/get-sign-detail")
    Observable<BaseBean<SignOrderInfoBean>> getSignOrderDetail(@Body SignOrderDetailRequestBean signOrderDetailRequestBean);

    /**
     * The sign order list of SignOrderListActivity (a screen of an earlier version). This version
     * declares no such call; the path is a guess after its neighbours.
     */
    @POST("user/sign/get-sign-orders")
    Observable<BaseBean<List<SignOrderBean>>> getSignOrders(@Body BuckleOrdersRequestBean buckleOrdersRequestBean);

    /**
     * The "bsUcenter/userMessage" prefix is shared with getChatKey and getStandMessage.
     */
    @POST("bsUcenter/userMessage/standMessageConfirm")
    Observable<BaseBean> confirmStandMessage(@Body StandMessageConfirmRequestBean standMessageConfirmRequestBean);

    @POST("bsWebapp/account/get-state-by-orderNo")
    Observable<BaseBean<StateByOrderNoBean>> getStateByOrderNo(@Body StateByOrderNoRequestBean stateByOrderNoRequestBean);

    @POST("order/huakou/stop")
    Observable<BaseBean> stopBuckle(@Body StopBuckleRequestBean stopBuckleRequestBean);

    /**
     * validateMobile posts the same UpdateMobileRequestBean but returns a raw envelope instead of
     * UpdateMobileResultBean.
     */
    @POST("v2/user/update-mobile")
    Observable<BaseBean<UpdateMobileResultBean>> updateMobile(@Body UpdateMobileRequestBean updateMobileRequestBean);

    @POST("v2/user/updatePhotoUrl")
    Observable<BaseBean> updatePhotoUrl(@Body UpdatePhotoUrlRequestBean updatePhotoUrlRequestBean);

    @POST("user/sign/verifyBankCard")
    Observable<BaseBean<VerifyBankCardBean>> verifyBankCard(@Body VerifyBankCardRequestBean verifyBankCardRequestBean);

    @Multipart
    @POST("https://gateway.example/oss/createBase64JsonArray")
    Observable<BaseBean<List<UploadFileResultBean>>> createBase64JsonArray(@Part("serviceId") RequestBody requestBody, @Part("jsonArray") RequestBody requestBody2);

    @Multipart
    @POST("https://gateway.example/oss/create")
    Observable<BaseBean<List<UploadFileResultBean>>> createOssFile(@Part("connKey") RequestBody requestBody, @Part("ossParam") RequestBody requestBody2, @Part MultipartBody.Part... partArr);

    /**
     * This is the counterpart of getAgreementProveInfo, posting back the same bean type.
     */
    @POST("bsWebApp/agreement/modify")
    Observable<BaseBean> modifyAgreement(@Body AgreementProveInfoBean agreementProveInfoBean);

    /**
     * This step shares BankRequestBean with getBankLoginType and submitBankSmsCode.
     */
    @POST("bsWebApp/bankQuery/sendSms")
    Observable<BaseBean> sendBankSms(@Body BankRequestBean bankRequestBean);

    @POST("bsWebApp/carEvaluate/getAllBrand")
    Observable<BaseBean<CarBrandsBean>> getAllCarBrands(@Body BaseRequestBean requestBodyBean);

    /**
     * This call differs from getSignDisposableBuckleDetail only in its path.
     */
    @POST("order/huakou/get-sign-huakou-detail")
    Observable<BaseBean<BuckleOrderInfoBean>> getSignBuckleDetail(@Body BuckleInfoRequestBean buckleInfoRequestBean);

    /**
     * The body type is shared with cancelTimeBuckle.
     */
    @POST("order/huakou/execute-huakou")
    Observable<BaseBean> executeBuckle(@Body CancleTimeBuckleRequestBean cancleTimeBuckleRequestBean);

    /**
     * This is the verify step paired with sendSignSms, and it takes the same body type.
     */
    @POST("user/sign/sign-verify")
    Observable<BaseBean<BSSignVerifyBean>> signVerify(@Body CheckBankCardMobileRequestBean checkBankCardMobileRequestBean);

    @POST("bsWebApp/contractSign/sendContractSignLink")
    Observable<BaseBean> sendContractSignLink(@Body ContractProcessRequestBean requestBodyBean);

    /**
     * The list payload holds BuildBean, unlike getHouse and searchConstruction, which take the
     * same body.
     */
    @POST("bsWebApp/houseEvaluate/getBuild")
    Observable<BaseBean<List<BuildBean>>> getBuild(@Body HouseRequestBean houseRequestBean);

    @POST("bsWebApp/houseEvaluate/fuzzyPrice")
    Observable<BaseBean<HouseResultBean>> getFuzzyPrice(@Body HouseValuationRequeatBean houseValuationRequeatBean);

    @POST("bsWebApp/creditBole/checkCustomer")
    Observable<BaseBean<CheckCustomerBean>> checkCustomer(@Body IdStringRequestBean idStringRequestBean);

    /**
     * This call returns the same list type as getSearchLogs and getHouseEvaluateHistory.
     */
    @POST("bsWebApp/creditInfo/getInfoByName")
    Observable<BaseBean<List<QueryHistoryBean>>> getInfoByName(@Body InquireQueryRequestBean inquireQueryRequestBean);

    @POST("bsWebApp/creditInfo/getRfInfos")
    Observable<BaseBean<LawBean>> getRfInfos(@Body InquireRequestBean inquireRequestBean);

    @POST("user/register")
    Observable<BaseBean<LoginResultBean>> registerUser(@Body LoginRequestBean loginRequestBean);

    @POST("user/message/all-read")
    Observable<BaseBean> markAllRead(@Body MessageRequestBean messageRequestBean);

    /**
     * The payload here is CarModelsBean, a single object rather than a list like getCarSeries.
     */
    @POST("bsWebApp/carEvaluate/getModel")
    Observable<BaseBean<CarModelsBean>> getCarModel(@Body QueryCarRequestBean queryCarRequestBean);

    @POST("user/sign/send-voice")
    Observable<BaseBean> sendVoice(@Body SendSignContractBean sendSignContractRequestBean);

    @POST("user/sign/extend-sign-order")
    Observable<BaseBean> extendSignOrder(@Body SignIdRequestBean signIdRequestBean);

    @POST("user/validate-mobile")
    Observable<BaseBean> validateMobile(@Body UpdateMobileRequestBean updateMobileRequestBean);

    @POST("bsWebApp/bankQuery/submitSmsCode")
    Observable<BaseBean> submitBankSmsCode(@Body BankRequestBean bankRequestBean);

    /**
     * getHouseCitys uses a different path and returns HouseCityBean, so the car and house city
     * lists are decoded into different types.
     */
    @POST("bsWebApp/carEvaluate/getCitys")
    Observable<BaseBean<ChoseCityBean>> getCitys(@Body BaseRequestBean baseRequestBodyBean);

    @POST("bsWebApp/contractSign/reSendContractSignLink")
    Observable<BaseBean> resendContractSignLink(@Body ContractProcessRequestBean contractProcessRequestBean);

    @POST("bsWebApp/houseEvaluate/getHouse")
    Observable<BaseBean<List<HouseBean>>> getHouse(@Body HouseRequestBean houseRequestBean);

    @POST("bsWebApp/houseEvaluate/getEvaluateOrder")
    Observable<BaseBean<HouseResultBean>> getEvaluateOrder(@Body IdStringRequestBean idStringRequestBean);

    /**
     * getHistorySearch returns the same list type and takes the same body; only the path differs.
     */
    @POST("bsWebApp/carEvaluate/getEvaluateHistory")
    Observable<BaseBean<List<EvaluateHixtoryBean>>> getEvaluateHistory(@Body InquireQueryRequestBean inquireQueryRequestBean);

    @POST("bsWebApp/carEvaluate/getCarReport")
    Observable<BaseBean<GetCarReportBean>> getCarReport(@Body QueryCarRequestBean queryCarRequestBean);

    @POST("user/sign/get-sign-process")
    Observable<BaseBean> getSignProcess(@Body SignIdRequestBean signIdRequestBean);

    /**
     * The path carries a v2 segment, and the payload is a list of BankChannelInfoBean.
     */
    @POST("v2/user/sign/get-bank-merchant-info")
    Observable<BaseBean<List<BankChannelInfoBean>>> getBankMerchantInfo(@Body BaseRequestBean baseRequestBean);

    @POST("user/message/update-state-read")
    Observable<BaseBean> updateReadState(@Body IdStringRequestBean idStringRequestBean);

    @POST("bsWebApp/carEvaluate/historySearch")
    Observable<BaseBean<List<EvaluateHixtoryBean>>> getHistorySearch(@Body InquireQueryRequestBean inquireQueryRequestBean);

    @POST("user/sign/get-key-by-signId")
    Observable<BaseBean> getKeyBySignId(@Body SignIdRequestBean signIdRequestBean);

    /**
     * This call uses the same path as logout but with a BaseRequestBean body, and the reply is
     * read only as a raw envelope.
     */
    @POST("user/logout")
    Observable<BaseBean> logoutSession(@Body BaseRequestBean baseRequestBodyBean);

    /**
     * Although this is a house call, it decodes into QueryHistoryBean rather than
     * EvaluateHixtoryBean, which the car history calls use.
     */
    @POST("bsWebApp/houseEvaluate/getEvaluateHistory")
    Observable<BaseBean<List<QueryHistoryBean>>> getHouseEvaluateHistory(@Body InquireQueryRequestBean inquireQueryRequestBean);

    @POST("user/sign/fail-sign")
    Observable<BaseBean> failSign(@Body SignIdRequestBean signIdRequestBean);

    @POST("user/message/get-latest")
    Observable<BaseBean<List<MessageLatestBean>>> getLatestMessages(@Body BaseRequestBean baseRequestBodyBean);

    @POST("bsWebApp/bankQuery/queryHistory")
    Observable<BaseBean<List<QueryBalanceHistoryBean>>> queryBalanceHistory(@Body InquireQueryRequestBean inquireQueryRequestBean);

    @POST("bsWebApp/houseEvaluate/getCitys")
    Observable<BaseBean<HouseCityBean>> getHouseCitys(@Body BaseRequestBean requestBodyBean);

    /**
     * The payload is a plain list of strings, with no bean wrapping the entries.
     */
    @POST("function/is-dredge-all")
    Observable<BaseBean<List<String>>> isDredgeAll(@Body BaseRequestBean baseRequestBodyBean);

    /**
     * The getBrokeragePageInfo, getUserInfo and getAttestDetail calls share the v2 prefix and the
     * BaseRequestBean body.
     */
    @POST("v2/bsWebapp/brokeragePageInfo")
    Observable<BaseBean<BrokeragePageInfoBean>> getBrokeragePageInfo(@Body BaseRequestBean requestBodyBean);

    @POST("v2/user/getUserInfo")
    Observable<BaseBean<MineUserInfoBean>> getUserInfo(@Body BaseRequestBean requestBodyBean);

    @POST("v2/bsWebapp/getAttestDetail")
    Observable<BaseBean<AttestDetailBean>> getAttestDetail(@Body BaseRequestBean requestBodyBean);

    @POST("bsWebapp/account/get-user-state")
    Observable<BaseBean<GetOpenAccountStateBean>> getOpenAccountState(@Body BaseRequestBean baseRequestBean);

    @POST("bsWebapp/account/get-customer-service-wx")
    Observable<BaseBean<CustomerServiceWeChatBean>> getCustomerServiceWeChat(@Body BaseRequestBean baseRequestBean);

    /**
     * This call returns only a raw envelope, so it yields no typed data.
     */
    @POST("bsWebapp/appBoot")
    Observable<BaseBean> appBoot(@Body BaseRequestBean baseRequestBean);

    @POST("bsWebapp/problem/listProblemType")
    Observable<BaseBean<List<CommonProblemBean>>> listProblemTypes(@Body BaseRequestBean baseRequestBean);

    @POST("bsWebapp/manual/listManual")
    Observable<BaseBean<List<OperationGuideBean>>> listManuals(@Body BaseRequestBean requestBodyBean);

    /**
     * Together with getIndexInfoTwo, this call posts the same body to a sibling path and decodes
     * it into its own payload type.
     */
    @POST("bsWebapp/getIndexInfoOne")
    Observable<BaseBean<IndexInfoOneBean>> getIndexInfoOne(@Body BaseRequestBean requestBodyBean);

    @POST("bsWebapp/getIndexInfoTwo")
    Observable<BaseBean<IndexInfoTwoBean>> getIndexInfoTwo(@Body BaseRequestBean requestBodyBean);

    @POST("bsUcenter/userMessage/getChatKey")
    Observable<BaseBean<ChatKeyBean>> getChatKey(@Body BaseRequestBean requestBodyBean);

    @POST("bsWebapp/products/getUnreadCustomerCount")
    Observable<BaseBean<UnreadCustomerCountBean>> getUnreadCustomerCount(@Body BaseRequestBean requestBodyBean);

    @POST("bsUcenter/userMessage/getStandMessage")
    Observable<BaseBean<StandMessageBean>> getStandMessage(@Body BaseRequestBean requestBodyBean);

    /**
     * The last call returns a list of MineContractBean, taking only the shared BaseRequestBean as
     * its body.
     */
    @POST("bsWebApp/contractSign/contractList")
    Observable<BaseBean<List<MineContractBean>>> listContracts(@Body BaseRequestBean requestBodyBean);
}
