/*
 * Supplies the brokerage screen's two server calls through ApiService: the page info and the
 * account-opening state. Both methods send only a plain BaseRequestBean carrying the current token
 * and device identifier, and hand back the service's Observable as is.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.GetOpenAccountStateBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BrokerageContract;

/**
 * 类    名：BrokerageApiImpl
 */
public class BrokerageApiImpl implements BrokerageContract.Api {

    /**
     * Set once in the constructor and shared by both methods; the class keeps no other state.
     */
    private ApiService api;

    public BrokerageApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<BrokeragePageInfoBean>> getBrokeragePage() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getBrokeragePageInfo(requestBean);
    }

    @Override
    public Observable<BaseBean<GetOpenAccountStateBean>> getOpenAccountState() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getOpenAccountState(requestBean);
    }
}
