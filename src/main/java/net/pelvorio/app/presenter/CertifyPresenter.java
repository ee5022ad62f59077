/*
 * Presenter for identity verification: it submits ID card fields for checking, uploads multipart
 * files, posts feedback and requests storage permission. Each request subscribes an anonymous
 * observer built from the shared context and view, which casts the response and forwards it to a
 * matching view method. The permission request also needs the context to be an Activity.
 */
package net.pelvorio.app.presenter;

import android.Manifest;
import android.app.Activity;
import android.widget.Toast;

import com.luck.picture.lib.permissions.RxPermissions;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CheckNameIDCardResultBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.FeedBackMapBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.contract.IdCardCheckContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertifyPresenter extends BasePresenter<IdCardCheckContract.Model, IdCardCheckContract.View> {

    public CertifyPresenter(IdCardCheckContract.Model model, IdCardCheckContract.View rootView) {
        super(model, rootView);
    }

    public void checkNameIdCard(String legalName, String idcardNumber, int sexId, String nation, String address, String birthday, String signOrg, String validityStart, int age, String validityEnd, String telnum, String orderNum) {
        // All twelve fields are passed to the model unchanged and in the same order, and the
        // result bean goes to view.showIdCardResult.
        model.checkIdCard(legalName, idcardNumber, sexId, nation, address, birthday, signOrg, validityStart, age, validityEnd, telnum, orderNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object response) {
                        handleIdCardResult((CheckNameIDCardResultBean) response);
                    }

                    public void handleIdCardResult(CheckNameIDCardResultBean resultBean) {
                        view.showIdCardResult(resultBean);
                    }

                });
    }

    public void uploadFiles(RequestBody params, MultipartBody.Part... files) {
        // Ahead of the caller's params and file parts, the model receives a request body built
        // from a fixed key string with no media type.
        model.uploadFiles(RequestBody.create(null, "YOUR_UPLOAD_APP_KEY"), params, files)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object response) {
                        handleUpload((List<UploadFileResultBean>) response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling runs, the loading indicator is hidden so
                        // the view does not stay busy after a failed upload.
                        super.onError(e);
                        view.hideLoading();
                    }

                    public void handleUpload(List<UploadFileResultBean> resultBeans) {
                        view.showUploadResult(resultBeans);
                    }

                });
    }

    public void submitFeedback(String channelId, List<FeedBackMapBean> result) {
        // Unlike the other requests, threading is set here directly: the call runs on the RxJava
        // io scheduler and results arrive on the Android main thread.
        model.submitFeedback(channelId, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object response) {
                        handleFeedback((BaseBean) response);
                    }

                    public void handleFeedback(BaseBean baseBean) {
                        // A response whose success() is false becomes an ApiException carrying its
                        // status and message, and it is passed to this observer's own onError, so
                        // it takes the same error path as a failed request.
                        if (baseBean.success()) {
                            view.showLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }

                });
    }

    public void requestStoragePermission() {
        // The cast requires the context to be an Activity, which holds for Activity views and for
        // attached Fragment views.
        RxPermissions rxPermission = new RxPermissions((Activity) context);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object response) {
                        handlePermission((Boolean) response);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handlePermission(Boolean aBoolean) {
                        // The permission request emits false when the permission is denied, and
                        // only then is a short toast shown with the picture_jurisdiction text.
                        if (!aBoolean) {
                            Toast.makeText(context, context.getResources().getString(R.string.picture_jurisdiction)
                                ,Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

}
