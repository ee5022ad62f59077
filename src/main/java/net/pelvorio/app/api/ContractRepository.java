/*
 * Turns the borrower and loan figures from one call into an AddContractRequestBean, adds the token
 * and device info, and posts it with ApiService.addContract, which returns the created
 * AddContractBean.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.AddContractBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.AddContractRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.AddContractContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

public class ContractRepository implements AddContractContract.Model {

    private ApiService api;

    public ContractRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public io.reactivex.Observable<BaseBean<AddContractBean>> addContract(String name, String idCard, String phone, String address, double amount, int rtype, double number) {
        AddContractRequestBean bean = new AddContractRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setBorrowerName(name);
        bean.setBorrowerIdCard(idCard);
        bean.setBorrowerMobile(phone);
        bean.setBorrowerAddress(address);
        bean.setLoanAmount(amount);
        bean.setReceiptType(rtype);
        bean.setReceiptAmount(number);
        return api.addContract(bean);
    }
}
