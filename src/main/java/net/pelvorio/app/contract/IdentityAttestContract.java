/*
 * Handles identity attestation. Api fetches the attestation detail, submits an
 * IdentitySubmitRequestBean and uploads images as multipart parts, each through an RxJava
 * Observable of BaseBean. The View takes the detail bean, a submit result typed as the request
 * bean rather than submitIdentity's raw BaseBean, and a pair of loading calls.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.AttestDetailBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.IdentitySubmitRequestBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IdentityAttestContract {

    /**
     * uploadIdentityImages takes userId and position as RequestBody values plus a varargs of
     * MultipartBody.Part, so zero or more files fit in one call.
     */
    interface Api {
        /**
         * 身份认证详情
         */
        io.reactivex.Observable<BaseBean<AttestDetailBean>> getAttestDetail();

        /**
         * 提交认证信息
         */
        io.reactivex.Observable<BaseBean> submitIdentity(IdentitySubmitRequestBean requestBean);

        /**
         * 上传文件
         */
        io.reactivex.Observable<BaseBean<List<UploadFileResultBean>>> uploadIdentityImages(
                RequestBody userId,
                RequestBody position,
                MultipartBody.Part... files);
    }


    interface View extends BaseView {
        void showAttestDetail(AttestDetailBean detail);

        void showSubmitResult(IdentitySubmitRequestBean data);

        void showLoading();

        void hideLoading();
    }
}
