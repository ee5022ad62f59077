/*
 * Shows a right-hand filter panel listing categories with their child conditions, lets the user
 * reset them, and turns the selected ones into a text code. The caller passes the category list to
 * the constructor. onCreate inflates the layout, binds views with ButterKnife, sizes the window,
 * and then gives the same list to FilterConditionAdapter. The adapter, resetConditions and
 * getSelectedConditions therefore all work on one shared set of beans. The confirm button reads
 * that shared state back and shows it as a toast.
 */
package net.pelvorio.app.loan.mvp.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.loan.mvp.ui.adapter.FilterConditionAdapter;

public class FilterConditionDialog extends Dialog {
    /**
     * Used for inflation and cast to Activity for its WindowManager, so the dialog must be built
     * with an Activity context or initView throws ClassCastException.
     */
    private Context context;
    /**
     * Top-level categories, each holding child conditions; the same reference goes to the adapter,
     * and both methods below read or change these beans in place.
     */
    private List<ProductFilterCounditionBean> conditions;
    private FilterConditionAdapter adapter;
    private Unbinder unbinder;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rv_filter_condition)
    RecyclerView mRvFilterCondition;

    /**
     * Only stores the arguments; no views exist until onCreate runs.
     */
    public FilterConditionDialog(@NonNull Context context, List<ProductFilterCounditionBean> conditions) {
        super(context, R.style.Dialog);
        this.context = context;
        this.conditions = conditions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater.inflate(R.layout.dialog_filter_condition, null);
        setContentView(rootView);
        // Binding must come after setContentView, because the generated binding searches the
        // window's decor view and throws if a bound view is missing.
        unbinder = ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager m = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Anchors the window to the end edge, which is the right side in left-to-right layouts.
        dialogWindow.setGravity(Gravity.END);
        Display d = m.getDefaultDisplay();
        // Width is 83 percent of the display width, truncated; a 1080-pixel display gives (int)
        // 896.4 = 896 pixels, while the height takes the full display height.
        params.width = (int) (d.getWidth() * 0.83);
        params.height = d.getHeight();
        dialogWindow.setAttributes(params);
        // Lets the back key dismiss the dialog.
        setCancelable(true);
        initData();
    }

    private void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRvFilterCondition.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the very list the dialog later walks, so any selection it changes on
        // these beans shows up in getSelectedConditions.
        adapter = new FilterConditionAdapter(R.layout.item_product_filter_title, conditions);
        mRvFilterCondition.setAdapter(adapter);
    }


    @OnClick({R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both buttons share this handler; the binding class passes the clicked view, and its id
        // picks the action.
        switch (view.getId()) {
            case R.id.tv_reset:
                resetConditions();
                break;
            case R.id.tv_confirm:
                // Confirm only shows the selection code and leaves the dialog open.
                ToastUtils.showToast(context, getSelectedConditions());
                break;
        }
    }

    /**
     * Joins a "category-condition" pair for each selected child, in list order, separated by
     * commas. For example, category 1 with children 0 and 3 selected, plus category 2 with child 5
     * selected, gives "1-0,1-3,2-5". Returns an empty string when nothing is selected, and null
     * when conditions is null or any category's child list is null, even after pairs were found.
     */
    public String getSelectedConditions() {
        String selectedConditions = "";
        if (conditions == null) {
            return null;
        }
        for (ProductFilterCounditionBean childConditionBean : conditions) {
            //筛选条件分类条件编号
            int conditionNum = childConditionBean.getConditionNum();
            List<ProductFilterCounditionBean> childConditions = childConditionBean.getChildConditions();
            if (childConditions == null) {
                return null;
            }
            for (ProductFilterCounditionBean productFilterCounditionBean : childConditions) {
                //筛选条件编号
                int childConditionNum = productFilterCounditionBean.getConditionNum();
                boolean isSelect = productFilterCounditionBean.isSelect();
                if (isSelect) {
                    //拼接为 分类编号-条件编号，多个以逗号分隔
                    if (TextUtil.isEmpty(selectedConditions)) {
                        selectedConditions = conditionNum + "-" + childConditionNum;
                    } else {
                        selectedConditions = selectedConditions + "," + conditionNum + "-" + childConditionNum;
                    }
                }
            }
        }
        return selectedConditions;
    }

    //重置筛选条件
    public void resetConditions() {
        // Selects the child numbered 0 in each category and clears all others; conditions and
        // every child list must be non-null here.
        for (ProductFilterCounditionBean childConditionBean : conditions) {
            List<ProductFilterCounditionBean> childConditions = childConditionBean.getChildConditions();
            for (ProductFilterCounditionBean productFilterCounditionBean : childConditions) {
                //筛选条件编号
                int childConditionNum = productFilterCounditionBean.getConditionNum();
                if (childConditionNum == 0) {
                    productFilterCounditionBean.setSelect(true);
                } else {
                    productFilterCounditionBean.setSelect(false);
                }
            }
        }
        // The beans were changed directly, so the adapter must be told to redraw all rows.
        adapter.notifyDataSetChanged();
    }
}
