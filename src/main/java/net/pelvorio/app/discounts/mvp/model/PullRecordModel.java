/*
 * Builds one charge-record request per call from the current token, the device serial and the
 * given offset. It returns the TokenApi observable for the presenter to subscribe to.
 */
package net.pelvorio.app.discounts.mvp.model;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.PullChargeRecordBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.discounts.mvp.contract.PullRecordContract;

/**
 * Loads the token charge records; request_id is sent as the list offset.
 */
public class PullRecordModel implements PullRecordContract.Model {

    private TokenApi api;

    public PullRecordModel(TokenApi api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<PullChargeRecordBean>>> fetchChargeRecords(long request_id) {
        BaseRequestBean requestBean = new BaseRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setOffset(request_id);
        return api.pullChargeRecord(requestBean);
    }
}
