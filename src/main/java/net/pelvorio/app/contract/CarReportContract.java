/*
 * Fetches a car report by its vin string and the evaluation history, either by id and token or
 * page by page with a token. The View receives the report bean and the history list through
 * separate show methods.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.EvaluateHixtoryBean;
import net.pelvorio.app.bean.GetCarReportBean;
import net.pelvorio.app.ui.BaseView;

public interface CarReportContract {

    interface View extends BaseView{
        void showEvaluateHistory(List<EvaluateHixtoryBean> data);
        void showCarReport(GetCarReportBean data);

    }
    interface Model {

        Observable<BaseBean<GetCarReportBean>> requestCarReport(String vin);

        /**
         * Both history calls need the token, and the paged one passes page number and page size as
         * Strings rather than numbers.
         */
        Observable<BaseBean<List<EvaluateHixtoryBean>>> requestEvaluateHistory(String id,
                                                                                   String token);

        Observable<BaseBean<List<EvaluateHixtoryBean>>> requestEvaluateHistoryByPage(String pageNo,
                                                                                   String pageSize,
                                                                                   String token);
    }
}
