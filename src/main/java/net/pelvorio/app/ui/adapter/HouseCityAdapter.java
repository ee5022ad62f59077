/*
 * Supplies rows for an indexed city list. The indexable adapter asks for title rows, which show a
 * section title, and content rows, which show a city's name. Content holders get their views from
 * ButterKnife and hide the logo image, so only text appears.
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
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.bean.CitysBean;

public class HouseCityAdapter extends IndexableAdapter<CitysBean> {

    private Context context;
    private LayoutInflater inflater;

    public HouseCityAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Rows are inflated with attachToRoot false, so the RecyclerView adds them itself.
        return new TitleViewHolder(inflater.inflate(R.layout.item_car_brands_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentViewHolder(inflater.inflate(R.layout.item_car_brands, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String title) {
        TitleViewHolder vh = (TitleViewHolder) holder;
        // The cast holds because title holders only come from onCreateTitleViewHolder.
        vh.titleView.setText(title);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CitysBean entity) {
        ContentViewHolder vh = (ContentViewHolder) holder;
        // Only the name is set; the logo stays hidden from the moment the holder is built.
        vh.mTvBrandName.setText(entity.getName());
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_list_title);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_brand_logo)
        ImageView mIvBrandLogo;
        @BindView(R.id.tv_brand_name)
        TextView mTvBrandName;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Must follow ButterKnife.bind, which is what fills mIvBrandLogo.
            AndroidUtils.hide(mIvBrandLogo);
        }
    }
}
