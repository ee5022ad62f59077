/*
 * Submits a new contract's customer, identity, amount, period and paid-amount fields through the
 * model and reports the created contract's id to the view. The model's stream goes through
 * RetryWhenFunc, then RxSchedulers, and is consumed by an ApiObserver built from the shared
 * context and view.
 */
package net.pelvorio.app.presenter;

import net.pelvorio.app.bean.AddContractBean;
import net.pelvorio.app.rx.RetryWhenFunc;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.AddContractContract;

public class AddContractPresenter extends BasePresenter<AddContractContract.Model, AddContractContract.View> {
    public AddContractPresenter(AddContractContract.Model model, AddContractContract.View view) {
        super(model, view);
    }

    public void addContract(String customerName,
                            String phone,
                            String idCard,
                            String contractNo,
                            double amount,
                            int period,
                            double paidAmount) {
        model.addContract(customerName,
                phone,
                idCard,
                contractNo,
                amount,
                period,
                paidAmount)
                .retryWhen(new RetryWhenFunc(3, 2))
                .compose(RxSchedulers.<AddContractBean>applySchedulers())
                .subscribe(new ApiObserver<AddContractBean>(context, view) {
                    @Override
                    public void onNext(AddContractBean bean) {
                        // Only the contract id reaches the view; the rest of the returned bean is
                        // not used here.
                        view.showContractAdded(bean.getContractId());
                    }
                });

    }
}
