/*
 * Joins a View that shows a list of BuckleDetailsBean and can hide loading to a Model that fetches
 * that list for a long user id, an int type, an int page and a mobile number.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleDetailsBean;
import net.pelvorio.app.ui.BaseView;

public interface BuckleDetailsContract {

    interface View extends BaseView{
        void showBuckleDetails(List<BuckleDetailsBean> data);
        void hideLoading();
    }

    interface Model {

        public Observable<BaseBean<List<BuckleDetailsBean>>> requestBuckleDetails(long uId, int type, int page, String mobileNumber);
    }
}
