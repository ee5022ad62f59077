/*
 * Fetches monthly analysis records from the model and passes them to the view, with the error
 * handling picked by the status argument. Status 1 subscribes an ApiObserver built with the view.
 * Any other status uses a plain BaseObserver whose onError also calls showEmptyState. Both paths
 * run the request through RxSchedulers.applySchedulers before subscribing.
 */
package net.pelvorio.app.loan.mvp.presenter;

import java.util.List;

import net.pelvorio.app.bean.MouthAnalysisBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.loan.mvp.contract.MouthAnalysisContract;
import net.pelvorio.app.presenter.BasePresenter;

public class MonthAnalysisPresenter extends BasePresenter<MouthAnalysisContract.MouthAnalysisModel, MouthAnalysisContract.MouthAnalysisView> {

    public MonthAnalysisPresenter(MouthAnalysisContract.MouthAnalysisModel model, MouthAnalysisContract.MouthAnalysisView view) {
        super(model, view);
    }

    public void loadMonthAnalysis(long status) {

        BaseObserver observer;
        // Only a status of exactly 1 takes this branch; every other value, including 0 and
        // negatives, takes the BaseObserver branch.
        if (status == 1) {
            observer = new ApiObserver(context, view) {
                @Override
                public void onNext(Object value) {
                    // The raw List cast is unchecked, so a wrong element type fails only when the
                    // view reads a record.
                    showMonthAnalysis((List) value);
                }

                public void showMonthAnalysis(List<MouthAnalysisBean> records) {
                    MonthAnalysisPresenter.this.view.showMonthlyAnalysis(records);
                }
            };
        } else {
            observer = new BaseObserver(context) {
                @Override
                public void onNext(Object value) {
                    showMonthAnalysis((List) value);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    MonthAnalysisPresenter.this.view.showEmptyState();
                }

                public void showMonthAnalysis(List<MouthAnalysisBean> records) {
                    MonthAnalysisPresenter.this.view.showMonthlyAnalysis(records);
                }

                // Left empty, so the end of the stream makes no view call.
                @Override
                public void onComplete() {

                }
            };
        }
        model.loadMonthlyAnalysis(status)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

}
