/*
 * Serves the product application flow. Api calls list product types, look up type details and
 * records, fetch face-verify info, the bank login type, chat config and agreement proof, upload
 * files, and submit deduction settings. The View takes those results along with messages, loading
 * state, a second submission result and a request to close the page. showProductorTypes takes a
 * parent list plus a list of child lists, which differs from the flat list getProductorTypes
 * returns, and no View callback takes getChatKey's ChatKeyBean.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.HuakouVerifyFaceBean;
import net.pelvorio.app.bean.ProductorTypeBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Contract pairing the product-apply screen with its API. The View receives results, and Api calls
 * return Observable streams of BaseBean-wrapped data.
 */
public interface ProductApplyContract {

    interface View extends BaseView {

        void showMessage(String msg);

        void showUploadResult(List<UploadFileResultBean> data);

        /**
         * Nothing in the signature ties the sizes of the two lists together, so how childTypes
         * pairs with parentTypes is kept by the caller.
         */
        void showProductorTypes(List<ProductorTypeBean> parentTypes, List<List<ProductorTypeBean.ListProductorInfoBean>> childTypes);

        /**
         * Takes the payload of getBankLoginType.
         */
        void showBankLoginType(BankLoginTypeBean bean);

        /**
         * showResult, showSubmitResult and showSecondResult all take a raw BaseBean, so they
         * differ only in which step calls them, not in what they receive.
         */
        void showResult(BaseBean bean);

        /**
         * Takes the payload of submitBuckleSetting, which is sent as ten positional arguments,
         * with bill day and repayment day as ints and the card start and end times as Strings.
         */
        void showBuckleSetting(BuckleSettingBean bean);

        /**
         * Takes the payload of getFaceVerifyInfo.
         */
        void showVerifyFace(HuakouVerifyFaceBean bean);

        /**
         * Takes the payload of getAgreementProve.
         */
        void showAgreementProve(AgreementProveInfoBean model);

        void showSubmitResult(BaseBean bean);

        void showLoading();

        /**
         * 展示第二次提交得结果
         */
        void showSecondResult(BaseBean bean);

        void hideLoading();

        /**
         * 关闭页面
         */
        void finishPage();
    }


    /**
     * Every call returns an Observable stream whose payload is wrapped in BaseBean. Calls typed as a raw
     * BaseBean carry no typed data.
     */
    interface Api {

        /**
         * 获取产品类别列表
         */
        io.reactivex.Observable<BaseBean<List<ProductorTypeBean>>> getProductorTypes();

        /**
         * 获取产品类别详情
         *
         * @param productType 产品类别
         */
        io.reactivex.Observable<BaseBean> getDetailByType(int productType);

        /**
         * Keyed by the user id, with an untyped response.
         */
        io.reactivex.Observable<BaseBean> getByUserId(long userId);

        /**
         * Paged by two ints after the user id, and like getByUserId its response is untyped.
         */
        io.reactivex.Observable<BaseBean> getRecordPage(long userId, int pagenNo,
                                      int pagesSize);


        /**
         * Keyed by the user id and a bank logo string, the same kind of bankLogo argument that
         * getBankLoginType takes.
         */
        io.reactivex.Observable<BaseBean<HuakouVerifyFaceBean>> getFaceVerifyInfo(long userId, String bankLogo);

        /**
         * 提交结算设置信息
         */
        io.reactivex.Observable<BaseBean<BuckleSettingBean>> submitBuckleSetting(String creditCardNo,
                                                               int productType,
                                                               int billDay,
                                                               long userId,
                                                               String cardUserName,
                                                               String cardUserMobile,
                                                               String cardUserIdcard,
                                                               int repaymentDay,
                                                               String cardStartTime,
                                                               String cardEndTime);

        /**
         * 获取银行登录方式
         */
        io.reactivex.Observable<BaseBean<BankLoginTypeBean>> getBankLoginType(String bankLogo,
                                                            long productId);

        /**
         * 文件上传
         */
        io.reactivex.Observable<BaseBean<List<UploadFileResultBean>>> uploadFile(RequestBody userId,
                                                               RequestBody businessId,
                                                               MultipartBody.Part... files);

        /**
         * 获取聊天页面的配置信息
         */
        io.reactivex.Observable<BaseBean<ChatKeyBean>> getChatKey();

        /**
         * 获取协议信息
         */
        io.reactivex.Observable<BaseBean<AgreementProveInfoBean>> getAgreementProve(long productType);
    }
}
