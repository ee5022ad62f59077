/*
 * Displays a web page from the "file" intent extra in the com.tencent.smtt WebView, with an
 * optional title bar. init wires the back button and then calls readIntentExtras, which reads the
 * url, colour and title, tints the back icon and starts loading the url. setupToolbar uses the
 * title read there, so it must run after readIntentExtras. setupWebView then applies the settings
 * and clients, after the load has begun. The three static factories build launch intents with
 * different sets of extras.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources.DrawableIds;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.di.component.AppComponent;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ll_toollbar)
    LinearLayout mLlToollbar;
    /**
     * Taken from the "title" extra and possibly null. The title bar is shown only when it is
     * non-empty.
     */
    private String title;

    @Override public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override public void init() {
        // The image back button finishes the current activity, the same as the toolbar navigation.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishCurrentActivity();
            }
        });
        readIntentExtras();
        setupToolbar();
        setupWebView();
    }

    private void setupToolbar() {
        // Only makes the bar visible. With no title it keeps whatever visibility the layout gives
        // it.
        if (TextUtil.isNotEmpty(title)) {
            AndroidUtils.show(mLlToollbar);
        }
        IconHelper iconTinter = new IconHelper(this);
        mTvTitle.setText(title);
        mToolBar.setNavigationIcon(iconTinter.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishCurrentActivity();
            }
        });
    }

    /**
     * Left empty because nothing is injected into this activity.
     */
    @Override public void inject(AppComponent appComponent) {

    }

    protected void setupWebView() {
        // configure the X5 web view; every link is loaded inside it
        WebSettings mWebSettings = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // JavaScript and DOM storage are enabled for the loaded pages.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.supportMultipleWindows();
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // when nothing is cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setNeedInitialFocus(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            }

            @Override
            public void onCloseWindow(WebView webView) {
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                // confirm() is cancelled silently, so page scripts receive false.
                jsResult.cancel();
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                // prompt() is cancelled silently, so page scripts receive null.
                jsPromptResult.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (100 > i) {
                    String progress = i + "%";
                }
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
    }

    /**
     * Sets only the url extra. The back icon defaults to blue and there is no title.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("file", url);
        return intent;
    }

    /**
     * A color of "0" gives a white back icon. Any other value gives blue.
     */
    public static Intent createIntentWithColor(Context context, String url, String color) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("file", url);
        intent.putExtra("color", color);
        return intent;
    }

    /**
     * Puts only the url and title extras into the intent, so readIntentExtras picks the blue back
     * icon.
     */
    public static Intent createIntentWithTitle(Context context, String url,String title,String color) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("file", url);
        intent.putExtra("title", title);
        return intent;
    }

    protected void readIntentExtras() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("file");
        String color = intent.getStringExtra("color");
        title = intent.getStringExtra("title");
        IconHelper iconTinter = new IconHelper(this);
        // The icon is white only when the "color" extra equals "0". A missing or other value gives
        // blue.
        if (TextUtil.isNotEmpty(color) && "0".equals(color)) {
            mIvBack.setImageDrawable(iconTinter.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#ffffff"), 20));
        } else {
            mIvBack.setImageDrawable(iconTinter.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));

        }
        mWebView.loadUrl(url);
    }
}
