/*
 * Declares the SignBuckle view callbacks and an API whose every method returns an RxJava
 * Observable of a BaseBean wrapper. Several view methods take exactly the bean types the API
 * emits: showSmsSent takes the BSSignSendSmsBean from sendSmsCode, showVerifyResult takes the
 * BSSignVerifyBean from verifySign, and showUploadResult takes the list from uploadImage.
 */
package net.pelvorio.app.signbuckle.mvp.contract;

import com.amap.api.location.AMapLocation;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VerifyBankCardBean;
import net.pelvorio.app.ui.BaseView;

public interface SignBuckleContract {
    interface SignBuckleView extends BaseView {
        void showMessage(String message);
        void showUploadResult(List<UploadFileResultBean> datas);
        void showVerifyResult(BSSignVerifyBean data);
        void showSmsSent(BSSignSendSmsBean data);
        void showImage(String url);
        /**
         * Takes an AMapLocation from the AMap location SDK, so every implementer of this view
         * depends on that library.
         */
        void showLocation(AMapLocation location);
        void showUploadFailure();
        void hideLoading();
        void onSignSuccess();
        void onSignFailure();
        void enableSubmit();
        void disableSubmit();
    }

    interface SignBuckleApi {
        Observable<BaseBean<VerifyBankCardBean>> verifyBankCard(String cardId);
        /**
         * Takes the card number together with the holder's identity number, name and phone. All
         * four are plain Strings in this order, so a swapped argument still compiles.
         */
        Observable<BaseBean<BSSignSendSmsBean>> sendSmsCode(String cardId,
                                                            String identityCard,
                                                            String name,
                                                            String phone);
        /**
         * Takes nineteen positional parameters: accountType and busType are ints, contractId is a
         * long, and the other sixteen are Strings. Callers must follow the declared order exactly,
         * because two String arguments in the wrong place are not caught by the compiler.
         */
        Observable<BaseBean<BSSignVerifyBean>> verifySign(
                String signScenes,
                String openingBank,
                int accountType,
                String cardId,
                String identityCardName,
                String identityCard,
                String phone,
                String validTime,
                int busType,
                String smsCode,
                String signNo,
                String callBackUrl,
                String channelMerchantNo,
                String result,
                String note,
                String privilege,
                String expand,
                long contractId,
                String code);

        /**
         * Takes a local file path as a String, unlike the RequestBody and multipart upload methods
         * in the other contracts here, and emits a list of upload results.
         */
        Observable<BaseBean<List<UploadFileResultBean>>> uploadImage(String filePath);
        Observable<BaseBean<ChatKeyBean>> getChatKey();
        /**
         * queryPlan and deletePlan return a raw BaseBean, so any payload is untyped and callers
         * must cast it to read it.
         */
        Observable<BaseBean> queryPlan(long contractId);
        Observable<BaseBean> deletePlan(long contractId);
    }
}
