/*
 * Shows a contract page in an AgentWeb view placed between a title bar and a commit button, and
 * lets the user continue to ContractTransferActivity with the mobile and contract ID it was
 * started with. start packs the extras; initViews reads them first, then configures the title bar,
 * then creates the web view, because both later steps use the stored values. Back navigation is
 * split across the back icon, the toolbar navigation button and the hardware back key, each
 * walking web history before leaving, and the "where" extra switches some of them to other exits.
 * Resume, pause and destroy are forwarded to AgentWeb alongside title-keyed analytics.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.StatusBarHelper;

public class ContractPreviewWebActivity extends BaseActivity {
    @BindView(R.id.rl_agent_layout)
    RelativeLayout mRlAgentLayout;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ll_toollbar)
    LinearLayout mLlToollbar;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.iv_dismiss_web)
    ImageView mIvDismissWeb;
    private AgentWeb agentWeb;

    private String mobile;

    private Long contractId;


    /**
     * Puts all launch data into extras whose keys must match those read in initIntentData.
     */
    public static void start(Context context, String url,String title, String mobile,long contractId,String where) {
        Intent intent = new Intent(context, ContractPreviewWebActivity.class);
        intent.putExtra("AGENT_WEB_URL", url);
        intent.putExtra("title", title);
        intent.putExtra("where", where);
        intent.putExtra("mobile", mobile);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    private String webUrl;

    private String title;

    private String where;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_preview;
    }

    @Override
    public void initViews() {
        // Order matters: intent data must be read before initTitleBar uses title and where, and
        // before initAgentWeb loads webUrl.
        StatusBarHelper.apply(this);
        initIntentData();
        initTitleBar();
        initAgentWeb();
    }

    private void initIntentData() {
        webUrl = getIntent().getStringExtra("AGENT_WEB_URL");
        title = getIntent().getStringExtra("title");
        where = getIntent().getStringExtra("where");
        mobile = getIntent().getStringExtra("mobile");
        // A missing contractId extra yields 0 rather than null.
        contractId = getIntent().getLongExtra("contractId", 0L);
    }

    /**
     * 设置Title
     */
    private void initTitleBar() {
        IconHelper iconHelper = new IconHelper(this);
        // A "color" extra equal to "0" selects a white back icon; any other value, or none,
        // selects a blue one.
        String status = getIntent().getStringExtra("color");
        if(TextUtil.isNotBlank(status)&&"0".equals(status)){
            mIvBack.setImageDrawable(iconHelper.createIconDrawable(
                    IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#ffffff"), 20));
        }else {
            mIvBack.setImageDrawable(iconHelper.createIconDrawable(
                    IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        }
        // With a title, the toolbar row and the dismiss icon are shown and the plain back icon is
        // made invisible, so back then goes through the toolbar navigation button.
        if(TextUtil.isNotBlank(title)) {
            AndroidUtils.show(mLlToollbar);
            AndroidUtils.show(mIvDismissWeb);
            AndroidUtils.invisible(mIvBack);
            mTvTitle.setText(title);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(
                    IconResources.DrawableIds.pelvorio_titlebar_back,
                    Color.parseColor("#0076FF"),
                    20));
            mToolBar.setNavigationOnClickListener(this::onNavigationBackClicked);
        }
        mIvBack.setOnClickListener(this::onBackIconClicked);
    }

    /**
     * With history and where equal to "webviewBack", the page closes instead of going back.
     * Otherwise the cache mode is switched to LOAD_CACHE_ELSE_NETWORK before goBack, so the
     * previous page is served from cache when a copy exists; the cache mode stays changed for
     * later loads.
     */
    private void onNavigationBackClicked(View view) {
        if (webView.canGoBack()) {
            if (TextUtil.isNotBlank(where)&&"webviewBack".equals(where)){
                AppManager.getInstance().finishTopActivity();
            }else {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.goBack();
            }
        } else {
            AppManager.getInstance().finishTopActivity();
        }
    }

    /**
     * In advertising mode the back icon behaves like the hardware back key through backOrExit;
     * otherwise it steps back through web history and closes the page when there is none.
     */
    private void onBackIconClicked(View view) {
        if (TextUtil.isNotBlank(where) && "advertising".equals(where)) {
            backOrExit();
        } else {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                AppManager.getInstance().finishTopActivity();
            }
        }
    }

    private void initAgentWeb() {
        RelativeLayout.LayoutParams mLayoutParams;

        // The web view fills the space between the toolbar row and the commit button;
        // RelativeLayout applies these rules only when both views are children of mRlAgentLayout.
        mLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParams.addRule(RelativeLayout.BELOW, R.id.ll_toollbar);
        mLayoutParams.addRule(RelativeLayout.ABOVE, R.id.btn_commit);

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(this.mRlAgentLayout, mLayoutParams)
                .useDefaultIndicator(getResources().getColor(R.color.brand_color))
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(this.webUrl);
        // The underlying WebView is kept for the back handlers, and webViewClient is installed on
        // it directly as well as through the builder.
        webView = agentWeb.getWebCreator().getWebView();
        webView.setWebViewClient(webViewClient);
    }


    private WebView webView;

    /**
     * WebView客户端
     */
    private WebViewClient webViewClient = new WebViewClient() {

        /**
         * 多页面在同一个WebView中打开，就是不新建activity或者调用系统浏览器打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不加载页面
            handler.cancel();
        }

    };

    @OnClick({
            R.id.btn_commit
    })
    public void onViewClicked(View view) {
        // Only btn_commit is handled; the transfer screen receives the mobile and contractId from
        // the launch intent, with contractId 0 if that extra was absent.
        switch (view.getId()) {
            case R.id.btn_commit:
                ContractTransferActivity.start(this,mobile,contractId);
                break;
                default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view's teardown is forwarded after the activity's own.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onResume() {
        // The analytics page name is the title text, or empty when there is none; onPause ends the
        // same name, so the title has to stay unchanged between the two calls.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In advertising mode, the back key runs backOrExit.
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtil.isNotBlank(where) && "advertising".equals(where)) {
            backOrExit();
            // The event is reported as not handled, yet neither AgentWeb nor super sees it, so the
            // default back handling in onKeyDown is bypassed.
            return false;
        }
        // Outside advertising mode AgentWeb gets the key first, and only keys it does not handle
        // reach the default activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 广告WebView点击返回按钮事件
     */
    private void backOrExit() {
        // Example: with no web history and a stored "token" pref, MainActivity.launch is called
        // with 0 and this page finishes; with no token, LoginActivity starts while this page stays
        // on the stack. With history, the web view simply goes back.
        if (!webView.canGoBack()) {
            if (TextUtil.isNotBlank(PrefsUtil.get("token", ""))) {
                MainActivity.launch(this, 0);
                AppManager.getInstance().finishTopActivity();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else {
            webView.goBack();
        }
    }

    @OnClick(R.id.iv_dismiss_web)
    public void onViewClicked() {
        AppManager.getInstance().finishTopActivity();
    }
}
