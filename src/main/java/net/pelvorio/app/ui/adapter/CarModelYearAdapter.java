/*
 * Shows each year string as the text of one rectangular label. convert casts the raw item to
 * String, and bindYear writes it into tv_rectangle_fillet. The constructor also turns on
 * BaseQuickAdapter's load animation, using option 3.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;

public class CarModelYearAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindYear(holder, (String) item);
    }

    public CarModelYearAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        openLoadAnimation(3);
    }

    protected void bindYear(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_rectangle_fillet, item);
    }
}
