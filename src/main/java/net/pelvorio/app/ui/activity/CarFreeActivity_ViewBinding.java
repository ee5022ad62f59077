/*
 * Binds CarFreeActivity's view fields to views found by ID under a root view. It wires tv_top,
 * tv_valuation and ll_car_date to the activity's single onViewClicked, which tells them apart by
 * ID. Every click passes through a listener that ignores rapid repeats. unbind may run once: it
 * nulls each bound field and detaches all three listeners, and a second call throws
 * IllegalStateException.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.SmartScrollView;

public class CarFreeActivity_ViewBinding implements Unbinder {
  private CarFreeActivity target;

  /**
   * Click-wired views are held here so unbind can clear their listeners; the valuation and date
   * views have no activity field at all.
   */
  private View topView;

  private View valuationView;

  private View dateView;

  @UiThread
  public CarFreeActivity_ViewBinding(CarFreeActivity target) {
    // With the decor view as root, every required ID is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarFreeActivity_ViewBinding(final CarFreeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the ID is missing or the view has
    // another type, so layout and field types must agree.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mLlCarEvaluationInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_evaluation_info, "field 'mLlCarEvaluationInfo'", LinearLayout.class);
    target.mClCarHappen = Utils.findRequiredViewAsType(source, R.id.cl_car_happen, "field 'mClCarHappen'", ConstraintLayout.class);
    target.mLlCarFrameNum = Utils.findRequiredViewAsType(source, R.id.ll_car_frame_num, "field 'mLlCarFrameNum'", LinearLayout.class);
    target.mClCarDealerPrice = Utils.findRequiredViewAsType(source, R.id.cl_car_dealer_price, "field 'mClCarDealerPrice'", ConstraintLayout.class);
    target.mClCarPersonalPrice = Utils.findRequiredViewAsType(source, R.id.cl_car_personal_price, "field 'mClCarPersonalPrice'", ConstraintLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", SmartScrollView.class);
    target.mTvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'mTvCarDate'", TextView.class);
    topView = Utils.findRequiredView(source, R.id.tv_top, "field 'mTvTop' and method 'onViewClicked'");
    // tv_top is fetched once as a plain View for the listener and then cast for the field, so both
    // refer to the same view.
    target.mTvTop = Utils.castView(topView, R.id.tv_top, "field 'mTvTop'", TextView.class);
    topView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClCarPrecise = Utils.findRequiredViewAsType(source, R.id.cl_car_precise, "field 'mClCarPrecise'", ConstraintLayout.class);
    valuationView = Utils.findRequiredView(source, R.id.tv_valuation, "method 'onViewClicked'");
    valuationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    dateView = Utils.findRequiredView(source, R.id.ll_car_date, "method 'onViewClicked'");
    dateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a later unbind fail the check above instead of
    // running twice.
    this.target = null;

    target.mTvTitle = null;
    target.mToolBar = null;
    target.mLlCarEvaluationInfo = null;
    target.mClCarHappen = null;
    target.mLlCarFrameNum = null;
    target.mClCarDealerPrice = null;
    target.mClCarPersonalPrice = null;
    target.mScrollView = null;
    target.mTvCarDate = null;
    target.mTvTop = null;
    target.mClCarPrecise = null;

    // Removing the listeners drops the references the click callbacks hold back to the activity.
    topView.setOnClickListener(null);
    topView = null;
    valuationView.setOnClickListener(null);
    valuationView = null;
    dateView.setOnClickListener(null);
    dateView = null;
  }
}
