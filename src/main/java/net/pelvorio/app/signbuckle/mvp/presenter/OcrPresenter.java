/*
 * Presenter for the identity-document screen. It uploads files and submits the recognised fields.
 * It decides whether a face-check dialog must appear before opening BuckleSettingActivity, and it
 * asks for storage permission. Upload and submit follow the same observer pattern as
 * AgreementPresenter, with failure statuses from the server rerouted into onError. Every
 * navigation passes BuckleSettingActivity.startByWhereCome a source string, either OCR or
 * faceError.
 */
package net.pelvorio.app.signbuckle.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.luck.picture.lib.permissions.RxPermissions;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.signbuckle.mvp.contract.UploadContract;
import net.pelvorio.app.ui.activity.BuckleSettingActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OcrPresenter extends BasePresenter<UploadContract.UploadApi, UploadContract.UploadView> {

    public OcrPresenter(UploadContract.UploadApi model, UploadContract.UploadView view) {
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
                        // The item is cast unchecked to a raw List. Its elements are not checked
                        // here.
                        handleUploadResult((List) o);
                    }

                    public void handleUploadResult(List<UploadFileResultBean> data) {
                        view.showUploadResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so ApiObserver's shared error handling comes
                        // before the view callback.
                        super.onError(e);
                        view.showLoading();
                    }
                });
    }

    /**
     * 提交ocr信息
     * @param realName
     * @param idCard
     * @param nation
     * @param address
     * @param signTime
     * @param authority
     * @param photoUrl
     * @param frontUrl
     * @param backUrl
     */
    public void addOcrInfo(String realName, String idCard, String nation, String address,
                           String signTime, String authority, String photoUrl, String frontUrl, String backUrl) {

        // The argument order matches OcrModelImpl.submitInfo, which maps signTime to the valid
        // date and authority to the issuer.
        final Observable<BaseBean> observable = model.submitInfo(realName, idCard, nation, address, signTime, authority,
                photoUrl, frontUrl, backUrl);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitResult((BaseBean) o);
                    }

                    public void handleSubmitResult(BaseBean baseBean) {
                        if (baseBean.success()) {
                            // On success only the loading state is cleared, and no data is passed
                            // on.
                            view.hideLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // A failed status becomes an ApiException holding the server status
                            // and message. It is sent through this observer's onError, like a
                            // transport error.
                            this.onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * 人脸校验判断，弹出校验对话框时返回 false
     *
     * @param requestBean
     */
    public boolean checkFaceAuth(AgreementProveInfoBean requestBean, String merchantAmount) {

        // A zero flag skips the face check and navigates at once. Any other value falls through to
        // comparing merchantAmount, parsed by Double.valueOf, against the face-auth amount. A null
        // amount throws NullPointerException, and a non-numeric one throws NumberFormatException.
        if (requestBean.getNeedFaceAuth() == 0) {
            BuckleSettingActivity.startByWhereCome(context, "OCR");
            return true;
        } else if (BigDecimalUtils.compare(Double.valueOf(merchantAmount), requestBean.getFaceAuthAmount()) >= 0) {
            // Reached when BigDecimalUtils.compare reports the amount at or above the threshold.
            // With a threshold of 5000, an amount of 5000 shows this dialog and 4999.99 goes
            // straight to navigation below.
            CommonDialog commonDialog = new CommonDialog(context, "人脸校验",
                    "需要业务员进行人脸识别校验，务必是本账号对应业务员，方可进行划扣",
                    "取消", "立即校验");
            commonDialog.show();
            // Both buttons dismiss the dialog before navigating. Confirm uses the faceError source
            // and cancel uses OCR.
            commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onConfirmClick(commonDialog, v));
            commonDialog.findViewById(R.id.tv_dialog_cancle).setOnClickListener(v -> onCancelClick(commonDialog, v));
            // Returning false tells the caller that navigation now waits on the user's choice in
            // the dialog.
            return false;
        }
        // The amount is below the threshold, so navigation happens directly, as in the zero-flag
        // case.
        BuckleSettingActivity.startByWhereCome(context, "OCR");
        return true;
    }

    private void onConfirmClick(CommonDialog dialog, View view) {
        dialog.dismiss();
        // Opens the next screen with faceError as its source marker.
        BuckleSettingActivity.startByWhereCome(context, "faceError");
    }

    private void onCancelClick(CommonDialog dialog, View view) {
        dialog.dismiss();
        // Cancel still continues to the next screen, but with the plain OCR source.
        BuckleSettingActivity.startByWhereCome(context, "OCR");
    }

    /**
     * 申请存储权限
     */
    public void requestStoragePermission() {
        // rxPermission authorization
        RxPermissions rxPermission = new RxPermissions((Activity) context);
        // context is cast to Activity, so calling this from a non-Activity context throws
        // ClassCastException. The subscription's disposable is not kept, and errors and completion
        // are ignored.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Only a denial is acted on, and it only shows a short toast. A grant needs no
                // further step.
                if (!aBoolean) {
                    Toast.makeText(context, context.getResources().getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
