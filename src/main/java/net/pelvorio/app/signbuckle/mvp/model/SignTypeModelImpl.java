package net.pelvorio.app.signbuckle.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.SetSignTypeInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.SetSignTypeInfoRequestBean;
import net.pelvorio.app.bean.request.SignIdRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.signbuckle.mvp.contract.SignTypeContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Model for choosing the sign type: saving amounts and agreements, abandoning the sign, uploading
 * files and getting the chat key.
 */
public class SignTypeModelImpl implements SignTypeContract.SignTypeApi {

    private ApiService api;

    public SignTypeModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> deleteSignType(long signId) {
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        final Observable<BaseBean> observable = api.waiveSign(request);
        return observable;
    }

    @Override
    public Observable<BaseBean<SetSignTypeInfoBean>> saveSignType(long signId, String axAmount, String loanAmount, String quoteType, String quoteAmount, String readList) {

        SetSignTypeInfoRequestBean request = new SetSignTypeInfoRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        request.setCollectAmount(axAmount);
        request.setIntentionLoanAmount(loanAmount);
        request.setReceiptType(quoteType);
        request.setReceiptAmount(quoteAmount);
        request.setAgreements(readList);
        final Observable<BaseBean<SetSignTypeInfoBean>> observable = api.setSignTypeInfo(request);
        return observable;
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody deviceSnTag, RequestBody fileTypeTag, MultipartBody.Part... parts) {
        final Observable<BaseBean<List<UploadFileResultBean>>> observable = api.createOssFile(deviceSnTag, fileTypeTag, parts);
        return observable;
    }

    @Override
    public Observable<BaseBean<ChatKeyBean>> getChatKey() {
        BaseRequestBean request = new BaseRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        final Observable<BaseBean<ChatKeyBean>> observable = api.getChatKey(request);
        return observable;
    }
}
