/*
 * Gathers the home-screen calls of the index contract onto ApiService: a tag list, two index info
 * loads, brokerage page info, a status setting, and reading and confirming a standing message.
 * Every method builds a new request with the token and device serial. Only the two index info
 * loads also mark the device type, and only the first adds the saved city code.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BrokeragePageInfoBean;
import net.pelvorio.app.bean.IndexInfoOneBean;
import net.pelvorio.app.bean.IndexInfoTwoBean;
import net.pelvorio.app.bean.StandMessageBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;
import net.pelvorio.app.bean.request.StandMessageConfirmRequestBean;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.IndexContract;

public class IndexService implements IndexContract.Api {

    private ApiService api;

    public IndexService(ApiService api){


        this.api=api;
    }


    /**
     * The tag list comes from the isDredgeAll endpoint, with no fields beyond the token and
     * serial.
     */
    @Override
    public io.reactivex.Observable<BaseBean<List<String>>> getTagList() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.isDredgeAll(baseRequestBean);
    }

    /**
     * The city code is read from PrefsUtil under the key "city_code", passing "" as the default,
     * each time this method is called.
     */
    @Override
    public io.reactivex.Observable<BaseBean<IndexInfoOneBean>> getIndexInfoOne() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // setDeviceType takes no argument, so the bean supplies the value itself.
        baseRequestBean.setDeviceType();
        baseRequestBean.setCityCode(PrefsUtil.get("city_code", ""));
        return api.getIndexInfoOne(baseRequestBean);
    }

    /**
     * Same as getIndexInfoOne without the city code.
     */
    @Override
    public io.reactivex.Observable<BaseBean<IndexInfoTwoBean>> getIndexInfoTwo() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        baseRequestBean.setDeviceType();
        return api.getIndexInfoTwo(baseRequestBean);
    }

    /**
     * Brokerage page info needs only the token and device serial.
     */
    @Override
    public io.reactivex.Observable<BaseBean<BrokeragePageInfoBean>> getBrokeragePageInfo() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getBrokeragePageInfo(baseRequestBean);
    }

    /**
     * status is sent as the service fee type to the getServiceFee endpoint. The int is set as
     * received, with no range check.
     */
    @Override
    public io.reactivex.Observable<BaseBean> setIndexStatus(int status) {
        ServiceFeeTypeRequestBean serviceFeeTypeRequestBean = new ServiceFeeTypeRequestBean();
        serviceFeeTypeRequestBean.setToken(TokenHelper.getToken());
        serviceFeeTypeRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        serviceFeeTypeRequestBean.setServiceFeeType(status);
        return api.getServiceFee(serviceFeeTypeRequestBean);
    }

    /**
     * Pairs with readMessage, which confirms a message by the id it is given.
     */
    @Override
    public io.reactivex.Observable<BaseBean<StandMessageBean>> getStandMessage() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        baseRequestBean.setToken(TokenHelper.getToken());
        baseRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        return api.getStandMessage(baseRequestBean);
    }

    /**
     * The request carries the token, the device serial and the message id.
     */
    @Override
    public io.reactivex.Observable<BaseBean> readMessage(long id) {
        StandMessageConfirmRequestBean standMessageConfirmRequestBean = new StandMessageConfirmRequestBean();
        standMessageConfirmRequestBean.setToken(TokenHelper.getToken());
        standMessageConfirmRequestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        standMessageConfirmRequestBean.setMsgId(id);
        return api.confirmStandMessage(standMessageConfirmRequestBean);
    }
}
