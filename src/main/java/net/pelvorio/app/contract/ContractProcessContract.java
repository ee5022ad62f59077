/*
 * Fetches, confirms or cancels a contract by its Long id through RxJava Observables of BaseBean.
 * Only the fetch carries typed data.
 */
package net.pelvorio.app.contract;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ContractProcessBean;
import net.pelvorio.app.ui.BaseView;

public interface ContractProcessContract {

    /**
     * contractId is a boxed Long, so callers can pass null where a primitive would not allow it.
     */
    interface Api {
        /**
         * 获取合同套餐详情
         * @param contractId 合同id
         */
        io.reactivex.Observable<BaseBean<ContractProcessBean>> getContractProcess (Long contractId);

        /**
         * 客户确认合同
         * @param contractId 合同id
         */
        io.reactivex.Observable<BaseBean> confirmContract (Long contractId);

        /**
         * 客户取消合同
         * @param contractId 合同id
         */
        io.reactivex.Observable<BaseBean> cancelContract (Long contractId);
    }

    /**
     * The View gets an int step rather than the ContractProcessBean, so turning the bean into a
     * step happens outside these interfaces. showEmpty takes no argument.
     */
    interface View extends BaseView {

        /**
         * 套餐流程展示
         */
        void showProcessStep (int step);

        void showEmpty();

    }


}
