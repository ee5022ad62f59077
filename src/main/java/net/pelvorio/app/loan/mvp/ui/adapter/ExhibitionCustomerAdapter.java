/*
 * Shows customer rows in a list: name, mobile number passed through ValidationUtils.maskPhone,
 * source and creation time. Each row also loads its product logo with adapter-wide image options.
 * A click on the contact-now view is registered so the adapter's item-child click listener
 * receives it. Each row's height is set to a fixed fraction of the screen height, replacing the
 * height from the layout.
 */
package net.pelvorio.app.loan.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.ExhibitionCustomerBean;
import net.pelvorio.app.ui.weight.CustomRoundAngleImageView;

/**
 * description 展示客户列表适配器
 **/
public class ExhibitionCustomerAdapter extends BaseQuickAdapter<ExhibitionCustomerBean,BaseViewHolder> {
    /**
     * Built once per adapter and reused for every row; the same default image is shown while the
     * logo loads and when loading fails, with cross-fade and automatic disk caching.
     */
    ImageOptions imageOptions = new  ImageOptions.ImageOptionsBuilder()
            .loadType(1)
            .crossFade(true)
            .placeholder(R.mipmap.moren)
            .error(R.mipmap.moren)
            .diskCacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
            .priority(ImageOptions.Priority.NORMAL)
            .build();

    public ExhibitionCustomerAdapter(int layoutResId, @Nullable  List<ExhibitionCustomerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  ExhibitionCustomerBean item) {
        bindCustomer(helper,item);
    }

    /**
     * @Description : 绑定展示客户数据
     * @param       : [helper, item]
     * @return      : void
     */
    protected void bindCustomer(BaseViewHolder helper,ExhibitionCustomerBean item){
        helper.setText(R.id.tv_exhibition_customer_name,item.getCustomerName())
                .setText(R.id.tv_exhibition_customer_mobile, ValidationUtils.maskPhone(item.getCustomerMobile()))
                .setText(R.id.tv_exhibition_customer_source,item.getSource())
                .setText(R.id.tv_exhibition_customer_date,item.getCreateTime())
                .addOnClickListener(R.id.tv_exhibition_customer_contact_now);
        CustomRoundAngleImageView roundAngleImageView =  helper.getView(R.id.iv_exhibition_customer_logo);
        ImageLoader.load(item.getProductLogo(), roundAngleImageView, imageOptions);

        ConstraintLayout cl = helper.getView(R.id.cl_exhibition_customer);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // The cast requires the row's root view to be a direct child of the RecyclerView; any
        // other layout params type would throw ClassCastException here.
        RecyclerView.LayoutParams cl_params = (RecyclerView.LayoutParams) cl.getLayoutParams();
        // The height is 20.1% of the screen height, truncated to an int, so a 2000-pixel-tall
        // screen gives 402 pixels for every row.
        cl_params.height = (int) (screenHeight * 0.201);
        cl.setLayoutParams(cl_params);
    }
}
