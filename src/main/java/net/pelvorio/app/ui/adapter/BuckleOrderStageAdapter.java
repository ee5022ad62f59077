/*
 * Binds one installment row from a CollectDetailBean: stage number, execute time, expected amount,
 * order number, a deduction-state icon, and an approval icon with an optional freeze reason. It
 * then fills a nested, non-scrolling list of second-level details through
 * BuckleOrderSecondAdapter. mode and stageState are fixed at construction and apply to every row.
 * Clicks on tv_go_buckle and tv_copy are only registered here and reach the base adapter's
 * child-click listener.
 */
package net.pelvorio.app.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.CollectDetailBean;
import net.pelvorio.app.bean.ListHuakouAndDetailBean;

/**
 * 二级分期
 */

public class BuckleOrderStageAdapter extends BaseQuickAdapter<CollectDetailBean, BaseViewHolder> {

    /**
     * mode 0 hides the stage number, and only mode 1 allows the go-deduct button.
     */
    private int mode;
    /**
     * Order-level state; the values 6 and 7 suppress the go-deduct button on every row.
     */
    private int stageState;

    public BuckleOrderStageAdapter(int layoutResId, @Nullable List<CollectDetailBean> data, int mode, int stageState) {
        super(layoutResId, data);
        this.mode = mode;
        this.stageState = stageState;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectDetailBean item) {
        bindStage(helper, item);
    }

    protected void bindStage(BaseViewHolder helper, CollectDetailBean item) {
        //划扣状态
        int huakouState = item.getHuakouState();
        item.getHuakouType();

        // The stage number is position plus one, so the first row reads "第1期".
        helper.setText(R.id.tv_stage_num, "第" + (helper.getPosition() + 1) + "期")
                .setVisible(R.id.tv_stage_num, mode != 0)
                .setText(R.id.tv_stage_time, item.getExecuteTime())
                .setText(R.id.tv_amount, "总额" + ValidationUtils.formatMoney(item.getExpectAmount()) + "元")
                .setVisible(R.id.tv_go_buckle, 1 == mode && 6 == huakouState && 6 != this.stageState && 7 != this.stageState && 1 == item.getAllowHuakou())
                .addOnClickListener(R.id.tv_go_buckle)
                .setText(R.id.tv_order_no, "订单号" + item.getOrderNo())
                .addOnClickListener(R.id.tv_copy);


        ImageView ivStageStatus = helper.getView(R.id.iv_stage_status);
        TextView tvGoBuckle = helper.getView(R.id.tv_go_buckle);

        // States 0, 1, 2 and 5 each have their own icon; 6 and any other value share one icon.
        if (huakouState == 0) {
            ivStageStatus.setImageResource(R.mipmap.h_dhk);
        } else if (1 == huakouState) {
            ivStageStatus.setImageResource(R.mipmap.h_hukouzong);
        } else if (2 == huakouState) {
            ivStageStatus.setImageResource(R.mipmap.h_cgong);
        } else if (5 == huakouState) {
            ivStageStatus.setImageResource(R.mipmap.h_zzhk);
        } else if (6 == huakouState) {
            ivStageStatus.setImageResource(R.mipmap.h_sib);
        } else {
            ivStageStatus.setImageResource(R.mipmap.h_sib);
        }

        ImageView ivApprovalState = helper.getView(R.id.iv_approval_state);
        TextView tvFreeReason = helper.getView(R.id.tv_free_reason);

        //审核状态
        int verifyState = item.getVerifyState();
        // The freeze reason view is hidden first, and only state 0 may show it again.
        AndroidUtils.hide(tvFreeReason);
        // State 0 shows the freeze icon, and 4 shows a second icon; 2 and any other value make the
        // icon invisible, so it keeps its layout space.
        switch (verifyState) {
            case 0:
                AndroidUtils.show(ivApprovalState);
                ivApprovalState.setImageResource(R.mipmap.syj_dongjie);

                if (TextUtil.isNotBlank(item.getVerifyMsg())) {
                    AndroidUtils.show((View) tvFreeReason);
                    // Only the label prefix is colored by the font tag; verifyMsg is appended
                    // as-is and parsed as HTML too.
                    tvFreeReason.setText(Html.fromHtml("<font color='#f56451'>冻结原因：</font>" + item.getVerifyMsg()));
                } else {
                    AndroidUtils.hide(tvFreeReason);
                }
                break;
            case 2:
                AndroidUtils.invisible(ivApprovalState);
                break;
            case 4:
                AndroidUtils.show(ivApprovalState);
                ivApprovalState.setImageResource(R.mipmap.syj_daishh);
                break;
            default:
                AndroidUtils.invisible(ivApprovalState);
                break;
        }

        //二级账户订单集合
            List<ListHuakouAndDetailBean> secondList = item.getListBsHuakouOrderDetail();
            // An empty detail list gets one placeholder row with the expected amount, a blank
            // failure message and payState 10, which the nested adapter shows with an empty
            // status. The placeholder is added to the bean's own list, so it must be non-null and
            // mutable, and a later rebind finds it non-empty and adds no second row.
            if(secondList.isEmpty()){
                ListHuakouAndDetailBean h = new ListHuakouAndDetailBean();
                h.setAmount(item.getExpectAmount());
                h.setFailureMsg("");
                h.setPayState(10);
                secondList.add(h);
            }
        RecyclerView rvBuckleOrderSecond = helper.getView(R.id.rv_buckle_order_second);
        // Vertical scrolling is turned off so the nested list does not scroll inside the outer
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖直滑动
                return false;
            }
        };
        rvBuckleOrderSecond.setLayoutManager(linearLayoutManager);
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row never shows the previous item's details.
        rvBuckleOrderSecond.setAdapter(new BuckleOrderSecondAdapter(R.layout.item_buckle_order_second, item.getListBsHuakouOrderDetail()));
    }
}
