/*
 * Shows a list of text items and marks an item with an image when it appears in the report's
 * repair records of the kind chosen by type. The constructor copies three record lists out of the
 * CarReportBean. Each bind sets the text, then scans only the list for the current type: 0 for
 * construct, 1 for component, 2 for outside records. An item matches when it is a substring of a
 * record's non-blank content or material.
 */
package net.pelvorio.app.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CarReportBean;
import net.pelvorio.app.bean.ComponentAnalyzeRepairRecordsBean;
import net.pelvorio.app.bean.ConstructAnalyzeRepairRecordsBean;
import net.pelvorio.app.bean.OutsideAnalyzeRepairRecordsBean;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.ui.activity.CarPreciseActivity;

public class CarReportHeadAdapter extends BaseQuickAdapter {

    /**
     * Selects which record list is scanned; any value other than 0, 1 or 2 scans none and leaves
     * the image untouched.
     */
    private int type;
    private CarReportBean report;
    private List<ConstructAnalyzeRepairRecordsBean> constructRecords;
    private List<ComponentAnalyzeRepairRecordsBean> componentRecords;
    private List<OutsideAnalyzeRepairRecordsBean> outsideRecords;
    private CarPreciseActivity activity = (CarPreciseActivity) mContext;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        markMatchedRecords(helper, (String) item);
    }

    public CarReportHeadAdapter(int layoutResId, @Nullable List<String> data, CarReportBean report, int type) {
        super(layoutResId, data);
        this.report = report;
        this.type = type;
        // With a null report the lists stay null, and a bind with type 0, 1 or 2 then throws
        // NullPointerException at the isEmpty check.
        if (null != report) {
            this.constructRecords = report.getConstructAnalyzeRepairRecords();
            this.componentRecords = report.getComponentAnalyzeRepairRecords();
            this.outsideRecords = report.getOutsideAnalyzeRepairRecords();
        }
    }

    protected void markMatchedRecords(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        // The image is only ever set on a match; rows without a match get no call on iv_img in
        // this method.
        ImageView iv_img = helper.getView(R.id.iv_img);
        //标记结构分析匹配的文字
        if (0 == this.type && !constructRecords.isEmpty()) {
            for (ConstructAnalyzeRepairRecordsBean constructRecord : this.constructRecords) {
                String content = constructRecord.getContent();
                // Content and material are checked separately, so a record matching in both sets
                // the same image twice; for example, the item "门" matches the content "左前门钣金".
                if (TextUtil.isNotBlank(content) && content.contains(item)) {
                    iv_img.setImageResource(R.mipmap.paicha);
                }
                String mateRal = constructRecord.getMateral();
                if (TextUtil.isNotBlank(mateRal) && mateRal.contains(item)) {
                    iv_img.setImageResource(R.mipmap.paicha);
                }
            }
        }
        //标记配件分析匹配的文字
        if (1 == this.type && !componentRecords.isEmpty()) {
            for (ComponentAnalyzeRepairRecordsBean componentRecord : this.componentRecords) {
                String content = componentRecord.getContent();
                if (TextUtil.isNotBlank(content) && content.contains(item)) {
                    iv_img.setImageResource(R.mipmap.paicha);
                }
                String mateRal = componentRecord.getMateral();
                if (TextUtil.isNotBlank(mateRal) && mateRal.contains(item)) {
                    iv_img.setImageResource(R.mipmap.paicha);
                }
            }
        }
        //标记外观分析匹配的文字
        if (2 == this.type && !outsideRecords.isEmpty()) {
            for (OutsideAnalyzeRepairRecordsBean outsideRecord : this.outsideRecords) {
                String content = outsideRecord.getContent();
                if (TextUtil.isNotBlank(content) && content.contains(item)) {
                    iv_img.setImageResource(R.mipmap.paicha);
                }
                String mateRal = outsideRecord.getMateral();
                if (TextUtil.isNotBlank(mateRal) && mateRal.contains(item)) {
                    iv_img.setImageResource(R.mipmap.paicha);
                }
            }
        }
    }
}
