/*
 * Drives the account activation screen: it loads the activation config and bank list, sends a
 * verification code, submits the bank-card activation, and checks form fields when they lose
 * focus. Each network method takes an Observable from the model, applies the shared RxSchedulers
 * transformer, and subscribes an ApiObserver built from the presenter's context and view. Each
 * observer's onNext casts the emitted object to the expected bean and hands it to a view callback.
 * The nested enum maps account-type codes to display labels.
 */
package net.pelvorio.app.openaccount.mvp.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.LuhnUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.ActivateBankNames;
import net.pelvorio.app.bean.ChargeAuthBean;
import net.pelvorio.app.bean.GetMerchantActivateConfigBean;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.openaccount.mvp.contract.ActivateContract;

/**
 *
 *  账户激活界面
 *
 */
@SuppressLint("CheckResult")
public class AccountActivationPresenter extends BasePresenter<ActivateContract.ActivateModel, ActivateContract.ActivateView> {

    /**
     * Hands the model and view to BasePresenter; the methods below reach them through the model
     * and view fields.
     */
    public AccountActivationPresenter(ActivateContract.ActivateModel model, ActivateContract.ActivateView view) {
        super(model, view);
    }

    public void loadActivateConfig() {
        model.fetchActivateConfig()
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleActivateConfig(((GetMerchantActivateConfigBean) o));
                    }

                    public void handleActivateConfig(GetMerchantActivateConfigBean bean) {
                        view.showActivateConfig(bean);
                    }
                });
    }

    /**
     *  发送验证码(充值鉴权)
     * @param phone
     * @param idCard
     * @param cardNo
     * @param name
     */
    public void chargeAuth(String phone, String idCard, String cardNo, String name) {
        // No state is kept from this call; the ChargeAuthBean goes straight to showSendCodeResult,
        // so submitChargeAuth gets every value, uuid included, from its caller.
        model.sendVerifyCode(phone, idCard, cardNo, name)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object o) {
                        handleChargeAuth(((ChargeAuthBean) o));
                    }

                    public void handleChargeAuth(ChargeAuthBean bean) {
                        view.showSendCodeResult(bean);
                    }
                });
    }

    /**
     *  点击激活提交
     * @param uuid
     * @param idCard
     * @param cardNo
     * @param name
     * @param bankName
     * @param code
     */
    public void submitChargeAuth(String uuid, String idCard, String cardNo, String name, String bankName, String code) {
        model.activateBankCard(uuid, idCard, cardNo, name, bankName, code)
                .compose(RxSchedulers.transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleSubmitResult(((ChargeAuthBean) o));
                    }

                    public void handleSubmitResult(ChargeAuthBean bean) {
                        // The view callback depends on errorMsg: a bean with a non-blank errorMsg
                        // goes to showVerifyResult, and a blank one goes to showActivateResult.
                        if (!TextUtil.isBlank(bean.getErrorMsg())) {
                            view.showVerifyResult(bean);
                        } else {
                            view.showActivateResult(bean);
                        }
                    }
                });
    }

    public void loadBankNames() {
        model.fetchActivateBanks()
                .compose(RxSchedulers.
                    transformer())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object o) {
                        handleBankNames(((ActivateBankNames) o));
                    }

                    public void handleBankNames(ActivateBankNames names) {
                        // The list from getActivateBankNames() is handed to view.showError; no
                        // other view callback receives it.
                        view.showError(names.getActivateBankNames());
                    }
                });
    }

    /**
     *  账户激活输入校验
     * @param editText
     * @param fieldType
     */
    public void validateOnFocus(EditText editText, int fieldType) {
        // setOnFocusChangeListener replaces any focus listener already on this EditText, so
        // calling this twice for one field keeps only the last fieldType.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks run only when the field loses focus; gaining focus does nothing.
                if (!hasFocus) {
                    // fieldType selects the rule: 0 is the Luhn check, 1 the phone-number check, 2
                    // a length of exactly four, 3 the Chinese-name check and 4 the ID-card check.
                    // Any other value is ignored, and each rule calls one view method on failure
                    // and another on success.
                    if (fieldType == 0) {
                        if (!LuhnUtils.isValidLuhn(editText.getText().toString())) {
                            view.showCountdown();
                        } else {
                            view.clearInputs();
                        }
                    } else if (1 == fieldType) {
                        if (!ValidationUtils.isPhoneNumber(editText.getText().toString())) {
                            view.showCodeSent();
                        } else {
                            view.showSuccess();
                        }
                    } else if (2 == fieldType) {
                        // Only the length is checked, so "12a4" passes and "123" fails.
                        if (editText.getText().toString().length() != 4) {
                            view.showBankCardError();
                        } else {
                            view.showFailure();
                        }
                    } else if (3 == fieldType) {
                        if (!ValidationUtils.isChineseName(AndroidUtils.getTextOrEmpty(editText))) {
                            view.showLoading();
                        } else {
                            view.showIdCardError();
                        }
                    } else if (4 == fieldType) {
                        if (!ValidationUtils.isIdCard(AndroidUtils.getTextOrEmpty(editText))) {
                            view.hideLoading();
                        } else {
                            view.showMobileError();
                        }
                    }
                }
            }
        });
    }

    /**
     * 用户类型
     */
    public enum AccountTypeMapper {

        /**
         * The codes 0, 1 and 2 are distinct, so fromCode finds at most one match.
         */
        PERSON(0, "精英个人版"),
        SHOP(1, "企业版"),
        JOIN(2, "加盟店版");

        private int code;
        private String label;

        AccountTypeMapper(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        /**
         * Never returns null: a null label becomes the empty string, though every constant here
         * passes a non-null label.
         */
        public String getLabel() {
            return label == null ? "" : label;
        }

        /**
         * Scans values() in order and returns the matching label, so fromCode(1) gives the SHOP
         * label. Any unmatched code, such as 3, returns null, so callers must check for it.
         */
        public static String fromCode(int code) {
            for (AccountTypeMapper mapper : values()) {
                if (mapper.getCode() == code) return mapper.getLabel();
            }
            return null;
        }
    }
}
