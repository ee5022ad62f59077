/*
 * Drives a bank signing form for the BankSignContract view. It checks fields as they lose focus
 * and again all together before submit, then sends card checks, SMS requests, uploads, signing,
 * cancelling and failing calls through the model. Each network call is an Rx stream moved off the
 * main thread and observed by an ApiObserver built with the inherited context and view, and its
 * onNext passes the result to a single view method. validateSignForm requires a non-blank tradeNo,
 * which submitSignInfo also sends.
 */
package net.pelvorio.app.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VerifyBankCardBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.LocationHelper;
import net.pelvorio.app.util.LuhnUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BankSignContract;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for merchant bank signing: location, card check, SMS code, file upload, the signing
 * call, and cancelling or closing a sign.
 */
@SuppressLint("CheckResult")
public class BankSignPresenter extends BasePresenter<BankSignContract.Api, BankSignContract.View> {
    public BankSignPresenter(BankSignContract.Api model, BankSignContract.View view) {
        super(model, view);
    }

    /**
     * Asks for the location permission; showSuccess starts locating, showFailure tells the user
     * the permission is needed. context must be a FragmentActivity.
     */
    public void requestLocationPermission() {
        // RxPermissions is built from the activity, so context is cast here. A request for this
        // single permission emits one boolean with the user's answer.
        new RxPermissions((FragmentActivity) context)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        view.showSuccess();
                    } else {
                        view.showFailure();
                    }
                });
    }

    public void startLocation() {
        // Each location that LocationHelper delivers is passed straight to view.showLocation.
        LocationHelper.requestLocation(location -> view.showLocation(location));
    }

    /**
     * Checks a field when it loses focus. type 0 is the card number, 1 the mobile, 2 the SMS code
     * and 3 the amount.
     */
    public void bindFocusValidation(EditText editText, int type) {
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // The check runs only when focus is lost and the text is not blank, so leaving an
            // empty field shows no toast. Blank fields are caught later by validateSignForm.
            if (!hasFocus && TextUtil.isNotBlank(AndroidUtils.getTextOrEmpty(editText))) {
                String error = checkField(AndroidUtils.getTextOrEmpty(editText), type);
                if (error != null) {
                    ToastUtils.showToast(context, error);
                }
            }
        });
    }

    /**
     * Returns the message for the rule that fails for this type, or null when the text passes or
     * when type is not 0 to 3. For type 2, "123" fails and "1234" through "123456" pass. For type
     * 3, isTwoDecimalPlaces runs first, so Double.valueOf only parses text that check accepted,
     * and a value such as 99.5 then fails the 100 floor.
     */
    private static String checkField(String text, int type) {
        if (type == 0 && !LuhnUtils.isValidLuhn(text)) {
            return "请输入正确的银行卡号";
        } else if (type == 1 && !ValidationUtils.isPhoneNumber(text)) {
            return "请输入正确的手机号";
        } else if (type == 2 && (text.length() < 4 || text.length() > 6)) {
            return "请输入正确的验证码";
        } else if (type == 3 && (!ValidationUtils.isTwoDecimalPlaces(text) || Double.valueOf(text) < 100)) {
            // This minimum-amount message is returned both for text that fails the decimal-format
            // check and for values below 100.
            return "扣款金额不能小于100元";
        }
        return null;
    }

    /**
     * Shows a toast for the first problem and returns false; true when the form can be submitted.
     */
    public boolean validateSignForm(EditText bankNum, EditText mobile, EditText mobileCode, EditText amount,
                                    TextView buckleType, CheckBox authorized, int signType,
                                    String updateSignProtocol, boolean hasImages, String tradeNo) {
        // Checks run in the order of the form, and each runs only while error is still null, so
        // only the first failure is shown. For example, a valid card and mobile with a blank
        // tradeNo stop at the request-code message before the SMS code is checked.
        String error = checkField(AndroidUtils.getTextOrEmpty(bankNum), 0);
        if (error == null) error = checkField(AndroidUtils.getTextOrEmpty(mobile), 1);
        if (error == null && TextUtil.isBlank(tradeNo)) error = "请先获取验证码";
        if (error == null) error = checkField(AndroidUtils.getTextOrEmpty(mobileCode), 2);
        if (error == null && TextUtil.isBlank(AndroidUtils.getTextOrEmpty(buckleType))) error = "请选择扣款类型";
        if (error == null) error = checkField(AndroidUtils.getTextOrEmpty(amount), 3);
        // "1".equals also handles a null updateSignProtocol. Only the value "1" makes pictures
        // required.
        if (error == null && "1".equals(updateSignProtocol) && !hasImages) error = "请上传协议图片";
        if (error == null && !authorized.isChecked()) error = "请阅读并同意授权协议";
        if (error != null) {
            ToastUtils.showToast(context, error);
            return false;
        }
        return true;
    }

    /**
     * Shows the card's limit text, or "银行卡不支持" when the bank is not supported.
     */
    public void verifyBankCard(String bankNum, String idCard) {
        model.verifyBankCard(bankNum, idCard).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<VerifyBankCardBean>(context, view) {
                    @Override
                    public void onNext(VerifyBankCardBean bean) {
                        // isIsSupport chooses which string showMessage receives. An unsupported
                        // card still arrives through onNext, not as an error.
                        view.showMessage(bean.isIsSupport() ? bean.getLimitMsg() : "银行卡不支持");
                    }
                });
    }

    public void sendSignSms(String bankNum, String mobile, String idCard, String realName) {
        model.sendSignSms(bankNum, mobile, idCard, realName).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BSSignSendSmsBean>(context, view) {
                    @Override
                    public void onNext(BSSignSendSmsBean bean) {
                        view.showSendSmsResult(bean);
                    }
                });
    }

    /**
     * urls is the comma-joined list of uploaded images, or null without images.
     */
    public void submitSignInfo(String bankNum, String mobile, String code, String cityCode, String address,
                               String customerId, String realName, String idCard, int signType, String amount,
                               String inCustomerId, String tradeNo, String urls) {
        // Every argument goes to verifySign unchanged and no validation is repeated here, so
        // validateSignForm must pass before this is called.
        model.verifySign(bankNum, mobile, code, cityCode, address, customerId, realName, idCard, signType,
                amount, inCustomerId, tradeNo, urls)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BSSignVerifyBean>(context, view) {
                    @Override
                    public void onNext(BSSignVerifyBean bean) {
                        view.showVerifyResult(bean);
                    }
                });
    }

    public void uploadFiles(RequestBody requestBiz, MultipartBody.Part... parts) {
        // The first part is a plain-text body with no media type. requestBiz and the file parts
        // follow it unchanged, and the view receives the list of per-file results.
        model.uploadFile(RequestBody.create(null, "YOUR_UPLOAD_APP_ID"), requestBiz, parts)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<UploadFileResultBean>>(context, view) {
                    @Override
                    public void onNext(List<UploadFileResultBean> results) {
                        view.showUploadResult(results);
                    }
                });
    }

    /**
     * Abandons the sign; showLoading returns to the main screen.
     */
    public void cancelSign(long signId) {
        // Subscribes on the io scheduler and observes on the Android main thread, so
        // ResultObserver's view calls run on the UI thread.
        model.cancelSign(signId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(true));
    }

    /**
     * Ends the sign after repeated failures; hideLoading returns to the main screen.
     */
    public void confirmSign(long signId) {
        model.failSign(signId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(false));
    }

    /**
     * Shared by cancelSign and confirmSign; the cancel flag decides which view method a successful
     * BaseBean triggers.
     */
    private class ResultObserver extends ApiObserver<BaseBean> {
        private final boolean cancel;

        ResultObserver(boolean cancel) {
            super(BankSignPresenter.this.context, BankSignPresenter.this.view);
            this.cancel = cancel;
        }

        @Override
        public void onNext(BaseBean baseBean) {
            // A response that arrives but reports failure becomes an ApiException carrying its
            // status and message. It is passed to onError, so the inherited error path handles it
            // instead of a view update.
            if (!baseBean.success()) {
                onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
            } else if (cancel) {
                view.showLoading();
            } else {
                view.hideLoading();
            }
        }
    }
}
