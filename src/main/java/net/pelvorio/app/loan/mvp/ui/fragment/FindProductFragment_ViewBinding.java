/*
 * Looks up the fragment's views in an inflated layout root and stores seventeen of them in the
 * fragment's fields. It also attaches click listeners to fifteen views, and every one of them
 * forwards to the fragment's single onViewClicked(View) handler. Because every listener calls the
 * same method, the fragment must tell clicks apart by the clicked view's id. The constructor does
 * all the binding at once and keeps its own reference to each clickable view; unbind() later
 * clears the fragment's fields and detaches those listeners. Construct it on the UI thread once
 * the layout exists, and call unbind() exactly once.
 */
package net.pelvorio.app.loan.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.AnimationScrollView;
import net.pelvorio.app.ui.weight.BannerLayout;

/**
 * Pairs one fragment with one layout root; the stored target is the only state used to detect a
 * second unbind() call.
 */
public class FindProductFragment_ViewBinding implements Unbinder {
  private FindProductFragment target;

  /**
   * Each of these fifteen fields keeps a clickable view so unbind() can remove its listener,
   * including views the fragment itself never stores.
   */
  private View viewHotProduct01;

  private View viewHotProduct02;

  private View viewHotProduct03;

  private View viewProductCity;

  private View viewSearch;

  private View viewSmartMatch;

  private View viewRefresh;

  private View viewOnlineLoan;

  private View viewOnlineLoanClose;

  private View viewCreditLoan;

  private View viewCreditLoanClose;

  private View viewCarLoan;

  private View viewCarLoanClose;

  private View viewHomeLoan;

  private View viewHomeLoanClose;

  /**
   * Each required lookup fails at once with an error naming the field or method when an id is
   * absent from the layout, so a layout change that drops one of these ids breaks at bind time
   * instead of later.
   */
  @UiThread
  public FindProductFragment_ViewBinding(final FindProductFragment target, View source) {
    this.target = target;

    // Reused holder for views that are both stored and wired for clicks; it is copied into the
    // matching view field before being overwritten by the next lookup.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mLlProductTabOpen = Utils.findRequiredViewAsType(source, R.id.ll_product_tab_open, "field \'mLlProductTabOpen\'", LinearLayout.class);
    // Found first as a plain View so the same instance can be cast for the field and also given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_hot_product_01, "field \'mIvHotProduct01\' and method \'onViewClicked\'");
    target.mIvHotProduct01 = Utils.castView(view, R.id.iv_hot_product_01, "field \'mIvHotProduct01\'", ImageView.class);
    viewHotProduct01 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the main thread
    // re-enables it after a click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, which is why unbind() has to detach
        // it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hot_product_02, "field \'mIvHotProduct02\' and method \'onViewClicked\'");
    target.mIvHotProduct02 = Utils.castView(view, R.id.iv_hot_product_02, "field \'mIvHotProduct02\'", ImageView.class);
    viewHotProduct02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hot_product_03, "field \'mIvHotProduct03\' and method \'onViewClicked\'");
    target.mIvHotProduct03 = Utils.castView(view, R.id.iv_hot_product_03, "field \'mIvHotProduct03\'", ImageView.class);
    viewHotProduct03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvFindProduct = Utils.findRequiredViewAsType(source, R.id.rv_find_product, "field \'mRvFindProduct\'", RecyclerView.class);
    target.mNsvFindProducts = Utils.findRequiredViewAsType(source, R.id.nsv_find_products, "field \'mNsvFindProducts\'", AnimationScrollView.class);
    // Bound without a type argument, so the field receives the found view as a plain View with no
    // cast check.
    target.mTvTitle = Utils.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\'");
    target.mLlProductTabClose = Utils.findRequiredViewAsType(source, R.id.ll_product_tab_close, "field \'mLlProductTabClose\'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_product_city, "field \'mTvProductCity\' and method \'onViewClicked\'");
    target.mTvProductCity = Utils.castView(view, R.id.tv_product_city, "field \'mTvProductCity\'", TextView.class);
    viewProductCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field \'mTvSearch\' and method \'onViewClicked\'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field \'mTvSearch\'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_smart_match, "field \'mIvSmartMatch\' and method \'onViewClicked\'");
    target.mIvSmartMatch = Utils.castView(view, R.id.iv_smart_match, "field \'mIvSmartMatch\'", ImageView.class);
    viewSmartMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The error header and the refresh-empty block with its image and tip are bound for display
    // only and get no listener.
    target.mClListErrorHeader = Utils.findRequiredViewAsType(source, R.id.cl_list_error_header, "field \'mClListErrorHeader\'", ConstraintLayout.class);
    target.mLlRefreshEmpty = Utils.findRequiredViewAsType(source, R.id.ll_refresh_empty, "field \'mLlRefreshEmpty\'", LinearLayout.class);
    target.mIvRefreshEmpty = Utils.findRequiredViewAsType(source, R.id.iv_refresh_empty, "field \'mIvRefreshEmpty\'", ImageView.class);
    target.mTvRefreshEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_refresh_empty_tip, "field \'mTvRefreshEmptyTip\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field \'mTvRefresh\' and method \'onViewClicked\'");
    target.mTvRefresh = Utils.castView(view, R.id.tv_refresh, "field \'mTvRefresh\'", TextView.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, eight row views are bound only for clicks; the fragment keeps no field for
    // them, so these view fields are the only references the binding holds to them.
    view = Utils.findRequiredView(source, R.id.rl_online_loan, "method \'onViewClicked\'");
    viewOnlineLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_online_loan_close, "method \'onViewClicked\'");
    viewOnlineLoanClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credit_loan, "method \'onViewClicked\'");
    viewCreditLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credit_loan_close, "method \'onViewClicked\'");
    viewCreditLoanClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_loan, "method \'onViewClicked\'");
    viewCarLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_loan_close, "method \'onViewClicked\'");
    viewCarLoanClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_loan, "method \'onViewClicked\'");
    viewHomeLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_loan_close, "method \'onViewClicked\'");
    viewHomeLoanClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this returns, the fragment's bound fields are null, so fragment code running later must
   * not touch them.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindProductFragment target = this.target;
    // A second call finds target null and throws here; without this check it would fail on
    // setOnClickListener below, because the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seventeen fields assigned in the constructor; the eight click-only views have no
    // fragment field to clear.
    target.mBanner = null;
    target.mLlProductTabOpen = null;
    target.mIvHotProduct01 = null;
    target.mIvHotProduct02 = null;
    target.mIvHotProduct03 = null;
    target.mRvFindProduct = null;
    target.mNsvFindProducts = null;
    target.mTvTitle = null;
    target.mLlProductTabClose = null;
    target.mTvProductCity = null;
    target.mTvSearch = null;
    target.mIvSmartMatch = null;
    target.mClListErrorHeader = null;
    target.mLlRefreshEmpty = null;
    target.mIvRefreshEmpty = null;
    target.mTvRefreshEmptyTip = null;
    target.mTvRefresh = null;

    // Detaching each listener drops the anonymous listener's captured reference to the fragment,
    // and the view reference is then cleared as well.
    viewHotProduct01.setOnClickListener(null);
    viewHotProduct01 = null;
    viewHotProduct02.setOnClickListener(null);
    viewHotProduct02 = null;
    viewHotProduct03.setOnClickListener(null);
    viewHotProduct03 = null;
    viewProductCity.setOnClickListener(null);
    viewProductCity = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewSmartMatch.setOnClickListener(null);
    viewSmartMatch = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewOnlineLoan.setOnClickListener(null);
    viewOnlineLoan = null;
    viewOnlineLoanClose.setOnClickListener(null);
    viewOnlineLoanClose = null;
    viewCreditLoan.setOnClickListener(null);
    viewCreditLoan = null;
    viewCreditLoanClose.setOnClickListener(null);
    viewCreditLoanClose = null;
    viewCarLoan.setOnClickListener(null);
    viewCarLoan = null;
    viewCarLoanClose.setOnClickListener(null);
    viewCarLoanClose = null;
    viewHomeLoan.setOnClickListener(null);
    viewHomeLoan = null;
    viewHomeLoanClose.setOnClickListener(null);
    viewHomeLoanClose = null;
  }
}
