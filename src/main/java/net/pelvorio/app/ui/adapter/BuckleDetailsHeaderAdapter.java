/*
 * Supplies one header block for an indexable list: a five-column grid of brands inside a nested
 * RecyclerView. onCreateContentViewHolder records the parent's context before building the holder,
 * and the holder's constructor reads that context for its grid layout manager. Each bind creates a
 * new CarRankAdapter over brands. A tap loads that brand's series through the CarPresenter and
 * shows the brand's logo and name in the hosting activity's second-level views.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BrandsBean;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.presenter.CarPresenter;
import net.pelvorio.app.ui.activity.CarBrandsActivity;

public class BuckleDetailsHeaderAdapter extends me.yokeyword.indexablerv.IndexableHeaderAdapter<String> {
    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_car_rank)
        RecyclerView mRvCarRank;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRvCarRank.setLayoutManager(new GridLayoutManager(context, 5));
        }
    }

    private Context context;
    private LayoutInflater inflater;
    private List<BrandsBean> brands;
    private CarPresenter brandListener;

    protected BuckleDetailsHeaderAdapter() {
        // The superclass receives null for all three constructor arguments.
        super(null, null, null);
    }

    @Override
    public int getItemViewType() {
        // Every header built by this adapter reports view type 1.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        return new ContentViewHolder(inflater.inflate(R.layout.item_car_brand_header, parent, false));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ContentViewHolder contentHolder = (ContentViewHolder)holder;
        // A new adapter is built on each bind, so the grid always shows the current brands list.
        CarRankAdapter rankAdapter = new CarRankAdapter(R.layout.item_car_rank, brands);
        contentHolder.mRvCarRank.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The host context must be a CarBrandsActivity, or this cast throws when a brand
                // is tapped.
                CarBrandsActivity activity = ((CarBrandsActivity)context);
                // The tapped position indexes brands directly, so it is valid only while that list
                // is the one the grid adapter was built with.
                brandListener.loadCarSeries(brands.get(position).getBrandId());
                ImageLoader.load(brands.get(position).getLogoUrl(), activity.getIvCarBrandSecond());
                activity.getTvCarBrandSecond().setText(brands.get(position).getName());
            }
        });
    }
}
