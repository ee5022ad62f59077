/*
 * Joins a Model whose parameterless call yields the latest messages as a list of MessageLatestBean
 * to a View that shows that list.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MessageLatestBean;
import net.pelvorio.app.ui.BaseView;

public interface MessageLatestContract {

    interface View extends BaseView {
        void showLatestMessages(List<MessageLatestBean> messages);
    }

    interface Model {
        Observable<BaseBean<List<MessageLatestBean>>> requestLatestMessages();
    }
}
