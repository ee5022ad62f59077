/*
 * Shows repair records as project, material and date lines, and colours red the text of any given
 * keyword found in the project or material line.
 */
package net.pelvorio.app.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.ConstructAnalyzeRepairRecordsBean;

public class CarReportAdapter extends BaseQuickAdapter {

    /**
     * Must not be null, because every bind iterates over it.
     */
    private List<String> keywords;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertRecord(helper, (ConstructAnalyzeRepairRecordsBean) item);
    }

    public CarReportAdapter(int layoutResId, @Nullable List<ConstructAnalyzeRepairRecordsBean> data, List<String> keywords) {
        super(layoutResId, data);
        this.keywords = keywords;
    }

    protected void convertRecord(BaseViewHolder helper, ConstructAnalyzeRepairRecordsBean item) {
        // Keywords are searched in the prefixed strings, so a keyword that matches part of the
        // label prefix is coloured too.
        String project = "项目：" + item.getContent();
        String material = "材料：" + item.getMateral();
        SpannableString spannedProject = new SpannableString(project);
        SpannableString spannedMaterial = new SpannableString(material);
        for (String key : keywords) {
            if (project.contains(key)) {
                // Only the first occurrence of each keyword is coloured; for project "项目：换前保险杠"
                // and key "保险杠", indexOf gives 5 and the span covers 5 to 8.
                int index = project.indexOf(key);
                spannedProject.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_color)), index, index + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //设置颜色
            }
            if (material.contains(key)) {
                int index = material.indexOf(key);
                spannedMaterial.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_color)), index, index + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //设置颜色
            }
        }
        TextView textView = helper.getView(R.id.tv_project);
        textView.setText(spannedProject);
        TextView textView1 = helper.getView(R.id.tv_material);
        textView1.setText(spannedMaterial);
        // The date is set as plain text, with no keyword highlighting.
        helper.setText(R.id.tv_car_date, item.getDate());
    }
}
