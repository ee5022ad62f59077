/*
 * Drives password login. It checks a phone field when that field loses focus, requests a login
 * code for a user name, and submits user name, password and device info. After a successful login
 * it stores the returned profile in preferences and attaches it to crash reports. The view learns
 * of each step through showLoading, hideLoading, showVerifyError and showLoginResult.
 */
package net.pelvorio.app.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoginResultBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.LoginVerifyContract;

@SuppressLint("CheckResult")
public class PasswordLoginPresenter extends BasePresenter<LoginVerifyContract.Model, LoginVerifyContract.View> {
    public PasswordLoginPresenter(LoginVerifyContract.Model model, LoginVerifyContract.View view) {
        super(model, view);
    }

    /**
     * 监测输入的手机号码是否合法
     */
    public void watchPhoneFocus(EditText editText) {
        // Setting the listener replaces any earlier focus listener on the field, and the check
        // runs only when focus leaves, not on every keystroke.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String number = editText.getText().toString();
                    if (ValidationUtils.isPhoneNumber(number)) {
                        // A valid number only triggers hideLoading; an invalid one, including an
                        // empty field, goes to showVerifyError.
                        view.hideLoading();
                    } else {
                        view.showVerifyError();
                    }
                }
            }
        });
    }

    public void checkCode(String userName) {
        // Subscription runs on io and results arrive on the main thread; the reply's success flag
        // then decides between showLoading and the error path.
        model.requestLoginCode(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showLoading();
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            // A failed reply's status and message become an ApiException passed to
                            // this observer's own onError, joining the normal error handling.
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    public void loginByPassword(String userName, String password) {
        // Device info is read from the context on the calling thread before the request is built.
        String deviceInfo = ValidationUtils.getDeviceInfo(context);

        model.verifyLogin(userName, password, deviceInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LoginResultBean>(context, view) {
                    @Override
                    public void onNext(LoginResultBean bean) {
                        // The view is told of the result before the profile is saved, so anything
                        // it reads from preferences at that moment may still hold earlier values.
                        view.showLoginResult(bean);
                        saveUserInfo(bean);
                    }
                });
    }

    private void saveUserInfo(LoginResultBean bean) {
        PrefsUtil.put("user_name", bean.getName());
        PrefsUtil.put("mobile", bean.getMobile());
        PrefsUtil.put("token", bean.getToken());
        PrefsUtil.put("companyLevel", bean.getSysDepartmentName());
        PrefsUtil.put("company", bean.getFullName());
        PrefsUtil.put("ROLE_NAME", bean.getSysRoleName());
        // The account state is turned into text by appending an empty string, and "0" is stored
        // instead whenever TextUtil.isEmpty reports that text as empty.
        PrefsUtil.put("ACCOUNT_STATE", TextUtil.isEmpty(bean.getAccountState()+"") ? "0" : bean.getAccountState()+"");
        // A null merchant id is stored as "0"; otherwise its string form is stored, for example 42
        // becomes "42".
        PrefsUtil.put("MERCHANT_ID", bean.getMerchantId() == null ? "0" : bean.getMerchantId()+"");

        // Name, mobile, company and department are attached to crash reports under their own keys,
        // with the name stored as "userkey".
        CrashReport.putUserData(context, "userkey", bean.getName());
        CrashReport.putUserData(context, "mobile", bean.getMobile());
        CrashReport.putUserData(context, "company", bean.getFullName());
        CrashReport.putUserData(context, "companyLevel", bean.getSysDepartmentName());
    }
}
