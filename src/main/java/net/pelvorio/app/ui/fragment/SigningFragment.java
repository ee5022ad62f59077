/*
 * Shows the signing screen: initView sets the title from a string resource, and initData asks the
 * presenter for a figure that showSignOrderCount formats as money. Of the four bound buttons, one
 * starts signing through the presenter and the other three open SignOrderListActivity with 1, 2 or
 * 3.
 */
package net.pelvorio.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.pelvorio.app.R;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerSigningComponent;
import net.pelvorio.app.di.module.SigningModule;
import net.pelvorio.app.presenter.contract.SigningContract;
import net.pelvorio.app.presenter.SigningPresenter;
import net.pelvorio.app.ui.activity.SignOrderListActivity;

public class SigningFragment extends BaseFragment<SigningPresenter> implements SigningContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_order_num)
    TextView mTvSignOrderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signing;
    }

    @Override
    protected void initView() {
        initTitle();
    }
    private void initTitle() {
        mTvTitle.setText(getActivity().getResources().getString(R.string.sign_text));
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        DaggerSigningComponent.builder().appComponent(appComponent).signingModule(new SigningModule(this)).build().inject(this);
        
    }

    @Override
    public void showSignOrderCount(BaseBean baseBean) {
        // The data must be a Double, or the cast throws; the text is whatever formatMoney makes of
        // it.
        mTvSignOrderNum.setText(ValidationUtils.formatMoney((Double) baseBean.getData()));
    }

    @Override
    public void onComplete() {
        
    }

    @Override
    protected void initData() {
       presenter.getSignOrderCount();
    }

    @OnClick({R.id.tv_sign, R.id.tv_effective_sign, R.id.tv_end_sign, R.id.tv_failure_sign})
    public void onViewClicked(View view) {
        // tv_sign goes to the presenter; the others pass their own number to the list:
        // tv_effective_sign 1, tv_end_sign 2, tv_failure_sign 3.
        switch (view.getId()) {
            case R.id.tv_sign:
                presenter.startSign();
                break;
            case R.id.tv_effective_sign:
                SignOrderListActivity.start(getActivity(),1);
                break;
            case R.id.tv_end_sign:
                SignOrderListActivity.start(getActivity(),2);
                break;
            case R.id.tv_failure_sign:
                SignOrderListActivity.start(getActivity(),3);
                break;
            default:
        }
    }
}
