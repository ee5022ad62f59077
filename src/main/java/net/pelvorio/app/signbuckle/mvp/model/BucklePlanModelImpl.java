/*
 * Submits a plan request that the caller has built, after stamping it with the current token and
 * device serial. The returned Observable yields the server's settings bean once a presenter
 * subscribes.
 */
package net.pelvorio.app.signbuckle.mvp.model;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.signbuckle.mvp.contract.BucklePlanContract;

public class BucklePlanModelImpl implements BucklePlanContract.BucklePlanApi {

    private ApiService api;

    public BucklePlanModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<BuckleSettingBean>> createPlan(BucklePlanCreateRequestBean requestBean) {
        // The caller's bean is changed in place. Any token or device serial already set on it is
        // overwritten.
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.setBucklePlan(requestBean);
    }

}
