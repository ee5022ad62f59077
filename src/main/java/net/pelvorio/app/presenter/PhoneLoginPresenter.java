/*
 * Handles login by phone number and SMS code. It requests the code, then logs in with the number,
 * the code, device info and the push registration id. On success it stores only the token. It also
 * asks for phone-state, location, storage and camera permissions, which needs the context to be a
 * FragmentActivity because it is cast before use.
 */
package net.pelvorio.app.presenter;

import android.Manifest;
import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LoginResultBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.LoginContract;

public class PhoneLoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    public PhoneLoginPresenter(LoginContract.Model model, LoginContract.View view) {
        super(model, view);
    }

    public void login(String phoneNumber, String code) {
        String deviceInfo = ValidationUtils.getDeviceInfo(context);
        // The push registration id is read at call time and sent with the login so the server
        // receives it together with the device info.
        String jPushId = JPushInterface.getRegistrationID(context);
        model.login(phoneNumber, code, deviceInfo, jPushId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LoginResultBean>(context, view) {
                    @Override
                    public void onNext(LoginResultBean bean) {
                        view.showLoginResult(bean);
                        saveLoginInfo(bean);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phone
     */

    public void sendSmsCode(String phone) {
        // Subscription runs on io and observation on the main thread; the reply's success flag
        // chooses between showLoading and failure handling.
        model.requestSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showLoading();
                        } else {
                            // On a failed reply the loading indicator is hidden first, then the
                            // bean's status and message are routed into this observer's onError.
                            view.hideLoading();
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // The cast throws ClassCastException if the presenter's context is not a FragmentActivity.
        new RxPermissions((FragmentActivity) context)
                .request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(aBoolean -> checkGranted(aBoolean));
    }

    private static void checkGranted(Boolean granted) throws Exception {
        if (granted) {
        } else {

        }
    }

    private void saveLoginInfo(LoginResultBean bean) {
        // Only the token is kept, unlike the password login, which also stores profile fields.
        PrefsUtil.put("token", bean.getToken());
    }
}
