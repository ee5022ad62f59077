/*
 * Shows the signed-in user's profile page and handles its account actions. After initInjector has
 * injected the presenter, initData fills the name and company text from stored preferences and
 * then calls loadData. The presenter calls back into logout and checkVersion through the view
 * contract. Menu clicks arrive through onViewClicked, which opens screens, asks the presenter for
 * the about page, dials support, or confirms and then requests logout. An accepted update offer
 * runs through tryInstall, which on Android 8.0 and later first checks the unknown-sources install
 * permission, and then through downloadUpdate, which needs the versionBean saved by checkVersion.
 */
package net.pelvorio.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppInfoUtils;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerMineComponent;
import net.pelvorio.app.di.module.MineFragmentModule;
import net.pelvorio.app.presenter.MinePresenter;
import net.pelvorio.app.presenter.contract.MineContract;
import net.pelvorio.app.ui.activity.LoginActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.ModifyPhoneNumSMSAcitvity;
import net.pelvorio.app.ui.activity.ProblemFeedbackActivity;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.UpdateProgressDialog;

public class MineFragment extends MvpFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.v_bg)
    View mVBg;

    /**
     * Set in onAttach by casting the host context, so attaching this fragment to anything other
     * than a MainActivity throws ClassCastException.
     */
    private MainActivity mainActivity;
    /**
     * Latest server version info, saved by checkVersion and read by downloadUpdate; it stays null
     * until a check has run.
     */
    private VersionBean versionBean;

    @Override
    protected void onLoadError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initInjector(AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
        setUserInfo();
        loadData();
    }

    private void setUserInfo() {
        mTvUserName.setText(PrefsUtil.get(getActivity(), "user_name", ""));
        // Company and level are joined with no separator, so stored values "A" and "B" display as
        // "AB".
        mTvCompanyName.setText(PrefsUtil.get(getActivity(), "company", "") + PrefsUtil.get(getActivity(), "companyLevel", ""));
    }

    @Override
    public void logout() {
        // Ends the analytics user profile, then starts the login screen before closing the other
        // activities and the host, so the login screen is what remains.
        MobclickAgent.onProfileSignOff();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        AppManager.getInstance().finishOtherActivities(getActivity());
        getActivity().finish();
        // These writes run after finish(), which only schedules destruction, so getActivity()
        // still returns the activity here. Each key is overwritten with an empty string rather
        // than removed.
        PrefsUtil.put(getActivity(), "user_name", "");
        PrefsUtil.put(getActivity(), "mobile", "");
        PrefsUtil.put(getActivity(), "token", "");
        PrefsUtil.put(getActivity(), "companyLevel", "");
        PrefsUtil.put(getActivity(), "company", "");
    }

    @Override
    public void checkVersion(VersionBean versionBean) {
        this.versionBean = versionBean;
        String serverVersion = versionBean.getVersion();
        String currentVersion = AppInfoUtils.getVersionName(getActivity());
        // Only a result of 0 shows the up-to-date dialog; every other result takes the upgrade
        // branch.
        int compare = AndroidUtils.compareVersion(currentVersion, serverVersion);
        if (compare == 0) {
            final CommonDialog dialog = new CommonDialog(getActivity(), "版本信息？", "您当前已是最新版本" + serverVersion, "我知道了");
            dialog.show();
            dialog.findViewById(R.id.tv_third).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            final CommonDialog dialog = new CommonDialog(getActivity(),
                    "版本信息？", "当前版本V" + AppInfoUtils.getVersionName(getActivity()) + "\n最新版本V" + serverVersion + ",去升级？", "取消", "确定");
            dialog.show();
            // Confirm dismisses the dialog first and then starts the install path through
            // tryInstall.
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    tryInstall();
                }
            });
        }
    }

    @OnClick({R.id.tv_check_mobile, R.id.tv_feedback, R.id.tv_about_us, R.id.tv_contract_us, R.id.tv_logout})
    public void onViewClicked(View view) {
        // Each case matches one of the ids listed in @OnClick; any other id falls into the empty
        // default.
        switch (view.getId()) {
            case R.id.tv_check_mobile:
                ModifyPhoneNumSMSAcitvity.start(getActivity());
                break;
            case R.id.tv_feedback:
                ProblemFeedbackActivity.start(getActivity());
                break;
            case R.id.tv_about_us:
                presenter.showAboutUs();
                break;
            case R.id.tv_contract_us:
                AndroidUtils.callServicePhone(getActivity());
                break;
            case R.id.tv_logout:
                // presenter.logout is requested only from this dialog's confirm button; the local
                // cleanup happens in logout() above.
                final CommonDialog dialog = new CommonDialog(getActivity(), null, "确认退出登录？", "取消", "确定");
                dialog.show();
                dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.logout();
                        dialog.dismiss();
                    }
                });
                break;
            default:
        }
    }

    private void tryInstall() {
        // 先判断是否有安装未知来源应用的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                // 去提示用户开启权限
                final CommonDialog dialog = new CommonDialog(getActivity(),
                        null, "安装应用需要打开未知来源权限，请去设置中开启权限", "设置");
                dialog.show();
                TextView tvThird = dialog.findViewById(R.id.tv_third);
                tvThird.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // openInstallPermissionSettings is marked @RequiresApi(O), so the call
                        // repeats the SDK check inside the listener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            openInstallPermissionSettings();
                            dialog.dismiss();
                        }
                    }
                });
                // Returns without downloading; the download starts only on a later tryInstall,
                // once canRequestPackageInstalls reports true.
                return;
            }
        }
        downloadUpdate();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallPermissionSettings() {
        Intent selfIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Opens the system screen for managing unknown-source installs, launched with request code
        // 10086.
        startActivityForResult(selfIntent, 10086);
    }

    private void downloadUpdate() {
        // Returns without showing anything if no version check has stored versionBean yet.
        if (versionBean == null) return;
        UpdateProgressDialog dialog = new UpdateProgressDialog(getActivity(), versionBean);
        dialog.show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }
}
