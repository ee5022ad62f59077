/*
 * Implements the product-apply contract against ApiService. It covers product types, bank login
 * type, agreement and proof info, file upload, face verification, service fee and chat key
 * lookups, plus the buckle plan submit. Every method except uploadFile creates a new request bean,
 * stamps it with the current token and device identifier, copies its arguments in, and returns the
 * Observable from one ApiService call. The class holds only the injected service, so its methods
 * can be called in any order.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.HuakouVerifyFaceBean;
import net.pelvorio.app.bean.ProductorTypeBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.bean.request.BankRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.bean.request.HuakouVerifyFaceRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.bean.request.StopBuckleRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.ProductApplyContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 类    名：BuckleApiImpl
 */
public class BuckleApiImpl implements ProductApplyContract.Api {

    private ApiService api;

    public BuckleApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<BuckleSettingBean>> submitBuckleSetting(String signId, int huakouType, int executeType,
                                                             long productId, String productName, String executeAmount, String executeTime,
                                                             int agree, String agreementUrls, String proveUrls) {
        // Arguments are copied field by field with no checks, so null strings and any int codes
        // for huakouType, executeType or agree reach the server unchanged.
        BucklePlanCreateRequestBean requestBean = new BucklePlanCreateRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        requestBean.setHuakouType(huakouType);
        requestBean.setHuakouExecuteType(executeType);
        // productId becomes its decimal text through string concatenation, e.g. 1024L becomes
        // "1024", to fit the bean's String field.
        requestBean.setProductId(productId + "");
        requestBean.setProductName(productName);
        requestBean.setExecuteAmount(executeAmount);
        requestBean.setExecuteTime(executeTime);
        requestBean.setAgreeExecute(agree);
        requestBean.setAgreementUrls(agreementUrls);
        requestBean.setProveUrls(proveUrls);
        return api.setBucklePlan(requestBean);
    }

    @Override
    public Observable<BaseBean<List<ProductorTypeBean>>> getProductorTypes() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getProductorTypes(baseRequestBean);
    }

    @Override
    public Observable<BaseBean<BankLoginTypeBean>> getBankLoginType(String bankName, long productId) {
        BankRequestBean request = new BankRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setBankName(bankName);
        // The productId argument is stored in the bean's signId field, so the server receives it
        // under that name.
        request.setSignId(productId);
        return api.getBankLoginType(request);
    }

    @Override
    public Observable<BaseBean> getRecordPage(long signId, int capacity, int version) {
        // Builds a StopBuckleRequestBean and calls stopBuckle. signId goes in as is and capacity
        // becomes periodNo. version is sent as text in cancelReson, e.g. version 3 becomes "3".
        StopBuckleRequestBean request = new StopBuckleRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        request.setPeriodNo(capacity);
        request.setCancelReson(version + "");
        return api.stopBuckle(request);
    }

    @Override
    public Observable<BaseBean> getByUserId(long signId) {
        // signId is sent inside a SignIdRequestBean to extendSignOrder, and the reply is an
        // untyped BaseBean.
        SignIdRequestBean requestBean = new SignIdRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        return api.extendSignOrder(requestBean);
    }

    @Override
    public Observable<BaseBean> getDetailByType(int type) {
        ServiceFeeTypeRequestBean request = new ServiceFeeTypeRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setServiceFeeType(type);
        return api.getServiceFee(request);
    }

    @Override
    public Observable<BaseBean<AgreementProveInfoBean>> getAgreementProve(long signId) {
        // AgreementProveInfoBean serves here both as the request body and as the payload type of
        // the reply.
        AgreementProveInfoBean requestBean = new AgreementProveInfoBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        return api.getAgreementProveInfo(requestBean);
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFile(RequestBody token, RequestBody folder, MultipartBody.Part... files) {
        // Passes the multipart parts straight through. Unlike the other methods, no token or
        // device identifier is added, so the token travels only in the caller-built RequestBody.
        return api.createOssFile(token, folder, files);
    }

    @Override
    public Observable<BaseBean<HuakouVerifyFaceBean>> getFaceVerifyInfo(long signId, String imgPath) {
        // imgPath is sent as the faceImage field as given; this method does not read or encode
        // anything it may name.
        HuakouVerifyFaceRequestBean requestBean = new HuakouVerifyFaceRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setSignId(signId);
        requestBean.setFaceImage(imgPath);
        return api.verifyHuakouFace(requestBean);
    }

    @Override
    public Observable<BaseBean<ChatKeyBean>> getChatKey() {
        // Same request as BuckleOrderApiImpl.requestChatKey: a bare token-and-device bean sent to
        // getChatKey.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(requestBean);
    }
}
