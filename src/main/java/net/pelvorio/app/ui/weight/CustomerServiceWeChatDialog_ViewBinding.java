/*
 * Does the work behind ButterKnife.bind for the WeChat dialog. It looks up three text views and
 * four tap targets under a source view, then stores the text views in the dialog's fields. On each
 * tap target it sets a debounced listener that calls the dialog's onViewClicked. unbind undoes all
 * of this and may run only once.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class CustomerServiceWeChatDialog_ViewBinding implements Unbinder {
  private CustomerServiceWeChatDialog target;

  /**
   * Kept so that unbind can detach the listeners it attached.
   */
  private View copyWechatView, copyAfterSaleView, confirmView, dialPhoneView;

  @UiThread
  public CustomerServiceWeChatDialog_ViewBinding(CustomerServiceWeChatDialog target) {
    // Uses the dialog window's decor view, so the dialog's content view must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceWeChatDialog_ViewBinding(CustomerServiceWeChatDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in the error message.
    target.mTvWechatNum = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'mTvWechatNum'", TextView.class);
    target.mTvWechatAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_wechat_after_sale, "field 'mTvWechatAfterSale'", TextView.class);
    target.mTvOfficialPhone = Utils.findRequiredViewAsType(source, R.id.tv_official_phone, "field 'mTvOfficialPhone'", TextView.class);
    copyWechatView = Utils.findRequiredView(source, R.id.tv_copy_wechat, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores further taps until the current one has been
    // handled, so a quick double tap reaches onViewClicked once.
    copyWechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    copyAfterSaleView = Utils.findRequiredView(source, R.id.tv_copy_wechat_after_sale, "method 'onViewClicked'");
    copyAfterSaleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    confirmView = Utils.findRequiredView(source, R.id.tv_wechat_confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    dialPhoneView = Utils.findRequiredView(source, R.id.tv_dial_official_phone, "method 'onViewClicked'");
    dialPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceWeChatDialog target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWechatNum = null;
    target.mTvWechatAfterSale = null;
    target.mTvOfficialPhone = null;

    // Removing each listener drops the anonymous class's reference to the dialog, and nulling the
    // field drops the view.
    copyWechatView.setOnClickListener(null);
    copyWechatView = null;
    copyAfterSaleView.setOnClickListener(null);
    copyAfterSaleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    dialPhoneView.setOnClickListener(null);
    dialPhoneView = null;
  }
}
