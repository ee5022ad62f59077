/*
 * Model for choosing the signing type. It can drop a sign by id, save amounts, receipt type and
 * agreement list for a sign, upload files, and fetch a chat key. Each bean-based method stamps the
 * current token and device serial, while uploads pass straight through. The returned Observables
 * do nothing until subscribed.
 */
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

public class SignTypeModelImpl implements SignTypeContract.SignTypeApi {

    private ApiService api;

    public SignTypeModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> deleteSignType(long signId) {
        // Uses the same waiveSign call as BankCardSignModelImpl.queryPlan, so both send an
        // identical request for a given id.
        SignIdRequestBean request = new SignIdRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        return api.waiveSign(request);
    }

    @Override
    public Observable<BaseBean<SetSignTypeInfoBean>> saveSignType(long signId, String axAmount, String loanAmount, String quoteType, String quoteAmount, String readList) {

        // Amounts travel as strings exactly as given, with no parsing or rounding here. axAmount
        // becomes the collect amount and loanAmount the intended loan amount. quoteType and
        // quoteAmount become the receipt type and amount, and readList the agreements field.
        SetSignTypeInfoRequestBean request = new SetSignTypeInfoRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        request.setCollectAmount(axAmount);
        request.setIntentionLoanAmount(loanAmount);
        request.setReceiptType(quoteType);
        request.setReceiptAmount(quoteAmount);
        request.setAgreements(readList);
        return api.setSignTypeInfo(request);
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody deviceSnTag, RequestBody fileTypeTag, MultipartBody.Part... parts) {
        // The two text bodies and the parts are passed on in the order received.
        return api.createOssFile(deviceSnTag, fileTypeTag, parts);
    }

    @Override
    public Observable<BaseBean<ChatKeyBean>> getChatKey() {
        // Same request as BankCardSignModelImpl.getChatKey: only the token and device serial.
        BaseRequestBean request = new BaseRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getChatKey(request);
    }
}
