/*
 * Drives the bank screens: each request method starts one model call and passes the returned bean
 * to one view method. Each call is scheduled either through RxSchedulers or on the io scheduler
 * with results on the Android main thread. Unbind and bind replies are BaseBean wrappers checked
 * in onNext, and a failed status is turned into an ApiException. Balance history arrives page by
 * page, and mergeHistoryByMonth places month headers into a caller-supplied list, carrying the
 * running count on from entries already loaded.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.bean.BankQueryIdBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.PullChargeBean;
import net.pelvorio.app.bean.QueryBalanceHistoryBean;
import net.pelvorio.app.bean.StateByOrderNoBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.contract.BankPullChargeContract;

public class BankPresenter extends BasePresenter<BankPullChargeContract.Model, BankPullChargeContract.View> {

    public BankPresenter(BankPullChargeContract.Model model, BankPullChargeContract.View view){
        super(model, view);
    }

    public void requestQueryId(String bankName, String bankNo, String phone, String idCardNo, String smsCode, long verInfo){
        model.requestBankQueryId(bankName, bankNo, phone, idCardNo, smsCode, verInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BankQueryIdBean>(context, view) {

                    @Override
                    public void onNext(BankQueryIdBean bean) {
                        // Only the query id from the reply is shown, through showMessage.
                        view.showMessage(bean.getQueryId());
                    }
                });
    }

    public void loadBankInfo(String bankNo){
        model.requestBankInfo(bankNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BankInfoDetailBean>() {
                    // A plain Observer with empty callbacks is used here, so only a successful
                    // reply reaches the view; an error or completion produces no view call.
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(BankInfoDetailBean bank) {
                        view.showBankInfo(bank);
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    public void verifyBankInfo(String bankNo){
        model.requestBankUnbind(bankNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // A success produces no view call. A failed status is packed with its
                        // message into an ApiException and handed to this observer's own onError,
                        // so it follows the same handling as an error raised by the stream.
                        if(!bean.success()){
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    public void submitBankInfo(String bankCode, String bankNo, String bankPhone){
        model.requestBankBind(bankCode, bankNo, bankPhone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Same check as in verifyBankInfo: nothing is shown on success, and a
                        // failed status goes to onError as an ApiException.
                        if(!bean.success()){
                            Observable.error(new ApiException(bean.getStatus(), bean.getMessage()));
                            onError(new ApiException(bean.getStatus(), bean.getMessage()));
                        }
                    }
                });
    }

    public void loadBalanceHistory(long pageIndex, long taskId){
        BaseObserver<List<QueryBalanceHistoryBean>> pageObserver;

        // Page 1 uses an ApiObserver that also receives the view; later pages use a BaseObserver
        // built from the context alone.
        if(pageIndex == 1){
            pageObserver = new ApiObserver<List<QueryBalanceHistoryBean>>(context, view) {
                @Override
                public void onNext(List<QueryBalanceHistoryBean> list) {
                    view.showBalanceHistory(list);
                }
            };
        }else{
            // For later pages an error first runs BaseObserver's handling and then hides the
            // loading indicator, and completion does nothing.
            pageObserver = new BaseObserver<List<QueryBalanceHistoryBean>>(context) {
                @Override
                public void onNext(List<QueryBalanceHistoryBean> list) {
                    view.showBalanceHistory(list);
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

        model.requestBalanceHistory(pageIndex, taskId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(pageObserver);
    }

    // Inserts a month header into dstList before each new month and counts the items under it
    public void mergeHistoryByMonth(List<QueryBalanceHistoryBean> items, List<QueryBalanceHistoryBean> localData, List<QueryBalanceHistoryBean> dstList){
        // currWrapBean is the header whose count is being raised, historyTime is the month text it
        // groups, and currCount is the number of items counted under it so far.
        QueryBalanceHistoryBean currWrapBean = null;
        String historyTime = null;
        int currCount = 0;

        if(localData != null && !localData.isEmpty()){
            // Walks from the end toward index 0 and stops at the first entry with a count, so the
            // last one in the list wins.
            for(int idx = localData.size() - 1; idx >= 0; idx--){
                if(TextUtil.isNotBlank(localData.get(idx).getHistoryNum())){
                    currWrapBean = localData.get(idx);
                    // The stored count must be decimal digits, or Integer.valueOf throws
                    // NumberFormatException; entries with a blank count are skipped by the check
                    // above.
                    currCount = Integer.valueOf(localData.get(idx).getHistoryNum());
                    historyTime = localData.get(idx).getQueryTime();
                    break;
                }
            }
        }

        // hasHeader says whether the current month already has a header; increaseHeader counts
        // headers inserted by this call. Insert positions assume dstList holds this page's items
        // from index 0, in the same order.
        boolean hasHeader = false;
        int increaseHeader = 0;
        for(int idx = 0; idx < items.size(); idx++){
            QueryBalanceHistoryBean historyBean = items.get(idx);
            String queryTime = historyBean.getQueryTime();

            // Only the first item decides the start: with no header carried over, its own time
            // becomes the month to match; with one carried over, that header continues and no new
            // one is added for its month.
            if(idx == 0){
                if(TextUtil.isEmpty(historyTime)){
                    historyTime = queryTime;
                }else{
                    // For example, if the last counted entry in localData has count 3 and month A,
                    // and the first item is also in A, that header object is updated in place to 4
                    // instead of a second header being added.
                    hasHeader = true;
                }
            }

            // Only the year and month count: the item's time is reduced to yyyy-MM before being
            // compared with historyTime.
            if(DateUtils.compareDates(DateUtils.formatDateText(DateUtils.parseDate(queryTime, "yyyy-MM"), "yyyy-MM"), historyTime, "yyyy-MM") == 0){
                if(!hasHeader){
                    currWrapBean = new QueryBalanceHistoryBean(true, DateUtils.formatDateText(DateUtils.parseDate(historyTime, "yyyy-MM"), "yyyy-MM"));
                    dstList.add(idx + increaseHeader, currWrapBean);
                    increaseHeader = increaseHeader + 1;

                    hasHeader = true;
                }

                // Example with no localData and items in months A, A, B: a header for A goes to
                // index 0 and its count becomes 1 then 2; B then gets a header at index 3, giving
                // header A, item, item, header B, item.
                currCount = currCount + 1;
                currWrapBean.setHistoryNum(currCount + "");
            }else{
                if(currWrapBean != null){
                    // Incremented after inserting, so the new header lands at idx plus the
                    // previous headers, e.g. idx 3 with one earlier header goes to index 4.
                    currWrapBean = new QueryBalanceHistoryBean(true, DateUtils.formatDateText(DateUtils.parseDate(queryTime, "yyyy-MM"), "yyyy-MM"));
                    dstList.add(idx + increaseHeader, currWrapBean);
                    increaseHeader = increaseHeader + 1;

                    // The new month becomes the one to match, and the count restarts at 1,
                    // covering the item just seen.
                    historyTime = queryTime;
                    currCount = 1;
                    hasHeader = true;
                }else{
                    // Reached only when no header exists yet, so there is nothing to count under.
                    currCount = 0;
                }
            }
        }
    }

    public void loadChargeState(String orderNo){
        model.requestOrderState(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<StateByOrderNoBean>(context, view) {
                    @Override
                    public void onNext(StateByOrderNoBean bean) {
                        // Only the charge state from the reply is passed on, through showCode.
                        view.showCode(bean.getChargeState());
                    }
                });
    }

    public void pullCharge(String orderNo){
        model.requestPullCharge(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<PullChargeBean>(context, view) {
                    @Override
                    public void onNext(PullChargeBean bean) {
                        view.showPullCharge(bean);
                    }
                });
    }

}
