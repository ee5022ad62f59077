/*
 * Declares a view that shows progress and a list of charge records, and a model that fetches that
 * list wrapped in BaseBean for a numeric request_id.
 */
package net.pelvorio.app.discounts.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.PullChargeRecordBean;
import net.pelvorio.app.ui.BaseView;

public interface PullRecordContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface ChargeRecordView extends BaseView {

        void showProgress();

        void showChargeRecords(List<PullChargeRecordBean> list);
    }

    interface Model {

        Observable<BaseBean<List<PullChargeRecordBean>>> fetchChargeRecords(long request_id);

    }

}
