/*
 * Loads a car report and evaluation histories through the model, hands each reply to the view, and
 * groups a history page under month headers. Both history requests end in showEvaluateHistory, so
 * the view receives lists from either source the same way. mergeHistoryByMonth uses only its
 * arguments and locals, running on the calling thread, and inserts headers keyed on each bean's
 * query time into the caller's list.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.EvaluateHixtoryBean;
import net.pelvorio.app.bean.GetCarReportBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.contract.CarReportContract;

public class CarReportPresenter extends BasePresenter<CarReportContract.Model, CarReportContract.View> {

    public CarReportPresenter(CarReportContract.Model model, CarReportContract.View view){
        super(model, view);
    }

    public void loadCarReport(String reportNo){
        model.requestCarReport(reportNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<GetCarReportBean>(context, view) {
                    @Override
                    public void onNext(GetCarReportBean bean) {
                        view.showCarReport(bean);
                    }
                });
    }

    public void loadEvaluateHistory(String vin, String plateNo){
        model.requestEvaluateHistory(vin, plateNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<EvaluateHixtoryBean>>(context, view) {
                    @Override
                    public void onNext(List<EvaluateHixtoryBean> bean) {
                        view.showEvaluateHistory(bean);
                    }
                });
    }

    public void loadEvaluateHistoryRange(String startDate, String endDate, String evaluateState){
        // The date range and evaluation state go to the paged request; the reply is shown with the
        // same view method as loadEvaluateHistory.
        model.requestEvaluateHistoryByPage(startDate, endDate, evaluateState)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<EvaluateHixtoryBean>>(context, view) {
                    @Override
                    public void onNext(List<EvaluateHixtoryBean> beans) {
                        view.showEvaluateHistory(beans);
                    }
                });
    }

    // Inserts a month header into dstList before each new month and counts the items under it
    public void mergeHistoryByMonth(List<EvaluateHixtoryBean> items, List<EvaluateHixtoryBean> localData, List<EvaluateHixtoryBean> dstList){
        // Running state: the header being counted, the month it stands for, and how many items it
        // covers so far.
        EvaluateHixtoryBean currWrapBean = null;
        String historyTime = null;
        int currCount = 0;

        if(localData != null && !localData.isEmpty()){
            // The last entry in localData with a non-blank count sets the running header,
            // count and month.
            for(int idx = localData.size() - 1; idx >= 0; idx--){
                if(TextUtil.isNotBlank(localData.get(idx).getHistoryNum())){
                    currWrapBean = localData.get(idx);
                    // A count that is not a decimal integer makes Integer.valueOf throw
                    // NumberFormatException.
                    currCount = Integer.valueOf(localData.get(idx).getHistoryNum());
                    historyTime = localData.get(idx).getQueryTime();
                    break;
                }
            }
        }

        boolean hasHeader = false;
        // increaseHeader is how many headers this call has inserted; adding it to idx gives the
        // item's position in dstList, provided dstList starts with this page's items in order.
        int increaseHeader = 0;
        for(int idx = 0; idx < items.size(); idx++){
            EvaluateHixtoryBean historyBean = items.get(idx);
            String queryTime = historyBean.getQueryTime();

            // If localData supplied a header, the first item continues it and no header is added
            // for that month; otherwise the first item's time sets the month.
            if(idx == 0){
                if(TextUtil.isEmpty(historyTime)){
                    historyTime = queryTime;
                }else{
                    hasHeader = true;
                }
            }

            // Months are compared in yyyy-MM form, so items on different days of one month share a
            // header.
            if(DateUtils.compareDates(DateUtils.formatDateText(DateUtils.parseDate(queryTime, "yyyy-MM"), "yyyy-MM"), historyTime, "yyyy-MM") == 0){
                if(!hasHeader){
                    currWrapBean = new EvaluateHixtoryBean(true, DateUtils.formatDateText(DateUtils.parseDate(historyTime, "yyyy-MM"), "yyyy-MM"));
                    dstList.add(idx + increaseHeader, currWrapBean);
                    increaseHeader = increaseHeader + 1;
                    hasHeader = true;
                }

                // Example: localData ends with a header counted 2 for month A, and the items are A
                // then B. Item 0 raises that header to 3 in place; item 1 gets a new header for B
                // at index 1.
                currCount = currCount + 1;
                currWrapBean.setHistoryNum(currCount + "");
            }else{
                if(currWrapBean != null){
                    // Counted after inserting, so the header goes at idx plus earlier headers.
                    currWrapBean = new EvaluateHixtoryBean(true, DateUtils.formatDateText(DateUtils.parseDate(queryTime, "yyyy-MM"), "yyyy-MM"));
                    dstList.add(idx + increaseHeader, currWrapBean);
                    increaseHeader = increaseHeader + 1;

                    historyTime = queryTime;
                    currCount = 1;
                    hasHeader = true;
                }else{
                    currCount = 0;
                }
            }
        }
    }
}
