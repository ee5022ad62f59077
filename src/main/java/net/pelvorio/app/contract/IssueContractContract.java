/*
 * Pairs an issue-contract screen with the calls that fetch a chat key and act on one signing:
 * sending the contract, sending a voice check, waiving it, or moving the process on.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.ui.BaseView;

public interface IssueContractContract {

    interface View extends BaseView{
        /**
         * The contract and voice-check results reach the View as raw BaseBean, not unwrapped.
         */
        public void showContractSent(BaseBean data);
        public void showMessage(String message);
        public void showVoiceSent(BaseBean data);
        void hideLoading();
        void showOperationResult(BaseBean data);
    }
    interface Model {
        /**
         * This is the only call with a typed BaseBean, so its ChatKeyBean can be read without a
         * cast; the others return a raw BaseBean.
         */
        public Observable<BaseBean<ChatKeyBean>> requestChatKey();

        /**
         * Send contract, send voice, waive sign and sign process all take the same long uId and return plain
         * BaseBean.
         */
        public Observable<BaseBean> requestSendContract(long uId);
        public Observable<BaseBean> requestSendVoice(long uId);
        public Observable<BaseBean> requestWaiveSign(long uId);
        public Observable<BaseBean> requestSignProcess(long uId);
    }
}
