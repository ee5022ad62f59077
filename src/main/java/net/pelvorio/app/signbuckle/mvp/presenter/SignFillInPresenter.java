/*
 * Backs the bank card signing form. initLocation reports the permission answer to the view, and
 * bindInputFormat checks fields as they lose focus. queryBankCardInfo and sendSmsCode query the
 * card and request the code, and uploadMultFileBitmap uploads the ID images. submitSignInfo sends
 * every collected field, including image URLs, to model.verifySign. Each network call uses an
 * ApiObserver bound to the view for default error handling, and the upload and submit calls also
 * tell the view about failure. abandonSign and terminateSign share finishSign and differ only in
 * the request and in the view method called on success.
 */
package net.pelvorio.app.signbuckle.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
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
import net.pelvorio.app.util.VerifyCodeUtil;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.signbuckle.mvp.contract.SignBuckleContract;

/**
 * Presenter for the bank card signing page: location, card check, SMS code, ID image upload, the
 * signing call, customer service, and abandoning or ending a sign.
 */
@SuppressLint("CheckResult")
public class SignFillInPresenter extends BasePresenter<SignBuckleContract.SignBuckleApi, SignBuckleContract.SignBuckleView> {

    public SignFillInPresenter(SignBuckleContract.SignBuckleApi model, SignBuckleContract.SignBuckleView view) {
        super(model, view);
    }

    /**
     * Asks for the location permission; onSignSuccess starts locating, enableSubmit shows the
     * dialog that leads to the settings page. context must be a FragmentActivity.
     */
    public void initLocation() {
        // RxPermissions is built on the activity; the cast throws ClassCastException for any other
        // kind of context.
        new RxPermissions((FragmentActivity) context)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // The request emits the user's answer as a boolean, and each outcome maps to
                    // exactly one view call.
                    if (granted) {
                        view.onSignSuccess();
                    } else {
                        view.enableSubmit();
                    }
                });
    }

    public void startLocation() {
        // Makes no permission check of its own, so it relies on the permission already granted
        // through initLocation. The location is forwarded to showLocation unchanged.
        LocationHelper.requestLocation(location -> view.showLocation(location));
    }

    /**
     * Checks a field when it loses focus: type 0 is the card number, 1 the mobile, 2 the SMS code.
     */
    public void bindInputFormat(EditText editText, int type) {
        // Installing this listener replaces any focus listener already set on the field.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            String text = AndroidUtils.getTextOrEmpty(editText);
            // Returning when focus is gained or the text is blank means an empty field is never
            // flagged and nothing fires while the user is typing.
            if (hasFocus || TextUtil.isBlank(text)) {
                return;
            }
            // Example: for type 0, a card number that fails the Luhn check shows the card toast. A
            // type outside 0 to 2 never shows anything.
            if (type == 0 && !LuhnUtils.isValidLuhn(text)) {
                ToastUtils.showToast(context, "请输入正确的银行卡号");
            } else if (type == 1 && !ValidationUtils.isPhoneNumber(text)) {
                ToastUtils.showToast(context, "请输入正确的手机号");
            } else if (type == 2 && !VerifyCodeUtil.isLengthValid(text)) {
                ToastUtils.showToast(context, "请输入正确的验证码");
            }
        });
    }

    /**
     * Shows the card's limit text, or "银行卡不支持" when the bank is not supported.
     */
    public void queryBankCardInfo(String bankNum) {
        model.verifyBankCard(bankNum).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<VerifyBankCardBean>(context, view) {
                    @Override
                    public void onNext(VerifyBankCardBean bean) {
                        // isIsSupport chooses between the server's limit message and the fixed
                        // not-supported text; both reach the view through showMessage.
                        view.showMessage(bean.isIsSupport() ? bean.getLimitMsg() : "银行卡不支持");
                    }
                });
    }

    public void sendSmsCode(String bankNum, String mobile, String idCard, String name) {
        // The four values are passed to the model unchanged, and the returned BSSignSendSmsBean
        // goes to showSmsSent as is.
        model.sendSmsCode(bankNum, mobile, idCard, name).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BSSignSendSmsBean>(context, view) {
                    @Override
                    public void onNext(BSSignSendSmsBean bean) {
                        view.showSmsSent(bean);
                    }
                });
    }

    /**
     * images is the quoted Base64 list built by the page; showUploadFailure re-enables Next.
     */
    public void uploadMultFileBitmap(String images) {
        model.uploadImage(images).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<UploadFileResultBean>>(context, view) {
                    @Override
                    public void onNext(List<UploadFileResultBean> results) {
                        view.showUploadResult(results);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base error report still happens before
                        // the view is told the upload failed.
                        super.onError(e);
                        view.showUploadFailure();
                    }
                });
    }

    /**
     * All nineteen values go to model.verifySign in the same order. Several neighbouring
     * parameters share a type, so swapping arguments in either signature would still compile but
     * send fields to the wrong place.
     */
    public void submitSignInfo(String realName, String idCard, int gender, String birthday, String national,
                               String homeAddress, String signTime, String expireTime, int infoChanged,
                               String frontUrl, String backUrl, String headUrl, String bankNum, String mobile,
                               String smsCode, String cityCode, String address, long customerId, String tradeNo) {
        model.verifySign(realName, idCard, gender, birthday, national, homeAddress, signTime, expireTime,
                infoChanged, frontUrl, backUrl, headUrl, bankNum, mobile, smsCode, cityCode, address,
                customerId, tradeNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BSSignVerifyBean>(context, view) {
                    @Override
                    public void onNext(BSSignVerifyBean bean) {
                        view.showVerifyResult(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onSignFailure follows the base error handling for any error, so the view
                        // learns of every failed attempt.
                        view.onSignFailure();
                    }
                });
    }

    public void requestCustomerService() {
        model.getChatKey().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ChatKeyBean>(context, view) {
                    @Override
                    public void onNext(ChatKeyBean bean) {
                        // The chat key is handed to showImage; this presenter does nothing else
                        // with it.
                        view.showImage(bean.getChatKey());
                    }
                });
    }

    /**
     * Abandons the sign; disableSubmit returns to the main screen.
     */
    public void abandonSign(long signId) {
        // queryPlan supplies the request, and passing true makes a successful response call
        // disableSubmit.
        finishSign(model.queryPlan(signId), true);
    }

    /**
     * Ends the sign after three failures; hideLoading returns to the main screen.
     */
    public void terminateSign(long signId) {
        // deletePlan supplies the request, and passing false makes a successful response call
        // hideLoading.
        finishSign(model.deletePlan(signId), false);
    }

    /**
     * Sets the io and main-thread schedulers directly instead of using RxSchedulers, and inspects
     * success() in onNext.
     */
    private void finishSign(Observable<BaseBean> request, boolean abandon) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (!baseBean.success()) {
                            // A failed response becomes an ApiException passed to this observer's
                            // onError, so neither view method runs.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        } else if (abandon) {
                            view.disableSubmit();
                        } else {
                            view.hideLoading();
                        }
                    }
                });
    }
}
