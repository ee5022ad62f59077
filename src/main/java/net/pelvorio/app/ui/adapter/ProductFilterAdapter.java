/*
 * Binds a list of filter groups, each with a title and a nested vertical list of tabs, where a tab
 * can show a three-column grid of value tags, a tick seek bar, or both. The user's choices go back
 * into the beans rather than to a listener: ValueAdapter toggles the checked flags on ValuesBean,
 * and the seek bar listener writes the thumb value and its label into TabBean. A later bind reads
 * these back, so the choices survive scrolling. Every bind builds its nested adapters and layout
 * managers anew.
 */
package net.pelvorio.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.TabBean;
import net.pelvorio.app.bean.ValuesBean;
import net.pelvorio.app.presenter.GoToBorrowPresenter;

public class ProductFilterAdapter extends BaseQuickAdapter<GetProductFilterPageBean, BaseViewHolder> {


    protected ProductFilterAdapter() {
        super(0);
    }

    /**
     * The presenter is not used: the choices stay in each row's beans until the screen reads them.
     */
    public ProductFilterAdapter(int layoutResId, @Nullable List<GetProductFilterPageBean> data,
                                GoToBorrowPresenter presenter) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetProductFilterPageBean item) {
        bindFilterItem(helper, item);
    }


    protected void bindFilterItem(final BaseViewHolder helper, final GetProductFilterPageBean item) {
        helper.setText(R.id.tv_list_title, item.getName());
        //标题list
        RecyclerView rvTab = helper.getView(R.id.rv_filter_title);
        // A new layout manager and TabAdapter are set on every bind, so a recycled group row drops
        // the tabs of the group it showed before.
        rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        TabAdapter tabAdapter = new TabAdapter(R.layout.item_filter, item.getTab());
        rvTab.setAdapter(tabAdapter);
    }


    /**
     * Nested so it can use the outer adapter's context. barArray is shared by all tab rows and is
     * overwritten on each bind that has bar values; the seek listener does not read it.
     */
    class TabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
        String[] barArray;

        public TabAdapter(int layoutResId, @Nullable List<TabBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TabBean item) {
            bindTab(helper, item);
        }


        protected void bindTab(final BaseViewHolder helper, final TabBean tab) {
            // Both helpers hide the seek bar views when there are no bar values: tv_seekbar_value
            // becomes INVISIBLE and keeps its space, while seek_bar becomes GONE.
            helper.setText(R.id.tv_filter_type, tab.getTitle())
                    .setVisible(R.id.tv_seekbar_value, !tab.getBarValues().isEmpty())
                    .setGone(R.id.seek_bar, !tab.getBarValues().isEmpty());
            LinearLayout llFilter = helper.getView(R.id.ll_filter);
            //限额
            if (!tab.getValues().isEmpty()) {
                RecyclerView valueRecy = helper.getView(R.id.rv_filter_condition);
                // Value tags are laid out three per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                valueRecy.setLayoutManager(gridLayoutManager);
                ValueAdapter valueAdapter = new ValueAdapter(R.layout.item_product_lable, tab.getValues());
                valueRecy.setAdapter(valueAdapter);
                //标签点击监听
                valueAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            }
            //拖动条
            if (!tab.getBarValues().isEmpty()) {
                final TextView tvSeekbarValue = helper.getView(R.id.tv_seekbar_value);
                // Restores the label saved by the listener; with none saved, the text view keeps
                // its current text.
                if (TextUtil.isNotBlank(tab.getSeekBarValue())) {
                    tvSeekbarValue.setText(tab.getSeekBarValue());
                }
                List<String> values = tab.getBarValues();
                // Adds the "不限" tick once, at the end, after the numeric ticks; the contains check
                // keeps repeat binds from adding it again.
                if (!values.contains("不限")) {
                    values.add("不限");
                }
                barArray = new String[tab.getBarValues().size()];
                barArray = tab.getBarValues().toArray(barArray);

                IndicatorSeekBar seekBar = helper.getView(R.id.seek_bar);
                // There is one tick per entry, including the "不限" tick.
                seekBar.setTickCount(barArray.length);
                // The maximum is the last number plus one more step, which puts the "不限" tick one
                // step past it. Example: ["0","10","20","不限"] gives 20 - 10 + 20 = 30. This needs
                // at least two numeric entries before the marker, all parseable as floats.
                seekBar.setMax(Float.valueOf(barArray[barArray.length - 2]) - Float.valueOf(barArray[barArray.length - 3]) + Float.valueOf(barArray[barArray.length - 2]));
                seekBar.setMin(Float.valueOf(barArray[0]));
                // With no saved thumb value the thumb starts at the maximum, which is the "不限"
                // tick. A saved value is divided by the multiple to convert it back to bar units.
                seekBar.setProgress(tab.getThumbValues() == null ? (Float.valueOf(barArray[barArray.length - 2]) - Float.valueOf(barArray[barArray.length - 3]) + Float.valueOf(barArray[barArray.length - 2])) : tab.getThumbValues() / tab.getMultiple());
                seekBar.customTickTexts(barArray);

                // limit is the maximum minus the first step, which is the last numeric tick when
                // the steps are even. Example: 30 - (10 - 0) = 20. The first two entries must
                // parse as integers.
                int limit = (int) seekBar.getMax()-(Integer.valueOf(barArray[1]) - Integer.valueOf(barArray[0]));
                seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                    @Override
                    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                    }

                    @Override
                    public void onSeeking(SeekParams seekParams) {
                        // Choosing "不限" clears the thumb value to null, so the next bind puts the
                        // thumb back at the maximum.
                        if ("不限".equals(seekParams.tickText)) {
                            tvSeekbarValue.setText(seekParams.tickText);
                            tab.setThumbValues(null);
                        } else {
                            // At or beyond the last numeric tick, the label shows limit times the
                            // multiple, then the subtitle, then "及以上". Example: progress 20 with
                            // limit 20.
                            if (seekParams.progress >= limit) {
                                tvSeekbarValue.setText(limit * tab.getMultiple() + tab.getSubTitle() + "及以上");
                                tab.setThumbValues(limit * tab.getMultiple());
                            } else {
                                // Below the limit, the progress is scaled by the multiple; the
                                // same number is stored as the thumb value.
                                tvSeekbarValue.setText(seekParams.progress * tab.getMultiple() + tab.getSubTitle());
                                tab.setThumbValues(seekParams.progress * tab.getMultiple());
                            }
                        }
                        // Saves the shown text so the next bind can restore the label.
                        tab.setSeekBarValue(AndroidUtils.getTextOrEmpty(tvSeekbarValue));
                    }

                    @Override
                    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                    }

                });
            }
        }
    }

    //限额集合条目bindView
    class ValueAdapter extends BaseQuickAdapter<ValuesBean, BaseViewHolder> implements OnItemClickListener{

        /**
         * Binds one grid cell per value, with single selection among the values of one tab.
         */
        public ValueAdapter(int layoutResId, @Nullable List<ValuesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ValuesBean item) {
            bindValue(helper, item);
        }


        protected void bindValue(BaseViewHolder helper, final ValuesBean value) {
            helper.setText(R.id.tv_product_lable, value.getValue());
            CheckBox cbLable = helper.getView(R.id.tv_product_lable);
            cbLable.setChecked(value.isChecked());
            // The box can't be toggled directly; its checked state comes only from the bean and is
            // changed in onItemClick.
            cbLable.setEnabled(false);
            // Registers itself on each bind, replacing the empty listener that bindTab set after
            // creating this adapter.
            setOnItemClickListener(this);
        }

        /**
         * Keeps at most one value checked. Tapping an unchecked value clears all the others and
         * checks it; tapping the checked value unchecks it and leaves none checked. Example: A is
         * checked and B is tapped, so A is cleared and B is checked.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            List<ValuesBean> valuesBeans = adapter.getData();
            ValuesBean item = (ValuesBean) adapter.getData().get(position);
            if (!item.isChecked()) {
                for (ValuesBean search : valuesBeans) {
                    search.setChecked(false);
                }
            }
            item.setChecked(!item.isChecked());
            // Rebinds every cell so each checkbox matches the new flags.
            notifyDataSetChanged();
        }
    }
}
