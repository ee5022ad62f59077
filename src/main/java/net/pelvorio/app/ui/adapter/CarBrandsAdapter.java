/*
 * Feeds an indexed list of car brands, where section titles show the index string and content rows
 * show a brand's name and logo. The base IndexableAdapter decides which kind each row is and calls
 * the matching create and bind pair. This class only inflates layouts and fills the holders.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BrandsBean;
import net.pelvorio.app.common.image.ImageLoader;

/**
 * 汽车品牌页适配器
 */
public class CarBrandsAdapter extends me.yokeyword.indexablerv.IndexableAdapter<BrandsBean> {


    private Context context;
    private LayoutInflater inflater;


    public CarBrandsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * The base class IndexableAdapter asks onCreateTitleViewHolder(parent) for section-title holders and onCreateContentViewHolder(parent) for brand rows.
     * The bind methods cast to the same pair of holders.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_car_brands_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_car_brands, parent, false));
    }


    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String title) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        titleViewHolder.title.setText(title);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, BrandsBean carBrand) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.mTvBrandName.setText(carBrand.getName());
        // The logo is loaded with the static imageOptions held by CarRankAdapter, so both adapters
        // share the same image settings.
        ImageLoader.load(carBrand.getLogoUrl(), contentViewHolder.mIvBrandLogo, CarRankAdapter.imageOptions);
    }


    /**
     * Found with findViewById instead of ButterKnife, so this holder needs no binding class and
     * its title view is set the moment the constructor returns.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;



        public TitleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_list_title);

        }

    }

    /**
     * Filled by ButterKnife.bind through CarBrandsAdapter$ContentViewHolder_ViewBinding; both
     * fields are null before the bind call.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_brand_logo)
        ImageView mIvBrandLogo;
        @BindView(R.id.tv_brand_name)
        TextView mTvBrandName;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }

}
