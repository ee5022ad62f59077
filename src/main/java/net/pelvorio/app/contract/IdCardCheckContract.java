/*
 * Checks a name and identity card number, uploads files, and submits feedback made of a remark and
 * a list of items. The check and upload calls yield typed results that match the View's
 * showIdCardResult and showUploadResult. Feedback returns a raw BaseBean, whose outcome shows only
 * in the wrapper.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CheckNameIDCardResultBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.FeedBackMapBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IdCardCheckContract {

    interface View extends BaseView{
        void showIdCardResult(CheckNameIDCardResultBean data);

        void showUploadResult(List<UploadFileResultBean> data);

        void showLoading();

        void hideLoading();
    }

    interface Model {
        /**
         * Takes five url strings by position, an int conId, an int needCheck flag, and the
         * loginName, plat and ua strings, all as separate parameters whose order must be kept.
         */
        Observable<BaseBean<CheckNameIDCardResultBean>> checkIdCard(String name,
                                                                     String idCard,
                                                                     int conId,
                                                                     String url1,
                                                                     String url2,
                                                                     String url3,
                                                                     String url4,
                                                                     String url5,
                                                                     int needCheck,
                                                                     String loginName,
                                                                     String plat, String ua);

        Observable<BaseBean> submitFeedback(String remark, List<FeedBackMapBean> items);

        /**
         * Token and type are sent as OkHttp RequestBody values and the files as varargs
         * MultipartBody.Part, so the arguments form a multipart body; the varargs also allow a
         * call with zero files.
         */
        Observable<BaseBean<List<UploadFileResultBean>>> uploadFiles(RequestBody token,
                                                                          RequestBody type,
                                                                          MultipartBody.Part ...files);

    }
}
