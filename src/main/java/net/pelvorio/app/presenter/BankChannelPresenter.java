/*
 * Fetches the list of bank channels from the model and gives it to the view's showBankChannels.
 * The request is composed with RxSchedulers, and the ApiObserver is also handed the context and
 * the view; within this class the view is called only when a list is delivered.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.BankChannelInfoBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.BankChannelContract;

public class BankChannelPresenter extends BasePresenter<BankChannelContract.Model, BankChannelContract.View> {

    public BankChannelPresenter(BankChannelContract.Model model, BankChannelContract.View view){
        super(model, view);
    }

    public void loadBankChannels(){
        model.requestBankChannels()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<BankChannelInfoBean>>(context, view) {
                    @Override
                    public void onNext(List<BankChannelInfoBean> bean) {
                        view.showBankChannels(bean);
                    }
                });
    }

}
