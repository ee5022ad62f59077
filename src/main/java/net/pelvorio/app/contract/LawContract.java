/*
 * Joins a Model that fetches a LawBean for a city and type, or a raw BaseBean status for an int
 * type, to a View that takes each result.
 */
package net.pelvorio.app.contract;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.ui.BaseView;

public interface LawContract {

    interface View extends BaseView{
        public void showResult(BaseBean data);
        public void showLaw(LawBean data);
    }
    interface Model {
        public Observable<BaseBean> requestLawStatus(int type);
        public Observable<BaseBean<LawBean>> requestLaw(String city, String type);
    }
}
