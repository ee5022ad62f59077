/*
 * Application entry point that sets up the app's shared services at process start and sends an
 * appBoot request whenever the app returns to the foreground. onCreate builds the dependency
 * component first, because the Glide loader and the appBoot request both take their HTTP client
 * and Retrofit instance from it. A location fix is requested at startup, and cacheLocation stores
 * it in preferences. The foreground callback later reads that stored location and attaches it to
 * the appBoot request. A 31004 status in the response clears the stored login fields.
 */
package net.pelvorio.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.mikepenz.iconics.Iconics;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.ForegroundMonitor;
import net.pelvorio.app.util.LocationHelper;
import net.pelvorio.app.util.Logger;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.TokenHelper;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.AppComponentImpl;
import net.pelvorio.app.di.module.AppModule;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api2.RequestHelper;

/**
 * 描述: 入口
 */
public class BSApplication extends Application {
    /**
     * Process-wide map that any class can read and write; nothing in this class puts entries into
     * it.
     */
    public static Map<String, Object> cache = new HashMap<>();
    //AppComponent实例
    private AppComponent appComponent;
    /**
     * Assigned in onCreate, so getAppContext returns null to any code that runs before that point.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    //multiDex install
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate references them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Iconics library is initialized before the custom icon font is registered with it.
        Iconics.init(getApplicationContext());
        Iconics.registerFont(new IconResources());

        appContext = getApplicationContext();

        //初始化AppComponent
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();

        // 创建Bugly Crash报告上传异常日志
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        LocationHelper.init(this);//初始化定位

        //重置VmPolicy
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Turns off Umeng's own capture of uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.setLogEnabled(false);

        //glide支持okhttp
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(appComponent.provideHttpClient()));

        //获取定位信息
        requestLocation();
        //app启动接口
        initAppBoot();
    }

    private void initAppBoot() {
        // Any exception thrown while registering the foreground watcher is printed and swallowed,
        // so onCreate still completes.
        try {
            Logger.errorWithTag("exampleapp", "示例-------有token启动");

            // The appBoot request is built and sent inside onForeground, so it runs each time the
            // monitor reports a switch to the foreground, not directly from onCreate.
            new ForegroundMonitor().watchForeground(this, new ForegroundMonitor.ForegroundCallback() {
                @Override
                public void onForeground() {
                    Logger.errorWithTag("exampleapp", "示例切换到-------前台");
                    BaseRequestBean beans = new BaseRequestBean();
                    beans.setToken(TokenHelper.getToken());
                    beans.setDeviceSn(ValidationUtils.getDeviceInfo(BSApplication.getAppContext()));
                    String location = PrefsUtil.get("location","");
                    // When cacheLocation has not yet stored a fix, location and area are left
                    // unset and the request goes out without them.
                    if(TextUtil.isNotBlank(location)){
                        beans.setLocation(location);
                        beans.setArea(PrefsUtil.get("city_name", ""));
                        Logger.errorWithTag("exampleapp", "示例-------有定位准备走接口");
                    }

                    RequestHelper.execute(appComponent.provideRetrofit().create(ApiService.class)
                                    .appBoot(beans),
                            new RequestHelper.Callback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean data) {
                                    Logger.errorWithTag("exampleapp", "示例-------appBoot启动成功");
                                    // Only status 31004 clears the login fields below; success
                                    // with any other status leaves them in place.
                                    if (31004 == data.getStatus()) {
                                        //清除登录信息
                                        PrefsUtil.remove(BSApplication.this, "user_name");
                                        PrefsUtil.remove(BSApplication.this, "mobile");
                                        PrefsUtil.remove(BSApplication.this, "token");
                                        PrefsUtil.remove(BSApplication.this, "companyLevel");//企业等级
                                        PrefsUtil.remove(BSApplication.this, "company");
                                        PrefsUtil.remove(BSApplication.this, "ROLE_NAME");
                                        PrefsUtil.remove(BSApplication.this, "ACCOUNT_STATE");
                                        PrefsUtil.remove(BSApplication.this, "MERCHANT_ID");
                                    }
                                }

                                @Override
                                public void onError() {
                                    Logger.errorWithTag("exampleapp", "示例-------appBoot启动失败");

                                }


                            });
                }

                @Override
                public void onBackground() {
                    Logger.errorWithTag("exampleapp", "示例切换到*******后台");

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestLocation() {
        LocationHelper.requestLocation(location -> {
            cacheLocation(location);
        });
    }

    private static void cacheLocation(AMapLocation aMapLocation) {
        // An error code of 0 marks a successful AMap fix; failed fixes leave the values cached
        // earlier untouched.
        if (aMapLocation.getErrorCode() == 0) {
            String city_name = aMapLocation.getCity();
            PrefsUtil.put("city_code", aMapLocation.getCityCode());
            PrefsUtil.put("city_name", city_name);
            // Stored as "longitude,latitude"; for example, longitude 116.4 and latitude 39.9 are
            // saved as "116.4,39.9".
            PrefsUtil.put("location", aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
        }
    }
}
