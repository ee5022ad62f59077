/*
 * Binds FillInPropertyInfoActivity's title, toolbar, three inputs and confirm text to its fields.
 * The three inputs and confirm each get a debouncing click listener that calls onViewClicked with
 * the clicked view. These four views are also held here, so unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class FillInPropertyInfoActivity_ViewBinding implements Unbinder {
  private FillInPropertyInfoActivity target;

  /**
   * Held apart from the activity fields, so unbind can still reach these views after those fields
   * are set to null.
   */
  private View propertyNameView;

  private View louDongView;

  private View roomNoView;

  private View confirmView;

  @UiThread
  public FillInPropertyInfoActivity_ViewBinding(FillInPropertyInfoActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillInPropertyInfoActivity_ViewBinding(
          final FillInPropertyInfoActivity target,
          View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // The input fields get click listeners too. The activity's onViewClicked acts only on the
    // confirm id, so clicks on the inputs have no effect there.
    view = Utils.findRequiredView(source, R.id.et_house_property_name, "field 'mEtHousePropertyName' and method 'onViewClicked'");
    target.mEtHousePropertyName = Utils.castView(view, R.id.et_house_property_name, "field 'mEtHousePropertyName'", EditText.class);
    propertyNameView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one has been
    // accepted, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_house_loudong, "field 'mEtHouseLoudong' and method 'onViewClicked'");
    target.mEtHouseLoudong = Utils.castView(view, R.id.et_house_loudong, "field 'mEtHouseLoudong'", EditText.class);
    louDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_house_room_no, "field 'mEtHouseRoomNo' and method 'onViewClicked'");
    target.mEtHouseRoomNo = Utils.castView(view, R.id.et_house_room_no, "field 'mEtHouseRoomNo'", EditText.class);
    roomNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fill_in_confirm, "field 'mTvFillInConfirm' and method 'onViewClicked'");
    target.mTvFillInConfirm = Utils.castView(view, R.id.tv_fill_in_confirm, "field 'mTvFillInConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInPropertyInfoActivity target = this.target;
    // Throws if called again, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mEtHousePropertyName = null;
    target.mEtHouseLoudong = null;
    target.mEtHouseRoomNo = null;
    target.mTvFillInConfirm = null;

    // Listeners are detached through the views held here, which releases their references to the
    // activity.
    propertyNameView.setOnClickListener(null);
    propertyNameView = null;
    louDongView.setOnClickListener(null);
    louDongView = null;
    roomNoView.setOnClickListener(null);
    roomNoView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
