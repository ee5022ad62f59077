/*
 * Lists normal repair records, one row per record, showing its project, material and date. Row
 * binding goes from convert to convertRecord.
 */
package net.pelvorio.app.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.NormalRepairRecordsBean;

@SuppressWarnings("ALL")
public class CarServiceAdapter extends BaseQuickAdapter<NormalRepairRecordsBean, BaseViewHolder> {

    public CarServiceAdapter(@LayoutRes int layoutResId, @Nullable List<NormalRepairRecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalRepairRecordsBean item) {
        convertRecord(helper, item);
    }

    protected void convertRecord(BaseViewHolder helper, NormalRepairRecordsBean bean) {
        // The project and material lines get fixed prefixes; the date is shown unchanged.
        helper.setText(R.id.tv_project, "项目：" + bean.getContent())
                .setText(R.id.tv_material, "材料：" + bean.getMateral())
                .setText(R.id.tv_car_date, bean.getDate())
        ;
    }
}
