/*
 * Loads the data the product library tab needs from a HistoryLabelModel and hands each piece to
 * its own view method: the product types, the filter page, and the search history with labels. The
 * three loads are independent, so they can be called in any order and their replies may arrive in
 * any order. Each uses an ApiObserver bound to the view, so failures take ApiObserver's shared
 * handling. clearHistory sends one request and does nothing with the reply body.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.loan.mvp.contract.HistoryLabelContract;
import net.pelvorio.app.presenter.contract.GoToBorrowContract;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;

/**
 * Presenter of the product library tab. Search history and labels come from the same requests as
 * the loan product search.
 */
public class GoToBorrowPresenter extends BasePresenter<HistoryLabelContract.HistoryLabelModel, GoToBorrowContract.View> {

    public GoToBorrowPresenter(HistoryLabelContract.HistoryLabelModel model, GoToBorrowContract.View view) {
        super(model, view);
    }

    /**
     * The list goes straight to the view without checks, so an empty list is shown as empty.
     */
    public void getProductTypes() {
        model.loadProductTypes()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<ProductTypeBean>>(context, view) {
                    @Override
                    public void onNext(List<ProductTypeBean> productTypes) {
                        view.showProductTypes(productTypes);
                    }
                });
    }

    public void getFilters() {
        model.loadFilterPage()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<GetProductFilterPageBean>>(context, view) {
                    @Override
                    public void onNext(List<GetProductFilterPageBean> filters) {
                        view.showFilters(filters);
                    }
                });
    }

    /**
     * History and labels arrive together in one bean and reach the view in a single call.
     */
    public void getHistoryAndLabels() {
        model.loadHistoryAndLabels()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<HistoryAndLablesBean>(context, view) {
                    @Override
                    public void onNext(HistoryAndLablesBean bean) {
                        view.showHistoryAndLabels(bean);
                    }
                });
    }

    /**
     * The view clears its history tags itself; this only clears them on the server.
     */
    public void clearHistory() {
        // Unlike the loads above, this call sets its schedulers directly: the request runs on the
        // io scheduler and the reply is handled on the Android main thread.
        model.loadLabelOptions()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    // The body is ignored, but a failed request still reaches ApiObserver's error
                    // handling.
                    @Override
                    public void onNext(BaseBean bean) {
                    }
                });
    }
}
