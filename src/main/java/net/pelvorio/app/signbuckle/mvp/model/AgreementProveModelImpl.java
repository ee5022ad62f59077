/*
 * Model for the agreement-and-proof step. It passes multipart file uploads to the API unchanged.
 * It also wraps a sign id and two URL strings into a request that carries the current token and
 * device serial, then submits it. Both methods only return the API's Observable, so nothing is
 * sent until a presenter subscribes.
 */
package net.pelvorio.app.signbuckle.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.signbuckle.mvp.contract.SignUploadContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AgreementProveModelImpl implements SignUploadContract.SignUploadApi {

    /**
     * Set once by the constructor and used by both methods.
     */
    private ApiService api;

    public AgreementProveModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody requestBody, RequestBody tag, MultipartBody.Part... parts) {
        // The parts and the two text bodies keep the order the caller gave; no token or device
        // serial is added to uploads.
        return api.createOssFile(requestBody, tag, parts);
    }

    @Override
    public Observable<BaseBean> submitSign(long signId, String signAgreements, String heldProofs) {
        // The token and device serial are fetched on every call rather than cached. A submission
        // made after the token changes therefore carries the new value.
        AgreementProveInfoBean request = new AgreementProveInfoBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setSignId(signId);
        request.setAgreementUrls(signAgreements);
        request.setProveUrls(heldProofs);
        return api.modifyAgreement(request);
    }

}
