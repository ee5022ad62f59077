/*
 * Base screen for the app's activities. onCreate sets up the window (portrait, pan on keyboard,
 * status bar look) and sets the subclass layout. It then registers the activity with AppManager,
 * binds views with ButterKnife, and calls the injection hooks and then the init hooks in a fixed
 * order. Subclasses supply the layout and override the hooks they need, and the presenter field is
 * left for them to fill. A loading dialog, created on first use, backs the BaseView show and
 * dismiss calls, and onDestroy undoes the binding and the AppManager registration.
 */
package net.pelvorio.app.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mikepenz.iconics.context.IconicsLayoutInflater;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.StatusBarHelper;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.presenter.BasePresenter;
import net.pelvorio.app.ui.BaseView;
import net.pelvorio.app.ui.weight.LoadingDialog;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    public TextView loadingText;
    protected BSApplication app;
    private Unbinder unbinder;
    protected T presenter;
    private LoadingDialog loadingDialog;
    protected IconHelper iconHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The icon-aware inflater factory is set before super.onCreate so that it is in place
        // before AppCompat sets up its own, and it is given the AppCompat delegate to create
        // ordinary views.
        LayoutInflaterCompat.setFactory(getLayoutInflater(), new IconicsLayoutInflater(
                getDelegate()));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AndroidUtils.setStatusBarColor(this, Color.parseColor("#333333"));
        // On API 21 and later, content is laid out behind the status and navigation bars, both are
        // made transparent, and dark status bar icons are requested through the light flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // getLayoutId defaults to getLayoutResId, which returns 0, so a subclass has to override
        // one of them to give a real layout. The layout must be set before ButterKnife.bind below,
        // which looks views up in it.
        setContentView(getLayoutId());
        StatusBarHelper.setup(this);
        AppManager.getInstance().pushActivity(this);
        unbinder = ButterKnife.bind(this);
        app = (BSApplication) getApplication();
        // All injection hooks run before any init hook, so a presenter set in one of them can be
        // used from initViews onward. BuckleDetailsActivity relies on this when its initViews
        // loads data.
        injectComponent(app.getAppComponent());
        setupComponent(app.getAppComponent());
        injectDependencies(app.getAppComponent());
        setupActivityComponent(app.getAppComponent());
        inject(app.getAppComponent());
        initInjector(app.getAppComponent());
        initViews();
        initView();
        init();
        initialize();
        initPage();
        initData();
    }

    /**
     * Other names subclasses use for the injection and init hooks. Each defaults to doing nothing;
     * a subclass overrides the one it uses.
     */
    public void injectDependencies(AppComponent appComponent) {
    }

    public void setupActivityComponent(AppComponent appComponent) {
    }

    public void inject(AppComponent appComponent) {
    }

    public void initInjector(AppComponent appComponent) {
    }

    public void initView() {
    }

    public void init() {
    }

    public void initialize() {
    }

    public void initPage() {
    }

    public void initData() {
    }

    public int getLayoutResId() {
        return 0;
    }

    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built on the first call and reused after that, so dismissLoadingDialog
        // expects this method to have run at least once.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        }
        loadingDialog.show();
        // loadingText is looked up after show, once the dialog's layout exists, and is refreshed
        // on every call so callers can change the message.
        loadingText = loadingDialog.findViewById(R.id.tv_load_dialog);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.bind returns Unbinder.EMPTY when the class has no binding, so only a real
        // binding is unbound.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        ToastUtils.cancelToast();
        // This pairs with the pushActivity call in onCreate.
        AppManager.getInstance().finishActivity(this);
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public void initViews() {
    }

    @Override
    public void onEvent(String message, int resultId) {

    }

    /**
     * 绑定component模块。需被覆写
     */
    @Deprecated
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
