/*
 * Binds a SuccessFragment to its layout. The constructor assigns five view fields on the fragment
 * from the source view and sends debounced clicks on the button to onViewClicked. unbind nulls
 * those fields and detaches the listener. The button is kept in a field only so that unbind can
 * reach it.
 */
package net.pelvorio.app.discounts.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class SuccessFragment_ViewBinding implements Unbinder {
  private SuccessFragment target;

  private View button;

  @UiThread
  public SuccessFragment_ViewBinding(final SuccessFragment target, View source) {
    this.target = target;

    View view;
    target.tvTokenNum = Utils.findRequiredViewAsType(source, R.id.tv_token_num, "field 'tvTokenNum'", TextView.class);
    target.tvTradeAmount = Utils.findRequiredViewAsType(source, R.id.tv_trade_amount, "field 'tvTradeAmount'", TextView.class);
    target.tvJackPot = Utils.findRequiredViewAsType(source, R.id.tv_jack_pot, "field 'tvJackPot'", TextView.class);
    // This field is a plain View, so it is looked up without a type check. Any missing id throws
    // an IllegalStateException naming the field.
    target.viewBackgrond = Utils.findRequiredView(source, R.id.view_backgrond, "field 'viewBackgrond'");
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    button = view;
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
    SuccessFragment target = this.target;
    // target is nulled right after this check, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTokenNum = null;
    target.tvTradeAmount = null;
    target.tvJackPot = null;
    target.viewBackgrond = null;
    target.ivDianzan = null;

    button.setOnClickListener(null);
    button = null;
  }
}
