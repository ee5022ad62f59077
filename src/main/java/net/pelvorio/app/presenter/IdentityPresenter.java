/*
 * Runs identity verification in two requests: uploadIdentityFiles sends image parts with JSON data
 * and a fixed text part, maps the returned file URLs onto an IdentitySubmitRequestBean and gives
 * it to the view, while submitIdentity posts a request bean and reports the outcome. The order of
 * upload results must match the files tag list, or, when that list is empty, the fixed slot order.
 * loadAttestDetail separately fetches the stored attestation details for display.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.AttestDetailBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.IdentitySubmitRequestBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.IdentityAttestContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IdentityPresenter extends BasePresenter<IdentityAttestContract.Api, IdentityAttestContract.View> {

    public IdentityPresenter(IdentityAttestContract.Api model, IdentityAttestContract.View view) {
        super(model, view);
    }

    /**
     * Success calls the view's showLoading; a failed envelope is wrapped in an ApiException and
     * routed to this observer's own onError.
     */
    public void submitIdentity(IdentitySubmitRequestBean data) {
        model.submitIdentity(data)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitResult((BaseBean) o);
                    }

                    public void handleSubmitResult(BaseBean o) {
                        if (o.success()) {
                            view.showLoading();
                        } else {
                            io.reactivex.Observable.error(new ApiException(o.getStatus(), o.getMessage()));
                            onError(new ApiException(o.getStatus(), o.getMessage()));
                        }
                    }
                });
    }

    public void uploadIdentityFiles(RequestBody jsonData, List<String> files, MultipartBody.Part... parts) {
        // A plain text part with no media type is sent ahead of the JSON data and the file parts.
        RequestBody topic = MultipartBody.create(null, "UPLOAD_APP_KEY_PLACEHOLDER");
        model.uploadIdentityImages(topic, jsonData, parts)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleUploadResult((List<UploadFileResultBean>) o);
                    }

                    @Override
                    public void onError(Throwable o) {
                        // Base error handling runs first, then the loading indicator is hidden so
                        // a failed upload does not leave it showing.
                        super.onError(o);
                        view.hideLoading();
                    }

                    public void handleUploadResult(List<UploadFileResultBean> o) {
                        // A null or empty result list ends here silently: the view receives
                        // neither submit data nor an error.
                        if (o == null) {
                            return;
                        }

                        if (o.isEmpty()) {
                            return;
                        }

                        IdentitySubmitRequestBean data = buildIdentityRequest(o, files);

                        view.showSubmitResult(data);
                    }
                });
    }

    // without file tags the uploads are taken in fixed order: front, back, hand, other1..other3
    private IdentitySubmitRequestBean buildIdentityRequest(List<UploadFileResultBean> o, List<String> files) {

        final IdentitySubmitRequestBean bean = new IdentitySubmitRequestBean();

        // With no tags, indexes 0 to 3 are read unconditionally, so fewer than four results throw
        // IndexOutOfBoundsException; a fifth and sixth result fill other2 and other3.
        if (files.isEmpty()) {
            bean.setIdCardFrontUrl(o.get(0).getUrl());
            bean.setIdCardReverseUrl(o.get(1).getUrl());
            bean.setPersonIdCard(o.get(2).getUrl());
            bean.setOther1(o.get(3).getUrl());
            if (o.size() > 4) {
                bean.setOther2(o.get(4).getUrl());
            }
            if (o.size() > 5) {
                bean.setOther3(o.get(5).getUrl());
            }
        } else {
            // Tag i names the slot for result i, e.g. tags ["back", "front"] put result 0 in the
            // reverse URL and result 1 in the front URL; unknown tags are ignored, a repeated tag
            // keeps its last URL, and there must be at least as many results as tags.
            for (int i = 0; i < files.size(); i++) {
                if ("front".equals(files.get(i))) {
                    bean.setIdCardFrontUrl(o.get(i).getUrl());
                }
                if ("back".equals(files.get(i))) {
                    bean.setIdCardReverseUrl(o.get(i).getUrl());
                }
                if ("hand".equals(files.get(i))) {
                    bean.setPersonIdCard(o.get(i).getUrl());
                }

                if ("other1".equals(files.get(i))) {
                    bean.setOther1(o.get(i).getUrl());
                }
                if ("other2".equals(files.get(i))) {
                    bean.setOther2(o.get(i).getUrl());
                }
                if ("other3".equals(files.get(i))) {
                    bean.setOther3(o.get(i).getUrl());
                }
            }
        }
        return bean;
    }

    /**
     * The attestation details are passed to the view as returned, without any reshaping.
     */
    public void loadAttestDetail() {
        model.getAttestDetail()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleAttestDetail((AttestDetailBean) o);
                    }

                    public void handleAttestDetail(AttestDetailBean o) {
                        view.showAttestDetail(o);
                    }
                });
    }
}
