package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.ui.BaseView;

public interface ChatContract {

    interface View extends BaseView{
        /**
         * Chat key and chat status reach the View as raw BaseBean, not unwrapped.
         */
        public void showChatKey(BaseBean data);
        public void showMessage(String message);
        public void showChatStatus(BaseBean data);
        void hideLoading();
        void showOperationResult(BaseBean data);
    }
    interface Model {
        public Observable<BaseBean<ChatKeyBean>> requestChatKey();

        /**
         * Enable, disable, mark-read and recall all take the same long uId and return plain
         * BaseBean.
         */
        public Observable<BaseBean> requestEnableChat(long uId);
        public Observable<BaseBean> requestDisableChat(long uId);
        public Observable<BaseBean> requestMarkRead(long uId);
        public Observable<BaseBean> requestRecall(long uId);
    }
}
