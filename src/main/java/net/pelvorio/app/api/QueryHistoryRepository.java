/*
 * Provides the house query contract's model with five ApiService calls: three paged history lists
 * and two detail lookups by string id. The paged calls take page as a long and turn it into a
 * string before storing it in InquireQueryRequestBean, while pageSize and the filters arrive as
 * strings already. Every request carries the token and device info read when the method is called,
 * and each method returns the service observable untouched.
 */
package net.pelvorio.app.api;

import java.util.List;

import io.reactivex.Observable;
import net.pelvorio.app.BSApplication;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.QueryHistoryBean;
import net.pelvorio.app.bean.request.IdStringRequestBean;
import net.pelvorio.app.bean.request.InquireQueryRequestBean;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.contract.HouseQueryContract;

public class QueryHistoryRepository implements HouseQueryContract.Model {
    private ApiService api;

    public QueryHistoryRepository(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<BaseBean<List<QueryHistoryBean>>> requestQueryHistory(long page, String pageSize, String type) {
        InquireQueryRequestBean requestBean = new InquireQueryRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        // Concatenating with an empty string turns the long page into its decimal text, so page 2
        // is sent as "2".
        requestBean.setPage(page + "");
        requestBean.setPageSize(pageSize);
        requestBean.setType(type);
        return api.getSearchLogs(requestBean);
    }

    @Override
    public Observable<BaseBean<List<QueryHistoryBean>>> requestQueryHistoryFiltered(long page, String pageSize, String realName, String idCard, String type) {
        InquireQueryRequestBean requestBean = new InquireQueryRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setPage(page + "");
        requestBean.setPageSize(pageSize);
        requestBean.setType(type);
        // This adds realName and idCard to the paged query and targets getInfoByName instead of
        // getSearchLogs, while type is still sent.
        requestBean.setRealName(realName);
        requestBean.setIdCard(idCard);
        return api.getInfoByName(requestBean);
    }

    @Override
    public Observable<BaseBean<LawBean>> requestLaw(String id) {
        IdStringRequestBean requestBean = new IdStringRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setId(id);
        // The id string is forwarded as-is to getCreditDetails, whose reply is typed as a LawBean.
        return api.getCreditDetails(requestBean);
    }

    @Override
    public Observable<BaseBean<List<QueryHistoryBean>>> requestQueryHistoryPage(long page, String pageSize, String keyword) {
        InquireQueryRequestBean requestBean = new InquireQueryRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setPage(page + "");
        requestBean.setPageSize(pageSize);
        // keyword takes the place of the type filter used by the other paged calls, and the
        // request goes to getHouseEvaluateHistory.
        requestBean.setKeyword(keyword);
        return api.getHouseEvaluateHistory(requestBean);
    }

    @Override
    public Observable<BaseBean<HouseResultBean>> requestHouse(String id) {
        IdStringRequestBean requestBean = new IdStringRequestBean();
        requestBean.setToken(TokenHelper.getToken());
        requestBean.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
        requestBean.setId(id);
        // This has the same IdStringRequestBean shape as requestLaw, but it calls getEvaluateOrder
        // and expects a HouseResultBean.
        return api.getEvaluateOrder(requestBean);
    }
}
