/*
 * Loads law, house and query-history data through the model for the house query screens and hands
 * each reply to the view. The three history loaders choose a different observer for page 1 than
 * for later pages. mergeHistoryByMonth groups a page under month headers by search time, which
 * loadSearchHistory fills in before its list reaches the view.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.HouseResultBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.QueryHistoryBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.contract.HouseQueryContract;

public class QueryPresenter extends BasePresenter<HouseQueryContract.Model, HouseQueryContract.View> {

    public QueryPresenter(HouseQueryContract.Model model, HouseQueryContract.View view){
        super(model, view);
    }

    public void loadQueryHistory(long pageIndex, String lawNo, String idCardNo){
        BaseObserver<List<QueryHistoryBean>> pageObserver;

        // Page 1 uses an ApiObserver that also receives the view; later pages use a BaseObserver
        // made from the context alone.
        if(pageIndex == 1){
            pageObserver = new ApiObserver<List<QueryHistoryBean>>(context, view) {
                @Override
                public void onNext(List<QueryHistoryBean> list) {
                    view.showQueryHistory(list);
                }
            };
        }else{
            pageObserver = new BaseObserver<List<QueryHistoryBean>>(context) {
                @Override
                public void onNext(List<QueryHistoryBean> list) {
                    view.showQueryHistory(list);
                }

                // An error on a later page runs BaseObserver's handling first, then hides the
                // loading indicator; completion does nothing.
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.hideLoading();
                }

                @Override
                public void onComplete() {
                }
            };
        }
        model.requestQueryHistory(pageIndex, lawNo, idCardNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(pageObserver);
    }

    /**
     * Same paging as loadQueryHistory, with startDate and endDate passed on to the filtered
     * request.
     */
    public void loadQueryHistoryRange(long pageIndex, String lawNo, String idCardNo, String startDate, String endDate){
        BaseObserver<List<QueryHistoryBean>> pageObserver;

        if(pageIndex == 1){
            pageObserver = new ApiObserver<List<QueryHistoryBean>>(context, view) {
                @Override
                public void onNext(List<QueryHistoryBean> list) {
                    view.showQueryHistory(list);
                }
            };
        }else{
            pageObserver = new BaseObserver<List<QueryHistoryBean>>(context) {
                @Override
                public void onNext(List<QueryHistoryBean> list) {
                    view.showQueryHistory(list);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.hideLoading();
                }

                @Override
                public void onComplete() {
                }
            };
        }
        model.requestQueryHistoryFiltered(pageIndex, lawNo, idCardNo, startDate, endDate)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(pageObserver);
    }

    public void loadLawInfo(String lawNo){
        model.requestLaw(lawNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<LawBean>(context, view) {
                    @Override
                    public void onNext(LawBean bean) {
                        view.showLawResult(bean);
                    }
                });
    }

    /**
     * idCardNo comes before lawNo here, unlike in loadQueryHistory, and both are passed in that
     * order to requestQueryHistoryPage.
     */
    public void loadSearchHistory(long pageIndex, String idCardNo, String lawNo) {
        BaseObserver<List<QueryHistoryBean>> pageObserver;

        if(pageIndex == 1){
            pageObserver = new ApiObserver<List<QueryHistoryBean>>(context, view) {
                @Override
                public void onNext(List<QueryHistoryBean> list) {
                    // Each bean's searchTime is overwritten with its evaluateTime before display,
                    // so mergeHistoryByMonth, which groups by searchTime, groups these items by
                    // evaluate time.
                    for (QueryHistoryBean bean : list) {
                        bean.setSearchTime(bean.getEvaluateTime());
                    }
                    view.showQueryHistory(list);
                }
            };
        }else{
            pageObserver = new BaseObserver<List<QueryHistoryBean>>(context) {
                @Override
                public void onNext(List<QueryHistoryBean> list) {
                    for (QueryHistoryBean bean : list) {
                        bean.setSearchTime(bean.getEvaluateTime());
                    }
                    view.showQueryHistory(list);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.hideLoading();
                }

                @Override
                public void onComplete() {
                }
            };
        }

        model.requestQueryHistoryPage(pageIndex, idCardNo, lawNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(pageObserver);
    }

    public void loadHouseResult(String lawNo){
        model.requestHouse(lawNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HouseResultBean>(context, view) {
                    @Override
                    public void onNext(HouseResultBean bean) {
                        view.showHouseResult(bean);
                    }
                });
    }

    // Inserts a month header into dstList before each new month and counts the items under it
    public void mergeHistoryByMonth(List<QueryHistoryBean> items, List<QueryHistoryBean> localData, List<QueryHistoryBean> dstList){
        // currWrapBean is the header being counted, historyTime is the month text it covers, and
        // currCount is its item total so far.
        QueryHistoryBean currWrapBean = null;
        String historyTime = null;
        int currCount = 0;

        if(localData != null && !localData.isEmpty()){
            // Search time, not query time, is the grouping key here; the latest entry with a
            // count sets the starting header.
            for(int idx = localData.size() - 1; idx >= 0; idx--){
                if(TextUtil.isNotBlank(localData.get(idx).getHistoryNum())){
                    currWrapBean = localData.get(idx);
                    // Integer.valueOf throws NumberFormatException if the stored count is not a
                    // decimal integer.
                    currCount = Integer.valueOf(localData.get(idx).getHistoryNum());
                    historyTime = localData.get(idx).getSearchTime();
                    break;
                }
            }
        }

        boolean hasHeader = false;
        // increaseHeader counts headers this call has inserted, so idx plus it is the item's index
        // in dstList when dstList starts with this page's items in order.
        int increaseHeader = 0;
        for(int idx = 0; idx < items.size(); idx++){
            QueryHistoryBean historyBean = items.get(idx);
            String queryTime = historyBean.getSearchTime();

            // The first item either sets the month from its own search time or, when localData
            // supplied a header, continues that header without adding another.
            if(idx == 0){
                if(TextUtil.isEmpty(historyTime)){
                    historyTime = queryTime;
                }else{
                    hasHeader = true;
                }
            }

            // Months are compared after reducing the item's search time to yyyy-MM, so the day and
            // time are ignored.
            if(DateUtils.compareDates(DateUtils.formatDateText(DateUtils.parseDate(queryTime, "yyyy-MM"), "yyyy-MM"), historyTime, "yyyy-MM") == 0){
                if(!hasHeader){
                    currWrapBean = new QueryHistoryBean(true, DateUtils.formatDateText(DateUtils.parseDate(historyTime, "yyyy-MM"), "yyyy-MM"));
                    dstList.add(idx + increaseHeader, currWrapBean);
                    increaseHeader = increaseHeader + 1;

                    hasHeader = true;
                }

                // Example with no localData and search times in months A, A, B: header A goes to
                // index 0 and counts 1, then 2; header B is inserted at index 3.
                currCount = currCount + 1;
                currWrapBean.setHistoryNum(currCount + "");
            }else{
                if(currWrapBean != null){
                    // Increased after inserting, so the header is placed at idx plus earlier
                    // headers.
                    currWrapBean = new QueryHistoryBean(true, DateUtils.formatDateText(DateUtils.parseDate(queryTime, "yyyy-MM"), "yyyy-MM"));
                    dstList.add(idx + increaseHeader, currWrapBean);
                    increaseHeader = increaseHeader + 1;

                    // The new month is now the one to match, and the count restarts at 1 for the
                    // item just seen.
                    historyTime = queryTime;
                    currCount = 1;
                    hasHeader = true;
                }else{
                    // Reached only while no header exists, so nothing is counted.
                    currCount = 0;
                }
            }
        }
    }

}
