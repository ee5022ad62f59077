/*
 * Model for the identity-document step. File uploads are passed to the API unchanged. The
 * recognised document fields are wrapped, with the token and device serial, into one request.
 * Nothing is sent until the returned Observable is subscribed.
 */
package net.pelvorio.app.signbuckle.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AddOcrInfoRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.signbuckle.mvp.contract.UploadContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OcrModelImpl implements UploadContract.UploadApi {

    private ApiService api;

    public OcrModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody requestBody, RequestBody tag, MultipartBody.Part... parts) {
        // The parts and the two text bodies go through in the caller's order.
        return api.createOssFile(requestBody, tag, parts);
    }

    @Override
    public Observable<BaseBean> submitInfo(String realName, String idCard, String nation, String address, String signDate, String issueAuthority, String photoUrl, String frontUrl, String backUrl) {
        // The nine strings are positional, and several land in fields with other names. signDate
        // goes to validDate, issueAuthority to issued, photoUrl to headPic and backUrl to
        // obverseUrl. OcrPresenter.addOcrInfo passes them in this same order.
        AddOcrInfoRequestBean request = new AddOcrInfoRequestBean();
        request.setToken(TokenHelper.getToken());
        request.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        request.setNational(nation);
        request.setHomeAddress(address);
        request.setValidDate(signDate);
        request.setIssued(issueAuthority);
        request.setHeadPic(photoUrl);
        request.setFrontUrl(frontUrl);
        request.setObverseUrl(backUrl);
        request.setRealName(realName);
        request.setIdCard(idCard);
        return api.addOcrInfo(request);
    }

}
