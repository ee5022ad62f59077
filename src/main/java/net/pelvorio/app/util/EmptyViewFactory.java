/*
 * Inflates the two empty-state layouts and fills in their image and text. Checks a feature code
 * against an enabled list that the caller passes in, instead of reading BSApplication.cache here.
 * Builds two confirm dialogs with fixed texts. Every method is static and keeps no state, so each
 * call depends only on its arguments.
 */
package net.pelvorio.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.weight.CommonDialog;

/**
 * Empty-list views, the feature checks against the enabled feature codes ("isDredges" in
 * BSApplication.cache, such as "SIGN" or "QUERY_CAR"), and two shared leave-confirm dialogs.
 */
public class EmptyViewFactory {

    /**
     * layout_empty with the image and the tip text.
     */
    public static View createEmptyView(Context context, int imageRes, String text) {
        // Inflated without a parent, so its layout params come from wherever the caller adds it.
        View view = View.inflate(context, R.layout.layout_empty, null);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.text_tip)).setText(text);
        AndroidUtils.show(view.findViewById(R.id.view_empty));
        return view;
    }

    /**
     * empty_list_layout; with showLabels its search tip and label area (ftl_lable) show. The
     * caller puts the labels into ftl_lable itself.
     */
    public static View createEmptyListView(Context context, int imageRes, String text, List<String> labels,
                                           boolean showLabels) {
        View view = View.inflate(context, R.layout.empty_list_layout, null);
        ((ImageView) view.findViewById(R.id.iv_empty)).setImageResource(imageRes);
        ((TextView) view.findViewById(R.id.tv_empty)).setText(text);
        // One visibility value drives both the search tip and the label area, so they always show
        // or hide together; GONE also removes the space they take up.
        int visibility = showLabels ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.tv_search_tip).setVisibility(visibility);
        view.findViewById(R.id.ftl_lable).setVisibility(visibility);
        return view;
    }

    /**
     * Whether code is among the enabled features; a null list (not loaded yet) counts as none.
     */
    public static boolean isFeatureEnabled(Context context, String code, List dredges) {
        // contains compares with equals, so a code must match exactly, case included.
        return dredges != null && dredges.contains(code);
    }

    /**
     * Like isFeatureEnabled, and tells the user when the feature is not enabled.
     */
    public static boolean checkFeatureEnabled(Context context, String code, List dredges) {
        boolean enabled = isFeatureEnabled(context, code, dredges);
        if (!enabled) {
            // The toast goes through the shared ToastUtils toast, so it replaces any message
            // already on screen.
            ToastUtils.showToast(context, "该功能还没开通，您可以找管理员解决");
        }
        return enabled;
    }

    /**
     * Callers show the dialog and then set what its confirm button does.
     */
    public static CommonDialog createAbandonContractDialog(Activity activity) {
        return new CommonDialog(activity, null, "确认放弃签约？", "取消", "确定");
    }

    public static CommonDialog createCancelApplyDialog(Activity activity) {
        return new CommonDialog(activity, null, "确认取消申请？", "取消", "确定");
    }

    /**
     * Stops any fling and puts the item at position at the top of the list.
     */
    public static void scrollToItem(LinearLayoutManager manager, RecyclerView recyclerView, int position) {
        // stopScroll comes first so that a running fling does not move the list again after the
        // jump. Offset 0 puts the item's top edge at the top of the list.
        recyclerView.stopScroll();
        manager.scrollToPositionWithOffset(position, 0);
    }
}
