/*
 * Collects three model calls for the ID card check contract: sending identity card fields for
 * checking, uploading files as multipart parts, and submitting feedback with attached file
 * records. The ID card and feedback calls wrap their input in a bean together with the token and
 * device info. The upload call passes its arguments straight to createOssFile and adds neither.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CheckNameIDCardResultBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.CheckNameIDCardBean;
import net.pelvorio.app.bean.request.FeedBackMapBean;
import net.pelvorio.app.bean.request.FeedBackRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.IdCardCheckContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackRepository implements IdCardCheckContract.Model {
    private ApiService api;

    public FeedbackRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<CheckNameIDCardResultBean>> checkIdCard(String realName, String idcard, int gender, String birthDate, String ethnicity, String homeAddress, String duration, String hkAddress, int origin, String cardFrontUrl, String cardBackUrl, String headImageUrl) {
        CheckNameIDCardBean bean = new CheckNameIDCardBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setRealName(realName);
        bean.setIdcard(idcard);
        bean.setGender(gender);
        bean.setBirthDate(birthDate);
        bean.setEthnicity(ethnicity);
        bean.setHomeAddress(homeAddress);
        bean.setDuration(duration);
        bean.setHkAddress(hkAddress);
        bean.setOrigin(origin);
        bean.setCardFrontUrl(cardFrontUrl);
        bean.setCardBackUrl(cardBackUrl);
        bean.setHeadImgUrl(headImageUrl);
        return api.checkNameIdCard(bean);
    }

    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody type, RequestBody appicationId, MultipartBody.Part... files) {
        // No token or device info is attached here. type, appicationId and the varargs file parts
        // are forwarded as given, and an empty files array is passed on unchanged.
        return api.createOssFile(type, appicationId, files);
    }

    @Override
    public Observable<BaseBean> submitFeedback(String content, List<FeedBackMapBean> fileList) {
        FeedBackRequestBean bean = new FeedBackRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setContent(content);
        // The list is passed to setFiles as given, and this method neither checks it for null nor
        // builds it from upload results.
        bean.setFiles(fileList);
        return api.submitFeedBack(bean);
    }
}
