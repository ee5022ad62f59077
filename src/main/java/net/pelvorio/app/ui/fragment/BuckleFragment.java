/*
 * Shows the total buckle order amount and opens the buckle order lists or the detail screen. The
 * fragment's component is built from the app component and a module wrapping this fragment. The
 * inherited loadData asks the presenter to fetch, and the presenter answers through
 * showBuckleData. Views are bound by the generated BuckleFragment_ViewBinding, which routes all
 * four clickable views to onViewClicked.
 */
package net.pelvorio.app.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.FragmentComponentBuilder;
import net.pelvorio.app.di.module.FragmentModule;
import net.pelvorio.app.presenter.BucklePresenter;
import net.pelvorio.app.presenter.contract.BuckleMvp.BuckleView;
import net.pelvorio.app.ui.activity.BuckleDetailsActivity;
import net.pelvorio.app.ui.activity.BuckleOrderListActivity;

/**
 * @Package: net.pelvorio.app.ui.fragment
 * @ClassName: BuckleFragment
 */

public class BuckleFragment extends MvpFragment<BucklePresenter> implements BuckleView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_buckle_order_num)
    TextView mTvBuckleOrderNum;
    @BindView(R.id.tv_wait_setting)
    TextView mTvWaitSetting;
    @BindView(R.id.tv_wait_buckle)
    TextView mTvWaitBuckle;
    @BindView(R.id.tv_failure_buckle)
    TextView mTvFailureBuckle;
    @BindView(R.id.tv_buckle_detail)
    TextView mTvBuckleDetail;


    @Override
    protected void loadData() {
        // The result arrives asynchronously through showBuckleData, not as a return value.
        presenter.loadBuckleData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buckle;
    }

    @Override
    public void initView() {
        initTitle();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Injects this fragment through a component built from the shared app component and a
        // FragmentModule that wraps this fragment as the view.
        FragmentComponentBuilder.builder().appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    private void initTitle() {
        // Reads the string through the host activity, so the fragment must be attached when
        // initView runs.
        mTvTitle.setText(getActivity().getResources().getString(R.string.buckle_text));
    }

    @OnClick({R.id.tv_wait_setting, R.id.tv_wait_buckle, R.id.tv_failure_buckle, R.id.tv_buckle_detail})
    public void onViewClicked(View view) {
        // The three list entries start the same activity and differ only in the first argument, 1,
        // 2 or 3. The second argument is always 0.
        switch (view.getId()) {
            case R.id.tv_wait_setting:
                BuckleOrderListActivity.start(getActivity(), 1, 0);
                break;
            case R.id.tv_wait_buckle:
                BuckleOrderListActivity.start(getActivity(), 2, 0);
                break;
            case R.id.tv_failure_buckle:
                BuckleOrderListActivity.start(getActivity(), 3, 0);
                break;
            case R.id.tv_buckle_detail:
                BuckleDetailsActivity.start(getActivity());
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showBuckleData(BaseBean baseBean) {
        // Casting the Object data to double unboxes it as a Double. Any other type throws
        // ClassCastException, and null throws NullPointerException.
        mTvBuckleOrderNum.setText(ValidationUtils.formatMoney(((double) baseBean.getData())));
    }
}
