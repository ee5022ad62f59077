/*
 * Loads loan product data from the model (the product list, the product index and the filter tree)
 * and finds the user's city from the device location. List and index results go to the view, while
 * filter results first get their default children marked selected. checkLocation is the entry to
 * location handling: it shows a settings dialog, requests the fine location permission, or calls
 * locateCity. locateCity stores the found city and coordinates in preferences rather than handing
 * them to the view.
 */
package net.pelvorio.app.loan.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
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
import net.pelvorio.app.bean.ProductIndexInfoBean;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.rx.subscriber.BaseObserver;
import net.pelvorio.app.util.LocationHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.loan.mvp.contract.LoanProductContract;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

public class LoanProductPresenter extends BasePresenter<LoanProductContract.LoanProductModel, LoanProductContract.LoanProductView> {

    public LoanProductPresenter(LoanProductContract.LoanProductModel model, LoanProductContract.LoanProductView view) {
        super(model, view);
    }

    /**
     * Status 1 gets an ApiObserver that also reports the downgrade flag and condition. Any other
     * status gets a BaseObserver that shows only the list and, on error, calls hideRefreshing.
     */
    public void loadProducts(long status, String cityCode, String productType, String cooperation, boolean isShow) {

        BaseObserver observer;
        if (status == 1) {
            observer = new ApiObserver(context, view) {
                @Override
                public void onNext(Object value) {
                    showProductList((LoanProductListBean) value);
                }

                public void showProductList(LoanProductListBean bean) {
                    // On this path the downgrade result is shown before the list.
                    LoanProductPresenter.this.view.showRequestResult(bean.isDowngrade(), bean.getDowngradeCondition());
                    LoanProductPresenter.this.view.showProductList(bean.getProductsAppDetails());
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
                    LoanProductPresenter.this.view.hideRefreshing();
                }

                public void showProductList(LoanProductListBean bean) {
                    LoanProductPresenter.this.view.showProductList(bean.getProductsAppDetails());
                }

                @Override
                public void onComplete() {

                }
            };
        }
        model.loadProductList(status, cityCode, productType, cooperation, isShow)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(observer);
    }

    /**
     * On failure, onError runs the inherited handling and then calls showRefreshing on the view.
     */
    public void loadProductIndex(String code) {
        model.loadProductIndex(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver(context, view) {
                    @Override
                    public void onNext(Object value) {
                        showProductIndex((ProductIndexInfoBean) value);
                    }

                    public void showProductIndex(ProductIndexInfoBean bean) {
                        LoanProductPresenter.this.view.showProductIndex(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LoanProductPresenter.this.view.showRefreshing();
                    }
                });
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
                        // Defaults are marked before the view receives the list, so its first
                        // render already shows them selected; the same objects are passed on,
                        // changed in place.
                        selectDefaultConditions(filters);
                        LoanProductPresenter.this.view.showFilterConditions(filters);
                    }
                });
    }

    /**
     * Marks as selected each child condition whose conditionNum is 0 and leaves the other
     * children's flags unchanged. A null list returns at once, but each top-level bean needs a
     * non-null child list or the inner loop throws NullPointerException. For example, children
     * numbered 0, 1 and 2 end with only the first selected.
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
     * There are three outcomes. With the GPS provider off, it shows a dialog offering location
     * settings. With GPS on but the fine location permission missing, it asks for the permission.
     * With both, it calls locateCity. A null LocationManager ends the call with no action.
     */
    @SuppressLint("CheckResult")
    public void checkLocation() {
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (lm == null) return;

        // Only the GPS provider is tested, so a device with only network location enabled still
        // takes the dialog branch.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // The permission result comes back to the Activity under request code 3001.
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
            // Only the confirm button is subscribed, and the returned Disposable is not kept,
            // which the CheckResult suppression on the method allows. Context must be a
            // MainActivity for the cast below, and the settings screen's result comes back under
            // request code 1315.
            RxView.clicks(dialog.findViewById(R.id.tv_dialog_confirm))
                    .subscribe(viewClickEvent -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ((MainActivity) context).startActivityForResult(intent, 1315);
                    });
        }
    }

    /**
     * The lookup is asynchronous: the result reaches saveLocation later, and nothing is returned
     * to the caller or the view.
     */
    public void locateCity() {
        LocationHelper.requestLocation(LoanProductPresenter::saveLocation);
    }

    /**
     * Writes only on error code 0, so a failed fix leaves the previously saved city and location
     * as they were. The location entry is longitude then latitude joined by a comma; for example,
     * longitude 120.5 and latitude 30.25 become "120.5,30.25".
     */
    private static void saveLocation(AMapLocation aMapLocation) {
        int errCode = aMapLocation.getErrorCode();
        if (errCode == 0) {
            String city_name = aMapLocation.getCity();
            String city_code = aMapLocation.getCityCode();
            PrefsUtil.put("city_name", city_name);
            PrefsUtil.put("city_code", city_code);
            PrefsUtil.put("location", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
        }
    }

}
