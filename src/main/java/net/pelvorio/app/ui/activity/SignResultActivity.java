/*
 * Shows the outcome of signing for one sign id taken from the launching intent. Two buttons pass
 * that id to the presenter: one cancels the order, the other loads its info. The view callbacks
 * react to results: showSignOrder opens the buckle settings screen with an order, and
 * showSignError opens a contract page in a web view. Toolbar navigation and the hardware back key
 * both lead to MainActivity, and the title text doubles as the analytics page name.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.SignOrderInfoBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerSignComponent;
import net.pelvorio.app.di.module.SignOrderModule;
import net.pelvorio.app.presenter.SignOrderPresenter;
import net.pelvorio.app.contract.SignOrderContract;

/**
 * 签约结果页面
 */
public class SignResultActivity extends BaseActivity<SignOrderPresenter> implements SignOrderContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_result_confirm)
    TextView mTvResultConfirm;
    @BindView(R.id.tv_result_setting)
    TextView mTvResultSetting;

    /**
     * Id of the sign order that both buttons act on. It is 0 when the intent carried no signId
     * extra.
     */
    private long signId;

    @Override
    public void injectDependencies(AppComponent appComponent) {
        // Must run before any click handler, because onViewClicked calls presenter.
        DaggerSignComponent.builder().initialize(appComponent).signOrderModule(new SignOrderModule(this)).build().inject(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_result;
    }

    @Override
    public void initData() {

        // The id is read during initData, so it is set before any button can pass it to the
        // presenter.
        readSignId();
        setupToolbar();
    }


    private void setupToolbar(){
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("签约结果");
        // The back arrow is drawn in code, tinted with the given color, rather than loaded from a
        // layout resource.
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,Color.parseColor("#0076FF"),20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Toolbar back opens MainActivity with 1 instead of finishing this screen. Unlike
                // the hardware back key, it does not finish other activities first.
                MainActivity.launch(SignResultActivity.this,1);
            }
        });
    }

    private void readSignId() {
        signId = getIntent().getLongExtra("signId",0);
    }

    @OnClick({R.id.tv_result_confirm, R.id.tv_result_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_result_confirm:
                presenter.cancelSignOrder(signId);
                break;
            case R.id.tv_result_setting:
                presenter.loadSignOrderInfo(signId);
                break;
        }
    }


    @Override
    public void showResult(BaseBean obj) {

    }

    /**
     * The extra key here must match the one readSignId reads, or the screen works with an id of 0.
     */
    public static void launch(Context context, long signId) {
        Intent intent = new Intent(context, SignResultActivity.class);
        intent.putExtra("signId", signId);
        context.startActivity(intent);
    }


    @Override
    public void showResultWithCode(BaseBean appInfoBean, int dataRes) {
    }

    @Override
    public void showSignOrder(SignOrderInfoBean signOrderInfoBean) {
        BuckleSettingActivity.startBySignOrder(this, signOrderInfoBean);
    }

    @Override
    public void showSignError(BaseBean baseBean) {
        // The error result's data is cast to String and appended as the key query parameter. Data
        // of any other type throws a ClassCastException here.
        AgentWebActivity.launch(this, "https://appv3.signing.example//contract_1.html?key="+ (String) baseBean.getData(), "查看合同","webviewBack");
    }

    //用户点击物理返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted: other activities are finished and MainActivity is
        // launched, and the event is still passed to the superclass afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            AppManager.getInstance().finishOtherActivities(this);
            MainActivity.launch(this, 1);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The title text is the analytics page name. It is set only in setupToolbar, so
        // onPageStart and onPageEnd report the same name.
        String fragmentName = AndroidUtils.getTextOrEmpty(mTvTitle);
        MobclickAgent.onPageStart(fragmentName);
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause(){
        super.onPause();
        String fragmentName = AndroidUtils.getTextOrEmpty(mTvTitle);
        MobclickAgent.onPageEnd(fragmentName);
        MobclickAgent.onPause(this);
    }
}
