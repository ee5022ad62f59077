/*
 * Opens a web page inside the app. Every static entry point ends in one of two start methods that
 * pack extras into an intent, and initViews reads them back to build the toolbar and load the URL
 * through AgentWeb. The back arrow, the hardware back key and the activity lifecycle are each
 * forwarded to the web view, and a certificate error stops the load.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.IconHelper;

/**
 * In-app browser: shows the URL from the intent in an AgentWeb view under a toolbar with the title.
 * Extras: "AGENT_WEB_URL", "title", "type" and "color". With type "webviewBack" the toolbar's back
 * closes the page at once; otherwise it first steps back through the page history. A "color" of
 * "0" gives a white back icon, anything else a blue one.
 */
public class AgentWebActivity extends BaseActivity {

    /**
     * Created in initViews; the key and lifecycle callbacks below use it, so they rely on
     * initViews having run.
     */
    private AgentWeb agentWeb;
    private WebView webView;
    /**
     * Read once from the intent; it is null when the caller passed none, which counts as the
     * history-stepping case.
     */
    private String type;

    /**
     * Passes a null title and type, so no title shows and back steps through the page history.
     */
    public static void start(Context context, String url) {
        start(context, url, null, null);
    }

    /**
     * color is the banner's colour flag (see the class comment); no title is shown.
     */
    public static void start(Context context, String url, String color) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("AGENT_WEB_URL", url);
        intent.putExtra("color", color);
        context.startActivity(intent);
    }

    /**
     * type is "customerService", "webviewBack", "Product" or null.
     */
    public static void start(Context context, String url, String title, String type) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("AGENT_WEB_URL", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * openUrl, launch and the other aliases add nothing; they forward to start with the same
     * arguments.
     */
    public static void openUrl(Context context, String url) {
        start(context, url);
    }

    public static void openUrlWithTitle(Context context, String url, String title, String type) {
        start(context, url, title, type);
    }

    public static void startWithTitle(Context context, String url, String title, String type) {
        start(context, url, title, type);
    }

    public static void launch(Context context, String url) {
        start(context, url);
    }

    public static void launch(Context context, String url, String title, String type) {
        start(context, url, title, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_web;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Only the three-argument start sets color, so pages opened any other way always get the
        // blue icon; for example, color "1" or null gives #0076FF.
        int iconColor = "0".equals(intent.getStringExtra("color")) ? Color.WHITE : Color.parseColor("#0076FF");
        toolbar.setNavigationIcon(new IconHelper(this).createIconDrawable(
                IconResources.DrawableIds.pelvorio_titlebar_back, iconColor, 20));
        toolbar.setNavigationOnClickListener(this::onNavigationBackClicked);

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) findViewById(R.id.fl_agent_web),
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.brand_color))
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(intent.getStringExtra("AGENT_WEB_URL"));
        // Kept so the back arrow can ask the web view for its history without going through
        // AgentWeb.
        webView = agentWeb.getWebCreator().getWebView();
    }

    private void onNavigationBackClicked(View view) {
        // Example: type "Product" with two pages visited goes back one page; type "webviewBack",
        // or a page with no history, finishes at once.
        if (!"webviewBack".equals(type) && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Assigned at construction, so it already exists when initViews hands it to AgentWeb.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        /**
         * Links open in this WebView, not in another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView the load was handled here, since loadUrl above has
            // already started it.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不加载页面
            handler.cancel();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first; only the keys it leaves unhandled reach the activity's
        // default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity and resumed after it, so the web view's state
        // follows the activity's own order.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
