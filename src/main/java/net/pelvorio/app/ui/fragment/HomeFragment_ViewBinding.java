/*
 * Wires the home fragment's layout to its fields and click handler. The constructor looks up six
 * views in the source hierarchy and stores them on the target. It then gives four other views a
 * debouncing click listener, and each listener forwards to target.onViewClicked, where the
 * fragment tells them apart by view id. Those four clickable views are kept in fields here so
 * unbind can later detach their listeners. unbind may run once, and it clears both the target's
 * view fields and this object's references.
 */
package net.pelvorio.app.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BadgeImageView;
import net.pelvorio.app.ui.weight.BannerLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null the binding counts as cleared, and a second unbind fails.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners, because the target has
   * no field for them.
   */
  private View intentionCumtomerView;

  private View signOrderListView;

  private View buckleOrderListView;

  private View messageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, quoting the field name in its message, if the id is missing from source
    // or the view has another type, so the layout and the fragment must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mIvIntentionCumtomer = Utils.findRequiredViewAsType(source, R.id.iv_intention_cumtomer, "field 'mIvIntentionCumtomer'", BadgeImageView.class);
    target.mIvSignOrder = Utils.findRequiredViewAsType(source, R.id.iv_sign_order, "field 'mIvSignOrder'", BadgeImageView.class);
    target.mIvBuckleOrder = Utils.findRequiredViewAsType(source, R.id.iv_buckle_order, "field 'mIvBuckleOrder'", BadgeImageView.class);
    target.mIvMessageRead = Utils.findRequiredViewAsType(source, R.id.iv_message_read, "field 'mIvMessageRead'", ImageView.class);
    // All four listeners call the same method and the fragment branches on v.getId();
    // DebouncingOnClickListener drops clicks that fire in quick succession.
    view = Utils.findRequiredView(source, R.id.intention_cumtomer, "method 'onViewClicked'");
    intentionCumtomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_order_list, "method 'onViewClicked'");
    signOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buckle_order_list, "method 'onViewClicked'");
    buckleOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The first call nulls this.target, so a second call throws here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBanner = null;
    target.mIvIntentionCumtomer = null;
    target.mIvSignOrder = null;
    target.mIvBuckleOrder = null;
    target.mIvMessageRead = null;

    // Removing the listeners breaks each view's reference back to the fragment through its
    // anonymous listener.
    intentionCumtomerView.setOnClickListener(null);
    intentionCumtomerView = null;
    signOrderListView.setOnClickListener(null);
    signOrderListView = null;
    buckleOrderListView.setOnClickListener(null);
    buckleOrderListView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
