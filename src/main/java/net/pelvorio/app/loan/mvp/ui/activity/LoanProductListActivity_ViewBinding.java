/*
 * Binds LoanProductListActivity's views into its fields with ButterKnife and sends taps on the
 * city label, search icon and back icon to the activity's onViewClicked. unbind clears those
 * fields, detaches the three listeners, and throws if called twice.
 */
package net.pelvorio.app.loan.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.pelvorio.app.R;

public class LoanProductListActivity_ViewBinding implements Unbinder {
  private LoanProductListActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners; the back icon has no activity
   * field, so only backView refers to it.
   */
  private View cityView;
  private View searchView;
  private View backView;

  @UiThread
  public LoanProductListActivity_ViewBinding(LoanProductListActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanProductListActivity_ViewBinding(final LoanProductListActivity target, View source) {
    this.target = target;

    View view;
    // Each required id must exist in the layout, or binding fails with an error naming the quoted
    // field.
    view = Utils.findRequiredView(source, R.id.tv_product_city, "field 'mTvProductCity' and method 'onViewClicked'");
    target.mTvProductCity = Utils.castView(view, R.id.tv_product_city, "field 'mTvProductCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSmartMatch = Utils.findRequiredViewAsType(source, R.id.iv_smart_match, "field 'mIvSmartMatch'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTextTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextTip'", TextView.class);
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mViewEmpty'", ConstraintLayout.class);
    // The back icon is bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    LoanProductListActivity target = this.target;
    // A second call throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductCity = null;
    target.mIvSearch = null;
    target.mIvSmartMatch = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvEmpty = null;
    target.mTextTip = null;
    target.mViewEmpty = null;

    // Detaching the listeners removes the captured activity from the views before the references
    // are dropped.
    cityView.setOnClickListener(null);
    cityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
