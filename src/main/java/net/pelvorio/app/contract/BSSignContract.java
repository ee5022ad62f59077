/*
 * Joins a sign-verification View to a Model. The Model requests a code for a mobile number,
 * verifies that code with a token, cancels or waives a sign by its long id, and fetches a chat
 * key, each as an RxJava Observable of a BaseBean.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 签约验证契约接口
 * 定义显示层（View）与数据层（Model）的接口
 */
public interface BSSignContract {

    interface View extends BaseView{

        void showSignError();
        /**
         * Takes the same BSSignVerifyBean type that verifySign wraps; showSignError takes no
         * argument and so carries no detail.
         */
        void showVerifyResult(BSSignVerifyBean data);
        void showMessage(String message);

        void showLoading();
        void hideLoading();
    }
    interface Model {
        Observable<BaseBean> requestSignCode(String mobile);
        Observable<BaseBean<BSSignVerifyBean>> verifySign(String mobile,String smsCode,String token);

        /**
         * Cancel and waive both key on the long signId.
         */
        Observable<BaseBean> requestCancelSign(long signId);

        Observable<BaseBean> requestWaiveSign(long signId);

        Observable<BaseBean<ChatKeyBean>> requestChatKey();
    }
}
