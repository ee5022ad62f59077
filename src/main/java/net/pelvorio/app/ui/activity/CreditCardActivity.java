/*
 * Shows credit card offers in a list under a banner carousel. initData asks the presenter for
 * cards and banners, and the presenter's callbacks showCreditCards and showBanners fill the
 * RecyclerView and the BannerLayout. Tapping a card or banner with a non-blank link opens that
 * link in AgentWebActivity under the same title.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.CreditCardComponentImpl;
import net.pelvorio.app.di.module.CreditCardModule;
import net.pelvorio.app.presenter.CreditCardPresenter;
import net.pelvorio.app.contract.HomeContract;
import net.pelvorio.app.ui.adapter.CreditCardAdapter;
import net.pelvorio.app.ui.weight.BannerLayout;

public class CreditCardActivity extends BaseActivity<CreditCardPresenter> implements HomeContract.View{

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.banner)
    BannerLayout mBanner;
    @BindView(R.id.appbar_credit_card)
    AppBarLayout mAppbarCreditCard;
    @BindView(R.id.rv_credit_card)
    RecyclerView mRvCreditCard;

    @Override
    public void initData() {
        mBanner.setImageLoader(new BannerLayout.BannerImageLoader());
        presenter.loadCreditCards();
        presenter.loadBanners();
        initToolbar();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        CreditCardComponentImpl.builder()
                .initialize(appComponent)
                .creditCardModule(new CreditCardModule(this))
                .build()
                .inject(this);
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("信用卡申请");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076ff"), 20));
        // The handler is static, so going back finishes whatever activity AppManager treats as the
        // top one rather than referring to this instance.
        mToolBar.setNavigationOnClickListener(CreditCardActivity::onBackClicked);
    }

    private static void onBackClicked(View view) {
        AppManager.getInstance().finishTopActivity();
    }

    private void setupCardRecycler(List<CreditCardBean> lists) {
        // A new layout manager and adapter are installed on each call, so a repeated callback
        // replaces the list instead of appending to it.
        mRvCreditCard.setLayoutManager(new LinearLayoutManager(this));
        CreditCardAdapter adapter = new CreditCardAdapter(R.layout.item_credit_card_new, lists);
        mRvCreditCard.setAdapter(adapter);

        // The listener keeps a reference to the same list, so positions index the rows the adapter
        // shows.
        adapter.setOnItemClickListener((ada, view, position)
                -> onCardClicked(lists, ada, view, position));

    }

    private void onCardClicked(List lists, BaseQuickAdapter ada, View view, int position) {
        // Cards whose link is blank are ignored on tap.
        if (TextUtil.isNotBlank(((CreditCardBean) lists.get(position)).getVisaUrl())) {
            AgentWebActivity.startWithTitle(this, ((CreditCardBean) lists.get(position)).getVisaUrl(),
                    "信用卡申请", null);
        }
    }

    @Override
    public void showCreditCards(List<CreditCardBean> lists) {
        setupCardRecycler(lists);
    }

    @Override
    public void showBanners(final List<BannerBean> bannerList) {
        // A null or empty list leaves the banner as it was.
        if (bannerList == null || bannerList.isEmpty()) return;
        // With a single banner there is nothing to rotate, so auto-play is turned off.
        if (bannerList.size() == 1) {
            mBanner.setAutoPlay(false);
        }
        mBanner.setBackgroundColor(getResources().getColor(R.color.transparent));
        mBanner.setImageLoader(new BannerLayout.BannerImageLoader());
        List<String> url = new ArrayList<>();
        // The URLs keep the list's order, so a click position maps straight back to its BannerBean
        // in onBannerClicked.
        for (BannerBean bannerBean : bannerList) {
            url.add(bannerBean.getUrl());
        }
        mBanner.setViewUrls(url);
        mBanner.setOnBannerItemClickListener((int position) ->
                onBannerClicked(bannerList, position));

    }

    private void onBannerClicked(List bannerList, int position) {
        // Banners whose link is blank are ignored on tap.
        if (TextUtil.isNotBlank(((BannerBean) bannerList.get(position)).getLink())) {
            AgentWebActivity.startWithTitle(this, ((BannerBean) bannerList.get(position)).getLink(),
                    "信用卡申请", null);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CreditCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_card;
    }
}
