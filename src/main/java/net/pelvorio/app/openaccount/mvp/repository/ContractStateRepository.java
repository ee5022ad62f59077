/*
 * Backs the contract-state model with two AccountApi calls. Each call builds a fresh
 * BaseRequestBean that carries only the current token and device value. signContract posts to
 * sendContractUrl and returns an untyped BaseBean, while fetchContractState posts to
 * getContractState for a ContractStateBean.
 */
package net.pelvorio.app.openaccount.mvp.repository;

import io.reactivex.Observable;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ContractStateBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.openaccount.mvp.contract.ContractStateContract;

public class ContractStateRepository implements ContractStateContract.ContractStateModel {
    private AccountApi api;

    public ContractStateRepository(AccountApi api) {
        this.api = api;
    }

    /**
     * The sign request carries no contract data of its own; the token and device fields are the
     * only content sent.
     */
    @Override
    public Observable<BaseBean> signContract() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.sendContractUrl(baseRequestBean);
    }

    @Override
    public Observable<BaseBean<ContractStateBean>> fetchContractState() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getContractState(baseRequestBean);
    }
}
