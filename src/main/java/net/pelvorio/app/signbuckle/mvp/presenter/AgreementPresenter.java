/*
 * Presenter for the agreement-and-proof screen. It sends picked files through the model and pushes
 * the upload results to the view. It submits the agreement and proof URL strings, and turns
 * comma-joined URL strings back into lists for display. Uploads go through
 * RxSchedulers.applySchedulers. Submission subscribes on the io scheduler and observes on the
 * Android main thread, so view calls happen there. Each anonymous ApiObserver receives raw items
 * and casts them to the expected type.
 */
package net.pelvorio.app.signbuckle.mvp.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.signbuckle.mvp.contract.SignUploadContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AgreementPresenter extends BasePresenter<SignUploadContract.SignUploadApi, SignUploadContract.SignUploadView> {

    public AgreementPresenter(SignUploadContract.SignUploadApi model, SignUploadContract.SignUploadView view) {
        super(model, view);
    }

    /**
     * 上传文件
     *
     * @param requestBody
     */
    public void uploadFiles(RequestBody requestBody, MultipartBody.Part... parts) {

        // A fixed text body with a null media type. It goes into the model's first upload slot,
        // and the caller's requestBody goes into the second.
        final RequestBody deviceTag = RequestBody.create(null, "YOUR_APP_KEY");


        final Observable<BaseBean<List<UploadFileResultBean>>> observable = model.uploadFiles(deviceTag, requestBody, parts);
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        // The item is cast unchecked to a raw List. The element type is not
                        // checked until the view reads the entries.
                        handleUploadResult((List) o);
                    }

                    public void handleUploadResult(List<UploadFileResultBean> data) {
                        view.showUploadResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so ApiObserver's shared error handling happens
                        // before the view is called.
                        super.onError(e);
                        view.showLoading();
                    }
                });
    }

    /**
     * 提交协议证明
     * @param signId
     * @param signAgreements
     * @param heldProofs
     */
    public void submitAgreementProve(long signId, String signAgreements, String heldProofs) {

        // Nothing is sent until the subscribe call below.
        final Observable<BaseBean> observable = model.submitSign(signId, signAgreements, heldProofs);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitResult((BaseBean) o);
                    }

                    public void handleSubmitResult(BaseBean baseBean) {
                        // On success only the loading state is cleared, and no data is passed to
                        // the view.
                        if (baseBean.success()) {
                            view.hideLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // A failed status is routed through this observer's own onError as an
                            // ApiException carrying the server status and message. It then reaches
                            // the same handling as a transport error.
                            this.onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * 拆分协议与证明图片地址，不足6张时追加一个空位
     *
     * @param requestBean
     */
    public void prepareUrlLists(AgreementProveInfoBean requestBean) {
        // A null bean is ignored. For example, "a,b" gives [a, b, ""], while six or more URLs get
        // no empty slot, and a blank field gives [""]. String.split drops trailing empty strings,
        // so "a,b," also gives [a, b, ""].
        if (requestBean == null) {
            return;
        }

        List<String> agreementUrlList = new ArrayList<>();
        if (TextUtil.isNotBlank(requestBean.getAgreementUrls())) {
            final String[] agreementUrls = requestBean.getAgreementUrls().split(",");
            for (String url : agreementUrls) {
                agreementUrlList.add(url);
            }
            if (agreementUrlList.size() < 6) {
                agreementUrlList.add("");
            }
            // The list is stored back on the same bean, so the caller reads the result from its
            // own object; nothing is returned.
            requestBean.setAgreementUrlList(agreementUrlList);
        } else {
            agreementUrlList.add("");
            requestBean.setAgreementUrlList(agreementUrlList);
        }

        List<String> proveUrlList = new ArrayList<>();
        // Proof URLs follow the same rule on their own, so each list gets its own slot.
        if (TextUtil.isNotBlank(requestBean.getProveUrls())) {
            final String[] proveUrls = requestBean.getProveUrls().split(",");
            for (String url : proveUrls) {
                proveUrlList.add(url);
            }
            if (proveUrlList.size() < 6) {
                proveUrlList.add("");
            }
            requestBean.setProveUrlList(proveUrlList);
        } else {
            proveUrlList.add("");
            requestBean.setProveUrlList(proveUrlList);
        }
    }
}
