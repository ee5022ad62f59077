/*
 * Butter Knife view binding for CreditCardFragment: it assigns the grid and banner views from the
 * layout and sends banner clicks to onViewClicked through a debouncing listener. unbind nulls both
 * fields and detaches the listener, and throws if it is called twice.
 */
package net.pelvorio.app.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BannerLayout;

public class CreditCardFragment_ViewBinding implements Unbinder {
  private CreditCardFragment target;

  /**
   * The banner view is kept here so unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View viewBanner;

  @UiThread
  public CreditCardFragment_ViewBinding(final CreditCardFragment target, View source) {
    this.target = target;

    View view;
    target.mRvCreateCard = Utils.findRequiredViewAsType(source, R.id.rv_create_card, "field 'mRvCreateCard'", RecyclerView.class);
    // Throws if the layout lacks the banner id. The cast below also requires the view to be a
    // BannerLayout.
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onViewClicked'");
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", BannerLayout.class);
    viewBanner = view;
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
    CreditCardFragment target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCreateCard = null;
    target.mBanner = null;

    viewBanner.setOnClickListener(null);
    viewBanner = null;
  }
}
