/*
 * Connects MineNewFragment to its inflated layout. The constructor looks up each required view by
 * id, stores thirteen of them in the fragment's fields and gives thirteen clickable views a
 * listener that forwards to onViewClicked. The clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind can run only once: it clears the
 * fragment's fields and these references, and the fragment then holds no views until a new binding
 * is made.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BadgeTextView;

public class MineNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MineNewFragment target;

  /**
   * Listener-bearing views are held here because eleven of them have no field on the fragment, and
   * unbind still needs them to remove listeners.
   */
  private View viewCustomerService;

  private View viewExtendCustomers;

  private View viewMineSetting;

  private View viewContactUs;

  private View viewBuckleOrder;

  private View viewCommonProblem;

  private View viewIncomingOrder;

  private View viewMineHeader;

  private View viewMineClient;

  private View viewMineCollection;

  private View viewFeedback;

  private View viewOperationGuide;

  private View viewMinePolicy;

  /**
   * Must run on the main thread; each lookup searches the source view tree, and a missing id
   * throws with the quoted description naming the field or method that needed it.
   */
  @UiThread
  public MineNewFragment_ViewBinding(final MineNewFragment target, View source) {
    this.target = target;

    View view;
    // The AsType lookups also check the view's class and fail with the same kind of description if
    // it does not match.
    target.mIvMineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'mIvMineAvatar'", ImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvRealNameState = Utils.findRequiredViewAsType(source, R.id.tv_real_name_state, "field 'mTvRealNameState'", TextView.class);
    target.mTvConmpanyName = Utils.findRequiredViewAsType(source, R.id.tv_conmpany_name, "field 'mTvConmpanyName'", TextView.class);
    target.mTvOpenAccountState = Utils.findRequiredViewAsType(source, R.id.tv_open_account_state, "field 'mTvOpenAccountState'", TextView.class);
    // Plain View fields need no cast, so findRequiredView alone is used.
    target.mVBusinessInfo = Utils.findRequiredView(source, R.id.v_business_info, "field 'mVBusinessInfo'");
    target.mVHelpCenter = Utils.findRequiredView(source, R.id.v_help_center, "field 'mVHelpCenter'");
    target.mIvMineHeaderArrow = Utils.findRequiredViewAsType(source, R.id.iv_mine_header_arrow, "field 'mIvMineHeaderArrow'", ImageView.class);
    target.mVGuideBusiness = Utils.findRequiredView(source, R.id.v_guide_business, "field 'mVGuideBusiness'");
    target.mVGuideHelp = Utils.findRequiredView(source, R.id.v_guide_help, "field 'mVGuideHelp'");
    target.mIvRealNameState = Utils.findRequiredViewAsType(source, R.id.iv_real_name_state, "field 'mIvRealNameState'", ImageView.class);
    // This view backs both a field and the click method, so it is looked up once as a plain View,
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'mIvCustomerService' and method 'onViewClicked'");
    target.mIvCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'mIvCustomerService'", ImageView.class);
    viewCustomerService = view;
    // The debouncing listener drops clicks that arrive before a re-enable step posted to the main
    // thread has run, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the customer service button; the cast to BadgeTextView lets onViewClicked
    // and showUnreadCount set or hide its badge.
    view = Utils.findRequiredView(source, R.id.tv_extend_customers, "field 'mTvExtendCustomers' and method 'onViewClicked'");
    target.mTvExtendCustomers = Utils.castView(view, R.id.tv_extend_customers, "field 'mTvExtendCustomers'", BadgeTextView.class);
    viewExtendCustomers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views carry only a click, so they are stored only in this object.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "method 'onViewClicked'");
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Header clicks reach the same onViewClicked as the rest; the fragment tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.v_mine_header, "method 'onViewClicked'");
    viewMineHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buckle_order, "method 'onViewClicked'");
    viewBuckleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_client, "method 'onViewClicked'");
    viewMineClient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_incoming_order, "method 'onViewClicked'");
    viewIncomingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_collection, "method 'onViewClicked'");
    viewMineCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_problem, "method 'onViewClicked'");
    viewCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation_guide, "method 'onViewClicked'");
    viewOperationGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_policy, "method 'onViewClicked'");
    viewMinePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException when called a second time, since target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any repeat call.
    this.target = null;

    // Nulls every view field the constructor set, so the fragment keeps no reference to the
    // destroyed view tree.
    target.mIvMineAvatar = null;
    target.mTvMineName = null;
    target.mTvRealNameState = null;
    target.mTvConmpanyName = null;
    target.mTvOpenAccountState = null;
    target.mVBusinessInfo = null;
    target.mVHelpCenter = null;
    target.mIvMineHeaderArrow = null;
    target.mVGuideBusiness = null;
    target.mVGuideHelp = null;
    target.mIvRealNameState = null;
    target.mIvCustomerService = null;
    target.mTvExtendCustomers = null;

    // Each listener is detached before its reference is dropped, so the views no longer forward
    // clicks to the fragment.
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewExtendCustomers.setOnClickListener(null);
    viewExtendCustomers = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewMineHeader.setOnClickListener(null);
    viewMineHeader = null;
    viewBuckleOrder.setOnClickListener(null);
    viewBuckleOrder = null;
    viewMineClient.setOnClickListener(null);
    viewMineClient = null;
    viewIncomingOrder.setOnClickListener(null);
    viewIncomingOrder = null;
    viewMineCollection.setOnClickListener(null);
    viewMineCollection = null;
    viewCommonProblem.setOnClickListener(null);
    viewCommonProblem = null;
    viewOperationGuide.setOnClickListener(null);
    viewOperationGuide = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewMinePolicy.setOnClickListener(null);
    viewMinePolicy = null;
  }
}
