/*
 * Pairs a view whose only added callback is a loading indicator with an API that has a single
 * call.
 */
package net.pelvorio.app.signbuckle.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.ui.BaseView;

public interface BucklePlanContract {
    interface BucklePlanView extends BaseView {
        void showLoading();
    }

    interface BucklePlanApi {
        /**
         * Turns one create request bean into an RxJava Observable of a BaseBean wrapping a
         * BuckleSettingBean; nothing happens until something subscribes.
         */
        Observable<BaseBean<BuckleSettingBean>> createPlan(BucklePlanCreateRequestBean request);
    }
}
