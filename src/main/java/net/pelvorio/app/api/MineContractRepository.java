/*
 * Loads the user's contracts from ApiService.listContracts one batch at a time, positioned by an
 * offset rather than a page number.
 */
package net.pelvorio.app.api;

import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MineContractBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MineContractListContract;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;

import io.reactivex.Observable;

public class MineContractRepository implements MineContractListContract.Model {

    private ApiService api;

    public MineContractRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<MineContractBean>>> requestContracts(long offset) {
        BaseRequestBean bean = new BaseRequestBean();
        bean.setToken(TokenHelper.getToken());
        bean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // offset is passed through unchanged. Unlike the paging repositories, this sets no page or
        // page size.
        bean.setOffset(offset);
        return api.listContracts(bean);
    }
}
