/*
 * Binds the seven views of the property search screen into the activity's fields and sends clicks
 * on the cancel text and the clear-history icon to onViewClicked. The two clickable views are also
 * kept here, so unbind can remove their listeners after nulling the target's fields. A second
 * unbind throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvorio.net.flowtag.FlowTagLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class PropertySearchActivity_ViewBinding implements Unbinder {
  private PropertySearchActivity target;

  private View viewTvSearchCancle;

  private View viewIvDelSearchHistory;

  @UiThread
  public PropertySearchActivity_ViewBinding(PropertySearchActivity target) {
    // Looks up views across the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertySearchActivity_ViewBinding(final PropertySearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException, and the fields after
    // it stay unset.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancle, "field 'mTvSearchCancle' and method 'onViewClicked'");
    target.mTvSearchCancle = Utils.castView(view, R.id.tv_search_cancle, "field 'mTvSearchCancle'", TextView.class);
    viewTvSearchCancle = view;
    // Both listeners call the same handler, which tells the views apart by id. The debouncing base
    // class drops a repeat click until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_search_history, "field 'mIvDelSearchHistory' and method 'onViewClicked'");
    target.mIvDelSearchHistory = Utils.castView(view, R.id.iv_del_search_history, "field 'mIvDelSearchHistory'", ImageView.class);
    viewIvDelSearchHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFtlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ftl_search_history, "field 'mFtlSearchHistory'", FlowTagLayout.class);
    target.mTvSearchNoResultTip = Utils.findRequiredViewAsType(source, R.id.tv_search_no_result_tip, "field 'mTvSearchNoResultTip'", TextView.class);
    target.mTvSearchHistoryTip = Utils.findRequiredViewAsType(source, R.id.tv_search_history_tip, "field 'mTvSearchHistoryTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the target first makes a repeated unbind throw instead of running twice.
    PropertySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvSearchCancle = null;
    target.mRecyclerView = null;
    target.mIvDelSearchHistory = null;
    target.mFtlSearchHistory = null;
    target.mTvSearchNoResultTip = null;
    target.mTvSearchHistoryTip = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    viewTvSearchCancle.setOnClickListener(null);
    viewTvSearchCancle = null;
    viewIvDelSearchHistory.setOnClickListener(null);
    viewIvDelSearchHistory = null;
  }
}
