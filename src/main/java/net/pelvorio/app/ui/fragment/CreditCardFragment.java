/*
 * Shows a banner carousel above a three-column grid of credit cards, each opening its application
 * page in a web view. initView builds the grid and banner with empty data. loadData asks the
 * presenter for banners and cards, which come back through showBanners and showCards. Both
 * callbacks rebuild from the new lists, and click handlers read the fragment's fields, so a click
 * always uses the latest data.
 */
package net.pelvorio.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageConfig;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CreditCardComponentImpl;
import net.pelvorio.app.di.module.CreditCardModule;
import net.pelvorio.app.presenter.CreditCardPresenter;
import net.pelvorio.app.presenter.contract.CreditCardMvp.CreditCardView;
import net.pelvorio.app.ui.activity.WebViewActivity;
import net.pelvorio.app.ui.adapter.CreditCardAdapter;
import net.pelvorio.app.ui.weight.BannerLayout;

/**
 * @Package: net.pelvorio.app.ui.fragment
 * @ClassName: CreditCardFragment
 */

public class CreditCardFragment extends MvpFragment<CreditCardPresenter> implements CreditCardView {
    @BindView(R.id.rv_create_card)
    RecyclerView mRvCreateCard;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    /**
     * Null until showCards runs; the adapter is first created with this null list.
     */
    private List<CreditCardBean> cards;
    private List<BannerBean> banners;
    private CreditCardAdapter cardAdapter;

    @Override
    protected void loadData() {
        // Two independent requests; either callback may arrive first.
        presenter.loadBanners();
        presenter.loadCreditCards();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_credit_card;
    }

    @Override
    public void initView() {
        initRecyclerView();
        // The image loader is set before initBanner so the first setViewUrls call can already load
        // images.
        mBanner.setImageLoader(new BannerImageLoader());
        initBanner();
    }

    private void initRecyclerView() {
        mRvCreateCard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        cardAdapter = new CreditCardAdapter(R.layout.item_credit_card, cards);
        mRvCreateCard.setAdapter(cardAdapter);

        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click indexes the fragment's cards field, which showCards keeps equal to the
                // adapter's data. Cards with an empty visa URL do nothing.
                if (TextUtil.isNotEmpty(cards.get(position).getVisaUrl())) {
                    Intent intent = WebViewActivity.createIntentWithTitle(getActivity(), cards.get(position).getVisaUrl(), "信用卡申请", null);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Rebuilds the carousel from the banners field, replacing null with an empty list. With no
     * banners, one "1" entry is passed so the carousel still has a page to show.
     */
    private void initBanner() {
        if (banners == null) {
            banners = new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        if (banners.isEmpty())
            list.add("1");
        for (BannerBean bannerBean : banners)
            list.add(bannerBean.getUrl());

        if (list.isEmpty()) {
            list.add("1");
        }
        mBanner.setViewUrls(list);
        // The click listener is attached only for real banners, so a position always indexes the
        // banners list. It is not removed if a later update brings an empty list.
        if (!banners.isEmpty())
            mBanner.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (TextUtil.isNotEmpty(banners.get(position).getLink())) {
                        Intent intent = WebViewActivity.createIntentWithColor(getActivity(), banners.get(position).getLink(),
                                banners.get(position).getColor());
                        startActivity(intent);
                    }
                }
            });

    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the credit-card component from the app component and a module wrapping this
        // fragment, then injects it.
        CreditCardComponentImpl.builder().initialize(appComponent)
                .creditCardModule(new CreditCardModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banner:
                break;
        }
    }

    @Override
    public void showCards(List<CreditCardBean> list) {
        // The field is replaced along with the adapter data so item clicks read the new list.
        cards = list;
        cardAdapter.setNewData(cards);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBanners(List<BannerBean> list) {
        // A null list is accepted; initBanner swaps it for an empty list and shows the single
        // placeholder page.
        banners = list;
        initBanner();
    }

    /**
     * Loads each banner path with high priority and a cross-fade. s_banner1 is shown while loading
     * and when a load fails.
     */
    class BannerImageLoader implements BannerLayout.BannerImageLoaderInterface {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoader.load(path, imageView, new ImageConfig.ImageConfigBuilder().type(0).crossFade(true).placeholder(R.mipmap.s_banner1).
                    error(R.mipmap.s_banner1).source(ImageConfig.ImageSource.SOURCE).priority(ImageConfig.ImagePriority.HIGH).build());
        }
    }
}
