/*
 * Backs the identity-attestation contract with ApiService calls. The submission and detail
 * requests carry the token and device serial. The image upload is passed straight through without
 * them. Every method returns the ApiService Observable as is, so threading and error handling stay
 * with the subscriber.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.AttestDetailBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.IdentitySubmitRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.IdentityAttestContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AttestService implements IdentityAttestContract.Api {


    private ApiService api;

    public AttestService(ApiService api) {
        this.api=api;

    }


    /**
     * Mutates the caller's request bean in place, overwriting any token or serial already on it,
     * then sends that same bean to the review-info endpoint.
     */
    @Override
    public io.reactivex.Observable<BaseBean> submitIdentity(IdentitySubmitRequestBean req) {
        req.setToken(TokenHelper.getToken());
        req.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));

        return api.submitReviewInfo(req);
    }

    /**
     * The two RequestBody values and the file parts are forwarded untouched to createOssFile. No
     * token or serial is added here.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<UploadFileResultBean>>> uploadIdentityImages(RequestBody params1, RequestBody params2, MultipartBody.Part... parts) {
        return api.createOssFile(params1,params2,parts);
    }

    @Override
    public io.reactivex.Observable<BaseBean<AttestDetailBean>> getAttestDetail() {
        BaseRequestBean reserveRequestBean = new BaseRequestBean();
        reserveRequestBean.setToken(TokenHelper.getToken());
        reserveRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getAttestDetail(reserveRequestBean);
    }
}
