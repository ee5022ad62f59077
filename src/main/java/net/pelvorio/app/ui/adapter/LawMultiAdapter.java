/*
 * Drives a fixed five-row query screen hosted by LawActivity: a query form header, an example
 * panel, two nested non-scrolling lists built from the LawBean given to setLawBean, and a bottom
 * text row. getItemViewType maps positions 0–4 to view types 1–5, onCreateViewHolder inflates a
 * layout per type, and onBindViewHolder picks its work by position, so the three mappings must
 * stay in step. The header holder wires focus-loss error labels and a typing-time id-card check.
 * It also builds a combined stream that enables the submit view only when both inputs validate and
 * the authorization box is checked. Tapping the submit view passes the trimmed inputs to
 * LawActivity.startQuery.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.bean.LawBean;
import net.pelvorio.app.ui.activity.AgentWebActivity;
import net.pelvorio.app.ui.activity.LawActivity;

public class LawMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Must be set through setLawBean before positions 2 and 3 are bound, because onBindViewHolder
     * reads its two lists directly.
     */
    private LawBean lawBean;
    private LayoutInflater inflater;
    /**
     * The constructor casts the context to this type. The adapter therefore works only with a
     * LawActivity context, whose fee field and startQuery method it uses.
     */
    private LawActivity activity;

    public LawMultiAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.activity = (LawActivity) this.context;
    }

    /**
     * Only stores the bean; nothing here refreshes the list. Rows that are already bound keep
     * their old child adapters until they are bound again.
     */
    public void setLawBean(LawBean lawBean) {
        this.lawBean = lawBean;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 3 and 4 inflate the same item_recycleview layout but get different holder classes,
        // so the casts in onBindViewHolder land on the right type.
        if (viewType == 1) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_inquire_head, parent, false));
        } else if (viewType == 2) {
            return new ExampleViewHolder(inflater.inflate(R.layout.item_query_example, parent, false));
        } else if (viewType == 3) {
            return new LostViewHolder(inflater.inflate(R.layout.item_recycleview, parent, false));
        } else if (viewType == 4) {
            return new CarriedOutViewHolder(inflater.inflate(R.layout.item_recycleview, parent, false));
        } else if (viewType == 5) {
            return new BottomViewHolder(inflater.inflate(R.layout.template_textview, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on position, not on view type, so each cast depends on getItemViewType's fixed
        // position-to-type mapping. Position 4, the bottom row, gets no binding here.
        if (position == 0) {
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            int screenHeight = ScreenUtils.getScreenHeight(context);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) headViewHolder.mClInquireHead.getLayoutParams();
            // The header takes 48% of screen height. For a 2000 px screen, (int)(2000 * 0.48)
            // gives 960 px; the cast drops any fraction.
            layoutParams.height = (int) (screenHeight * 0.48);
            headViewHolder.mClInquireHead.setLayoutParams(layoutParams);
            // Each tap reads both fields at tap time and trims surrounding whitespace before
            // handing them to LawActivity.startQuery.
            RxView.clicks((headViewHolder.mTvInquire))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) {
                            String name = AndroidUtils.getTextOrEmpty(headViewHolder.mEtInquireName).trim();
                            String idCard = AndroidUtils.getTextOrEmpty(headViewHolder.mEtInquireIdcard).trim();
                            activity.startQuery(name, idCard);
                        }
                    });

        } else if (position == 1) {
            ExampleViewHolder exampleViewHolder = (ExampleViewHolder) holder;
            int screenHeight = ScreenUtils.getScreenHeight(context);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) exampleViewHolder.mClInquireHead.getLayoutParams();
            // The example panel takes 25% of screen height; for a 2000 px screen that is 500 px.
            layoutParams.height = (int) (screenHeight * 0.25);
            exampleViewHolder.mClInquireHead.setLayoutParams(layoutParams);
        } else if (position == 2) {
            LostViewHolder lostViewHolder = (LostViewHolder) holder;
            // A new child adapter is built on each bind from the bean's current list, so a rebind
            // after setLawBean shows the new records.
            LostAdapter lostAdapter = new LostAdapter(R.layout.item_law_executor, lawBean.getShixinInfos());
            lostViewHolder.mRecycleview.setAdapter(lostAdapter);
        } else if (position == 3) {
            CarriedOutViewHolder carriedOutViewHolder = (CarriedOutViewHolder) holder;
            // The executor records go into their own nested list with a fresh LawExecutorAdapter
            // each time this row binds.
            LawExecutorAdapter executorAdapter = new LawExecutorAdapter(R.layout.item_lost_trustee, lawBean.getZhixingInfos());
            carriedOutViewHolder.mRecycleview.setAdapter(executorAdapter);
        }
    }

    /**
     * Holds the query form. Listeners and validation are attached once in the constructor and stay
     * with the holder when it is recycled; onBindViewHolder only resizes the row and wires the
     * tap.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_inquire_head)
        ConstraintLayout mClInquireHead;
        @BindView(R.id.iv_inquire_head)
        ImageView mIvInquireHead;
        @BindView(R.id.et_inquire_name)
        EditText mEtInquireName;
        @BindView(R.id.et_inquire_idcard)
        EditText mEtInquireIdcard;
        @BindView(R.id.tv_inquire)
        TextView mTvInquire;
        @BindView(R.id.tv_agreement)
        TextView mTvAgreement;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.cb_authorized)
        CheckBox mCbAuthorized;
        @BindView(R.id.tv_inquire_name_error)
        TextView mTvInquireNameError;
        @BindView(R.id.tv_inquire_idcard_error)
        TextView mTvInquireIdcardError;

        public HeadViewHolder(View view) {
            super(view);
            // Must run first, since the calls below read the fields it fills.
            ButterKnife.bind(this, view);
            bindNameValidation(mEtInquireName, mTvInquireNameError);
            bindIdcardValidation(mEtInquireIdcard, mTvInquireIdcardError);
            bindSubmitState(mEtInquireName, mEtInquireIdcard, mCbAuthorized, mTvInquire);
            mTvAgreement.setOnClickListener(v -> onAgreementClick(v));
            // The fee is read once, when the holder is created. An empty activity.fee, as
            // TextUtil.isEmpty judges it, selects the fixed default text; otherwise the fee sits
            // between a leading asterisk and the per-use suffix.
            mTvPrice.setText(TextUtil.isEmpty(activity.fee) ? "*2.5/次" : "*" + activity.fee + "/次");
            // Adds a typing-time id-card check beside the focus-loss check from
            // bindIdcardValidation; both show or hide the same error label.
            mEtInquireIdcard.addTextChangedListener(new IdcardTextWatcher(mTvInquireIdcardError));
        }

        /**
         * Opens the agreement page in AgentWebActivity, started from the adapter's context.
         */
        private void onAgreementClick(View v) {
            AgentWebActivity.start(context, "https://appv3.service.example/agreement");
        }
    }

    class ExampleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_example)
        ConstraintLayout mClInquireHead;

        public ExampleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class LostViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycleview)
        RecyclerView mRecycleview;

        public LostViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // With vertical scrolling off, the inner list never scrolls by itself, and scrolling
            // is left to the outer RecyclerView.
            mRecycleview.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                } // 禁止滑动

            });
        }
    }

    class CarriedOutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycleview)
        RecyclerView mRecycleview;

        public CarriedOutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Same non-scrolling manager as LostViewHolder, used for the second nested list.
            mRecycleview.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }// 禁止滑动

            });
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView mTextView;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The row count stays at five whatever the LawBean holds; the two nested lists carry the
     * variable-length data.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Position p maps to type p + 1 for positions 0 to 4, matching the branches in
        // onCreateViewHolder.
        if (position == 0) {
            return 1;
        } else if (position == 1) {
            return 2;
        } else if (position == 2) {
            return 3;
        } else if (position == 3) {
            return 4;
        } else if (position == 4) {
            return 5;
        }
        return 0;
    }

    /**
     * Validates only when the field loses focus, so the label does not change while the user
     * types. A name that ValidationUtils.isChineseName accepts hides the error label; any other
     * name shows it.
     */
    private void bindNameValidation(EditText inputView, TextView errorView) {
        inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String name = inputView.getText().toString();
                    if (ValidationUtils.isChineseName(name)) {
                        AndroidUtils.invisible(errorView);
                    } else {
                        AndroidUtils.show(errorView);
                    }
                }
            }
        });
    }

    /**
     * Same focus-loss pattern as bindNameValidation, but using ValidationUtils.isIdCard.
     * IdcardTextWatcher also updates this label while the user types.
     */
    private void bindIdcardValidation(EditText inputView, TextView errorView) {
        inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String s = inputView.getText().toString();
                    if (ValidationUtils.isIdCard(s)) {
                        AndroidUtils.invisible(errorView);
                    } else {
                        AndroidUtils.show(errorView);
                    }
                }
            }
        });
    }

    /**
     * The submit view's enabled state has two sources that must agree. Text changes re-check both
     * fields and combine the result with the checkbox; checkbox toggles re-check the fields.
     */
    private void bindSubmitState(EditText nameInput, EditText idcardInput, CheckBox authorizedBox, TextView submitView) {
        // combineLatest emits once each text stream has a value. RxTextView.textChanges emits the
        // current text on subscribe, so a first result is computed right away.
        Observable<Boolean> nameValidObservable = Observable.combineLatest(RxTextView.textChanges(nameInput), RxTextView.textChanges(idcardInput)
                , new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull CharSequence name, @NonNull CharSequence idCard) throws Exception {
                        return ValidationUtils.isChineseName(name.toString()) && ValidationUtils.isIdCard(idCard.toString());
                    }
                });
        nameValidObservable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                // For example, a valid name and id card with the box unchecked gives true &&
                // false, so the view stays disabled until the box listener below enables it.
                submitView.setEnabled(aBoolean && authorizedBox.isChecked());
            }
        });
        authorizedBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The keyboard is hidden on every toggle, whether checking or unchecking.
                AndroidUtils.hideKeyboard(activity);
                // Unchecking disables submission at once, without looking at the fields.
                if (!isChecked) {
                    submitView.setEnabled(false);
                    return;
                }
                String name = AndroidUtils.getTextOrEmpty(nameInput);
                String idcard = AndroidUtils.getTextOrEmpty(idcardInput);
                // Checking enables only when both fields validate. Otherwise the state is left
                // alone, and it is already disabled, because the last text emission combined the
                // result with the unchecked box.
                if (ValidationUtils.isChineseName(name) && ValidationUtils.isIdCard(idcard)) {
                    submitView.setEnabled(true);
                }
            }
        });
    }

    /**
     * Gives feedback while the user types, but only at exactly 18 characters. At 17 or 19
     * characters the label keeps its last state; at 18, ValidationUtils.isIdCard decides whether
     * it is hidden or shown.
     */
    class IdcardTextWatcher implements TextWatcher {
        private TextView errorView;

        public IdcardTextWatcher(TextView errorView) {
            this.errorView = errorView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 18) {
                if (ValidationUtils.isIdCard(s.toString())) {
                    AndroidUtils.invisible(errorView);
                } else {
                    AndroidUtils.show(errorView);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
