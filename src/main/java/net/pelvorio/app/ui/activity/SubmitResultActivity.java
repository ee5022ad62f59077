/*
 * Shows the outcome screen after a submission, choosing the title, state icon, texts and toolbar
 * behaviour from two launch extras: a source (IDENTITY, UPDATE_MOBILE or OPEN_ACCOUNT) and an
 * integer state whose meaning depends on that source. launch or createIntent puts STATE,
 * RESULT_TIPS and WHERE_COME into the intent. initView reads them back into fields and then runs
 * the one setup method that matches the source. onViewClicked later branches on the same two
 * fields to decide where the result-back and revise buttons lead. The analytics calls in onResume
 * and onPause use the title text that setup wrote.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.mvp.ui.activity.AccountActivationActivityActivity;
import net.pelvorio.app.openaccount.mvp.ui.activity.OpenAccountPersonalActivity;

/**
 * 描述：提交审核结果
 */
public class SubmitResultActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_result_state)
    ImageView mIvResultState;
    @BindView(R.id.tv_result_state)
    TextView mTvResultState;
    @BindView(R.id.tv_result_tips)
    TextView mTvResultTips;
    @BindView(R.id.tv_result_back)
    TextView mTvResultBack;
    @BindView(R.id.tv_revise)
    TextView mTvRevise;
    @BindView(R.id.tv_failure_title)
    TextView mTvFailureTitle;
    @BindView(R.id.tv_failure_content)
    TextView mTvFailureContent;

    /**
     * Read once in loadExtras and defaults to 0 when the extra is absent; 0 matches no branch in
     * the identity or open-account setup, so those screens keep their layout defaults.
     */
    private int state;
    private String resultTips;
    /**
     * May be null if the extra is missing; every comparison puts the literal first, so a null or
     * unknown source selects no branch and leaves the views as the layout defines them.
     */
    private String whereCome;
    private IconHelper iconHelper;

    /**
     * @param state     结果状态，IDENTITY 时 1 = 待审核;2 = 审核成功;3 = 审核失败
     * @param whereCome 来源：IDENTITY、UPDATE_MOBILE 或 OPEN_ACCOUNT
     */
    public static void launch(Context context, int state, String resultTips, String whereCome) {
        // These three keys must stay identical to the ones read in loadExtras; a renamed key
        // silently yields 0 or null on the reading side.
        Intent intent = new Intent(context, SubmitResultActivity.class);
        intent.putExtra("STATE", state);
        intent.putExtra("RESULT_TIPS", resultTips);
        intent.putExtra("WHERE_COME", whereCome);
        context.startActivity(intent);
    }

    /**
     * @param state     结果状态，IDENTITY 时 1 = 待审核;2 = 审核成功;3 = 审核失败
     * @param whereCome 来源：IDENTITY、UPDATE_MOBILE 或 OPEN_ACCOUNT
     * @param whoCome   未使用
     */
    public static Intent createIntent(Context context, int state, String resultTips, String whereCome, int whoCome) {
        // Builds the same intent as launch but returns it instead of starting it, so the caller
        // starts it.
        Intent intent = new Intent(context, SubmitResultActivity.class);
        intent.putExtra("STATE", state);
        intent.putExtra("RESULT_TIPS", resultTips);
        intent.putExtra("WHERE_COME", whereCome);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_result;
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {

    }

    @Override
    public void initView() {

        // The helper must exist and the extras must be loaded before setupByWhereCome, because
        // every setup branch reads state, resultTips and whereCome and builds its toolbar icon
        // with iconHelper.
        iconHelper = new IconHelper(this);
        loadExtras();
        setupByWhereCome();
    }

    private void loadExtras() {
        state = getIntent().getIntExtra("STATE", 0);
        resultTips = getIntent().getStringExtra("RESULT_TIPS");
        whereCome = getIntent().getStringExtra("WHERE_COME");
    }

    /**
     * The source also fixes the meaning of state: for example, 2 is a success for IDENTITY but a
     * rejected application for OPEN_ACCOUNT.
     */
    private void setupByWhereCome() {
        if ("IDENTITY".equals(whereCome)) {
            setupIdentityView();
        } else if ("UPDATE_MOBILE".equals(whereCome)) {
            setupUpdateMobileView();
        } else if ("OPEN_ACCOUNT".equals(whereCome)) {
            setupOpenAccountView();
        }
    }

    private void setupIdentityView() {
        mTvTitle.setText("提交审核");
        // States 1 and 2 differ only in the icon. Their navigation icon is drawn in the fully
        // transparent colour #00000000 and no navigation listener is set here, so the user leaves
        // through the result-back text.
        if (1 == state) {
            mIvResultState.setBackgroundResource(R.mipmap.h_fengfdai);
            mTvResultState.setText("您的审核申请已提交");
            mTvResultTips.setText(resultTips);
            AndroidUtils.show(mTvResultBack);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#00000000"), 20));
        } else if (2 == state) {
            mIvResultState.setBackgroundResource(R.mipmap.w_chengg);
            mTvResultState.setText("您的审核申请已提交");
            mTvResultTips.setText(resultTips);
            AndroidUtils.show(mTvResultBack);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#00000000"), 20));
        } else if (3 == state) {
            // On rejection the tips line is hidden and resultTips goes into the failure block,
            // which is shown with its title and the revise button; the blue back arrow returns to
            // MainActivity.
            mIvResultState.setBackgroundResource(R.mipmap.h_shibai);
            mTvResultState.setText("证件审核失败");
            mTvFailureContent.setText(resultTips);
            AndroidUtils.hide(mTvResultTips);
            AndroidUtils.show(mTvFailureTitle);
            AndroidUtils.show(mTvFailureContent);
            AndroidUtils.show(mTvRevise);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getInstance().finishTopActivity();
                    MainActivity.launch(SubmitResultActivity.this,2);
                }
            });
        }
    }

    private void setupUpdateMobileView() {
        mTvTitle.setText("修改手机号");
        // Any state other than 1 is treated as failure, including the default 0 from a missing
        // extra. On success the result-back text is relabelled so that it leads to login.
        if (1 == state) {
            mIvResultState.setBackgroundResource(R.mipmap.w_chengg);
            mTvResultState.setText("手机号码更换成功");
            mTvResultTips.setText(resultTips);
            AndroidUtils.show(mTvResultBack);
            mTvResultBack.setText("点击此处去登录");
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#00000000"), 20));
        } else {
            mIvResultState.setBackgroundResource(R.mipmap.h_shibai);
            mTvResultState.setText("手机号码更换失败");
            mTvResultTips.setText(resultTips);
            // On failure the revise button is shown, and for this source it only finishes the top
            // activity; the blue back arrow goes to MainActivity instead.
            AndroidUtils.show(mTvRevise);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getInstance().finishTopActivity();
                    MainActivity.launch(SubmitResultActivity.this,2);
                }
            });
        }
    }

    private void setupOpenAccountView() {
        mTvTitle.setText("申请结果");
        // Uses states 1, 2, 3, 5 and 6; 4 or any other value leaves only the title set. In states
        // 1 to 3 the blue back arrow only finishes the top activity and opens nothing.
        if (1 == state) {
            mIvResultState.setBackgroundResource(R.mipmap.h_fengfdai);
            mTvResultState.setText("您的开户申请正在审核，请耐心等待！");
            AndroidUtils.show(mTvResultTips);
            mTvResultTips.setText(resultTips);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getInstance().finishTopActivity();
                }
            });
        } else if (2 == state) {
            // A rejected application reuses the failure block in the same way as an identity
            // rejection; the revise button becomes an edit action that onViewClicked sends to
            // OpenAccountPersonalActivity in change mode.
            mIvResultState.setBackgroundResource(R.mipmap.h_shibai);
            mTvResultState.setText("开户审核未通过");
            mTvFailureContent.setText(resultTips);
            AndroidUtils.hide(mTvResultTips);
            AndroidUtils.show(mTvFailureTitle);
            AndroidUtils.show(mTvFailureContent);
            AndroidUtils.show(mTvRevise);
            mTvRevise.setText("立即修改");
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getInstance().finishTopActivity();
                }
            });
        } else if (3 == state) {
            // The activation prompt spans two lines through the embedded newline, so it is centred
            // horizontally; the tips line is made invisible and the revise button becomes an
            // activate action.
            mIvResultState.setBackgroundResource(R.mipmap.h_tanhao);
            mTvResultState.setText("您的账号还没有进行激活，需要\n激活后才能使用宝收");
            mTvResultState.setGravity(Gravity.CENTER_HORIZONTAL);
            AndroidUtils.invisible(mTvResultTips);
            AndroidUtils.show(mTvRevise);
            mTvRevise.setText("立即激活");
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.getInstance().finishTopActivity();
                }
            });
        } else if (5 == state) {
            // States 5 and 6 differ only in their heading. Both turn the revise button into a
            // return action that opens MainActivity, and both use a transparent back arrow with no
            // listener.
            mIvResultState.setBackgroundResource(R.mipmap.h_chenggong);
            mTvResultState.setText("激活成功");
            AndroidUtils.show(mTvResultTips);
            mTvResultTips.setText(resultTips);
            mTvRevise.setText("立即返回");
            AndroidUtils.show(mTvRevise);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#00000000"), 20));
        } else if (6 == state) {
            mIvResultState.setBackgroundResource(R.mipmap.h_chenggong);
            mTvResultState.setText("提交申请成功");
            AndroidUtils.show(mTvResultTips);
            mTvResultTips.setText(resultTips);
            mTvRevise.setText("立即返回");
            AndroidUtils.show(mTvRevise);
            mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#00000000"), 20));
        }
    }


    /**
     * Both bound views share this handler: the view id picks the button, then whereCome and state
     * pick the destination, mirroring the branches chosen during setup.
     */
    @OnClick({R.id.tv_result_back, R.id.tv_revise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_result_back:
                // Finishes the top activity and then launches MainActivity, the same pair of calls
                // used by the identity failure back arrow.
                if ("IDENTITY".equals(whereCome)) {
                    AppManager.getInstance().finishTopActivity();
                    MainActivity.launch(SubmitResultActivity.this,2);
                } else if ("UPDATE_MOBILE".equals(whereCome)) {
                    // Closes the other activities through AppManager before LoginActivity opens,
                    // instead of only the top one as the other branches do.
                    AppManager.getInstance().finishOtherActivities(SubmitResultActivity.this);
                    startActivity(LoginActivity.createIntent(this));
                } else if ("OPEN_ACCOUNT".equals(whereCome)) {

                }
                break;
            case R.id.tv_revise:
                if ("IDENTITY".equals(whereCome)) {
                    // Passes the current state on to IdentityCertificationActivity without
                    // finishing anything first.
                    IdentityCertificationActivity.start(this, state);
                } else if ("UPDATE_MOBILE".equals(whereCome)) {
                    AppManager.getInstance().finishTopActivity();
                } else if ("OPEN_ACCOUNT".equals(whereCome)) {
                    // State 1 and unknown states do nothing here. State 3 finishes the top
                    // activity before opening activation, while states 5 and 6 open MainActivity
                    // without finishing anything.
                    if(2 == state){
                        OpenAccountPersonalActivity.start(this, "change");
                    }else if(3 == state){
                        AppManager.getInstance().finishTopActivity();
                        AccountActivationActivityActivity.start(SubmitResultActivity.this);
                    }else if(5 == state){
                        MainActivity.launch(SubmitResultActivity.this,2);
                    }else if(6 == state){
                        MainActivity.launch(SubmitResultActivity.this,2);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the title text set during initView, so onPageStart here and onPageEnd
        // in onPause receive the same name.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false and never reaches the superclass, so the default back
        // handling there does not run; the screen is left through its toolbar arrow or buttons.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
