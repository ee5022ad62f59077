/*
 * Drives the personal-info step of account opening: it loads saved data to refill the form,
 * uploads the ID-card photos and submits the personal info. Every network call here applies the
 * shared RxSchedulers transformer and passes its typed result to the view. uploadIdCards turns the
 * uploaded file URLs into a SavePersonalInfoRequestBean through buildIdCardRequest, the same
 * request type that savePersonalInfo accepts.
 */
package net.pelvorio.app.openaccount.mvp.presenter;

import java.util.List;

import net.pelvorio.app.bean.OpenAccountEchoBean;
import net.pelvorio.app.bean.SavePersonalInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.SavePersonalInfoRequestBean;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.openaccount.mvp.contract.SavePersonalInfoContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *
 * 开户-个人信息界面
 *
 */
public class OpenAccountPersonalPresenter extends BasePresenter<SavePersonalInfoContract.SavePersonalInfoModel, SavePersonalInfoContract.SavePersonalInfoView> {

    /**
     *  构造器
     * @param model
     * @param view
     */
    public OpenAccountPersonalPresenter(SavePersonalInfoContract.SavePersonalInfoModel model, SavePersonalInfoContract.SavePersonalInfoView view) {
        super(model, view);
    }

    /**
     *  提交并保存个人信息
     * @param requestBean
     */
    public void savePersonalInfo(SavePersonalInfoRequestBean requestBean) {
        // The SavePersonalInfoBean goes to showSaveResult without a success check in this
        // presenter.
        model.savePersonalInfo(requestBean)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((SavePersonalInfoBean) o);
                    }

                    public void handleSaveResult(SavePersonalInfoBean bean) {
                        view.showSaveResult(bean);
                    }

                });
    }

    /**
     *  从接口获取数据并回显到界面中
     */
    public void loadPersonalInfoEcho() {
        // The echo data arrives as an OpenAccountEchoBean and goes unchanged to
        // showPersonalInfoEcho.
        model.fetchPersonalInfoEcho()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleEchoResult(((OpenAccountEchoBean) o));
                    }

                    public void handleEchoResult(OpenAccountEchoBean bean) {
                        view.showPersonalInfoEcho(bean);
                    }

                });
    }


    public void uploadIdCards(RequestBody requestBody, List<String> types, MultipartBody.Part... parts) {
        // The upload is skipped only when every part is null or none are given. In that case
        // buildIdCardRequest gets null results, and the view receives the bean built from types
        // alone.
        boolean isEmpty = true;
        for (MultipartBody.Part part : parts) {
            if (part != null) isEmpty = false;
        }
        if (isEmpty) {
            view.showPersonalInfo(buildIdCardRequest(null, types));
            return;
        }
        model.uploadFiles(RequestBody.create(null, "YOUR_UPLOAD_APP_KEY"), requestBody, parts)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleUploadResult(((List<UploadFileResultBean>) o));
                    }

                    // A null or empty upload result returns without calling the view.
                    public void handleUploadResult(List<UploadFileResultBean> results) {
                        if (results == null) {
                            return;
                        }
                        if (results.isEmpty()) {
                            return;
                        }
                        view.showPersonalInfo(buildIdCardRequest(results, types));
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading();
                    }
                });
    }

    /**
     * 保存上传的结果
     *
     * @param uploadResults
     */
    private SavePersonalInfoRequestBean buildIdCardRequest(List<UploadFileResultBean> uploadResults, List<String> types) {
        // types.get(i) names the file whose URL is uploadResults.get(i): "front" fills the
        // positive-side URL, "back" fills the reverse-side URL, and other labels are ignored. For
        // example, types [back, front] with results [u0, u1] sets the reverse URL to u0 and the
        // positive URL to u1. If a label repeats, the last match wins.
        SavePersonalInfoRequestBean requestBean = new SavePersonalInfoRequestBean();
        if (!types.isEmpty()) {
            for (int i = 0; i < types.size(); i++) {
                if ("front".equals(types.get(i))) {
                    requestBean.setIdCardPositiveUrl(uploadResults.get(i).getUrl());
                }
                if ("back".equals(types.get(i))) {
                    requestBean.setIdCardReverseUrl(uploadResults.get(i).getUrl());
                }
            }
        }
        return requestBean;
    }

}
