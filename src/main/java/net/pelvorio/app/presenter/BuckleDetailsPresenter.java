/*
 * Loads deduction detail lists from the model and hands them to the view, and separately
 * interleaves month header items into a details list. loadBuckleDetails picks an observer by
 * channel, subscribes it to the model request and passes the received list to
 * view.showBuckleDetails. fillMonthlyDetails continues month grouping from the last counted
 * history entry and inserts the headers into the caller's list in place.
 */
package net.pelvorio.app.presenter;

import java.util.Date;
import java.util.List;

import net.pelvorio.app.bean.BuckleDetailsBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.contract.BuckleDetailsContract;

public class BuckleDetailsPresenter extends BasePresenter<BuckleDetailsContract.Model, BuckleDetailsContract.View> {

    public BuckleDetailsPresenter(BuckleDetailsContract.Model model, BuckleDetailsContract.View rootView) {
        super(model, rootView);
    }

    public void loadBuckleDetails(long channelId ,int id, int customerId, String planId) {
        // Channel 1 uses ApiObserver, which also receives the view; every other channel uses a
        // plain BaseObserver whose error path calls super and then view.showLoading.
        BaseObserver observer = (channelId == 1L)
                ?
                new ApiObserver(context,view) {

                    @Override
                    public void onNext(Object response) {
                        handleDetails((List<BuckleDetailsBean>) response);
                    }

                    public void handleDetails(List<BuckleDetailsBean> buckleDetailsBeans) {
                        view.showBuckleDetails(buckleDetailsBeans);
                    }

                }
                :
                new BaseObserver(context){
                    @Override
                    public void onNext(Object response) {
                        handleDetails((List<BuckleDetailsBean>) response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleDetails(List<BuckleDetailsBean> buckleDetailsBeans) {
                        view.showBuckleDetails(buckleDetailsBeans);
                    }

                };
        model.requestBuckleDetails(channelId,id,customerId,planId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 在明细列表中按月份插入月份标题项，并记录每个月份的条数
     */
    public void fillMonthlyDetails(List<BuckleDetailsBean> buckleDetailsBeans, List<BuckleDetailsBean> buckleHistoryBeans, List<BuckleDetailsBean> detailsBeans) {
        // 获历史记录的最后一次纪录
        String lastHistoryDate = null;
        // num is the running item count for the current month and buckleDetailsBean is the current
        // month header; both start from the newest history entry with a historyNum, so a page that
        // continues that month keeps counting from it.
        int num = 0;
        BuckleDetailsBean buckleDetailsBean = null;
        if (buckleHistoryBeans != null && !buckleHistoryBeans.isEmpty()) {
            for (int i = (buckleHistoryBeans.size() - 1); i >= 0; i--) {
                if (TextUtil.isNotBlank(buckleHistoryBeans.get(i).getHistoryNum())) {
                    buckleDetailsBean = buckleHistoryBeans.get(i);
                    // Integer.valueOf throws NumberFormatException if the stored count is not a
                    // decimal integer.
                    num = Integer.valueOf(buckleHistoryBeans.get(i).getHistoryNum());
                    lastHistoryDate = buckleHistoryBeans.get(i).getFinishTime();
                    break;
                }
            }
        }

        boolean sepceialFlag = false;
        int offset = 0;
        for (int i = 0; i < buckleDetailsBeans.size(); i++) {
            BuckleDetailsBean detailsBean = buckleDetailsBeans.get(i);
            String date = detailsBean.getFinishTime();
            // For the first item with no history, its date becomes the reference month, so a
            // header is created for it; with history, the flag marks that the history header
            // already covers that month.
            if (i == 0) {
                if (TextUtil.isEmpty(lastHistoryDate)) {
                    lastHistoryDate = date;
                } else {
                    sepceialFlag = true;
                }
            }
            Date lastDate = DateUtils.parseDate(date, "yyyy-MM");
            String newDate = DateUtils.formatDateText(lastDate, "yyyy-MM");
            // 月相同
            if (DateUtils.compareDates(newDate, lastHistoryDate, "yyyy-MM") == 0) {
                if (!sepceialFlag) {
                    buckleDetailsBean = new BuckleDetailsBean(true, DateUtils.formatDateText(DateUtils.parseDate(lastHistoryDate,"yyyy-MM"), "yyyy-MM"));
                    buckleDetailsBean.setFinalMonthAmount(buckleDetailsBeans.get(i).getFinalMonthAmount());
                    // Inserting at i + offset puts the header just before item i, provided
                    // detailsBeans starts with the same items in the same order; offset counts the
                    // headers already inserted.
                    detailsBeans.add((i + offset), buckleDetailsBean);
                    offset++;
                    sepceialFlag = true;
                }

                num++;
                buckleDetailsBean.setHistoryNum("" + num);

            } else if (buckleDetailsBean != null) {
                // Example with no history: items a1 and a2 in month A, then b1 in month B. At i=0
                // header A is inserted at index 0 with count 1, at i=1 its count rises to 2, and
                // at i=2 header B is inserted at index 3 and num restarts at 1.
                num = 1;
                buckleDetailsBean = new BuckleDetailsBean(true, DateUtils.formatDateText(DateUtils.parseDate(date,"yyyy-MM"), "yyyy-MM"));
                buckleDetailsBean.setFinalMonthAmount(buckleDetailsBeans.get(i).getFinalMonthAmount());
                detailsBeans.add((i + offset), buckleDetailsBean);
                offset++;
                lastHistoryDate = date;
                sepceialFlag = true;
            } else {
                num = 0;
            }

        }

    }

}
