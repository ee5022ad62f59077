/*
 * Handles the contract process screen over ApiService: fetching a contract's process state and two
 * actions on it. All three methods build the same ContractProcessRequestBean holding the token,
 * device identifier and contract id, and differ only in the endpoint they call.
 */
package net.pelvorio.app.api;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ContractProcessBean;
import net.pelvorio.app.bean.request.ContractProcessRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.ContractProcessContract;

/**
 * 类    名：ContractApiImpl
 */
public class ContractApiImpl implements ContractProcessContract.Api {

    private ApiService api;

    public ContractApiImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<ContractProcessBean>> getContractProcess(Long id) {
        ContractProcessRequestBean requestBean = new ContractProcessRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setContractId(id);
        return api.getContractProcess(requestBean);
    }

    @Override
    public Observable<BaseBean> confirmContract(Long id) {
        ContractProcessRequestBean requestBean = new ContractProcessRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // The id is a boxed Long passed through as is; a null id is not rejected here.
        requestBean.setContractId(id);
        // confirmContract calls sendContractSignLink, whose reply is an untyped BaseBean.
        return api.sendContractSignLink(requestBean);
    }

    @Override
    public Observable<BaseBean> cancelContract(Long id) {
        ContractProcessRequestBean requestBean = new ContractProcessRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setContractId(id);
        // cancelContract calls resendContractSignLink with the same bean contents that
        // confirmContract sends.
        return api.resendContractSignLink(requestBean);
    }
}
