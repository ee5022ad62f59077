/*
 * Shows a failure page whose two buttons either close the hosting activity or open MainActivity.
 * ButterKnife binds the view in onCreateView and unbinds it in onDestroyView, so tvFailmsg and the
 * click handler only work between those two calls.
 */
package net.pelvorio.app.discounts.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.MainActivity;

/**
 * Recharge failure page: "again" goes back to the top-up screen, "give up" to the main screen.
 */
public class FailFragment extends Fragment {

    /**
     * Set in onCreateView; onDestroyView calls unbind on it, so it must have been assigned by
     * then.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_failmsg)
    TextView tvFailmsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_again, R.id.btn_give_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_again:
                // Finishing the host activity returns to whatever screen lies beneath it in the
                // back stack.
                getActivity().finish();
                break;
            case R.id.btn_give_up:
                // Passes 0 as the second argument and does not finish the current activity.
                MainActivity.launch(getContext(), 0);
                break;
        }
    }
}
