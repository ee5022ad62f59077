/*
 * Shows a list of bank channel limits. initViews sets up the toolbar, builds the RecyclerView
 * adapter with bankList (still null at that point), and asks the presenter to load.
 * showBankChannels stores the delivered list and rebuilds the adapter from scratch, with a new
 * footer and empty view.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankChannelInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.EmptyViewFactory;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.BankQutoaComponentImpl;
import net.pelvorio.app.di.module.BankChannelModule;
import net.pelvorio.app.presenter.BankChannelPresenter;
import net.pelvorio.app.contract.BankChannelContract;
import net.pelvorio.app.ui.adapter.BankQutoaAdapter;

/**
 * Suppresses the lint warning about an activity that is not declared in the manifest.
 */
@SuppressLint("Registered")
public class BankQutoaActivity extends BaseActivity<BankChannelPresenter> implements
        BankChannelContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rv_bank_qutoa)
    RecyclerView mRvBankQutoa;
    private BankQutoaAdapter bankAdapter;
    private List<BankChannelInfoBean> bankList;


    @Override
    public void injectComponent(AppComponent appComponent) {
        BankQutoaComponentImpl.builder().initialize(appComponent).bankChannelModule(new BankChannelModule(this)).build
                ().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_qutoa;
    }

    @Override
    public void initViews() {
        setupToolbar();
        // The adapter is set up before loading, so the list already has an adapter while the
        // request is pending.
        setupRecyclerView();
        presenter.loadBankChannels();
    }
    private void setupToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("银行限额表");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds
                        .pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        // Tapping the back icon closes this screen through AppManager.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();
            }
        });
    }
    private void setupRecyclerView() {
        mRvBankQutoa.setLayoutManager(new LinearLayoutManager(this));
        // bankList is null on the first call; later calls pass the list the presenter delivered.
        bankAdapter = new BankQutoaAdapter(R.layout.item_bank_qutoa_header, bankList);
        bankAdapter.setFooterView(createFooterView(this));
        bankAdapter.setEmptyView(EmptyViewFactory.createEmptyView(this, R.mipmap.mielishi,
                "暂无相关订单"));
        mRvBankQutoa.setAdapter(bankAdapter);
    }
    @Override
    public void showBankChannels(List<BankChannelInfoBean> mBankList) {
        this.bankList=mBankList;
        setupRecyclerView();
    }

    /**
     * Launches the screen directly; it returns no result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BankQutoaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page record under the title text, which onPause reuses to end it.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
    /**
     * Inflates with no parent, so the layout's root gets no parent layout params at inflate time.
     */
    public View createFooterView(Context context) {
        return View.inflate(context, R.layout.item_footer_view, null);
    }
}
