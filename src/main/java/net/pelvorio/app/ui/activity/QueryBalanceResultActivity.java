/*
 * Shows the outcome of one balance query for a bank card. start packs a BankInfoDetailBean into
 * the intent. initViews then reads it back, sets the toolbar and fills the card, name, balance
 * range, query time and logo views from it, and it marks the password, submit, tips and history
 * views invisible while showing the go-buckle view. Toolbar navigation closes this screen together
 * with any waiting and query screens still open. onResume and onPause report page start and end to
 * MobclickAgent, using the title text as the page name.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankInfoDetailBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;

public class QueryBalanceResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.cb_authorized)
    CheckBox mCbAuthorized;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_query_balance_time)
    TextView mTvQueryBalanceTime;
    @BindView(R.id.tv_pwd_type)
    TextView mTvPwdType;
    @BindView(R.id.tv_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_go_buckle)
    TextView mTvGoBuckle;
    @BindView(R.id.tv_balance_submit)
    TextView mTvBalanceSubmit;
    @BindView(R.id.tv_query_tips)
    TextView mTvQueryTips;
    @BindView(R.id.tv_query_history)
    TextView mTvQueryHistory;
    /**
     * Set once by readIntent; bindViews dereferences it for every displayed value.
     */
    private BankInfoDetailBean bankInfo;

    public static void start(Context context, BankInfoDetailBean bankBean) {
        Intent starter = new Intent(context, QueryBalanceResultActivity.class);
        // The extra key must match the one readIntent uses, or readIntent gets null.
        starter.putExtra("BankInfoDetailBean", bankBean);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_balance;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void initViews() {
        // readIntent must run before bindViews. If the extra is missing, bankInfo is null and the
        // first getter call in bindViews throws a NullPointerException.
        readIntent();
        initToolbar();
        bindViews();
    }

    private void readIntent() {
        bankInfo = (BankInfoDetailBean) getIntent().getSerializableExtra("BankInfoDetailBean");
    }

    private void bindViews() {
        // These four views and the tips view are passed to AndroidUtils.invisible, and only the
        // go-buckle view is passed to AndroidUtils.show. The layout is the one the query screen
        // also uses, so only the result part is left visible.
        AndroidUtils.invisible(mTvQueryHistory);
        AndroidUtils.invisible(mTvPwdType);
        AndroidUtils.invisible(mEtPwd);
        AndroidUtils.invisible(mTvBalanceSubmit);
        AndroidUtils.invisible(mTvQueryTips);
        AndroidUtils.show(mTvGoBuckle);

        // The logo URL goes to ImageLoader, and the text values are copied straight from the bean
        // without formatting.
        ImageLoader.load(bankInfo.getLogoUrl(), mIvBankLogo);
        mTvBankName.setText(bankInfo.getBankName());
        mTvRealName.setText(bankInfo.getRealName());
        mTvBankNum.setText(bankInfo.getBankCard());
        mTvBalance.setText(bankInfo.getBalanceRange());
        mTvQueryBalanceTime.setText(bankInfo.getQueryTime());
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);

        // This title text is also the page name reported in onResume and onPause.
        mTvTitle.setText("查询余额");
        // The back icon is built by IconHelper from a drawable id, tinted with the parsed colour
        // and given a size argument of 20.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the top activity, which is this screen when it is on top, and then any
                // open QueryBalanceWaitActivity and QueryBalanceActivity instances. Back therefore
                // leaves the whole query flow rather than returning to the waiting screen.
                AppManager.getInstance().finishTopActivity();
                AppManager.getInstance().finishActivitiesByClass(QueryBalanceWaitActivity.class);
                AppManager.getInstance().finishActivitiesByClass(QueryBalanceActivity.class);
            }
        });
    }

    @OnClick({R.id.tv_agreement, R.id.tv_balance_submit, R.id.tv_go_buckle})
    public void onViewClicked(View view) {
        // The ids are compared inside a switch, so the R.id values must be compile-time constants
        // in this module.
        switch (view.getId()) {
            case R.id.tv_agreement:
                break;
            case R.id.tv_balance_submit://查询
                break;
            case R.id.tv_go_buckle:
                // Only this entry closes the screen; unlike toolbar back, it leaves the waiting
                // and query screens in place.
                AppManager.getInstance().finishTopActivity();//TODO 支付完成后如何处理
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getTextOrEmpty is used so an unset title yields an empty page name; onPause must report
        // the same name to close the page.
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
