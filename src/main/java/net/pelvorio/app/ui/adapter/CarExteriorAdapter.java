/*
 * Renders outside-repair records in a BaseQuickAdapter list and paints search terms red. convert
 * casts each raw item to OutsideAnalyzeRepairRecordsBean and passes it to bindRecord. bindRecord
 * puts a label prefix on the content and material text, colours each term from searchHeardContent
 * where it first appears, and sets the date text.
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
import net.pelvorio.app.bean.OutsideAnalyzeRepairRecordsBean;

public class CarExteriorAdapter extends BaseQuickAdapter {

    /**
     * The terms to highlight, held by reference as passed to the constructor; the same list is
     * applied to every row.
     */
    private List<String> searchHeardContent;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindRecord(holder, (OutsideAnalyzeRepairRecordsBean) item);
    }

    public CarExteriorAdapter(int layoutResId, @Nullable List<OutsideAnalyzeRepairRecordsBean> data, List<String> searchHeardContent) {
        super(layoutResId, data);
        this.searchHeardContent = searchHeardContent;
    }

    protected void bindRecord(BaseViewHolder helper, OutsideAnalyzeRepairRecordsBean item) {

        String contentTip = "项目：" + item.getContent();
        String materialTip = "材料：" + item.getMateral();

        SpannableString spannableContent = new SpannableString(contentTip);
        SpannableString spannableMaterial = new SpannableString(materialTip);

        // Only the first hit of each term is coloured, because indexOf returns the earliest match.
        // The label prefix is part of the searched text, so a term that matches the label is
        // coloured there too.
        for (String headerContent : searchHeardContent) {
            // 通过indexOf方法 获取查找到的字符串的起始位置
            if (contentTip.contains(headerContent)) {
                // Example: with the three-character prefix and content "brake pad", the term "pad"
                // gives startIndex 9, so the span covers 9 to 12.
                int startIndex = contentTip.indexOf(headerContent);
                // An empty term passes contains and gives a zero-length span at 0, so nothing
                // visible changes.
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
