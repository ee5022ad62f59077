/*
 * Pages through messages by an int page and a long user id, sends a read request for a long id,
 * and posts an int-typed action. The View can show the list, an empty state or loading.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.MessageInfoBean;
import net.pelvorio.app.ui.BaseView;

public interface MessageInfoContract {

    interface View extends BaseView {
        void showMessages(List<MessageInfoBean> data);

        void showLoading();

        void showEmpty();

        void hideLoading();
    }
    interface Model {
        Observable<BaseBean<List<MessageInfoBean>>> requestMessages(int pageO, long userId);

        Observable<BaseBean> requestMessageAction(int type);

        Observable<BaseBean> requestMessageRead(long uId);
    }
}
