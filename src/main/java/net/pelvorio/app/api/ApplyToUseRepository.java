/*
 * Sends apply-to-use and SMS verification-code requests through ApiService without any token. It
 * keeps one request object of each kind for as long as the repository lives.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.ApplyToUseRequestBean;
import net.pelvorio.app.bean.request.SendSmsRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.ApplyToUseContract;

import io.reactivex.Observable;

public class ApplyToUseRepository implements ApplyToUseContract.Model {

    private ApiService api;
    /**
     * Both request objects are reused across calls, so each call overwrites the fields the
     * previous one set.
     */
    private SendSmsRequestBean smsRequest = new SendSmsRequestBean();
    private ApplyToUseRequestBean applyRequest = new ApplyToUseRequestBean();

    public ApplyToUseRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean> applyToUse(String name, String phone, String code) {
        applyRequest.setApplyUserName(name);
        applyRequest.setMobile(phone);
        applyRequest.setVerifyCode(code);
        return api.applyToUse(applyRequest);
    }

    @Override
    public Observable<BaseBean> requestVerifyCode(String phone) {
        smsRequest.setMobile(phone);
        // A fixed type of 3 is used here, while LoginRepository sends 0 and SmsLoginRepository
        // sends 8 to the same sendSms endpoint.
        smsRequest.setType(3);
        return api.sendSms(smsRequest);
    }
}
