/*
 * Binds the activity's views by id into its fields and routes clicks on the footer checkbox, the
 * select-100 text and the commit button to onViewClicked. Each lookup throws with a message naming
 * the field if the view is missing or of the wrong type. The three clickable views are kept so
 * unbind can detach their listeners. Unbind then clears every bound field and may run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oubowu.stickyitemdecoration.StickyHeadContainer;

import net.pelvorio.app.R;

public class CustomersBatchAssignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CustomersBatchAssignActivity target;

  private View checkBoxFootView;

  private View tvSelect100View;

  private View btnCommitView;

  @UiThread
  public CustomersBatchAssignActivity_ViewBinding(CustomersBatchAssignActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomersBatchAssignActivity_ViewBinding(final CustomersBatchAssignActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.rvMineCustomer = Utils.findRequiredViewAsType(source, R.id.rv_mine_customer, "field 'rvMineCustomer'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.shcHeader = Utils.findRequiredViewAsType(source, R.id.shc_header, "field 'shcHeader'", StickyHeadContainer.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    // Found and cast in two steps because the same view is also kept for unbinding; the
    // description names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.checkBox_foot, "field 'checkBoxFoot' and method 'onViewClicked'");
    target.checkBoxFoot = Utils.castView(view, R.id.checkBox_foot, "field 'checkBoxFoot'", CheckBox.class);
    checkBoxFootView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select100, "field 'tvSelect100' and method 'onViewClicked'");
    target.tvSelect100 = Utils.castView(view, R.id.tv_select100, "field 'tvSelect100'", TextView.class);
    tvSelect100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_count_title, "field 'tvCountTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomersBatchAssignActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.rvMineCustomer = null;
    target.checkBox = null;
    target.tvGroupNum = null;
    target.shcHeader = null;
    target.tvCustomerName = null;
    target.checkBoxFoot = null;
    target.tvSelect100 = null;
    target.tvCountTitle = null;
    target.tvCount = null;
    target.btnCommit = null;
    target.tvTitle3 = null;

    // Listeners are removed so the clickable views no longer reach the activity after unbinding.
    checkBoxFootView.setOnClickListener(null);
    checkBoxFootView = null;
    tvSelect100View.setOnClickListener(null);
    tvSelect100View = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
