/*
 * Connects OpenAccountPersonalActivity to its layout. The constructor finds each annotated view by
 * id, casts it to the field's type and stores it in the activity, then attaches a listener that
 * forwards clicks to onViewClicked for each of the 13 clickable ids. Each clickable view is also
 * kept in a field here so unbind can detach its listener. The layout must already be set when the
 * constructor runs, and unbind may be called only once; after it the activity's view fields are
 * null.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class OpenAccountPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here marks the bindings as already released.
   */
  private OpenAccountPersonalActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the other twelve view
   * fields below serve the same purpose.
   */
  private View viewIvIdcardFront;

  private View viewIvIdcardBack;

  private View viewEtIdcardName;

  private View viewEtIdcardNum;

  private View viewEtPersonalAddress;

  private View viewEtPersonalReferrer;

  private View viewTvPersonalNext;

  private View viewTvPersonalArea;

  private View viewLlIdcardName;

  private View viewLlPersonalArea;

  private View viewLlIdcardNum;

  private View viewLlPersonalAddress;

  private View viewLlPersonalReferrer;

  @UiThread
  public OpenAccountPersonalActivity_ViewBinding(OpenAccountPersonalActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAccountPersonalActivity_ViewBinding(final OpenAccountPersonalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field description in its message, if the id
    // is missing or the view has another type, so no null is stored in the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // For ids used both as a field and as a click target, the view is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'mIvIdcardFront' and method 'onViewClicked'");
    target.mIvIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'mIvIdcardFront'", ImageView.class);
    viewIvIdcardFront = view;
    // DebouncingOnClickListener drops a click that arrives right after another accepted click, so
    // a quick double tap on next reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_back, "field 'mIvIdcardBack' and method 'onViewClicked'");
    target.mIvIdcardBack = Utils.castView(view, R.id.iv_idcard_back, "field 'mIvIdcardBack'", ImageView.class);
    viewIvIdcardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_idcard_name, "field 'mEtIdcardName' and method 'onViewClicked'");
    target.mEtIdcardName = Utils.castView(view, R.id.et_idcard_name, "field 'mEtIdcardName'", EditText.class);
    viewEtIdcardName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_idcard_num, "field 'mEtIdcardNum' and method 'onViewClicked'");
    target.mEtIdcardNum = Utils.castView(view, R.id.et_idcard_num, "field 'mEtIdcardNum'", EditText.class);
    viewEtIdcardNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mobile text view gets no listener because its id is not in the @OnClick list.
    target.mTvPersonalMobile = Utils.findRequiredViewAsType(source, R.id.tv_personal_mobile, "field 'mTvPersonalMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_personal_address, "field 'mEtPersonalAddress' and method 'onViewClicked'");
    target.mEtPersonalAddress = Utils.castView(view, R.id.et_personal_address, "field 'mEtPersonalAddress'", EditText.class);
    viewEtPersonalAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_personal_referrer, "field 'mEtPersonalReferrer' and method 'onViewClicked'");
    target.mEtPersonalReferrer = Utils.castView(view, R.id.et_personal_referrer, "field 'mEtPersonalReferrer'", EditText.class);
    viewEtPersonalReferrer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_next, "field 'mTvPersonalNext' and method 'onViewClicked'");
    target.mTvPersonalNext = Utils.castView(view, R.id.tv_personal_next, "field 'mTvPersonalNext'", TextView.class);
    viewTvPersonalNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_area, "field 'mTvPersonalArea' and method 'onViewClicked'");
    target.mTvPersonalArea = Utils.castView(view, R.id.tv_personal_area, "field 'mTvPersonalArea'", TextView.class);
    viewTvPersonalArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Container rows have no field in the activity; they are bound only for clicks, and unbind
    // still clears them.
    view = Utils.findRequiredView(source, R.id.ll_idcard_name, "method 'onViewClicked'");
    viewLlIdcardName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcard_num, "method 'onViewClicked'");
    viewLlIdcardNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_area, "method 'onViewClicked'");
    viewLlPersonalArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_address, "method 'onViewClicked'");
    viewLlPersonalAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_referrer, "method 'onViewClicked'");
    viewLlPersonalReferrer = view;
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
    OpenAccountPersonalActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, and any later use of them in the
    // activity fails.
    target.mTvTitle = null;
    target.mToolBar = null;
    target.mIvIdcardFront = null;
    target.mIvIdcardBack = null;
    target.mEtIdcardName = null;
    target.mEtIdcardNum = null;
    target.mTvPersonalMobile = null;
    target.mEtPersonalAddress = null;
    target.mEtPersonalReferrer = null;
    target.mTvPersonalNext = null;
    target.mTvPersonalArea = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that point back to the target.
    viewIvIdcardFront.setOnClickListener(null);
    viewIvIdcardFront = null;
    viewIvIdcardBack.setOnClickListener(null);
    viewIvIdcardBack = null;
    viewEtIdcardName.setOnClickListener(null);
    viewEtIdcardName = null;
    viewEtIdcardNum.setOnClickListener(null);
    viewEtIdcardNum = null;
    viewEtPersonalAddress.setOnClickListener(null);
    viewEtPersonalAddress = null;
    viewEtPersonalReferrer.setOnClickListener(null);
    viewEtPersonalReferrer = null;
    viewTvPersonalNext.setOnClickListener(null);
    viewTvPersonalNext = null;
    viewTvPersonalArea.setOnClickListener(null);
    viewTvPersonalArea = null;
    viewLlIdcardName.setOnClickListener(null);
    viewLlIdcardName = null;
    viewLlIdcardNum.setOnClickListener(null);
    viewLlIdcardNum = null;
    viewLlPersonalArea.setOnClickListener(null);
    viewLlPersonalArea = null;
    viewLlPersonalAddress.setOnClickListener(null);
    viewLlPersonalAddress = null;
    viewLlPersonalReferrer.setOnClickListener(null);
    viewLlPersonalReferrer = null;
  }
}
