/*
 * Pairs the policy view with its model. loadPolicies fetches a user's policy list as an Observable
 * of BaseBean, and requestPolicy acts on a single policy id. The view can show the list, a count
 * or an empty state.
 */
package net.pelvorio.app.mine.mvp.contract;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MinePolicyBean;
import net.pelvorio.app.ui.BaseView;

public interface PolicyContract {
    interface PolicyView extends BaseView {
        void showPolicies(List<MinePolicyBean> policies);
        void showPolicyState(int count);

        void showEmptyState();
    }

    interface PolicyModel {
        Observable<BaseBean<List<MinePolicyBean>>> loadPolicies(long userId);
        /**
         * Unlike loadPolicies, the result is a raw BaseBean with no typed payload.
         */
        Observable<BaseBean> requestPolicy(long policyId);
    }
}
