/*
 * Declares a model that fetches one incoming record by its numeric id as an observable, and a view
 * that shows the returned detail bean.
 */
package net.pelvorio.app.loan.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.IncomingDetailBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 进件详情mvp
 */
public interface IncomingDetailContract {
    interface IncomingDetailModel {
        /**
         * 获取进件详情
         */
        Observable<BaseBean<IncomingDetailBean>> loadIncomingDetail(long id);
    }

    interface IncomingDetailView extends BaseView {
        /**
         * 展示进件详情数据
         */
        void showIncomingDetail(IncomingDetailBean incomingDetailBean);

    }
}
