/*
 * Loads the typed product list and the filter tree for one product id, and handles device location
 * for this screen. Status 1 uses an ApiObserver that shows the list and then the downgrade result.
 * Other statuses use a BaseObserver that shows only the list and, on error, the empty state.
 * Filter results get children with conditionNum 0 marked selected before reaching the view.
 * checkLocation leads to a settings dialog, a permission request or locateCity, whose result is
 * stored in preferences.
 */
package net.pelvorio.app.loan.mvp.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.LocationHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.loan.mvp.contract.ProductTypeListContract;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

public class ProductListPresenter extends BasePresenter<ProductTypeListContract.ProductTypeListModel, ProductTypeListContract.ProductTypeListView> {

    public ProductListPresenter(ProductTypeListContract.ProductTypeListModel model, ProductTypeListContract.ProductTypeListView view) {
        super(model, view);
    }

    /**
     * productId is passed to the model unchanged, together with the city, type and cooperation
     * filters.
     */
    public void loadProducts(long status, int productId, String cityCode, String productType, String cooperation, boolean isShow) {

        BaseObserver observer;
        if (status == 1) {
            observer = new ApiObserver(context, view) {
                @Override
                public void onNext(Object value) {
                    showProductList((LoanProductListBean) value);
                }

                public void showProductList(LoanProductListBean bean) {
                    // On this path the list is shown first and the downgrade result second.
                    ProductListPresenter.this.view.showProductList(bean.getProductsAppDetails());
                    ProductListPresenter.this.view.showRequestResult(bean.isDowngrade(), bean.getDowngradeCondition());
                }
            };
        } else {
            observer = new BaseObserver(context) {
                @Override
                public void onNext(Object value) {
                    showProductList((LoanProductListBean) value);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The empty state is shown after the inherited error handling runs.
                    ProductListPresenter.this.view.showEmptyState();
                }

                public void showProductList(LoanProductListBean bean) {
                    ProductListPresenter.this.view.showProductList(bean.getProductsAppDetails());
                }

                @Override
                public void onComplete() {

                }
            };
        }
        model.loadProductList(status, productId, cityCode, productType, cooperation, isShow)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    public void loadFilterConditions() {
        model.loadFilterConditions()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {

                    @Override
                    public void onNext(Object value) {
                        showFilterConditions((List) value);
                    }

                    public void showFilterConditions(List<ProductFilterCounditionBean> filters) {
                        // Defaults are set on the same objects that the view then receives.
                        selectDefaultConditions(filters);
                        ProductListPresenter.this.view.showFilterConditions(filters);
                    }
                });
    }

    /**
     * Selects each child whose conditionNum is 0 and leaves the rest unchanged. A null list
     * returns at once, but a bean with a null child list makes the inner loop throw
     * NullPointerException.
     */
    public void selectDefaultConditions(List<ProductFilterCounditionBean> resultFilters) {
        if (resultFilters == null) return;

        for (ProductFilterCounditionBean bean : resultFilters) {
            List<ProductFilterCounditionBean> children = bean.getChildConditions();
            for (ProductFilterCounditionBean child : children) {
                if (child.getConditionNum() == 0) {
                    child.setSelect(true);
                }
            }
        }
    }

    /**
     * Calls locateCity when the permission is granted. The request code is 3001 and the
     * settings code is 1315, as in LoanProductPresenter.
     */
    public void checkLocation() {
        // The permission is read before the provider check, though it is used only when GPS is on.
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (lm == null) return;

        // Only GPS counts; with it off, the dialog below is shown even if other providers are
        // enabled.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 参数1：一个activity对象
                // 参数2：一个string类型的权限数组，（哪些权限）
                // 参数3：请求码  只要是一个常量就可以
                ActivityCompat.requestPermissions((Activity) context, new
                        String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3001);
            } else {
                locateCity();
            }
        } else {
            CommonDialog dialog = new CommonDialog(context, "定位服务未开启",
                    "您未打开定位服务，当前展示为【北京】地区产品，您可以开通定位服务或手动更改所选城市",
                    "取消", "设置");
            dialog.show();
            // Only the confirm button is subscribed. Context must be an Activity both for the cast
            // here and for the permission request above.
            RxView.clicks(dialog.findViewById(R.id.tv_dialog_confirm))
                    .subscribe(viewClickEvent -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ((Activity) context).startActivityForResult(intent, 1315);
                    });
        }
    }

    public void locateCity() {
        // The lookup is asynchronous: the result reaches saveLocation later, and nothing goes to
        // the view.
        LocationHelper.requestLocation(ProductListPresenter::saveLocation);
    }

    private static void saveLocation(AMapLocation aMapLocation) {
        // Error code 0 is the only case that writes, so a failed lookup keeps the earlier
        // city_name, city_code and location values. Location is stored as longitude, a comma, then
        // latitude; for example, "120.5,30.25".
        int errCode = aMapLocation.getErrorCode();
        if (errCode == 0) {
            String city_name = aMapLocation.getCity();
            String city_code = aMapLocation.getCityCode();
            PrefsUtil.put("city_name", city_name);
            PrefsUtil.put("city_code", city_code);
            PrefsUtil.put("location",
                    aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
        }
    }

}
