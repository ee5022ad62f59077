package net.pelvorio.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.BannerLayout;

/**
 * Generated binder that wires HomeNewFragment's fields and click targets to views in source. Every
 * lookup is required, so a missing id throws at bind time with the quoted field or method
 * description.
 */
public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * References are kept only to clear their listeners in unbind.
   */
  private View viewIvMessage;

  private View viewRlHotProduct;

  private View viewIvMouthAnalysis;

  private View viewVGoBuckle;

  private View viewVGoSigning;

  private View viewTvGoBusiness;

  private View viewTvGoLaw;

  private View viewTvGoLoanCalculator;

  private View viewTvGoCreditCard;

  private View viewTvContractSigning;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    // Plain field bindings have no click handler, so no separate view reference is stored for
    // them.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onViewClicked'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    viewIvMessage = view;
    // The debouncing listener drops clicks that arrive in quick succession. All bound clicks go
    // through the single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);//幻灯片banner
    view = Utils.findRequiredView(source, R.id.rl_hot_product, "field 'mRlHotProduct' and method 'onViewClicked'");
    target.mRlHotProduct = Utils.castView(view, R.id.rl_hot_product, "field 'mRlHotProduct'", RelativeLayout.class);//热门产品那一行
    viewRlHotProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvHomeHotProduct = Utils.findRequiredViewAsType(source, R.id.rv_home_hot_product, "field 'mRvHomeHotProduct'", RecyclerView.class);//热门产品展示
    target.mLlHomeHotProduct = Utils.findRequiredViewAsType(source, R.id.ll_home_hot_product, "field 'mLlHomeHotProduct'", LinearLayout.class);//热门产品展示
    target.mClHomeSigningBuckle = Utils.findRequiredViewAsType(source, R.id.cl_home_signing_buckle, "field 'mClHomeSigningBuckle'", ConstraintLayout.class);
    target.mClHomeTools = Utils.findRequiredViewAsType(source, R.id.cl_home_tools, "field 'mClHomeTools'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mouth_analysis, "field 'mIvMouthAnalysis' and method 'onViewClicked'");
    target.mIvMouthAnalysis = Utils.castView(view, R.id.iv_mouth_analysis, "field 'mIvMouthAnalysis'", ImageView.class);
    viewIvMouthAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMessageRead = Utils.findRequiredViewAsType(source, R.id.iv_message_read, "field 'mIvMessageRead'", ImageView.class);
    // This is bound as a plain View, with no cast.
    target.mVSigningBuckle = Utils.findRequiredView(source, R.id.v_signing_buckle, "field 'mVSigningBuckle'");
    view = Utils.findRequiredView(source, R.id.v_go_buckle, "field 'mVGoBuckle' and method 'onViewClicked'");
    target.mVGoBuckle = view;
    viewVGoBuckle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNsvHome = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'mNsvHome'", NestedScrollView.class);//首页滚动页面
    view = Utils.findRequiredView(source, R.id.tv_contract_signing, "field 'mTvContractgning' and method 'onViewClicked'");
    target.mTvContractgning = Utils.castView(view, R.id.tv_contract_signing, "field 'mTvContractgning'", TextView.class);//合同签署按钮
    viewTvContractSigning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is used only for its click and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.v_go_signing, "method 'onViewClicked'");//去签约
    viewVGoSigning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_law, "method 'onViewClicked'");
    viewTvGoLaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_business, "method 'onViewClicked'");//工商
    viewTvGoBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_loan_calculator, "method 'onViewClicked'");
    viewTvGoLoanCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_credit_card, "method 'onViewClicked'");//信用卡
    viewTvGoCreditCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind may be called only once. A second call throws IllegalStateException because target has
   * already been nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call is detected even if clearing the fields fails
    // partway through.
    this.target = null;

    // The fragment's view fields are nulled so they stop referencing the destroyed view hierarchy.
    // Code that runs after unbind must not touch them.
    target.mTvTitle = null;
    target.mIvMessage = null;
    target.mBanner = null;
    target.mRlHotProduct = null;
    target.mRvHomeHotProduct = null;
    target.mLlHomeHotProduct = null;
    target.mClHomeSigningBuckle = null;
    target.mClHomeTools = null;
    target.mIvMouthAnalysis = null;
    target.mIvMessageRead = null;
    target.mVSigningBuckle = null;
    target.mVGoBuckle = null;
    target.mNsvHome = null;
    target.mTvContractgning = null;

    // Each listener is detached before its reference is dropped, so stale views no longer call
    // back into the fragment.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewRlHotProduct.setOnClickListener(null);
    viewRlHotProduct = null;
    viewIvMouthAnalysis.setOnClickListener(null);
    viewIvMouthAnalysis = null;
    viewVGoBuckle.setOnClickListener(null);
    viewVGoBuckle = null;
    viewTvContractSigning.setOnClickListener(null);
    viewTvContractSigning = null;
    viewVGoSigning.setOnClickListener(null);
    viewVGoSigning = null;
    viewTvGoLaw.setOnClickListener(null);
    viewTvGoLaw = null;
    viewTvGoBusiness.setOnClickListener(null);
    viewTvGoBusiness = null;
    viewTvGoLoanCalculator.setOnClickListener(null);
    viewTvGoLoanCalculator = null;
    viewTvGoCreditCard.setOnClickListener(null);
    viewTvGoCreditCard = null;
  }
}
