/*
 * Looks up the error dialog's image and text views under a source view and stores them in the
 * dialog's fields; unbind clears those fields and may run only once.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ErrorDialog_ViewBinding implements Unbinder {
  private ErrorDialog target;

  @UiThread
  public ErrorDialog_ViewBinding(ErrorDialog target) {
    // The decor view holds the views only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorDialog_ViewBinding(ErrorDialog target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type.
    target.mIvError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'mIvError'", ImageView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvError = null;
    target.mTvError = null;
  }
}
