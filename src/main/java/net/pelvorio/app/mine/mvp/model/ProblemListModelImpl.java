/*
 * Feeds the problem list screen. One call fetches problems filtered by a type id, and the other
 * fetches customer service WeChat details. Every request carries the token and device identifier
 * read at call time. The Observables come back without threading, so the presenter applies its
 * schedulers.
 */
package net.pelvorio.app.mine.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.ProblemListBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.ProblemRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.mine.mvp.contract.ProblemContract;

/**
 * 问题列表的model实现类
 */

public class ProblemListModelImpl implements ProblemContract.ProblemModel {

    /**
     * Injected once and never reassigned after construction.
     */
    private ApiService api;

    public ProblemListModelImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<ProblemListBean>>> loadProblems(long problemType) {
        ProblemRequestBean requestBean = new ProblemRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The type id is forwarded as given; no range check is made here.
        requestBean.setProblemType(problemType);
        return api.listProblems(requestBean);
    }

    @Override
    public Observable<BaseBean<CustomerServiceWeChatBean>> loadCustomerService() {
        // Uses a plain BaseRequestBean because this endpoint takes no problem type.
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getCustomerServiceWeChat(requestBean);
    }
}
