/*
 * Shows one lookup result as a fixed five-row list: a header with name, ID, query time and fee,
 * then either a count summary or an empty notice, then two nested record lists, then a bottom text
 * row. setLawBean must be called before the RecyclerView lays out, because getItemViewType,
 * onBindViewHolder and the BottomViewHolder constructor all read lawBean. getItemViewType maps
 * each position to a view type, onCreateViewHolder inflates the holder for that type, and
 * onBindViewHolder fills it by position, relying on that same fixed mapping. The holders are inner
 * classes so they can reach context and lawBean.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ScreenUtils;

/**
 * <p>
 * 查询结果
 * </p>
 */
public class LawResultMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared by type selection, binding and holder construction; null until setLawBean is called.
     */
    private LawBean lawBean;

    public LawResultMultiAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Positions map to types as 0 to 1 (header), 1 to 2 (summary) or 6 (empty), 2 to 3, 3 to 4 and
     * 4 to 5 (bottom text). Example: shixinCount 0 and zhicinCount 3 gives type 2 at position 1,
     * while both counts at 0 give type 6.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 1;
        }
        if (position == 1) {
            if (lawBean.getShixinCount() > 0 || lawBean.getZhicinCount() > 0) {
                return 2;
            } else {
                return 6;
            }
        }
        if (position == 2) {
            return 3;
        }
        if (position == 3) {
            return 4;
        }
        if (position == 4) {
            return 5;
        }
        // getItemCount limits positions to 0 through 4, so this fallback is not reached.
        return 0;

    }

    /**
     * Only stores the bean and does not notify the list, so rows already on screen keep their old
     * content until the list is refreshed.
     */
    public void setLawBean(LawBean lawBean) {
        this.lawBean = lawBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Types 3 and 4 inflate the same item_recycleview layout but stay separate types so each
        // row gets its own holder class.
        switch (i) {
            case 1:
                return new HeadViewHolder(inflater.inflate(R.layout.item_query_result_head, viewGroup, false));
            case 2:
                return new ExampleViewHolder(inflater.inflate(R.layout.item_query_example, viewGroup, false));
            case 3:
                return new LostViewHolder(inflater.inflate(R.layout.item_recycleview, viewGroup, false));
            case 4:
                return new CarriedOutViewHolder(inflater.inflate(R.layout.item_recycleview, viewGroup, false));
            case 5:
                return new BottomViewHolder(inflater.inflate(R.layout.template_textview, viewGroup, false));
            case 6:
                return new EmptyViewHolder(inflater.inflate(R.layout.layout_empty, viewGroup, false));

        }
        return null;
    }

    /**
     * Dispatches on position i, not on the view type; the casts hold only because each position
     * always maps to the same holder class in getItemViewType. Position 4 needs no binding because
     * BottomViewHolder configures itself when created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (i == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
            int height = ScreenUtils.getScreenHeight(context);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headViewHolder.mClQueryResultHead.getLayoutParams();
            // Header height is 34% of screen height, truncated: a 1920 px screen gives 652.8, so
            // 652 px.
            layoutParams.height = (int) (height * 0.34);
            headViewHolder.mClQueryResultHead.setLayoutParams(layoutParams);
            headViewHolder.mTvRealName.setText(lawBean.getRealName());
            headViewHolder.mTvIdCard.setText(lawBean.getIdCard());
            headViewHolder.mTvQueryTime.setText(lawBean.getSearchTime());
            // Appends the yuan unit to the fee.
            headViewHolder.mTvPrice.setText(lawBean.getFee() + "元");
        } else if (i == 1) {
            // Repeats getItemViewType's count test so the cast only runs when this position holds
            // an ExampleViewHolder; the empty holder needs no binding.
            if (lawBean.getShixinCount() > 0 || lawBean.getZhicinCount() > 0) {
                ExampleViewHolder exampleViewHolder = (ExampleViewHolder) viewHolder;
                // Concatenating with an empty string passes text; passing the int itself to
                // setText would be read as a string resource id.
                exampleViewHolder.mTvFirstNum.setText("" + lawBean.getShixinCount());
                exampleViewHolder.mTvSecondNum.setText("" + lawBean.getZhicinCount());
            }


        } else if (i == 2) {
            LostViewHolder lostViewHolder = (LostViewHolder) viewHolder;
            // A new nested adapter is built on each bind from the bean's current list.
            LostAdapter lostAdapter = new LostAdapter(R.layout.item_law_executor, lawBean.getShixinInfos());
            lostViewHolder.mRecycleview.setAdapter(lostAdapter);
        } else if (i == 3) {
            CarriedOutViewHolder carriedOutViewHolder = (CarriedOutViewHolder) viewHolder;
            // Same pattern for the second nested list, fed from getZhixingInfos.
            LawExecutorAdapter carriedOutAdapter = new LawExecutorAdapter(R.layout.item_lost_trustee, lawBean.getZhixingInfos());
            carriedOutViewHolder.mRecycleview.setAdapter(carriedOutAdapter);

        }

    }


    @Override
    public int getItemCount() {
        // Always five rows; the empty case replaces row 1 instead of removing any rows.
        return 5;
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor and written by onBindViewHolder at
     * position 0.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_realName)
        TextView mTvRealName;
        @BindView(R.id.tv_idCard)
        TextView mTvIdCard;
        @BindView(R.id.tv_query_time)
        TextView mTvQueryTime;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.cl_query_result_head)
        ConstraintLayout mClQueryResultHead;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //例子
    class ExampleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_example)
        ConstraintLayout mClInquireHead;
        @BindView(R.id.textView102)
        TextView mTextView;
        @BindView(R.id.tv_first_num)
        TextView mTvFirstNum;
        @BindView(R.id.tv_second_num)
        TextView mTvSecondNum;

        /**
         * Sets the fixed title and a height of 25% of screen height once at creation, so binding
         * only updates the two counts; a 1920 px screen gives 480 px.
         */
        public ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTextView.setText("查询结果");
            int height = ScreenUtils.getScreenHeight(context);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mClInquireHead.getLayoutParams();
            layoutParams.height = (int) (height * 0.25);
            mClInquireHead.setLayoutParams(layoutParams);


        }
    }


    //失信
    class LostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycleview)
        RecyclerView mRecycleview;

        /**
         * The nested list needs a layout manager before it can display the adapter set in
         * onBindViewHolder.
         */
        public LostViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRecycleview.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    //被执行
    class CarriedOutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycleview)
        RecyclerView mRecycleview;

        public CarriedOutViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRecycleview.setLayoutManager(new LinearLayoutManager(context));
        }
    }


    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView mTextView;

        /**
         * Visibility is decided once, from the bean present when the holder is created: shown if
         * either count is positive, hidden otherwise.
         */
        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (lawBean.getShixinCount() > 0 || lawBean.getZhicinCount() > 0) {
                AndroidUtils.show((View) mTextView);
            } else {
                AndroidUtils.hide(mTextView);
            }
        }
    }

    //空视图
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_empty)
        ImageView mIvEmpty;
        @BindView(R.id.text_tip)
        TextView mTextTip;
        @BindView(R.id.view_empty)
        ConstraintLayout mViewEmpty;

        /**
         * Configures everything at creation: shows the container, sets the image and tip text, and
         * sizes it to 28% of screen height, e.g. 1920 px gives 537.6, so 537 px.
         */
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AndroidUtils.show(mViewEmpty);
            mIvEmpty.setImageResource(R.mipmap.sousu);
            mTextTip.setText("没有相关信息哟");
            int height = ScreenUtils.getScreenHeight(context);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mViewEmpty.getLayoutParams();
            layoutParams.height = (int) (height * 0.28);
            mViewEmpty.setLayoutParams(layoutParams);

        }
    }


}
