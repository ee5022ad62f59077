/*
 * Fetches the most recent messages from the model and hands the whole list to the view once it
 * arrives, with threading from RxSchedulers and error handling left to ApiObserver.
 */
package net.pelvorio.app.presenter;

import java.util.List;

import net.pelvorio.app.bean.MessageLatestBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.contract.MessageLatestContract;

public class MessagePresenter extends BasePresenter<MessageLatestContract.Model, MessageLatestContract.View> {
    public MessagePresenter(MessageLatestContract.Model model, MessageLatestContract.View view) {
        super(model, view);
    }

    public void loadLatestMessages() {
        model.requestLatestMessages()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<MessageLatestBean>>(context, view) {
                    @Override
                    public void onNext(List<MessageLatestBean> list) {
                        // The list is passed as received; nothing here filters, sorts or checks it
                        // for being empty.
                        view.showLatestMessages(list);
                    }
                });
    }
}
