/*
 * Gathers the user's own info, a CustomerServiceWeChatBean, a chat key and the unread customer
 * count, each from a parameterless Model call. The View's showUnreadCount takes a plain int, so
 * the count must be taken out of the UnreadCustomerCountBean before it is passed.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.CustomerServiceWeChatBean;
import net.pelvorio.app.bean.MineUserInfoBean;
import net.pelvorio.app.bean.UnreadCustomerCountBean;
import net.pelvorio.app.ui.BaseView;

public interface MineInfoContract {

    interface View extends BaseView {
        void showUnreadCount(int count);
        void showWeChat(CustomerServiceWeChatBean data);
        void showUserInfo(MineUserInfoBean data);
        void showMessage(String message);
    }
    interface Model {
        public Observable<BaseBean<MineUserInfoBean>> requestUserInfo();
        public Observable<BaseBean<CustomerServiceWeChatBean>> requestWeChat();
        public Observable<BaseBean<ChatKeyBean>> requestChatKey();
        public Observable<BaseBean<UnreadCustomerCountBean>> requestUnreadCount();
    }
}
