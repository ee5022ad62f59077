/*
 * Drives signing by SMS. The Model sends an SMS for a mobile and a sign id, verifies the entered
 * code against both, waives a sign and fetches a chat key. Its typed BaseBean payloads match the
 * arguments of the View's showSmsSent and showVerifyResult.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.ui.BaseView;

/**
 * 签约短信契约接口
 * 定义 View 和 Model 层接口
 */
public interface BSSignSmsContract {

    interface Model {

        Observable<BaseBean<BSSignVerifyBean>> verifySignSms(String verifyCode, String mobile, long signId);
        Observable<BaseBean<BSSignSendSmsBean>> requestSendSms(String mobile, long signId);
        Observable<BaseBean> requestWaiveSign(long signId);
        Observable<BaseBean<ChatKeyBean>> requestChatKey();
    }

    interface View extends BaseView {
        void showMessage(String message);
        void showVerifyResult(BSSignVerifyBean bean);
        void showSmsSent(BSSignSendSmsBean bean);
        void hideLoading();
    }
}
