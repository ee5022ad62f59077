/*
 * Binds top-up amount beans to rows showing the money in yuan and the token count. It also keeps a
 * selected index that callers set and later read back as the chosen bean.
 */
package net.pelvorio.app.discounts.mvp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.TokenSelectMoneyBean;

/**
 * The top-up amounts. The activity moves the selection; the row of the selected item is drawn
 * selected.
 */
public class SelectMoneyAdapter extends BaseQuickAdapter<TokenSelectMoneyBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public SelectMoneyAdapter(int layoutResId, @Nullable List<TokenSelectMoneyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TokenSelectMoneyBean item) {
        // For a bean with money 50 and num 5 the row reads "50元" and "5枚令牌".
        helper.setText(R.id.tv_money, item.getMoney() + "元")
                .setText(R.id.tv_num, item.getNum() + "枚令牌");
        // The drawn selected state comes from the bean's own isSelected flag; selectedPosition is
        // not read here.
        helper.itemView.setSelected(item.isSelected());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public TokenSelectMoneyBean getSelectedItem() {
        // The index starts at 0, so on an empty list this get throws IndexOutOfBoundsException.
        return getData().get(selectedPosition);
    }
}
