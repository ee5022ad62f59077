/*
 * Hosts the app's three-tab home screen: a ViewPager of home, commission and "mine" fragments
 * linked to a TabLayout, whose custom tab views swap between selected and unselected icons.
 * initViews reads the start tab from the intent, stores the device location in preferences, asks
 * the presenter for permissions, the unread count and version info, tags crash reports with stored
 * user data, builds the pager, and offers to open notification settings when posting notifications
 * is not allowed. Presenter results come back through showVersion, which can lead through the
 * install-permission check to the update dialog, and through showUnreadCount, which toggles the
 * badge on the third tab. onNewIntent rebuilds the pager for a new start tab, and a second back
 * press within about two seconds exits the app.
 */
package net.pelvorio.app.ui.activity;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.google.android.material.tabs.TabLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.FragmentInfo;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppInfoUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.LocationHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MainComponent;
import net.pelvorio.app.di.module.VersionModule;
import net.pelvorio.app.presenter.HomePresenter;
import net.pelvorio.app.contract.VersionContract;
import net.pelvorio.app.ui.adapter.FragmentInfoPagerAdapter;
import net.pelvorio.app.ui.fragment.CommissionFragment;
import net.pelvorio.app.ui.fragment.HomeNewFragment;
import net.pelvorio.app.ui.fragment.MineNewFragment;
import net.pelvorio.app.ui.weight.BadgeImageView;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.UpdateDialog;

public class MainActivity extends BaseActivity<HomePresenter> implements VersionContract.View {

    /**
     * Index of the tab to open, read from the "position" extra with 0 as the default.
     * setupViewPager selects it, so it must be set before that call.
     */
    private int selectedPosition;

    /**
     * Stays true for about two seconds after the first back press. A second press while it is true
     * exits the app.
     */
    private boolean backPressedOnce = false;

    /**
     * Latest version info from the presenter. It is null until showVersion runs, and
     * showUpdateDialogIfNeeded returns early while it is null.
     */
    private VersionBean version;

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.cl_main)
    ConstraintLayout mClMain;

    @BindView(R.id.guideline)
    Guideline mGuideline;

    /**
     * Starts MainActivity with the tab index in the "position" extra, which readIntentPosition or
     * onNewIntent reads back. For example, launch(ctx, 2) opens the third tab.
     */
    public static void launch(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component with a VersionModule bound to this view and injects this activity's
        // fields. initViews relies on presenter, so this must run first.
        MainComponent.builder().initialize(appComponent).versionModule(new VersionModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        // Must run before setupViewPager, which selects selectedPosition.
        readIntentPosition();

        requestLocation();

        presenter.requestPermissions();
        presenter.loadUnreadCount();
        presenter.checkVersion();

        try {
            // A failure to create the directory is only printed, and the rest of the setup
            // continues.
            AndroidUtils.createExternalDir("pelvorio");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 用于捕获异常中的取用户参数的key
        CrashReport.putUserData(this, "userkey", PrefsUtil.get("user_name", ""));
        // A missing preference is sent as an empty string.
        CrashReport.putUserData(this, "mobile", PrefsUtil.get("mobile", ""));
        CrashReport.putUserData(this, "company", PrefsUtil.get("company", ""));
        CrashReport.putUserData(this, "companyLevel", PrefsUtil.get("companyLevel", ""));

        setupViewPager();

        // The check runs only from KitKat on, where AppOpsManager exists. A false result,
        // including a failed reflective lookup, shows the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !hasNotificationPermission(this)) {
            CommonDialog dialog = new CommonDialog(this, null, "是否打开通知权限", "取消", "设置");
            dialog.show();

            // The confirm button's listener is set after show(), so tapping it opens the settings
            // page and then dismisses the dialog.
            TextView button = dialog.findViewById(R.id.tv_dialog_confirm);
            button.setOnClickListener(v -> {
                openNotificationSettings();
                dialog.dismiss();
            });
        }
    }

    private void readIntentPosition() {
        selectedPosition = getIntent().getIntExtra("position", 0);
    }

    private void requestLocation() {
        // saveLocation is static, so this callback holds no reference to the activity.
        LocationHelper.requestLocation(MainActivity::saveLocation);
    }

    /**
     * Stores only a result whose error code is 0. City name and city code go to separate keys, and
     * the coordinates are saved as "longitude,latitude", for example longitude 116.39 and latitude
     * 39.9 give "116.39,39.9".
     */
    private static void saveLocation(AMapLocation location) {
        if (location.getErrorCode() == 0) {
            String cityName = location.getCity();
            String cityCode = location.getCityCode();

            PrefsUtil.put("city_name", cityName);
            PrefsUtil.put("city_code", cityCode);

            PrefsUtil.put("location", location.getLongitude() + "," + location.getLatitude());
        }
    }

    private void setupViewPager() {
        iconHelper = new IconHelper(this);

        PagerAdapter pagerAdapter = new FragmentInfoPagerAdapter(getSupportFragmentManager(),
                getFragmentInfos());
        // The offscreen limit equals the page count (3), which keeps every fragment attached, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after it. The three getTabAt calls expect exactly three pages.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setCustomView(createTabView(0));
        mTabLayout.getTabAt(1).setCustomView(createTabView(1));
        mTabLayout.getTabAt(2).setCustomView(createTabView(2));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 选中状态
                if (tab.getCustomView() != null) {
                    // The search starts from the tab view that wraps the custom view and finds the
                    // img_title icon inside it.
                    ImageView title = ((View) tab.getCustomView().getParent()).findViewById(R.id.img_title);
                    //刷新菜单数字
                    presenter.loadUnreadCount();
                    //根据选中的位置替换相应的菜单icon
                    if (tab == mTabLayout.getTabAt(0)) {
                        title.setImageResource(R.mipmap.icon_shouye_s);
                    } else if (tab == mTabLayout.getTabAt(1)) {
                        title.setImageResource(R.mipmap.icon_huakou_s);
                    } else if (tab == mTabLayout.getTabAt(2)) {
                        title.setImageResource(R.mipmap.icon_wode_s);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 未选中状态
                if (tab.getCustomView() != null) {
                    ImageView title = ((View) tab.getCustomView().getParent()).findViewById(R.id.img_title);

                    //根据选中的位置替换相应的菜单icon
                    if (tab == mTabLayout.getTabAt(0)) {
                        title.setImageResource(R.mipmap.icon_shouye);
                    } else if (tab == mTabLayout.getTabAt(1)) {
                        title.setImageResource(R.mipmap.icon_huakou);
                    } else if (tab == mTabLayout.getTabAt(2)) {
                        title.setImageResource(R.mipmap.icon_wode);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 重复选中
            }
        });

        // Selecting the tab after the listener is registered lets onTabSelected swap icons for
        // tabs 1 and 2. Tab 0 is already selected at this point and gets no onTabSelected call, so
        // createTabView gives it the selected icon up front.
        mViewPager.setCurrentItem(selectedPosition);
        mTabLayout.getTabAt(selectedPosition).select();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean hasNotificationPermission(Context context) {
        // Reads the OP_POST_NOTIFICATION constant and calls checkOpNoThrow through reflection,
        // then compares the result with MODE_ALLOWED. Any exception along the way is printed and
        // reported as false.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the object passed to get is ignored.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void openNotificationSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From Gingerbread on, the intent opens this app's details page in system settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }

        // FLAG_ACTIVITY_NEW_TASK was added at the top for every branch.
        startActivity(intent);
    }

    /**
     * List order sets the tab order and the index that launch's position refers to. createTabView
     * builds its own fresh list for the titles.
     */
    private List<FragmentInfo> getFragmentInfos() {
        List<FragmentInfo> fragments = new ArrayList<>(5);
        fragments.add(new FragmentInfo("首页", HomeNewFragment.class));
        fragments.add(new FragmentInfo("收佣金", CommissionFragment.class));
        fragments.add(new FragmentInfo("我的", MineNewFragment.class));

        return fragments;
    }

    /**
     * Inflates one tab view with its title and starting icon. Index 0 gets the selected home icon,
     * and 1 and 2 get their unselected icons, matching the first tab being selected by default. A
     * position outside 0 to 2 throws IndexOutOfBoundsException.
     */
    public View createTabView(int position) {
        List<FragmentInfo> fragments = getFragmentInfos();
        // Inflated with a null parent because TabLayout attaches the view when it is set as a
        // custom view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tabTitle = tabView.findViewById(R.id.txt_title);
        tabTitle.setText(fragments.get(position).getTitle());
        BadgeImageView title = tabView.findViewById(R.id.img_title);
        List<Drawable> drawables = new ArrayList<>();
        drawables.add(getResources().getDrawable(R.mipmap.icon_shouye_s));
        drawables.add(getResources().getDrawable(R.mipmap.icon_huakou));
        drawables.add(getResources().getDrawable(R.mipmap.icon_wode));
        title.setImageDrawable(drawables.get(position));
        return tabView;
    }


    @Override
    public void showVersion(VersionBean version) {
        this.version = version;

        // A positive compareVersion result for the server version against the installed version
        // name starts the install-permission check. Any other result shows nothing.
        if (AndroidUtils.compareVersion(this.version.getVersion(), AppInfoUtils.getVersionName(this)) > 0) {
            checkInstallPermission();
        }
    }

    @Override
    public void showUnreadCount(int count) {
        // Relies on setupViewPager having given tab 2 its custom view. The badge shows for any
        // count above 0 and hides for 0 or less.
        BadgeImageView title = mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.img_title);

        if (count > 0) {
            title.showBadge();
        } else {
            title.hideBadge();
        }
    }

    private void checkInstallPermission() {
        // From Android O, installing a package needs this app's unknown-sources permission, so
        // canRequestPackageInstalls decides between the update dialog and the settings prompt.
        // Older versions go straight to the update dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                showUpdateDialogIfNeeded();
            } else {
                CommonDialog dialog = new CommonDialog(this, null, "安装应用需要打开未知来源权限，请去设置中开启权限", "设置");
                dialog.show();

                TextView button = dialog.findViewById(R.id.tv_third);
                button.setOnClickListener(v -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        openUnknownSourcesSettings();
                        dialog.dismiss();
                    }
                });
            }
        } else {
            showUpdateDialogIfNeeded();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Request code 10086 is matched in onActivityResult to offer the update dialog again once
        // the user comes back from settings.
        startActivityForResult(intent, 10086);
    }

    /**
     * Checks the version again, so it can be called from onActivityResult as well. A forced update
     * always shows the dialog. Otherwise the dialog shows when the "version" preference is empty
     * or differs from today formatted as yyyy-MM-dd, so a stored value equal to today's date
     * suppresses it. This method only reads that preference.
     */
    private void showUpdateDialogIfNeeded() {
        if (version == null) {
            return;
        }

        if (AndroidUtils.compareVersion(version.getVersion(), AppInfoUtils.getVersionName(this)) > 0) {
            String dateStr = PrefsUtil.get("version", "");
            UpdateDialog dialog = new UpdateDialog(MainActivity.this, version);

            if ("YES".equals(version.getIsForce())) {
                dialog.show();
            } else if (TextUtil.isEmpty(dateStr)) {
                dialog.show();
            } else {
                if (!dateStr.equals(DateUtils.formatDate(new Date(), "yyyy-MM-dd"))) {
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; any return with request code 10086 goes straight to
        // showUpdateDialogIfNeeded.
        if (10086 == requestCode) {
            showUpdateDialogIfNeeded();
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and starts a thread that clears the flag after 2000 ms. A
        // second press inside that window takes the exit branch.
        if (!backPressedOnce) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
            backPressedOnce = true;
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        backPressedOnce = false;
                    }
                }
            }.start();
        } else {
            // Reports the process end to analytics, then exits through AppManager, then runs the
            // default back handling.
            MobclickAgent.onKillProcess(BSApplication.getAppContext());
            AppManager.getInstance().exitApp(this);
            super.onBackPressed();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the start tab with the new intent's "position" (default 0), refreshes version
        // and unread count, and rebuilds the pager so that tab is selected.
        selectedPosition = intent.getIntExtra("position", 0);
        presenter.checkVersion();
        presenter.loadUnreadCount();
        setupViewPager();
    }

    /**
     * These accessors return the bound views, which become null after unbind.
     */
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public Guideline getGuideline() {
        return mGuideline;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so analytics can track session time.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
