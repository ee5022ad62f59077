/*
 * Binds the four view fields of MouthAnalysisActivity to views looked up by id in a source view,
 * and clears them again in unbind. The one-argument constructor uses the activity window's decor
 * view as the source. Every lookup is required, so a layout missing one of these ids fails at
 * binding time rather than later.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pelvorio.app.R;

public class MouthAnalysisActivity_ViewBinding implements Unbinder {
  private MouthAnalysisActivity target;

  @UiThread
  public MouthAnalysisActivity_ViewBinding(MouthAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MouthAnalysisActivity_ViewBinding(MouthAnalysisActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRvMouthAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_mouth_analysis, "field 'mRvMouthAnalysis'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MouthAnalysisActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mRvMouthAnalysis = null;
    target.mRefreshLayout = null;
  }
}
