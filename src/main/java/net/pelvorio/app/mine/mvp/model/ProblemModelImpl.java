/*
 * Backs the help screen by building token-and-device requests for the common problem list and the
 * customer service WeChat details. The list request goes to the listProblemTypes endpoint, whose
 * result is typed as CommonProblemBean entries. Both Observables are cold and left to the
 * presenter to schedule.
 */
package net.pelvorio.app.mine.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CommonProblemBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.HelpContract;

/**
 * 问题和建议的model实现类
 */

public class ProblemModelImpl implements HelpContract.HelpModel {

    /**
     * Set by the constructor; both methods share it.
     */
    private ApiService api;

    public ProblemModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<CommonProblemBean>>> loadCommonProblems() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // No paging or filter field is set, so the whole list comes back in one response.
        return api.listProblemTypes(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerServiceWeChatBean>> loadCustomerService() {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getCustomerServiceWeChat(requestBean);
    }
}
