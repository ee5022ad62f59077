/*
 * Declares a view with only a loading hook and a model that sends withdraw settings (the applyId
 * plus card, holder, mobile, city and businessHall strings), returning an untyped BaseBean.
 */
package net.pelvorio.app.openaccount.mvp.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.ui.BaseView;

public interface SaveWithdrawContract {
    interface SaveWithdrawView extends BaseView {

        void showLoading();
    }

    interface SaveWithdrawModel {

        Observable<BaseBean> saveWithdrawSetting(Long applyId, String bankCard, String bankUserName, String bankUserMobile, String city, String businessHall);
    }
}
