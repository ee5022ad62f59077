/*
 * Supports the signing type form. Field and whole-form checks run locally and report problems with
 * toasts. The customer service, contract upload, save and close requests go to the model. Most
 * results come back through ApiObserver on RxSchedulers' threads. closeSignType instead sets io
 * and the main thread itself and treats a response whose success() is false as an error.
 * isAmountValid is the single amount rule shared by the focus check and the submit check.
 */
package net.pelvorio.app.signbuckle.mvp.presenter;

import android.annotation.SuppressLint;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.SetSignTypeInfoBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.signbuckle.mvp.contract.SignTypeContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the signing type page: checks the form, uploads the contract images, saves the
 * signing type and closes the sign.
 */
@SuppressLint("CheckResult")
public class SignTypePresenter extends BasePresenter<SignTypeContract.SignTypeApi, SignTypeContract.SignTypeView> {

    public SignTypePresenter(SignTypeContract.SignTypeApi model, SignTypeContract.SignTypeView view) {
        super(model, view);
    }

    /**
     * Checks the buckle amount when the field loses focus (type 3: at least 100, two decimals).
     */
    public void limitLength(EditText editText, int type) {
        // Replaces any focus listener already on the field. Only type 3 is checked; any other type
        // installs a listener that never shows anything.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            String text = AndroidUtils.getTextOrEmpty(editText);
            // Example: a field holding 99.99 that loses focus fails the 100 minimum and shows the
            // toast. A blank field, or a field gaining focus, shows nothing.
            if (!hasFocus && type == 3 && TextUtil.isNotBlank(text) && !isAmountValid(text)) {
                ToastUtils.showToast(context, "划扣金额不能小于100元");
            }
        });
    }

    private static boolean isAmountValid(String text) {
        // The && short-circuits, so Double.valueOf only parses text that already passed
        // isTwoDecimalPlaces.
        return ValidationUtils.isTwoDecimalPlaces(text) && Double.valueOf(text) >= 100;
    }

    /**
     * Shows a toast for the first problem and returns false; true when the form can be submitted.
     */
    public boolean checkSubmitForm(EditText buckleAmount, EditText loanAmount, TextView paymentMethod,
                                   EditText paymentAmount, int paymentMode, CheckBox authorized,
                                   String updateSignProtocolFlag, boolean imagesChanged) {
        // Checks run in a fixed order and only the first failure is shown, so correcting one field
        // can reveal the next message on the following submit.
        String error = null;
        if (!isAmountValid(AndroidUtils.getTextOrEmpty(buckleAmount))) {
            error = "划扣金额不能小于100元";
        } else if (TextUtil.isBlank(AndroidUtils.getTextOrEmpty(loanAmount))) {
            error = "请输入下款金额";
        } else if (TextUtil.isBlank(AndroidUtils.getTextOrEmpty(paymentMethod))) {
            error = "请选择下款方式";
        } else if (paymentMode == 0 ? !ValidationUtils.isFourDecimalPlaces(AndroidUtils.getTextOrEmpty(paymentAmount))
                : !ValidationUtils.isTwoDecimalPlaces(AndroidUtils.getTextOrEmpty(paymentAmount))) {
            error = "请输入正确的服务费";
        } else if ("1".equals(updateSignProtocolFlag) && !imagesChanged) {
            error = "请上传协议图片";
        } else if (!authorized.isChecked()) {
            error = "请阅读并同意授权协议";
        }
        if (error != null) {
            ToastUtils.showToast(context, error);
            return false;
        }
        return true;
    }

    public void callCustomerService() {
        model.getChatKey().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {
                    @Override
                    public void onNext(ChatKeyBean bean) {
                        // Here the chat key is shown through showMessage, whereas
                        // SignFillInPresenter passes it to showImage.
                        view.showMessage(bean.getChatKey());
                    }
                });
    }

    public void uploadContract(RequestBody requestBody, MultipartBody.Part... parts) {
        // The first part is a plain RequestBody with a null media type; requestBody and the file
        // parts follow unchanged.
        model.uploadFiles(RequestBody.create(null, "YOUR_APP_KEY"), requestBody, parts)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<UploadFileResultBean>>(context, view) {
                    @Override
                    public void onNext(List<UploadFileResultBean> results) {
                        view.showUploadResult(results);
                    }
                });
    }

    public void saveSignTypeInfo(long signId, String buckleAmount, String loanAmount, String paymentMode,
                                 String paymentAmount, String urls) {
        model.saveSignType(signId, buckleAmount, loanAmount, paymentMode, paymentAmount, urls)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<SetSignTypeInfoBean>(context, view) {
                    @Override
                    public void onNext(SetSignTypeInfoBean bean) {
                        // The saved result goes to showSignTypeInfo unchanged; errors are left to
                        // ApiObserver's default handling.
                        view.showSignTypeInfo(bean);
                    }
                });
    }

    /**
     * Abandons the sign; showLoading returns to the main screen.
     */
    public void closeSignType(long signId) {
        // Unlike the other requests here, this one sets its schedulers directly and inspects
        // success() before reporting to the view.
        model.deleteSignType(signId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showLoading();
                        } else {
                            // A failed response is turned into an ApiException and sent to this
                            // observer's onError, so showLoading is not called.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }
}
