/*
 * Shows the signed-in user's profile screen and sends its actions through the injected presenter,
 * which reports back through the view callbacks further down. Name, department and role come from
 * preferences, while the avatar and verification state come from the MineUserInfoBean passed in
 * the launch intent. The avatar, certification and phone-change actions go ahead only when
 * OpenAccountDialogs.showStatusDialog returns true. An avatar change runs from the camera
 * permission request, to the source sheet, to the picker result in onActivityResult, to a
 * multipart upload. The about entry loads the latest version, compares it with the installed one,
 * and may lead to the install-permission check and a download dialog.
 */
package net.pelvorio.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.bean.MineUserInfoBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.mine.dagger.DaggerPersonalInfoComponent;
import net.pelvorio.app.mine.di.AboutModule;
import net.pelvorio.app.mine.mvp.contract.AboutContract;
import net.pelvorio.app.mine.mvp.presenter.ProfilePresenter;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.UpdateProgressDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息页面
 */
@SuppressLint("CheckResult")
public class PersonalInfoActivity extends BaseActivity<ProfilePresenter> implements AboutContract.AboutView {

	private final int requestCodeOther = 4004;
	/**
	 * One request code serves both the gallery and the camera picker, so onActivityResult handles
	 * both results the same way.
	 */
	private final int requestCodePicture = 4001;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tool_bar)
	Toolbar mToolBar;

	@BindView(R.id.iv_head_portrait)
	ImageView mIvHeadPortrait;
	@BindView(R.id.tv_user_name)
	TextView mTvUserName;
	@BindView(R.id.tv_certification_state)
	TextView mTvCertificationState;
	@BindView(R.id.tv_user_department)
	TextView mTvUserDepartment;
	@BindView(R.id.tv_user_role)
	TextView mTvUserRole;
	@BindView(R.id.iv_head_portrait_arrow)
	ImageView mIvHeadPortraitArrow;
	@BindView(R.id.iv_certification_arrow)
	ImageView mIvCertificationArrow;
	/**
	 * Set from the launch intent in initViews. It stays null if the caller passed no extra; then
	 * showUserInfo skips the avatar and state, and every gated click case returns at once.
	 */
	private MineUserInfoBean userInfo;
	private VersionBean versionInfo;
	/**
	 * Shared circle-cropped avatar style. The same mipmap is both placeholder and error image, so
	 * a failed load still shows the default head.
	 */
	public static ImageOptions displayOptions = new ImageOptions.ImageOptionsBuilder().radius(0)
			.setCircleCrop(true).placeholder(R.mipmap.wd_toux)
			.error(R.mipmap.wd_toux).crossFade(true).cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
			.priority(ImageOptions.Priority.HIGH).build();
	private String photoUrl;
	/**
	 * Holds only the latest showStatusDialog result; each gated click case overwrites it before
	 * reading it.
	 */
	private boolean accountVerified;
	/**
	 * 选择返回
	 */
	private List<LocalMedia> selectedMedia;
	private MultipartBody.Part avatarPart;

	public PersonalInfoActivity() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker can return no Intent, so results are read only when one arrived.
		if (null == data) {
			return;
		}

		if (RESULT_OK == resultCode && requestCode == requestCodePicture) {
			selectedMedia = PictureSelector.obtainMultipleResult(data);
			LocalMedia localMedia = selectedMedia.get(0);
			// The cropped file is uploaded when the user cropped; otherwise the original path is
			// used.
			File file = new File(localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath());
			// The part is always sent as image/png under the form field name files, whatever the
			// picked file's real format.
			RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
			avatarPart = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
			presenter.uploadAvatar(avatarPart);
		}
	}

	/**
	 * The bean travels as a Serializable extra under MINE_USER_INFO, the same key
	 * readUserInfoFromIntent reads back.
	 */
	public static void start(Context context, MineUserInfoBean mineUserInfoBean) {
		Intent intent = new Intent(context, PersonalInfoActivity.class);
		intent.putExtra("MINE_USER_INFO", mineUserInfoBean);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_personal_info;
	}

	@Override
	public void injectComponent(AppComponent appComponent) {
		// This injection sets presenter, which clicks, onActivityResult and the view callbacks all
		// call directly.
		DaggerPersonalInfoComponent.builder()
				.initialize(appComponent)
				.aboutModule(new AboutModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void initViews() {
		// The order matters: the intent must be read before showUserInfo runs, because that method
		// depends on userInfo.
		initToolbarAndArrows();
		readUserInfoFromIntent();
		if (selectedMedia == null) {
			selectedMedia = new ArrayList<>();
		}
		showUserInfo();
	}

	private void showUserInfo() {
		// These three labels come from preferences, not the bean, so they show even when userInfo
		// is null; a missing key shows as empty text.
		mTvUserName.setText(PrefsUtil.get("user_name", ""));
		mTvUserDepartment.setText(PrefsUtil.get("companyLevel", ""));
		mTvUserRole.setText(PrefsUtil.get("ROLE_NAME", ""));

		if (userInfo == null) {
			return;
		}
		ImageLoader.load(userInfo.getPhotoUrl(), mIvHeadPortrait, displayOptions);
		// State codes: 0 is unverified (red), 1 is pending review, 2 is verified; any other value
		// is shown as not passed, also in red.
		if (userInfo.getAttestState() == 0) {
			mTvCertificationState.setText("未认证");
			mTvCertificationState.setTextColor(getResources().getColor(R.color.red_color));
		} else if (1 == userInfo.getAttestState()) {
			mTvCertificationState.setText("待审核");
			mTvCertificationState.setTextColor(getResources().getColor(R.color.emphasize_color));
		} else if (2 == userInfo.getAttestState()) {
			mTvCertificationState.setText("已认证");
			mTvCertificationState.setTextColor(getResources().getColor(R.color.text_color_shallow));
		} else {
			mTvCertificationState.setText("未通过");
			mTvCertificationState.setTextColor(getResources().getColor(R.color.red_color));
		}

	}

	private void readUserInfoFromIntent() {
		userInfo = (MineUserInfoBean) getIntent().getSerializableExtra("MINE_USER_INFO");
	}

	private void initToolbarAndArrows() {
		IconHelper iconHelper = new IconHelper(this);
		mTvTitle.setText("个人信息");
		// The back icon is tinted #0076FF at size 20. The static listener pops whatever activity
		// AppManager holds on top, not this instance by reference.
		mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
		mToolBar.setNavigationOnClickListener(PersonalInfoActivity::onBackClicked);

		mIvHeadPortraitArrow.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter, this.getResources().getColor(R.color.hint_color), 16));
		mIvCertificationArrow.setImageDrawable(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_icon_list_enter, this.getResources().getColor(R.color.hint_color), 16));
	}

	private static void onBackClicked(View view) {
		AppManager.getInstance().finishTopActivity();
	}

	@OnClick({R.id.v_personal_head_portrait, R.id.v_identity_certification, R.id.tv_about_pelvorio, R.id.tv_logout, R.id.tv_modify_phone})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.v_personal_head_portrait:
				// All three gated cases follow one pattern: with no bean nothing happens, and the
				// account state must then pass showStatusDialog.
				if (userInfo == null) {
					return;
				}
				accountVerified = OpenAccountDialogs.showStatusDialog(this, userInfo.getAccountState().getAccountState());
				if (!accountVerified) {
					return;
				}
				//权限申请
				RxPermissions appCompatActivity = new RxPermissions(this);
				// The source sheet appears only when camera permission is granted; a denial ends
				// the flow with no message.
				appCompatActivity.request(new String[]{Manifest.permission.CAMERA})
						.subscribe(granted -> this.showPhotoSourceDialog(granted));
				break;
			case R.id.v_identity_certification:
				if (userInfo == null) {
					return;
				}
				accountVerified = OpenAccountDialogs.showStatusDialog(this, userInfo.getAccountState().getAccountState());
				if (!accountVerified) {
					return;
				}
				// Routes by the same codes used in showUserInfo. 0 opens
				// IdentityCertificationActivity, 1 shows a result page with a fixed waiting
				// message, 2 opens ReadIdentityCertificationActivity, and any other value shows
				// the result page with the bean's failure type.
				if (userInfo.getAttestState() == 0) {
					IdentityCertificationActivity.start(this, userInfo.getAttestState());
				} else if (1 == userInfo.getAttestState()) {
					SubmitResultActivity.launch(this, userInfo.getAttestState(), "我们将在3个工作日内为您反馈审核结果", "IDENTITY");
				} else if (2 == userInfo.getAttestState()) {
					ReadIdentityCertificationActivity.start(this);
				} else {
					SubmitResultActivity.launch(this, userInfo.getAttestState(), userInfo.getFailType(), "IDENTITY");
				}
				break;
			case R.id.tv_about_pelvorio:
				presenter.loadVersion();
				break;
			case R.id.tv_logout:
				CommonDialog commonDialog = new CommonDialog(this, null, "确认退出登录？", "取消", "确定");
				// Shown before the confirm button is looked up, because a dialog that sets its
				// layout while being created has no views until then.
				commonDialog.show();
				// presenter.logout runs only from the confirm button. The dialog is dismissed
				// after that call.
				commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onLogoutConfirmed(commonDialog, v));
				break;
			case R.id.tv_modify_phone:
				if (userInfo == null) {
					return;
				}
				accountVerified = OpenAccountDialogs.showStatusDialog(this, userInfo.getAccountState().getAccountState());
				if (!accountVerified) {
					return;
				}
				ModifyPhoneNumSMSAcitvity.start(this);
				break;
			default:
				break;
		}
	}

	/**
	 * Declared to throw Exception so it fits the subscribe lambda; a false grant shows nothing.
	 */
	private void showPhotoSourceDialog(Boolean isGranted) throws Exception {
		//权限申请成功，弹出对话框，选择打开相机或相册
		if (isGranted) {
			ActionSheetBuilder.create(getSupportFragmentManager())
					.setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
					.setTag("IdentityCertificationActivity")
					.setItems(new String[]{"打开相册", "打开相机"})
					.setOnItemClickListener(i -> choosePhotoSource(i))
					.show();
		}
	}

	private void choosePhotoSource(int i) {
		// Index 0 is the first sheet item (album) and 1 is the camera; any other index does
		// nothing.
		if (i == 0) {
			//打开相册
			if (selectedMedia == null) {
				selectedMedia = new ArrayList<>();
			}
			// The list from the last picker result is passed back in, so it must be non-null here.
			AlbumPicker.openGallery(this, 1, 1, 2, true, selectedMedia).forResult(requestCodePicture);
		} else if (1 == i) {
			//打开相机
			PictureSelector.create(this)
					.openCamera(PictureMimeType.ofImage())
					.enableCrop(true)
					.circleDimmedLayer(true)
					.forResult(requestCodePicture);
		}

	}

	private void onLogoutConfirmed(CommonDialog dlg, View view) {
		presenter.logout();
		dlg.dismiss();
	}

	@Override
	public void showUpdateDialog() {
		// Ends the session on this device: it signs off the analytics profile, opens login,
		// finishes this screen and removes the stored user keys, including the token. Later reads
		// of those keys then get their defaults.
		MobclickAgent.onProfileSignOff();
		startActivity(new Intent(this, LoginActivity.class));
		AppManager.getInstance().finishActivity(this);
		PrefsUtil.remove(this, "user_name");
		PrefsUtil.remove(this, "mobile");
		PrefsUtil.remove(this, "token");
		PrefsUtil.remove(this, "companyLevel");
		PrefsUtil.remove(this, "company");
		PrefsUtil.remove(this, "ROLE_NAME");
		PrefsUtil.remove(this, "ACCOUNT_STATE");
		PrefsUtil.remove(this, "MERCHANT_ID");
	}

	@Override
	public void showVersion(VersionBean responMyModel) {
		// Kept for showUpdateProgress, which does nothing while this is still null.
		versionInfo = responMyModel;
		String newVersion = responMyModel.getVersion();
		// The app counts as up to date when compareVersion(installed, remote) returns zero or
		// more, which shows a one-button info dialog; a negative result shows the two-button
		// upgrade prompt.
		if (AndroidUtils.compareVersion(AndroidUtils.getVersionName(this), newVersion) >= 0) {
			CommonDialog commonDialog1 = new CommonDialog(this, "版本信息？", "您当前已是最新版本" + AndroidUtils.getVersionName(this), "我知道了");
			commonDialog1.show();
			commonDialog1.findViewById(R.id.tv_third).setOnClickListener(v -> dismissDialog(commonDialog1, v));
		} else {
			CommonDialog commonDialog1 = new CommonDialog(this, "版本信息？", "当前版本V" + AndroidUtils.getVersionName(this) + "\n最新版本V" + newVersion + ",去升级？", "取消", "确定");
			commonDialog1.show();
			commonDialog1.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> onUpgradeConfirmed(commonDialog1, v));
		}
	}

	private static void dismissDialog(CommonDialog commonDialog1, View v) {
		commonDialog1.dismiss();
	}

	private void onUpgradeConfirmed(CommonDialog commonDialog1, View v) {
		commonDialog1.dismiss();
		checkInstallPermission();
	}

	@Override
	public void showMessage(String url) {
		// Must be set before dismissUpdateDialog runs, since that method loads whatever photoUrl
		// holds.
		photoUrl = url;
		presenter.updatePhotoUrl(url);
	}

	@Override
	public void dismissUpdateDialog() {
		ImageLoader.load(photoUrl, mIvHeadPortrait, displayOptions);
	}

	private void checkInstallPermission() {
		// Before Android 8.0 there is no per-app unknown-sources permission, so the download
		// dialog opens directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			PackageManager packageManager = this.getPackageManager();
			// Without the permission the user is sent to settings. onActivityResult does not
			// handle that request, so the upgrade must be tapped again afterwards.
			if (!packageManager.canRequestPackageInstalls()) {
				CommonDialog commonDialog = new CommonDialog(this, null, "安装应用需要打开未知来源权限，请去设置中开启权限", "设置");
				commonDialog.show();
				TextView viewById = commonDialog.findViewById(R.id.tv_third);
				viewById.setOnClickListener(v -> onInstallPermissionDialogConfirmed(commonDialog, v));
			} else {
				showUpdateProgress();
			}
		} else {
			showUpdateProgress();
		}
	}

	private void onInstallPermissionDialogConfirmed(CommonDialog commonDialog, View view) {
		// The version check is repeated so the call to the O-only settings method stays inside an
		// API-level guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			openUnknownSourceSettings();
			commonDialog.dismiss();
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	private void openUnknownSourceSettings() {
		Intent mIntent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
		startActivityForResult(mIntent, 10086);
	}

	private void showUpdateProgress() {
		if (versionInfo == null) {
			//未获取到版本信息
			return;
		}
		// The dialog gets the whole VersionBean from the last showVersion call.
		UpdateProgressDialog updateProgressDialog = new UpdateProgressDialog(this, versionInfo);
		updateProgressDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page timing is keyed by the title text, set in initToolbarAndArrows; onPause ends the
		// page with the same key so start and end pair up.
		MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
		MobclickAgent.onPause(this);
	}
}
