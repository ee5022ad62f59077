/*
 * Lists the car models of a chosen series using three row kinds: clickable model rows, title rows
 * and, at position 1, a grid of model years. getItemViewType picks the kind from each ModelsBean's
 * item type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Tapping a model row sends the model and series back to CarBrandsActivity as its result, then
 * asks AppManager to finish the top activity. Tapping a year scrolls that activity's model list to
 * the row after the entry whose name equals the year. The context must be a CarBrandsActivity for
 * both taps to work.
 */
package net.pelvorio.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CarSeriesBean;
import net.pelvorio.app.bean.ModelsBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.ui.activity.CarBrandsActivity;

/**
 * 车型适配器
 */

public class CarModelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ModelsBean> models = new ArrayList<>();
    /**
     * View type for the year grid; getItemViewType returns it for position 1 whatever that
     * ModelsBean's own type is.
     */
    final int headerViewType = 9999;
    //车系
    private CarSeriesBean series;
    /**
     * Year labels shown in the grid, matched by exact string equality against model names to find
     * scroll targets.
     */
    private List<String> years;

    public CarModelsAdapter(Context context, List<ModelsBean> models, CarSeriesBean series, List<String> years) {
        this.context = context;
        this.models = models;
        this.series = series;
        this.years = years;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gets a model row, the header type gets the year grid, and every other value falls
        // through to a title row.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
            return new TextHolder(itemView);
        } else if (viewType == headerViewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_header, parent, false);
            return new ContentViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_car_brands_title, parent, false);

        return new TitleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position > models.size() - 1) return;
        final ModelsBean modelsBean = models.get(position);

        if (holder instanceof TextHolder) {
            final TextHolder textHolder = (TextHolder) holder;
            textHolder.bindName(modelsBean);

            textHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured here is the one from bind time, and the model is read
                    // again from models by that index when the row is tapped.
                    CarBrandsActivity activity = (CarBrandsActivity) context;
                    ModelsBean modelsBean = models.get(position);
                    // Rows whose item type is 10 do nothing when tapped; any other type returns
                    // the model and series as the result.
                    if (10 != modelsBean.getItemType()) {
                        Intent intent = new Intent();
                        intent.putExtra("CAR_MODEL", modelsBean);
                        intent.putExtra("CAR_SERIES", series);
                        activity.setResult(Activity.RESULT_OK, intent);
                        AppManager.getInstance().finishTopActivity();
                    }
                }
            });
        }
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder headHolder = (ContentViewHolder) holder;
            // A new year adapter is created each time the header is bound, and it replaces the
            // grid's previous adapter.
            final CarModelYearAdapter carModelYearAdapter = new CarModelYearAdapter(R.layout.item_rectangle_fillet_text, years);
            headHolder.mRvCarRank.setAdapter(carModelYearAdapter);
            carModelYearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CarBrandsActivity activity = (CarBrandsActivity) context;
                    String year = years.get(position);
                    // Each name match starts a scroll, so with duplicate names the last match is
                    // scrolled to last; a year equal to models[4]'s name scrolls to position 5.
                    for (int i = 0; i < models.size(); i++) {
                        String name = models.get(i).getName();
                        if (year.equals(name)) {
                            activity.getRvCarModels().smoothScrollToPosition(i + 1);
                        }
                    }
                }
            });
        }
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.bindName(modelsBean);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 always gets the header type, and other positions use their ModelsBean's type,
        // so the header shows only when models holds at least two entries.
        if (1 == position) {
            return headerViewType;
        }
        return models.get(position).getItemType();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public TitleHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_list_title);

            // Title rows are tagged true and the other row kinds false, so code that reads the
            // view tag can tell them apart.
            itemView.setTag(Boolean.valueOf(true));
        }

        public void bindName(ModelsBean modelsBean) {
            nameView.setText(modelsBean.getName());
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public TextHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_item);
            itemView.setTag(Boolean.valueOf(false));
        }

        public void bindName(ModelsBean modelsBean) {
            nameView.setText(modelsBean.getName());
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank)
        TextView rank;
        @BindView(R.id.rv_car_rank)
        RecyclerView mRvCarRank;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(Boolean.valueOf(false));
            // Years are laid out three per row; the rank label is given its text and then passed
            // to AndroidUtils.hide.
            mRvCarRank.setLayoutManager(new GridLayoutManager(context, 3));
            rank.setText("年款");
            AndroidUtils.hide(rank);
        }
    }
}
