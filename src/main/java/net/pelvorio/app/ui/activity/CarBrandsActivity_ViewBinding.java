/*
 * Binds CarBrandsActivity's view fields by id from a root view and routes clicks on view_second
 * and view_third to the activity's onViewClicked(). The constructor looks up each view and assigns
 * it to the activity field; for the two clickable views it also keeps its own reference so
 * unbind() can detach the listener later. unbind() nulls the activity fields, detaches both
 * listeners and can run only once. The one-argument constructor uses the window's decor view, so
 * the content view must already be set.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import me.yokeyword.indexablerv.IndexableLayout;

import net.pelvorio.app.R;

public class CarBrandsActivity_ViewBinding implements Unbinder {
    private CarBrandsActivity target;

    /**
     * Kept apart from the activity fields because unbind() nulls those fields before it detaches
     * the listeners.
     */
    private View viewSecond;
    private View viewThird;

    @UiThread
    public CarBrandsActivity_ViewBinding(CarBrandsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarBrandsActivity_ViewBinding(final CarBrandsActivity target, View source) {
        this.target = target;

        // Each lookup throws with a message naming the field when the id is missing or the view
        // has another type.
        target.mTvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mIlCarBrands = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.il_car_brands, "field 'mIlCarBrands'", IndexableLayout.class);
        View view;
        // Plain findRequiredView suffices because the field type is View; the message names both
        // the field and the click method.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.view_second, "field 'mViewSecond' and method 'onViewClicked'");
        target.mViewSecond = view;
        viewSecond = view;
        // Uses the library's click listener base class, which calls doClick(), instead of a plain
        // OnClickListener.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            // DebouncingOnClickListener drops a click that arrives while an earlier click's
            // re-enable is still queued on the main thread.
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, so onViewClicked() tells the two views apart by
                // id.
                target.onViewClicked(clicked);
            }
        });
        target.mIvCarBrandSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_car_brand_second, "field 'mIvCarBrandSecond'", ImageView.class);
        target.mTvCarBrandSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_car_brand_second, "field 'mTvCarBrandSecond'", TextView.class);
        target.mRvCarBrandSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_car_brand_second, "field 'mRvCarBrandSecond'", RecyclerView.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.view_third, "field 'mViewThird' and method 'onViewClicked'");
        target.mViewThird = view;
        viewThird = view;
        // Same listener setup as for view_second; both forward to the one handler.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mClCarBrands = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_car_brands, "field 'mClCarBrands'", ConstraintLayout.class);
        target.mClCarBrandSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_car_brand_second, "field 'mClCarBrandSecond'", ConstraintLayout.class);
        target.mRvCarModels = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_car_models, "field 'mRvCarModels'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarBrandsActivity target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mIlCarBrands = null;
        target.mViewSecond = null;
        target.mIvCarBrandSecond = null;
        target.mTvCarBrandSecond = null;
        target.mRvCarBrandSecond = null;
        target.mViewThird = null;
        target.mClCarBrands = null;
        target.mClCarBrandSecond = null;
        target.mRvCarModels = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        viewSecond.setOnClickListener(null);
        viewSecond = null;
        viewThird.setOnClickListener(null);
        viewThird = null;
    }
}
