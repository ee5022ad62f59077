/*
 * Lists regular repair records with date and mileage, and fills a third label with either the
 * record type or, in mode 5, a verdict comparing each record's mileage to the row before it. The
 * constructor keeps its own reference to the data list, so bindRecord can read the previous record
 * by holder position.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.NormalRepairRecordsBean;

public class CarMaintenanceAdapter extends BaseQuickAdapter {
    /**
     * Mode 5 selects the mileage check; any other value shows the record's type.
     */
    private int mode;
    private List<NormalRepairRecordsBean> normalRepairRecords;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindRecord(holder, (NormalRepairRecordsBean) item);
    }

    public CarMaintenanceAdapter(int layoutResId, @Nullable List<NormalRepairRecordsBean> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
        this.normalRepairRecords = data;
    }

    protected void bindRecord(BaseViewHolder helper, NormalRepairRecordsBean item) {
        helper.setText(R.id.tv_maintenance_date, item.getDate()).setText(R.id.tv_km_num, item.getMileage() + "km");
        TextView tvMaintenance = (TextView) helper.getView(R.id.tv_maintenance);
        if (5 == mode) {
            // a mileage lower than the previous record's is flagged as abnormal
            int position = helper.getPosition();
            // The first row has no earlier record to compare against, so it always gets the normal
            // label.
            if (position == 0) {
                tvMaintenance.setText("正常数据");
            } else {
                // Only a strictly lower value is flagged: previous 12000 and current 11500 is
                // abnormal, while an equal 12000 counts as normal.
                if (Double.valueOf(item.getMileage()) < Double.valueOf(normalRepairRecords.get(position - 1).getMileage())) {
                    tvMaintenance.setText("异常数据");
                } else {
                    tvMaintenance.setText("正常数据");
                }
            }
            // In mode 5 the label's compound drawables are cleared, so only the verdict text
            // shows.
            tvMaintenance.setCompoundDrawables(null, null, null, null);
        } else {
            tvMaintenance.setText(item.getType());
        }
    }
}
