/*
 * Ties the activity's view fields to its layout and sends clicks on the search box and the
 * select-member view to onViewClicked. Both clicks go through a DebouncingOnClickListener. The
 * constructor finds views in the given source view, and unbind undoes everything by nulling the
 * fields and removing both listeners.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CustomerSelectMemberActivity_ViewBinding implements Unbinder {
  private CustomerSelectMemberActivity target;

  private View searchClickView;
  private View selectMemberClickView;

  @UiThread
  public CustomerSelectMemberActivity_ViewBinding(CustomerSelectMemberActivity target) {
    // Uses the window's decor view as the source, so every bound id must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerSelectMemberActivity_ViewBinding(CustomerSelectMemberActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The view is kept so that unbind can remove its listener later; the select-member view below
    // is kept the same way.
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_member, "field 'mTvSelectMember' and method 'onViewClicked'");
    target.mTvSelectMember = Utils.castView(view, R.id.tv_select_member, "field 'mTvSelectMember'", TextView.class);
    selectMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CustomerSelectMemberActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mTvSelectMember = null;

    // Listeners are removed before the views are dropped, because each listener refers back to the
    // activity.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    selectMemberClickView.setOnClickListener(null);
    selectMemberClickView = null;
  }
}
