/*
 * Connects the fragment's annotated fields and click handler to views in an inflated layout, and
 * later undoes that connection. The constructor finds each required view by ID in source. For the
 * eight views that back fields, it casts the view and stores it in the target. It gives thirteen
 * views a debouncing click listener, and each listener calls target.onViewClicked. Every view that
 * has a listener is also kept in a field of this object so that unbind can detach it. unbind must
 * be called once, after the constructor; a second call throws.
 */
package net.pelvorio.app.openaccount.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class PesonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. unbind uses a null value to detect that it has
   * already been called.
   */
  private PesonalInfoFragment target;

  /**
   * The view fields here are kept only so that unbind can remove their listeners and drop the
   * references.
   */
  private View viewIvIdcardFront;

  private View viewIvIdcardBack;

  private View viewEtIdcardName;

  private View viewEtIdcardNum;

  private View viewEtPersonalAddress;

  private View viewEtPersonalReferrer;

  private View viewTvPersonalNext;

  /**
   * These last five views have click listeners but no matching field in the fragment.
   */
  private View viewLlIdcardName;

  private View viewLlIdcardNum;

  private View viewEtPersonalArea;

  private View viewLlPersonalArea;

  private View viewLlPersonalAddress;

  private View viewLlPersonalReferrer;

  /**
   * Runs on the UI thread. findRequiredView throws when an ID is missing from source, and the
   * description string is put into that error message. castView throws when the view found is not
   * of the expected type.
   */
  @UiThread
  public PesonalInfoFragment_ViewBinding(final PesonalInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view is stored in the
    // fragment and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_idcard_front, "field 'mIvIdcardFront' and method 'onViewClicked'");
    target.mIvIdcardFront = Utils.castView(view, R.id.iv_idcard_front, "field 'mIvIdcardFront'", ImageView.class);
    viewIvIdcardFront = view;
    // Each anonymous listener keeps a reference to target, which is why unbind removes them.
    // Debouncing suppresses rapid repeat clicks before onViewClicked is reached.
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
    // This view gets no listener, so it is found and cast in one step and is not kept in this
    // object.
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
    // Layout-only IDs have no fragment field, so the description mentions only the method and no
    // cast is made.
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
    // et_personal_area is clickable but is not bound to any field in the fragment.
    view = Utils.findRequiredView(source, R.id.et_personal_area, "method 'onViewClicked'");
    viewEtPersonalArea = view;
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
    // The target is copied to a local before the field is cleared. A second call finds null and
    // throws IllegalStateException("Bindings already cleared.").
    PesonalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the eight fragment fields set by the constructor, so the fragment stops
    // referring to the destroyed views.
    target.mIvIdcardFront = null;
    target.mIvIdcardBack = null;
    target.mEtIdcardName = null;
    target.mEtIdcardNum = null;
    target.mTvPersonalMobile = null;
    target.mEtPersonalAddress = null;
    target.mEtPersonalReferrer = null;
    target.mTvPersonalNext = null;

    // Each listener is removed before its view reference is dropped. A view that outlives the
    // binding would otherwise keep a listener that still refers to the fragment.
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
    viewLlIdcardName.setOnClickListener(null);
    viewLlIdcardName = null;
    viewLlIdcardNum.setOnClickListener(null);
    viewLlIdcardNum = null;
    viewEtPersonalArea.setOnClickListener(null);
    viewEtPersonalArea = null;
    viewLlPersonalArea.setOnClickListener(null);
    viewLlPersonalArea = null;
    viewLlPersonalAddress.setOnClickListener(null);
    viewLlPersonalAddress = null;
    viewLlPersonalReferrer.setOnClickListener(null);
    viewLlPersonalReferrer = null;
  }
}
