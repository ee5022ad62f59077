/*
 * Declares the view and model for OpenPage. The model fetches page info wrapped in BaseBean and,
 * separately, raw OkHttp content for a path. The view can show progress, that info, an integer
 * status, a QR bitmap or an empty state.
 */
package net.pelvorio.app.discounts.mvp.contract;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.GetOpenPageInfoBean;
import net.pelvorio.app.ui.BaseView;

import okhttp3.ResponseBody;

public interface OpenPageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface AdvertisingView extends BaseView {
        void showProgress();

        void showOpenPageInfo(GetOpenPageInfoBean getOpenPageInfoBean);

        void showStatus(int status);

        void hideProgress();

        void showQrCode(Bitmap bitmap);

        void showEmptyState();

    }

    interface Model {

        Observable<BaseBean<GetOpenPageInfoBean>> fetchOpenPageInfo(String productorder_id, String type);

        /**
         * Emits the raw ResponseBody rather than a BaseBean, so callers read the body themselves.
         */
        Observable<ResponseBody> fetchPageContent(String path);
    }

}
