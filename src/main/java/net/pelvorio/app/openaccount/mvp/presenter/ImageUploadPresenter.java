/*
 * Uploads business images as multipart parts and turns the returned file URLs into a
 * SaveImageRequestBean, the type that saveImages posts. When every part is null, uploadImages
 * skips the network and passes null results to buildImageRequest. buildImageRequest pairs types
 * with upload results by index. saveImages runs on the io scheduler, observes on the main thread
 * and sends a failed BaseBean to the observer's onError.
 */
package net.pelvorio.app.openaccount.mvp.presenter;

import android.annotation.SuppressLint;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.SaveImageRequestBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.openaccount.mvp.contract.SaveImageContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传
 */
@SuppressLint("CheckResult")
public class ImageUploadPresenter extends BasePresenter<SaveImageContract.SaveImageModel, SaveImageContract.SaveImageView> {

    /**
     * 构造器
     *
     * @param model
     * @param view
     */
    public ImageUploadPresenter(SaveImageContract.SaveImageModel model, SaveImageContract.SaveImageView view) {
        super(model, view);
    }

    public void saveImages(SaveImageRequestBean requestBean) {
        model.saveImage(requestBean)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult(((BaseBean) o));
                    }

                    public void handleSaveResult(BaseBean bean) {
                        // When success() is false, the bean's status and message become an
                        // ApiException that goes to this observer's onError.
                        if (bean.success()) {
                            view.showLoading();
                        } else {
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }

                });
    }

    /**
     *  图片上传
     *
     * @param description
     * @param types
     * @param parts
     */
    public void uploadImages(RequestBody description, List<String> types, MultipartBody.Part... parts) {
        // isEmpty stays true only if every part is null or no parts are given; a single non-null
        // part sends the whole array to the upload.
        boolean isEmpty = true;
        for (MultipartBody.Part part : parts) {
            if (part != null) isEmpty = false;
        }
        if (isEmpty) {
            view.showSaveImageResult(buildImageRequest(null, types));
            return;
        }
        model.uploadFiles(RequestBody.create(null, "YOUR_UPLOAD_APP_KEY"), description, parts)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleUploadResult(((List<UploadFileResultBean>) o));
                    }

                    // A null or empty result list ends quietly: there is no toast and no view
                    // result.
                    public void handleUploadResult(List<UploadFileResultBean> results) {
                        if (results == null) {
                            return;
                        }
                        if (results.isEmpty()) {
                            return;
                        }
                        ToastUtils.showToast(view, "图片上传成功，请勿进行其他操作");
                        view.showSaveImageResult(buildImageRequest(results, types));
                    }

                    // Runs the base error handling first, then hides the loading state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }

                });
    }

    /**
     * 保存上传的结果
     *
     * @param uploadRequestBean
     */
    private SaveImageRequestBean buildImageRequest(List<UploadFileResultBean> uploadRequestBean, List<String> types) {
        // types and uploadRequestBean are paired by index, so types.get(i) labels the file whose
        // URL is uploadRequestBean.get(i). Both lists must share one order, and the results must
        // be at least as long as types. When types is empty, no URL is set, not even the business
        // list.
        SaveImageRequestBean requestBean = new SaveImageRequestBean();
        List<String> businessUrls = new ArrayList<>();
        if (!types.isEmpty()) {
            for (int i = 0; i < types.size(); i++) {
                if ("hand".equals(types.get(i))) {
                    requestBean.setIdCardUrl(uploadRequestBean.get(i).getUrl());
                }
                if ("bank".equals(types.get(i))) {
                    requestBean.setWithDrawCardUrl(uploadRequestBean.get(i).getUrl());
                }
                if ("other1".equals(types.get(i))) {
                    businessUrls.add(uploadRequestBean.get(i).getUrl());
                }
                // An other2 URL must sit at index 1 of businessUrls, so an empty slot is added
                // first when no other1 came before it. For example, [other2] gives ["", url],
                // [other1, other2] gives [url1, url2], and [other2, other1] gives ["", url2,
                // url1].
                if ("other2".equals(types.get(i))) {
                    if (businessUrls.size() < 1) {
                        businessUrls.add("");
                    }
                    businessUrls.add(uploadRequestBean.get(i).getUrl());
                }
            }
            requestBean.setBusinessUrl(businessUrls);
        }
        return requestBean;
    }


}
