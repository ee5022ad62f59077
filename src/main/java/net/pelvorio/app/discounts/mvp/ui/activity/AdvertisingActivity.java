/*
 * Sends the screen size to the presenter, shows the returned dividend totals and picture, and
 * leaves through enter or openLink. Four things can trigger leaving: the skip tap, the countdown
 * reaching 0, an empty state, or a picture tap. The left flag lets only the first of them navigate
 * and finish.
 */
package net.pelvorio.app.discounts.mvp.ui.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.GetOpenPageInfoBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.OpenPageModule;
import net.pelvorio.app.discounts.injection.DaggerAdvertisingComponent;
import net.pelvorio.app.discounts.mvp.contract.OpenPageContract;
import net.pelvorio.app.discounts.mvp.presenter.AdvertisingPresenter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.ContractPreviewWebActivity;
import net.pelvorio.app.ui.activity.LoginActivity;
import net.pelvorio.app.ui.activity.MainActivity;

/**
 * 开屏广告: shows the advert picture for its adTime seconds, then the main screen (or login
 * without a token). Tapping the picture opens its link in the "advertising" web mode.
 */
public class AdvertisingActivity extends BaseActivity<AdvertisingPresenter> implements OpenPageContract.AdvertisingView {

    private ImageView ivAdvertising;
    private TextView tvSkip;
    private TextView tvDividend;
    private GetOpenPageInfoBean pageInfo;
    /**
     * Set before navigating and never cleared, so every later trigger returns early.
     */
    private boolean left = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertising;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        DaggerAdvertisingComponent.builder()
                .appComponent(appComponent)
                .module(new OpenPageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        ivAdvertising = findViewById(R.id.iv_advertising);
        tvSkip = findViewById(R.id.tv_skip);
        tvDividend = findViewById(R.id.tv_dividend);
        tvSkip.setOnClickListener(v -> enter());
        ivAdvertising.setOnClickListener(v -> openLink());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The resolution is width*height in pixels, for example "1080*1920".
        presenter.loadOpenPageInfo(metrics.widthPixels + "*" + metrics.heightPixels);
    }

    private void openLink() {
        // Taps before the info has arrived, or on an advert without a link, do nothing.
        if (left || pageInfo == null || TextUtil.isEmpty(pageInfo.getLinkUrl())) {
            return;
        }
        left = true;
        ContractPreviewWebActivity.start(this, pageInfo.getLinkUrl(), "", "", 0, "advertising");
        finish();
    }

    private void enter() {
        if (left) {
            return;
        }
        left = true;
        // Reads the stored "token" preference; a non-blank value opens MainActivity with 0, and
        // any other value opens the login screen.
        if (TextUtil.isNotBlank(PrefsUtil.get("token", ""))) {
            MainActivity.launch(this, 0);
        } else {
            startActivity(LoginActivity.createIntent(this));
        }
        finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showOpenPageInfo(GetOpenPageInfoBean info) {
        pageInfo = info;
        // The totals line appears only when showData is set and both amounts are non-null;
        // otherwise the view keeps its layout state.
        if (info.isShowData() && info.getTotalDividendAmount() != null && info.getTotalJackpotAmount() != null) {
            tvDividend.setText("分红总额" + info.getTotalDividendAmount() + "元，奖池累计" + info.getTotalJackpotAmount() + "元");
            AndroidUtils.show(tvDividend);
        }
        // The countdown starts when the info arrives, not when the picture is shown.
        presenter.startCountDown(info.getAdTime());
    }

    /**
     * The seconds left; at 0 the advert is over.
     */
    @Override
    public void showStatus(int status) {
        tvSkip.setText("跳过 " + status + "s");
        // At 0 or below, enter is called. The timer's last value is 0, so this is how the advert
        // ends when nobody taps.
        if (status <= 0) {
            enter();
        }
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        ivAdvertising.setImageBitmap(bitmap);
    }

    @Override
    public void showEmptyState() {
        // Reached when there is no picture, when it fails to load, or when the info request fails,
        // so the screen is left at once.
        enter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the countdown so it stops calling the view after destroy.
        presenter.stopCountDown();
    }
}
