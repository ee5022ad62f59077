/*
 * Wires the stage-setting activity's views into its fields with ButterKnife and sends taps on the
 * confirm-stage view to onViewClicked through a debounced listener. The constructor looks up each
 * view by id under the given root and fails at once if one is missing or has the wrong type. A
 * single unbind call then clears the fields and the listener.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

/**
 * 分期设置 - 界面
 */
public class StageSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private StageSettingActivity target;
    /**
     * Kept only so unbind can remove the click listener installed below.
     */
    private View viewTvConfirmStage;

    @UiThread
    public StageSettingActivity_ViewBinding(StageSettingActivity target) {
        // Searches from the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StageSettingActivity_ViewBinding(final StageSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_stage, "field 'mTvConfirmStage' and method 'onViewClicked'");
        target.mTvConfirmStage = Utils.castView(view, R.id.tv_confirm_stage, "field 'mTvConfirmStage'", TextView.class);
        viewTvConfirmStage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mRvStageSetting = Utils.findRequiredViewAsType(source, R.id.rv_stage_setting, "field 'mRvStageSetting'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StageSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvConfirmStage = null;
        target.mRvStageSetting = null;

        viewTvConfirmStage.setOnClickListener(null);
        viewTvConfirmStage = null;
    }
}
