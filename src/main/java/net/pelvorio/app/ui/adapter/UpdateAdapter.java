/*
 * Lists update tip strings, one row per string, with each string written into the row's
 * tv_update_tips text view by bindTips.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;

public class UpdateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String tips) {
        bindTips(baseViewHolder, tips);
    }

    /**
     * Protected so a subclass can change how a tip is shown; convert only forwards here.
     */
    protected void bindTips(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_update_tips, item);
    }
}
