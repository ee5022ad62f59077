/*
 * Does the work behind ButterKnife.bind for the follow-up dialog. It looks up six tap targets
 * under a source view and gives each a debounced listener that calls onViewClicked. The note field
 * is one of the six and is also cast to EditText and stored in the dialog. unbind clears the field
 * and every listener, and may run only once.
 */
package net.pelvorio.app.ui.weight;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class FollowUpRecordDialog_ViewBinding implements Unbinder {
  private FollowUpRecordDialog target;

  /**
   * Kept so that unbind can detach each listener.
   */
  private View etFollowUpView, contentBgView, cancelView, wordCountView, scrollView, confirmView;

  @UiThread
  public FollowUpRecordDialog_ViewBinding(FollowUpRecordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpRecordDialog_ViewBinding(FollowUpRecordDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the tap listener.
    view = Utils.findRequiredView(source, R.id.et_follow_up, "field 'mEtFollowUp' and method 'onViewClicked'");
    // castView throws if the view at this id is not an EditText.
    target.mEtFollowUp = Utils.castView(view, R.id.et_follow_up, "field 'mEtFollowUp'", EditText.class);
    etFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    contentBgView = Utils.findRequiredView(source, R.id.v_content_bg, "method 'onViewClicked'");
    contentBgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    cancelView = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    wordCountView = Utils.findRequiredView(source, R.id.tv_word_count, "method 'onViewClicked'");
    wordCountView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view forwards taps too; the handler treats it like the background and opens the
    // keyboard.
    scrollView = Utils.findRequiredView(source, R.id.nsv_follow_up, "method 'onViewClicked'");
    scrollView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    confirmView = Utils.findRequiredView(source, R.id.tv_connfirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpRecordDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFollowUp = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    etFollowUpView.setOnClickListener(null);
    etFollowUpView = null;
    contentBgView.setOnClickListener(null);
    contentBgView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    wordCountView.setOnClickListener(null);
    wordCountView = null;
    scrollView.setOnClickListener(null);
    scrollView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
