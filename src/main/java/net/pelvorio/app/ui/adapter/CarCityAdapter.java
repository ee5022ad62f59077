/*
 * Feeds a letter-indexed list of provinces to the indexablerv library, which asks separately for
 * title rows and content rows. This adapter inflates a title layout for each index letter and
 * reuses the brand row layout for each ProvincesBean. Only the province name is bound: the logo
 * view in that reused layout is hidden once, when each holder is created, so binding never has to
 * touch it.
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

import me.yokeyword.indexablerv.IndexableAdapter;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProvincesBean;
import net.pelvorio.app.util.AndroidUtils;

public class CarCityAdapter extends IndexableAdapter<ProvincesBean> {


    /**
     * Built once from the constructor's context and shared by both create methods.
     */
    private LayoutInflater inflater;
    private Context context;

    public CarCityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_car_brands_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_car_brands, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The library hands over the base ViewHolder type, so the cast is needed; title holders
        // only ever come from onCreateTitleViewHolder, so it matches.
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        titleViewHolder.title.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ProvincesBean citysBean) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.mTvBrandName.setText(citysBean.getProvinceName());
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_list_title);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand_logo)
        ImageView mIvBrandLogo;
        @BindView(R.id.tv_brand_name)
        TextView mTvBrandName;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // bind must run before hide, because mIvBrandLogo stays null until ButterKnife fills
            // it.
            ButterKnife.bind(this, itemView);
            AndroidUtils.hide(mIvBrandLogo);
        }
    }
}
