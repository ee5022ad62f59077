/*
 * Serves house queries: the law for a city, a history of past queries, and one house result by
 * String id. History comes three ways: by user with type and address, by user with extra
 * check-status and report-number filters, and by page with a token. All three yield lists of
 * QueryHistoryBean.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.QueryHistoryBean;
import net.pelvorio.app.ui.BaseView;

public interface HouseQueryContract {

    interface View extends BaseView{
        void showQueryHistory(List<QueryHistoryBean> data);

        void hideLoading();

        void showHouseResult(HouseResultBean data);

        void showLawResult(LawBean data);
    }
    interface Model {

        public Observable<BaseBean<LawBean>> requestLaw(String city);

        public Observable<BaseBean<List<QueryHistoryBean>>> requestQueryHistory(long uId,
                                                                                      String type,
                                                                                      String address);

        /**
         * Address comes before type here, the reverse of requestQueryHistory, so positional
         * arguments must be passed with care.
         */
        public Observable<BaseBean<List<QueryHistoryBean>>> requestQueryHistoryFiltered(long uId,
                                                                                              String address,
                                                                                              String type,
                                                                                              String checkStatus,
                                                                                              String reportNumber);

        public Observable<BaseBean<HouseResultBean>>
        requestHouse(String id);

        /**
         * The page number is a long while the page size is a String.
         */
        public Observable<BaseBean<List<QueryHistoryBean>>> requestQueryHistoryPage(long pageNo,
                                                                                      String Token,
                                                                                      String pageSize);
    }
}
