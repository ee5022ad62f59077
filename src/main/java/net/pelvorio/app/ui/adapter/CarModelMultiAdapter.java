/*
 * Drives a fixed two-row RecyclerView. Row 0 is a header holding a four-column grid of year labels
 * built from years; row 1 holds a vertical inner RecyclerView. getItemViewType maps position 0 to
 * type 1 and position 1 to type 2, onCreateViewHolder inflates by type, and onBindViewHolder picks
 * the holder class by position, so all three must stay in step. The inflater and context are taken
 * lazily from the first parent, and both holder constructors depend on that context.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ModelsBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.ui.decoration.ItemSpaceDecoration;

public class CarModelMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    private List<String> years;
    private List<ModelsBean> models;

    @Override
    public void onClick(View v) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Stays null for any type other than 1 or 2; getItemCount reports only positions 0 and 1,
        // which map to those two types.
        RecyclerView.ViewHolder viewHolder = null;
        // This must run before either holder is built, because the holder constructors read
        // context for their layout managers.
        if (inflater == null) {
            context = parent.getContext();
            inflater = LayoutInflater.from(context);
        }
        if (viewType == 1) {
            viewHolder = new CarModelMultiAdapter.ContentViewHolder(inflater.inflate(R.layout.item_car_report_head, parent, false));
        } else if (viewType == 2) {
            viewHolder = new CarModelMultiAdapter.ModelViewHolder(inflater.inflate(R.layout.item_recycleview, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // Position 0 is always type 1, so this cast matches the holder onCreateViewHolder
            // created for it.
            CarModelMultiAdapter.ContentViewHolder viewHolder = (CarModelMultiAdapter.ContentViewHolder) holder;
            // Each bind replaces the grid's adapter with a new one over the current years list.
            CarModelYearAdapter carModelYearAdapter = new CarModelYearAdapter(R.layout.item_rectangle_fillet_text, years);
            viewHolder.mRvReportHead.setAdapter(carModelYearAdapter);
            carModelYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This position is the index inside the inner year grid and shadows the outer
                    // row position.
                    String year = years.get(position);

                    for (int j = 0; j < models.size(); j++) {
                        year.equals(models.get(j).getName());
                    }
                }
            });
        } else {
            CarModelMultiAdapter.ModelViewHolder modelViewHolder = (CarModelMultiAdapter.ModelViewHolder) holder;
            // A decoration is added on bind only when the row has none yet, so rebinding the
            // row keeps the spacing steady.
            if (modelViewHolder.mRecycleview.getItemDecorationCount() == 0) {
                modelViewHolder.mRecycleview.addItemDecoration(new ItemSpaceDecoration());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two, whatever the sizes of years or models.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = 0;
        if (position == 0) {
            itemViewType = 1;
        } else if (position == 1) {
            itemViewType = 2;
        }
        return itemViewType;
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_title)
        TextView mTvReportTitle;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.rv_report_head)
        RecyclerView mRvReportHead;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Four columns. context is the adapter field set in onCreateViewHolder just before
            // this constructor runs.
            mRvReportHead.setLayoutManager(new GridLayoutManager(context, 4));
            // The cast requires the grid's parent in the header layout to be a ConstraintLayout;
            // setMargins takes raw pixels, here 15 on the left and right.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRvReportHead.getLayoutParams();
            layoutParams.setMargins(15, 0, 15, 0);
            mRvReportHead.setLayoutParams(layoutParams);
            // The count field is hidden and the title gets fixed text, since this header only
            // shows years.
            AndroidUtils.hide(mTvNum);
            mTvReportTitle.setText("年款");
        }
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycleview)
        RecyclerView mRecycleview;

        public ModelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRecycleview.setLayoutManager(new LinearLayoutManager(context));
            mRecycleview.addItemDecoration(new ItemSpaceDecoration());
            // The cast requires the inner list's parent to be a LinearLayout; all margins are
            // zeroed, and setLayoutParams applies the change.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecycleview.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            mRecycleview.setLayoutParams(layoutParams);
        }
    }
}
