/*
 * Binds LawActivity's five view fields and routes clicks on the history link and the scroll-to-top
 * icon to onViewClicked through debouncing listeners. Those two views are assigned to activity
 * fields and also kept here, so unbind can detach their listeners after clearing the fields.
 * unbind works only once; a second call throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class LawActivity_ViewBinding implements Unbinder {
    private LawActivity target;

    private View queryHistoryView;
    private View queryView;

    @UiThread
    public LawActivity_ViewBinding(LawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawActivity_ViewBinding(final LawActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRvLaw = Utils.findRequiredViewAsType(source, R.id.rv_law, "field 'mRvLaw'", RecyclerView.class);
        View view;
        // A view that is both a field and a click target is found once, cast to the field's type,
        // and that same instance gets the listener. The description names both uses, so an error
        // for a missing id reports both.
        view = Utils.findRequiredView(source, R.id.tv_query_history, "field 'mTvQueryHistory' and method 'onViewClicked'");
        target.mTvQueryHistory = Utils.castView(view, R.id.tv_query_history, "field 'mTvQueryHistory'", TextView.class);
        queryHistoryView = view;
        // Debouncing drops a rapid second tap until the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_query, "field 'mIvQuery' and method 'onViewClicked'");
        target.mIvQuery = Utils.castView(view, R.id.iv_query, "field 'mIvQuery'", ImageView.class);
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated unbind throws at the null
        // check.
        LawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mRvLaw = null;
        target.mTvQueryHistory = null;

        target.mIvQuery = null;

        // Listeners are removed so the views no longer refer to the activity through the anonymous
        // listener classes.
        queryHistoryView.setOnClickListener(null);
        queryHistoryView = null;
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
