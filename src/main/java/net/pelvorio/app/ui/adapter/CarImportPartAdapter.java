/*
 * Renders component-repair records through BaseQuickAdapter, colouring matched search terms red.
 * convert casts each item to ComponentAnalyzeRepairRecordsBean for bindRecord. bindRecord builds
 * the labelled content and material strings, spans the first match of every term in
 * searchHeardContent, and sets the record date.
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
import net.pelvorio.app.bean.ComponentAnalyzeRepairRecordsBean;

public class CarImportPartAdapter extends BaseQuickAdapter {

    /**
     * The highlight terms are shared by all rows and kept by reference from the constructor.
     */
    private List<String> searchHeardContent;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindRecord(holder, (ComponentAnalyzeRepairRecordsBean) item);
    }

    public CarImportPartAdapter(int layoutResId, @Nullable List<ComponentAnalyzeRepairRecordsBean> data, List<String> searchHeardContent) {
        super(layoutResId, data);
        this.searchHeardContent = searchHeardContent;
    }

    protected void bindRecord(BaseViewHolder helper, ComponentAnalyzeRepairRecordsBean item) {

        String contentTip = "项目：" + item.getContent();
        String materialTip = "材料：" + item.getMateral();

        SpannableString spannableContent = new SpannableString(contentTip);
        SpannableString spannableMaterial = new SpannableString(materialTip);

        // Each term is checked against both strings independently, so a term found in both is
        // coloured in both; repeats within one string stay uncoloured after the first.
        for (String headerContent : searchHeardContent) {
            // 通过indexOf方法 获取查找到的字符串的起始位置
            if (contentTip.contains(headerContent)) {
                // Example: the prefix is three characters, so for content "oil filter" and term
                // "filter" the match starts at 7 and the span covers 7 to 13.
                int startIndex = contentTip.indexOf(headerContent);
                // The span covers [start, start + length); a zero-length term produces an empty
                // span with no visible effect.
                spannableContent.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_color)),
                        startIndex, startIndex + headerContent.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (materialTip.contains(headerContent)) {
                int startIndex = materialTip.indexOf(headerContent);
                spannableMaterial.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_color)),
                        startIndex, startIndex + headerContent.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
        ((TextView) helper.getView(R.id.tv_project)).setText(spannableContent);
        ((TextView) helper.getView(R.id.tv_material)).setText(spannableMaterial);
        helper.setText(R.id.tv_car_date, item.getDate());
    }
}
