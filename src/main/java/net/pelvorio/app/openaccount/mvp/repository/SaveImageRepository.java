/*
 * Passes image-step requests to AccountApi. saveImage stamps the caller's SaveImageRequestBean
 * with the current token and device value before posting it. uploadFiles forwards its parts to
 * uploadOss unchanged.
 */
package net.pelvorio.app.openaccount.mvp.repository;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.SaveImageRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.openaccount.mvp.contract.SaveImageContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaveImageRepository implements SaveImageContract.SaveImageModel {
    private AccountApi api;

    public SaveImageRepository(AccountApi api) {
        this.api = api;
    }

    /**
     * Mutates the bean passed in, so the caller's object holds the token and device fields
     * afterward; a null bean throws before any request is built.
     */
    @Override
    public Observable<BaseBean> saveImage(SaveImageRequestBean mSaveImageRequestBean) {
        mSaveImageRequestBean.setToken(TokenHelper.getToken());
        mSaveImageRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.saveImage(mSaveImageRequestBean);
    }

    /**
     * Unlike saveImage, this adds no token or device value; the upload carries only the parts it
     * is given.
     */
    @Override
    public Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody typeStr, RequestBody picPathStr, MultipartBody.Part... file) {
        return api.uploadOss(typeStr, picPathStr, file);
    }
}
