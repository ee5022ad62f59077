/*
 * Fetches one page of buckle detail records for the BuckleDetailsContract model. The caller's
 * page, type, state and day filters are copied into a BuckleDetailsRequestBean alongside the token
 * and device info, and the ApiService observable is returned unchanged.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleDetailsBean;
import net.pelvorio.app.bean.request.BuckleDetailsRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.BuckleDetailsContract;

public class BuckleDetailsRepository implements BuckleDetailsContract.Model {
    private ApiService api;

    public BuckleDetailsRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<BuckleDetailsBean>>> requestBuckleDetails(long page, int type, int state, String day) {
        BuckleDetailsRequestBean requestBean = new BuckleDetailsRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setPage(page);
        // type, state and day go one to one into the huakou type, state and time fields, and day
        // is passed as the caller's string without any parsing.
        requestBean.setHuakouType(type);
        requestBean.setHuakouState(state);
        requestBean.setHuakouTime(day);
        return api.getBuckleDetails(requestBean);
    }
}
