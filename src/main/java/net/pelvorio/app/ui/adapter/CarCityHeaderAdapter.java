/*
 * Supplies one header block above the indexable city list: a three-column grid of popular cities
 * taken from the citys list the caller passes in. Tapping a city puts that CitysBean under the
 * "CITY" extra and sets it as the host activity's OK result. AppManager then finishes the top
 * activity, so the screen that opened the picker receives the choice. The host is told apart by
 * the runtime type of context, so the context must be the activity itself and not an application
 * context.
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

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.ui.activity.BSCityActivity;
import net.pelvorio.app.ui.activity.CarCityActivity;
import net.pelvorio.app.ui.activity.HouseCityActivity;

public class CarCityHeaderAdapter extends IndexableHeaderAdapter<String> {


    private LayoutInflater inflater;
    private Context context;
    private List<CitysBean> citys;

    /**
     * fieldIndexBy, title and searchSourceList go unchanged to IndexableHeaderAdapter. citys is
     * kept as the source for both the grid contents and the click lookup, so its order fixes which
     * city each cell returns.
     */
    public CarCityHeaderAdapter(String fieldIndexBy, String title, List<String> searchSourceList, List<CitysBean> citys, Context context) {
        super(fieldIndexBy, title, searchSourceList);
        this.context = context;
        this.citys = citys;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new CarCityHeaderAdapter.ContentViewHolder(inflater.inflate(R.layout.item_car_brand_header, parent, false));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String title) {
        CarCityHeaderAdapter.ContentViewHolder viewHolder = (CarCityHeaderAdapter.ContentViewHolder) holder;
        // Every bind builds a fresh CarRankCityAdapter over the same citys list and replaces
        // whatever adapter the grid had before.
        CarRankCityAdapter carRankAdapter = new CarRankCityAdapter(R.layout.item_rectangle_fillet_text2, citys);
        viewHolder.mRvCarRank.setAdapter(carRankAdapter);
        carRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes citys directly, which is valid because the grid adapter was
                // built over that same list.
                CitysBean citysBean = citys.get(position);
                if (context instanceof BSCityActivity) {
                    intent.putExtra("CITY", citysBean);
                    ((BSCityActivity) context).setResult(Activity.RESULT_OK, intent);
                } else if (context instanceof HouseCityActivity) {
                    intent.putExtra("CITY", citysBean);
                    ((HouseCityActivity) context).setResult(Activity.RESULT_OK, intent);
                } else {
                    intent.putExtra("CITY", citysBean);
                    ((CarCityActivity) context).setResult(Activity.RESULT_OK, intent);
                }
                // The result must be set before the activity finishes, since it is delivered when
                // the activity closes.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_car_rank)
        RecyclerView mRvCarRank;
        @BindView(R.id.rank)
        TextView mTvRank;
        @BindView(R.id.tv_national)
        TextView mTvNational;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // context here is the outer adapter's field, reachable because this holder is an
            // inner, non-static class.
            mRvCarRank.setLayoutManager(new GridLayoutManager(context, 3));
            mTvRank.setText("热门城市");
            if (context instanceof BSCityActivity) {
                AndroidUtils.invisible(mTvNational);
            } else {
                AndroidUtils.invisible(mTvNational);
            }
            // Builds a new CitysBean carrying only a fixed name and returns it under the same
            // "CITY" key, so the caller handles it exactly like a grid pick.
            mTvNational.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    CitysBean citysBean = new CitysBean();
                    citysBean.setName("全国");
                    intent.putExtra("CITY", citysBean);
                    ((BSCityActivity) context).setResult(Activity.RESULT_OK, intent);
                    AppManager.getInstance().finishTopActivity();
                }
            });
        }
    }
}
