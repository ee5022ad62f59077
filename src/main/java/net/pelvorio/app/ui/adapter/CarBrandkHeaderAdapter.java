/*
 * Shows a grid of brands as a header block above an indexed list. When a brand is tapped, it asks
 * the presenter to load that brand's series and shows the brand's logo and name in the hosting
 * activity. The constructor passes the tags to the base class and keeps the brand list, while
 * onCreateContentViewHolder and onBindContentViewHolder build and fill the one grid holder.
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

/**
 * Header block for the indexed brand list, showing a grid of the given brands. Its members are
 * supplied by the base class IndexableHeaderAdapter.
 */
public class CarBrandkHeaderAdapter extends me.yokeyword.indexablerv.IndexableHeaderAdapter<String> {


    private LayoutInflater inflater;
    private Context context;
    /**
     * Kept by reference; each click reads it at the tapped position, so it must match what the
     * grid adapter shows.
     */
    private List<BrandsBean> brands;
    private CarPresenter listener;

    public CarBrandkHeaderAdapter(String firstTag, String secondTag, List<String> tags, List<BrandsBean> brandsBeans, Context context, CarPresenter listener) {
        super(firstTag, secondTag, tags);
        this.context = context;
        this.brands = brandsBeans;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    @Override
    public int getItemViewType() {
        // Returns 1, which the base class IndexableHeaderAdapter uses as this header's value.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_car_brand_header, parent, false));

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String tag) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        // Each bind builds a fresh CarRankAdapter over the same brand list and a fresh click
        // listener.
        CarRankAdapter carRankAdapter = new CarRankAdapter(R.layout.item_car_rank, brands);
        contentViewHolder.mRvCarRank.setAdapter(carRankAdapter);
        carRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the context passed to the constructor to be a
                // CarBrandsActivity; any other context throws ClassCastException on the first tap.
                CarBrandsActivity activity = (CarBrandsActivity) context;
                listener.loadCarSeries(brands.get(position).getBrandId());
                ImageLoader.load(brands.get(position).getLogoUrl(), activity.getIvCarBrandSecond());
                activity.getTvCarBrandSecond().setText(brands.get(position).getName());
            }
        });
    }


    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_car_rank)
        RecyclerView mRvCarRank;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Five columns per row, so 12 brands fill rows of 5, 5 and 2.
            mRvCarRank.setLayoutManager(new GridLayoutManager(context, 5));
        }


    }
}
