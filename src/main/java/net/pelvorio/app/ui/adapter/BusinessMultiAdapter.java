/*
 * Shows a fixed page of four rows, where each position is its own view type and picks its layout
 * from LAYOUTS. The form row wires its validation and submit listeners once, when it is created;
 * the count row and the company list row read the BusinessBean when they are bound, so
 * setBusinessBean must come before those rows bind. The context must be a BusinessActivity,
 * because it is cast to one for the fee and the submit callback.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BusinessBean;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.BusinessActivity;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ValidationUtils;

/**
 * Fixed four-row 个人工商 query page: the query form (by ID card number, so the name row is hidden),
 * the example count, the example company list and the footer. The query goes to
 * BusinessActivity.showMessage with the ID card number.
 */
public class BusinessMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each index is both a position and a view type: 0 is the form, 1 the example count, 2 the
     * company list and 3 the footer.
     */
    private static final int[] LAYOUTS = {R.layout.item_inquire_head, R.layout.item_business_example, R.layout.item_recycleview, R.layout.template_textview};
    private BusinessActivity activity;
    private LayoutInflater inflater;
    private BusinessBean businessBean;

    public BusinessMultiAdapter(Context context) {
        this.activity = (BusinessActivity) context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setBusinessBean(BusinessBean businessBean) {
        this.businessBean = businessBean;
    }

    @Override
    public int getItemCount() {
        return LAYOUTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own type means no holder is ever reused for another row, so
        // the form's listeners are attached once.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LAYOUTS[viewType], parent, false);
        if (viewType == 0) {
            bindForm(view);
        } else if (viewType == 2) {
            ((RecyclerView) view.findViewById(R.id.recycleview)).setLayoutManager(new LinearLayoutManager(activity));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 1) {
            ((TextView) holder.itemView.findViewById(R.id.tv_num)).setText(businessBean.getGsInfo().size() + "");
        } else if (position == 2) {
            ((RecyclerView) holder.itemView.findViewById(R.id.recycleview)).setAdapter(new CompanyAdapter(R.layout.item_business, businessBean.getGsInfo()));
        }
    }

    /**
     * Submit is enabled while the ID card number is valid and the authorization box is checked.
     */
    private void bindForm(View view) {
        EditText idCard = view.findViewById(R.id.et_inquire_idcard);
        CheckBox authorized = view.findViewById(R.id.cb_authorized);
        TextView submit = view.findViewById(R.id.tv_inquire);
        TextView idCardError = view.findViewById(R.id.tv_inquire_idcard_error);
        AndroidUtils.hide(view.findViewById(R.id.et_inquire_name));
        AndroidUtils.hide(view.findViewById(R.id.tv_inquire_name_error));
        ((TextView) view.findViewById(R.id.tv_price)).setText("*" + activity.fee + "/次");
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> AgentWebActivity.start(activity, "https://appv3.service.example/agreement"));
        // textChanges emits the current text at once on subscribe, so submit starts out in the
        // right state.
        RxTextView.textChanges(idCard).subscribe(text -> {
            boolean valid = ValidationUtils.isIdCard(text.toString());
            // The error shows only for a full 18-character number that fails the check; for
            // example, 17 characters stay silent even though they are invalid.
            idCardError.setVisibility(text.length() == 18 && !valid ? View.VISIBLE : View.INVISIBLE);
            submit.setEnabled(valid && authorized.isChecked());
        });
        // Checking the box re-runs the same validity test, so either control can enable submit.
        authorized.setOnCheckedChangeListener((box, checked) -> submit.setEnabled(checked && ValidationUtils.isIdCard(AndroidUtils.getTextOrEmpty(idCard))));
        submit.setOnClickListener(v -> activity.showMessage(AndroidUtils.getTextOrEmpty(idCard).trim()));
    }
}
