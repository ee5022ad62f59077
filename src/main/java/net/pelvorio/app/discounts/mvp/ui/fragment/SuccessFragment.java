/*
 * Shows the result of a charge held in a PullChargeBean. newInstance stores the bean in the
 * arguments and onCreate reads it back. onCreateView inflates the layout and binds the annotated
 * views, then onActivityCreated fills them in. The text and the visibility of views depend on the
 * bean's token count and amounts. onDestroyView releases the bindings, and the single button opens
 * MainActivity.
 */
package net.pelvorio.app.discounts.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.PullChargeBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.ui.activity.MainActivity;

public class SuccessFragment extends Fragment {

    private PullChargeBean chargeBean;
    Unbinder unbinder;
    @BindView(R.id.tv_token_num)
    TextView tvTokenNum;
    @BindView(R.id.tv_trade_amount)
    TextView tvTradeAmount;
    @BindView(R.id.tv_jack_pot)
    TextView tvJackPot;
    @BindView(R.id.view_backgrond)
    View viewBackgrond;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;

    public static SuccessFragment newInstance(PullChargeBean TradeBean) {
        SuccessFragment fragment = new SuccessFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putSerializable("PullChargeBean", TradeBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // chargeBean is set only from the arguments and updateViews reads it, so instances are
        // expected to come from newInstance.
        if (getArguments() != null) {
            chargeBean = (PullChargeBean) getArguments().getSerializable("PullChargeBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views exist when updateViews writes to them.
        updateViews();
    }

    private void updateViews() {
        // Appends a unit suffix to the token count, so a count of 3 shows as "3枚".
        tvTokenNum.setText(chargeBean.getTokenNum() + "枚");
        tvTradeAmount.setText(BigDecimalUtils.toPlainString2(chargeBean.getTradeAmount()) + "元");
        // With a token count of 3, the jackpot message appears with its amount in red. With a
        // count of 0, the message, the icon and the background view are hidden instead.
        if (chargeBean.getTokenNum() != 0) {
            tvJackPot.setText(Html.fromHtml("您是当前最后一块令牌持有者<br/>若24小时内无竞争者<br/>您将领走<font color='#ff0000'>" + ValidationUtils.formatSmart(chargeBean.getJackpotAmount().doubleValue()) + "元大奖</font>"));
        } else {
            AndroidUtils.hide(tvJackPot);
            AndroidUtils.hide(ivDianzan);
            AndroidUtils.hide(viewBackgrond);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second call throws.
        unbinder.unbind();
    }

    @OnClick(R.id.button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Starts MainActivity from this fragment's context, passing the argument 0.
                MainActivity.launch(getContext(),0);
                break;
        }
    }
}
