/*
 * Lists products for a long id and a brand string and posts an int-typed product action. The View
 * shows the list and, through a separate method, a count with a page number.
 */
package net.pelvorio.app.contract;

import java.util.List;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.ui.BaseView;

public interface ProductLibraryContract {

    interface View extends BaseView {
        void showProducts(List<ProductLibraryBean> data);
        void showProductCount(int count,int page);

        void hideLoading();

    }
    interface Model {
        public Observable<BaseBean<List<ProductLibraryBean>>> requestProducts(long uId, String brand);
        public Observable<BaseBean> requestProductAction(long uId, int type);
    }
}
