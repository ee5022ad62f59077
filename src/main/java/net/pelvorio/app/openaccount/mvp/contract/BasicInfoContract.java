/*
 * Declares a view whose only own method is a loading hook, and a model whose saveBasicInfo sends
 * the named fields plus an Integer type and returns an untyped BaseBean.
 */
package net.pelvorio.app.openaccount.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface BasicInfoContract {

    interface BasicInfoView extends BaseView {

        void showLoading();
    }

    interface BasicInfoModel {
        Observable<BaseBean> saveBasicInfo(String mRealName, String mMobile, String city, String address, String mReferName, Integer type);
    }
}
