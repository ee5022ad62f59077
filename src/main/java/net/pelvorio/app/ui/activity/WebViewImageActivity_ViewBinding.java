/*
 * Fills the five view fields of a WebViewImageActivity from a layout by ID and clears them again
 * on unbind. The constructor looks up each view with Utils.findRequiredViewAsType, whose
 * description string names the field in any error. unbind nulls the target before clearing the
 * fields, so each binding can be unbound only once.
 */
package net.pelvorio.app.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class WebViewImageActivity_ViewBinding implements Unbinder {
  private WebViewImageActivity target;

  @UiThread
  public WebViewImageActivity_ViewBinding(WebViewImageActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mLlToollbar = Utils.findRequiredViewAsType(source, R.id.ll_toollbar, "field 'mLlToollbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewImageActivity target = this.target;
    // target is set to null just below, so a second unbind call reaches this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mLlToollbar = null;
  }
}
