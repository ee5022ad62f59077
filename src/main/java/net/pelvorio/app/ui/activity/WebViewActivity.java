package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.Toolbar;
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
import net.pelvorio.app.common.icon.IconFont.DrawableIds;
import net.pelvorio.app.common.utils.AppNavigator;
import net.pelvorio.app.common.utils.IconTinter;
import net.pelvorio.app.common.utils.StringUtils;
import net.pelvorio.app.common.utils.ViewUtils;
import net.pelvorio.app.di.component.AppComponent;

/**
 * Shows one URL in the X5 WebView. The title bar is optional, and the back icon's colour comes
 * from the intent.
 */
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
    private String title;

    @Override public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * readIntentExtras must run before setupToolbar, since the toolbar reads the title it sets.
     */
    @Override public void init() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.getInstance().finishCurrentActivity();
            }
        });
        readIntentExtras();
        setupToolbar();
        setupWebView();
    }

    private void setupToolbar() {
        // The title bar is made visible only when a non-empty title was passed.
        if (StringUtils.isNotEmpty(title)) {
            ViewUtils.show(mLlToollbar);
        }
        IconTinter iconTinter = new IconTinter(this);
        mTvTitle.setText(title);
        mToolBar.setNavigationIcon(iconTinter.createDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.getInstance().finishCurrentActivity();
            }
        });
    }

    @Override public void inject(AppComponent appComponent) {

    }

    protected void setupWebView() {
        // configure the X5 web view; every link is loaded inside it
        WebSettings mWebSettings = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebSettings.f(true);
        mWebSettings.d(true);
        mWebSettings.c(true);
        mWebSettings.a(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.a();
        mWebSettings.a(1);
        mWebSettings.b(true);
        mWebSettings.j(true);
        mWebSettings.i(true);
        mWebSettings.e(true);
        mWebSettings.a("utf-8");
        mWebSettings.h(true);
        mWebSettings.g(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the view that this client has already handled the load.
                view.a(url);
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
            public void b(WebView webView) {
            }

            @Override
            public boolean a(WebView webView, String s, String s1, JsResult jsResult) {
                return true;
            }

            @Override
            public boolean b(WebView webView, String s, String s1, JsResult jsResult) {
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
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
     * The extra keys "file", "color" and "title" must match those read in readIntentExtras.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("file", url);
        return intent;
    }

    public static Intent createIntentWithColor(Context context, String url, String color) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("file", url);
        intent.putExtra("color", color);
        return intent;
    }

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
        IconTinter iconTinter = new IconTinter(this);
        // Only the exact value "0" gives a white back icon. Any other value, or no value, gives
        // blue.
        if (StringUtils.isNotEmpty(color) && "0".equals(color)) {
            mIvBack.setImageDrawable(iconTinter.createDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#ffffff"), 20));
        } else {
            mIvBack.setImageDrawable(iconTinter.createDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));

        }
        mWebView.a(url);
    }
}
