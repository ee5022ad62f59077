package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ProductLibraryJobTest extends AppTestCase {

    /** My collection, searched by name: waits for the answer and gives the rows' product names. */
    static RecyclerView collection(String name) {
        Activity mine = enter(MineProductLibraryActivity::start);
        type(mine, R.id.et_search, name);
        ((TextView) mine.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** J21: a collected product is listed in my collection, opens its detail, and is uncollected from the list. */
    @Test
    public void myCollectionListsCollectedProducts() {
        signIn("13800000001");
        Activity detail = enter(c -> LoanProductDetailActivity.start2(c, 4));
        waitFor(() -> !text(detail, R.id.tv_product_detail_name).isEmpty());
        click(detail, R.id.iv_product_collection_open);
        waitFor(() -> "已收藏到“我的产品库”".equals(toast()));

        RecyclerView list = collection("房抵");
        assertEquals("房抵贷", ((ProductLibraryBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getName());
        clickRow(list, 0);
        Activity opened = next((Activity) list.getContext());
        waitFor(() -> text(opened, R.id.tv_product_detail_name).equals("房抵 - 房抵贷"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_product_collection).performClick();
        dialog("确定要取消收藏此产品吗？").findViewById(R.id.tv_dialog_cancle).performClick();
        waitFor(() -> ((ProductLibraryBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getIsEnshrine() == 0);
        assertEquals(0, rows(collection("房抵")));
    }

    static ProductInfoBean product() {
        return new Gson().fromJson("{id: 2, name: '生意贷', abbr: '生意', company: '示例小贷', labels: '额度高', minInterest: '0.6', maxInterest: '1.5',"
                + " minAmount: '5', maxAmount: '100', productIntoStatus: true, url: 'https://appv3.service.example/apply/2.html', rebateType: 1,"
                + " areasNameList: ['北京'], customLabels: []}", ProductInfoBean.class);
    }

    /** J21: a library product is collected, corrected and applied for from its page. */
    @Test
    public void libraryProductIsCollectedCorrectedAndAppliedFor() {
        signIn("13800000001");
        Activity info = enter(c -> ProductInfoActivity.start(c, product()));
        assertEquals("生意-生意贷", text(info, R.id.tv_product_name));
        click(info, R.id.tv_product_info_collection);
        waitFor(() -> "取消收藏".equals(text(info, R.id.tv_product_info_collection)));
        assertEquals(1, rows(collection("生意")));

        click(info, R.id.tv_product_info_error_correction);
        Activity correction = next(info);
        click(correction, R.id.tv_correction_product_info_error);
        type(correction, R.id.et_correction_feedback_info, "利率已调整为0.4");
        click(correction, R.id.tv_corrention_submit);
        dialog("反馈已提交");

        click(info, R.id.tv_incoming);
        assertEquals(ProductFillInfoActivity.class, next(info).getClass());
    }

    /** A correction shorter than four characters can't be sent. */
    @Test
    public void shortCorrectionCannotBeSent() {
        signIn("13800000001");
        Activity correction = enter(c -> ProductErrorCorrectionActivity.start(c, 2));
        click(correction, R.id.tv_correction_offline);
        type(correction, R.id.et_correction_feedback_info, "下线");
        assertFalse(correction.findViewById(R.id.tv_corrention_submit).isEnabled());
    }
}
