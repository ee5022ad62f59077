/*
 * Shows one query result as four fixed rows: a header with name, id card, search time and fee; a
 * count banner or, when the company list is empty, an empty-state block; a nested company list;
 * and a bottom text row. getItemViewType maps each position to a type, onCreateViewHolder inflates
 * the matching holder and onBindViewHolder fills it by position. setBusinessBean must run before
 * the RecyclerView first asks for types, since position 1 already reads the company list. The
 * holders are inner classes that read context and businessBean from the adapter.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;

public class BusinessResultMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private Context context;
    /**
     * Read by every bind and by the bottom and empty holders' constructors; its gsInfo list must
     * be non-null, since size() is called on it unchecked.
     */
    private BusinessBean businessBean;
    private LayoutInflater inflater;

    public BusinessResultMultiAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Positions 0 to 3 map to types 1, 2 or 5, 3 and 4; position 1 picks type 2 when the company
     * list has entries and type 5 when it is empty, so an empty list gives the empty-state holder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            if (businessBean.getGsInfo().size() > 0) {
                return 2;
            } else {
                return 5;
            }
        } else if (position == 2) {
            return 3;
        } else if (position == 3) {
            return 4;
        }
        return 0;
    }

    /**
     * Stores the reference only; nothing here calls notifyDataSetChanged, so the caller must
     * refresh the list itself after a change.
     */
    public void setBusinessBean(BusinessBean businessBean) {
        this.businessBean = businessBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeadViewHolder((inflater.inflate(R.layout.item_query_result_head, parent, false)));
        } else if (viewType == 2) {
            return new ExampleViewHolder((inflater.inflate(R.layout.item_business_example, parent, false)));
        } else if (viewType == 3) {
            return new CompanyViewHolder((inflater.inflate(R.layout.item_recycleview, parent, false)));
        } else if (viewType == 4) {
            return new BottomViewHolder(inflater.inflate(R.layout.template_textview, parent, false));
        } else if (viewType == 5) {
            return new EmptyViewHolder(inflater.inflate(R.layout.layout_empty, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            int height = ScreenUtils.getScreenHeight(context);
            // The cast holds only while the header container is the item layout's root, so that
            // its params come from the RecyclerView.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) headViewHolder.mClQueryResultHead.getLayoutParams();
            // The header takes 34% of the screen height, truncated: a 2000-pixel screen gives 680
            // pixels.
            params.height = (int) (height * 0.34);
            headViewHolder.mClQueryResultHead.setLayoutParams(params);
            headViewHolder.mTvRealName.setText(businessBean.getRealName());
            headViewHolder.mTvIdCard.setText(businessBean.getIdCard());
            headViewHolder.mTvQueryTime.setText(businessBean.getSearchTime());
            headViewHolder.mTvPrice.setText(businessBean.getFee() + "元");
            // With no real name, the same params object's height drops to 25.5% (2000 becomes
            // 510), and the name text plus mTextView93 and mTextView106 are hidden.
            if (TextUtil.isEmpty(businessBean.getRealName())) {
                params.height = (int) (height * 0.255);
                AndroidUtils.hide(headViewHolder.mTextView93);
                AndroidUtils.hide(headViewHolder.mTextView106);
                AndroidUtils.hide(headViewHolder.mTvRealName);
            }
        } else if (position == 1) {
            // With an empty company list this row holds an EmptyViewHolder, which set itself up in
            // its constructor, so nothing is bound here.
            if (businessBean.getGsInfo().size() > 0) {
                ExampleViewHolder exampleViewHolder = (ExampleViewHolder) holder;
                int height = ScreenUtils.getScreenHeight(context);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) exampleViewHolder.mClInquireHead.getLayoutParams();
                // The banner takes 25% of the screen height, e.g. 500 pixels of 2000, and shows
                // the company count as text, e.g. 3 entries give "3".
                params.height = (int) (height * 0.25);
                exampleViewHolder.mClInquireHead.setLayoutParams(params);
                exampleViewHolder.mTvNum.setText(businessBean.getGsInfo().size() + "");
            }
        } else if (position == 2) {
            CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
            // A new CompanyAdapter over the bean's company list is attached on every bind of this
            // row.
            CompanyAdapter companyAdapter = new CompanyAdapter(R.layout.item_business, businessBean.getGsInfo());
            companyViewHolder.mRecycleview.setAdapter(companyAdapter);
        }


    }

    @Override
    public int getItemCount() {
        return 4;
    }


    @Override
    public void onClick(View v) {
    }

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
        @BindView(R.id.textView93)
        View mTextView93;
        @BindView(R.id.textView106)
        TextView mTextView106;
        @BindView(R.id.guideline94)
        Guideline mGuideline94;
        @BindView(R.id.guideline95)
        Guideline mGuideline95;
        @BindView(R.id.guideline96)
        Guideline mGuideline96;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    class ExampleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cl_example)
        ConstraintLayout mClInquireHead;
        @BindView(R.id.tv_num)
        TextView mTvNum;

        public ExampleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    class CompanyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycleview)
        RecyclerView mRecycleview;

        public CompanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Vertical scrolling is turned off on the nested list, so vertical drags are left to
            // the outer result list.
            mRecycleview.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }

    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview)
        TextView mTextView;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Visibility is decided once, when the holder is created, from the company list: shown
            // when it has entries, hidden when empty; binding never revisits it.
            if (businessBean.getGsInfo().size() > 0) {
                AndroidUtils.show((View) mTextView);
            } else {
                AndroidUtils.hide(mTextView);
            }
        }


    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_empty)
        ConstraintLayout mViewEmpty;
        @BindView(R.id.iv_empty)
        ImageView mIvEmpty;
        @BindView(R.id.text_tip)
        TextView mTextTip;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Sets up the empty block once at creation: visible, fixed icon and tip text, and 28%
            // of the screen height, e.g. 560 pixels on a 2000-pixel screen.
            AndroidUtils.show(mViewEmpty);
            mIvEmpty.setImageResource(R.mipmap.sousu);
            mTextTip.setText("没有相关信息哟");
            int height = ScreenUtils.getScreenHeight(context);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mViewEmpty.getLayoutParams();
            params.height = (int) (height * 0.28);
            mViewEmpty.setLayoutParams(params);
        }

    }

}
