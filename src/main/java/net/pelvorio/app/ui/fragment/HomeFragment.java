package net.pelvorio.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.BSApplication;
import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageConfig;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.SignBuckleTimeCountBean;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.MainComponent;
import net.pelvorio.app.di.module.VersionModule;
import net.pelvorio.app.presenter.HomePresenter;
import net.pelvorio.app.presenter.contract.HomeContract;
import net.pelvorio.app.ui.activity.BuckleOrderListActivity;
import net.pelvorio.app.ui.activity.InquireActivity;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.MessageActivity;
import net.pelvorio.app.ui.activity.SignOrderListActivity;
import net.pelvorio.app.ui.activity.WebViewActivity;
import net.pelvorio.app.ui.weight.BadgeImageView;
import net.pelvorio.app.ui.weight.BannerLayout;

/**
 * Home tab: banner carousel, entry tiles with badges and an unread-message marker. It must be
 * attached to a MainActivity, because banner taps switch that activity's tabs.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.iv_intention_cumtomer)
    BadgeImageView mIvIntentionCumtomer;
    @BindView(R.id.iv_sign_order)
    BadgeImageView mIvSignOrder;
    @BindView(R.id.iv_buckle_order)
    BadgeImageView mIvBuckleOrder;
    @BindView(R.id.iv_message_read)
    ImageView mIvMessageRead;
    private MainActivity mainActivity;
    List<BannerBean> banners;

    private List<String> dredges;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        mTvTitle.setText("首页");
        // The loader is set before any URLs reach the banner, so the first images it shows already
        // go through BannerImageLoader.
        mBanner.setImageLoader(new BannerImageLoader());
        // Here banners is usually still null, so this returns early; the real setup runs again
        // from showBanners once loadBanners answers.
        setupBanner();
        presenter.loadBanners();
    }

    @Override
    protected void loadData() {
        presenter.loadBadges();
        presenter.checkVersion();
    }

    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void initInjector(AppComponent appComponent) {
        MainComponent
                .builder()
                .initialize(appComponent)
                .versionModule(new VersionModule(this))
                .build()
                .inject(this);
    }

    /**
     * Rebuilt every time the banner list arrives. Null or empty keeps whatever the banner already
     * shows.
     */
    private void setupBanner() {
        if (banners == null || banners.isEmpty()) {
            return;
        }
        List<String> urls = new ArrayList<>();
        // URLs keep the list order, so the click position can index straight into banners.
        for (BannerBean bean : banners) {
            urls.add(bean.getUrl());
        }
        mBanner.setViewUrls(urls);
        mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!TextUtil.isEmpty(banners.get(position).getLink())
                        && !TextUtil.isEmpty(banners.get(position).getDepict())) {
                    return;
                }
                if ("product".equals(banners.get(position).getLink()) || "product".equals(banners.get(position).getDepict())) {
                    //跳转到产品页面
                    mainActivity.getViewPager().setCurrentItem(2);
                    mainActivity.getTabLayout().getTabAt(2).select();
                } else if ("getCustomer".equals(banners.get(position).getDepict())) {
                    //跳转到意向客户
                    mainActivity.getViewPager().setCurrentItem(1);
                    mainActivity.getTabLayout().getTabAt(1).select();
                } else {
                    // Any other banner opens its link in a web view, tinted with the banner's
                    // colour.
                    Intent webView = WebViewActivity.createIntentWithColor(
                            HomeFragment.this.getActivity(),
                            banners.get(position).getLink(),
                            banners.get(position).getColor());
                    startActivity(webView);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if hosted by any activity other than MainActivity.
        mainActivity = (MainActivity) context;
    }

    @OnClick({R.id.intention_cumtomer, R.id.sign_order_list, R.id.buckle_order_list, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.intention_cumtomer:
                InquireActivity.start(getActivity());
                break;
            case R.id.sign_order_list:
                // dredges stays null until showDredges has run, and is passed to the check as it
                // is.
                if (EmptyViewFactory.checkFeatureEnabled(getActivity(), "SIGN", dredges))
                    SignOrderListActivity.start(getActivity(), 1);

                break;
            case R.id.buckle_order_list:
                if (EmptyViewFactory.checkFeatureEnabled(getActivity(), "HUAKOU", dredges)) {
                    BuckleOrderListActivity.start(getActivity(), 0, 0);
                }
                break;
            case R.id.iv_message:
                MessageActivity.launch(getActivity());
                break;
            default:
        }
    }

    @Override
    public void onVersionChecked(VersionBean versionBean) {
    }

    @Override
    public void showBanners(List<BannerBean> banners) {
        this.banners = banners;
        setupBanner();
    }

    @Override
    public void showDredges(List<String> dredges) {
        // Also stored in the app cache under "isDredges", so other screens can read the same list.
        BSApplication.cache.put("isDredges", dredges);
        this.dredges = dredges;
    }

    @Override
    public void showBadges(SignBuckleTimeCountBean signBuckleTimeCount) {
        Integer signTimeCount = signBuckleTimeCount.getSignCount();
        Integer readMessagesCount = signBuckleTimeCount.getIsUnread();
        // Both counts are unboxed here, so a null from the bean would throw.
        if (signTimeCount != 0)
            mIvSignOrder.setBadgeText(signTimeCount + "");
        if (readMessagesCount == 0)
            AndroidUtils.hide(mIvMessageRead);
        else
            AndroidUtils.show(mIvMessageRead);
    }

    @Override
    public void onDataEmpty() {

    }

    class BannerImageLoader implements BannerLayout.BannerImageLoaderInterface {

        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoader.load(path, imageView,
                    new ImageConfig.ImageConfigBuilder()
                            .setCornerRadius(0)
                            .setCenterCrop(true)
                            .setPlaceholder(R.mipmap.s_banner1)
                            .setErrorImage(R.mipmap.s_banner1)
                            .setSource(ImageConfig.ImageSource.SOURCE)
                            .setPriority(ImageConfig.ImagePriority.HIGH).build());
        }
    }
}
