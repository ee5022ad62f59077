/*
 * Shows the court query screen. initViews sets up the toolbar, builds a LawBean from literal
 * values with two ShixinInfosBean entries and one ZhixingInfosBean entry, and hands it to
 * LawMultiAdapter for the list. The fee arrives as an intent extra set by start. startQuery sends
 * a name and ID card number to the presenter; showLaw then shows a BalanceDialog when the result
 * carries tips, or otherwise opens LawResultActivity with it. The history link and the
 * scroll-to-top icon swap visibility when the list settles, and clicks on either one first pass an
 * account-status check read from preferences.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.bean.ShixinInfosBean;
import net.pelvorio.app.bean.ZhixingInfosBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerLawInquireComponent;
import net.pelvorio.app.di.module.LawModule;
import net.pelvorio.app.openaccount.mvp.ui.dialog.OpenAccountDialogs;
import net.pelvorio.app.presenter.LawPresenter;
import net.pelvorio.app.contract.LawContract;
import net.pelvorio.app.ui.adapter.LawMultiAdapter;
import net.pelvorio.app.ui.weight.BalanceDialog;

/**
 * 法院失信活动
 */
public class LawActivity extends BaseActivity<LawPresenter> implements LawContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_law)
    RecyclerView mRvLaw;
    @BindView(R.id.tv_query_history)
    TextView mTvQueryHistory;
    @BindView(R.id.iv_query)
    ImageView mIvQuery;
    private LawMultiAdapter adapter;
    /**
     * Built in initLawData and handed to the adapter once, when the adapter is created.
     */
    private LawBean lawBean;
    /**
     * Read from the "fee" extra in initLawData; it is null when the extra is absent.
     */
    public String fee;
    /**
     * Read from preferences in initLawData, default 0, and passed to OpenAccountDialogs before any
     * click is handled.
     */
    private int accountState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_law;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerLawInquireComponent.builder().appComponent(appComponent)
                .lawModule(new LawModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("法院失信");
        mToolBar.setNavigationIcon(
                iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20)
        );
        // A static method reference works here because the handler uses only the app-wide activity
        // manager and not this instance.
        mToolBar.setNavigationOnClickListener(LawActivity::onBackClicked);

        // initLawData must run before initRecyclerView, because the adapter is given lawBean when it
        // is created.
        initLawData();
        initRecyclerView();
    }

    private static void onBackClicked(View view) {
        AppManager.getInstance().finishTopActivity();
    }

    private void initRecyclerView() {
        mRvLaw.setLayoutManager(new LinearLayoutManager(this));
        mRvLaw.setItemAnimator(new DefaultItemAnimator());
        adapter = new LawMultiAdapter(this);
        // The adapter gets the LawBean reference once. Assigning a new object to the lawBean field
        // later does not change what the adapter holds unless setLawBean is called again.
        adapter.setLawBean(lawBean);
        mRvLaw.setAdapter(adapter);
        mRvLaw.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Visibility is recomputed only when scrolling stops. With item 0 first in view,
                // the history link shows and the scroll-to-top icon is made invisible; otherwise
                // the reverse.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(mLinearLayoutManager.findFirstVisibleItemPosition() == 0){
                        AndroidUtils.show(mTvQueryHistory);
                        AndroidUtils.invisible(mIvQuery);
                    }else{
                        AndroidUtils.invisible(mTvQueryHistory);
                        AndroidUtils.show(mIvQuery);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The fee goes into the "fee" extra, the same key that initLawData reads.
     */
    public static void start(Context context,String fee) {
        Intent intent = new Intent(context,LawActivity.class);
        intent.putExtra("fee",fee);
        context.startActivity(intent);
    }

    private void initLawData(){

        // Falls back to 0 when nothing is stored.
        accountState = PrefsUtil.get("ACCOUNT_STATE", 0);

        fee = getIntent().getStringExtra("fee");
        // A new LawBean is built on every call, so each initViews starts from the same
        // two-plus-one entries.
        lawBean = new LawBean();
        List<ShixinInfosBean> shixinInfos = new ArrayList<>();
        List<ZhixingInfosBean> zhixingInfos = new ArrayList<>();
        ShixinInfosBean shixinInfosBean1 = new ShixinInfosBean();
        shixinInfosBean1.setCaseNo("京执800123号");
        shixinInfosBean1.setCourtName("北京朝阳人民法院");
        shixinInfosBean1.setCreateTime("2016-02-12");
        shixinInfosBean1.setLvxingDetail("10000");
        shixinInfosBean1.setRecordDate("2015-02-12");
        ShixinInfosBean shixinInfosBean2 = new ShixinInfosBean();
        shixinInfosBean2.setCaseNo("京执800255号");
        shixinInfosBean2.setCourtName("北京朝阳人民法院");
        shixinInfosBean2.setCreateTime("2016-05-11");
        shixinInfosBean2.setLvxingDetail("24020");
        shixinInfosBean2.setRecordDate("2015-05-11");
        shixinInfos.add(shixinInfosBean1);
        shixinInfos.add(shixinInfosBean2);
        ZhixingInfosBean zhixingInfosBean1 = new ZhixingInfosBean();
        zhixingInfosBean1.setCourtName("北京朝阳人民法院");
        zhixingInfosBean1.setCreateTime("2016-02-12");
        zhixingInfosBean1.setExecMoney("10000");
        zhixingInfosBean1.setRecordDate("2015-02-12");
        zhixingInfosBean1.setCaseNo("京执800123号");
        zhixingInfos.add(zhixingInfosBean1);
        lawBean.setShixinInfos(shixinInfos);
        lawBean.setZhixingInfos(zhixingInfos);
    }

    @OnClick({R.id.tv_query_history, R.id.iv_query})
    public void onViewClicked(View view) {
        // If the status dialog returns false the click is dropped; only a true result lets the
        // switch run.
        if (!OpenAccountDialogs.showStatusDialog(this, accountState)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_query_history:
                QueryHistoryActivity.start(this, "2");
                break;
            case R.id.iv_query:
                // Scrolling back to position 0 lets the idle scroll state show the history link
                // again.
                mRvLaw.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    public void startQuery(String name, String idCard) {
        presenter.queryLaw(name,idCard);
    }

    @Override
    public void showLaw(LawBean law) {
        // A null result is ignored with no feedback.
        if (law == null) {
            return;
        }
        // Any non-blank tips string takes the dialog branch, and in that case the result screen is
        // not opened.
        if (TextUtil.isNotBlank(law.getTips())) {
            new BalanceDialog(this)
                    .show();
        } else {
            LawResultActivity.start(this,law);
        }

    }

    /**
     * Left empty; this screen acts only on showLaw.
     */
    @Override
    public void showResult(BaseBean bean) {

    }

    @Override
    public void onResume() {
        super.onResume();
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
