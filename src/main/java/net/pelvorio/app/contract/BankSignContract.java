/*
 * Declares both sides of the bank signing flow. Each Api call returns an RxJava Observable
 * wrapping a BaseBean response, and the View callbacks receive the unwrapped payloads or a plain
 * status. uploadFile, sendSignSms and verifySign return the same bean types that showUploadResult,
 * showSendSmsResult and showVerifyResult take, so a subscriber can pass the data straight on. The
 * VerifyBankCardBean from verifyBankCard is the only typed payload here that no View callback
 * takes.
 */
package net.pelvorio.app.contract;

import com.amap.api.location.AMapLocation;

import java.util.List;

import net.pelvorio.app.bean.BSSignSendSmsBean;
import net.pelvorio.app.bean.BSSignVerifyBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.VerifyBankCardBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface BankSignContract {
    /**
     * Callbacks for the signing screen. Because it extends BaseView, implementers also take on
     * whatever BaseView declares.
     */
    interface View extends BaseView {

        /**
         * Takes the AMap location library's AMapLocation type as is, so every implementer depends
         * on that library.
         */
        void showLocation(AMapLocation aMapLocation);

        void showMessage(String msg);

        /**
         * Takes the same list type that uploadFile's BaseBean wraps.
         */
        void showUploadResult(List<UploadFileResultBean> data);

        /**
         * Takes the payload of sendSignSms.
         */
        void showSendSmsResult(BSSignSendSmsBean data);

        /**
         * Takes the payload of verifySign.
         */
        void showVerifyResult(BSSignVerifyBean data);

        void showLoading();

        void hideLoading();

        /**
         * 显示签约成功的界面
         */
        void showSuccess();

        /**
         * 显示签约失败的页面
         */
        void showFailure();

        /**
         * Takes no data, unlike the result callbacks above, so the implementer decides what the
         * next step is.
         */
        void showNextStep();

    }

    /**
     * getBankSignInfo, cancelSign and failSign use the raw BaseBean, so their payload is untyped.
     * The first two are keyed by productId, while failSign takes a signId. verifySign passes
     * thirteen positional arguments, twelve of them Strings, so swapping two of them would not be
     * caught when compiling.
     */
    interface Api {
        /**
         * 查询商户签约信息
         */
        io.reactivex.Observable<BaseBean> getBankSignInfo(long productId);

        /**
         * 商户验卡
         */
        io.reactivex.Observable<BaseBean<VerifyBankCardBean>> verifyBankCard(String creditCardNo,
                                                           String cardUserMobile);

        /**
         * 获取商户签约的验证码
         */
        io.reactivex.Observable<BaseBean<BSSignSendSmsBean>> sendSignSms(String creditCardNo,
                                                       String cardUserMobile,
                                                       String cardUserIdcard,
                                                       String cardUserName);

        /**
         * 商户签约提交
         */
        io.reactivex.Observable<BaseBean<BSSignVerifyBean>> verifySign(String creditCardNo,
                                                     String cardUserMobile,
                                                     String cardUserIdcard,
                                                     String cardUserName,
                                                     String bankLogo,
                                                     String bankName,
                                                     String businessId,
                                                     String smsVerifyCode,
                                                     int productType,
                                                     String userId,
                                                     String channel,
                                                     String applyBank,
                                                     String address);

        /**
         * 文件上传
         */
        io.reactivex.Observable<BaseBean<List<UploadFileResultBean>>> uploadFile(RequestBody userId,
                                                               RequestBody businessId,
                                                               MultipartBody.Part... files);

        /**
         * 取消签约
         */
        io.reactivex.Observable<BaseBean> cancelSign(long productId);

        /**
         * 签约失败，结束签约
         */
        io.reactivex.Observable<BaseBean> failSign(long signId);

    }

}
