/*
 * HomeContract is a class rather than an interface, and its nested Api and View are declared
 * public. Api fetches credit cards and banners as RxJava Observables of lists wrapped in BaseBean,
 * and View takes each list.
 */
package net.pelvorio.app.contract;

import java.util.List;

import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.ui.BaseView;

public class HomeContract {

    public interface Api {
        io.reactivex.Observable<BaseBean<List<CreditCardBean>>> getCreditCards();

        io.reactivex.Observable<BaseBean<List<BannerBean>>> getBanners();
    }

    public interface View extends BaseView {

        void showCreditCards(List<CreditCardBean> creditCards);

        void showBanners(List<BannerBean> data);
    }
}
