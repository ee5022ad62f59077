/*
 * Runs two ApiService lookups: a records inquiry by real name and ID card number, and a
 * service-fee query by fee type. Each call builds a new request with the current token and device
 * info and returns the endpoint's Observable unchanged.
 */
package net.pelvorio.app.api;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.request.InquireRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.LawContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class LawInquiryRepository implements LawContract.Model {

    private ApiService api;

    public LawInquiryRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<LawBean>> requestLaw(String name, String idCard) {
        InquireRequestBean bean = new InquireRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        bean.setIdCard(idCard);
        bean.setRealName(name);
        // getRfInfos answers the inquiry, and the result arrives as a LawBean inside BaseBean.
        return api.getRfInfos(bean);
    }

    @Override
    public Observable<BaseBean> requestLawStatus(int type) {
        ServiceFeeTypeRequestBean bean = new ServiceFeeTypeRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // type is sent as serviceFeeType to getServiceFee, and the reply is an untyped BaseBean.
        bean.setServiceFeeType(type);
        return api.getServiceFee(bean);
    }
}
