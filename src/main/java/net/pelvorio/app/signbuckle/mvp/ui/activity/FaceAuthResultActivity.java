/*
 * Shows the result of a failed face check, taking a HuakouVerifyFaceBean that start passes as a
 * Serializable intent extra. init runs once the layout is bound: it sets up the toolbar, reads the
 * bean, then fills the error reason and support text from it. Clicks on the two bound text views
 * go to onViewClicked, which either retries via BuckleSettingActivity, subject to a daily attempt
 * count from the bean, or places a support call.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.bean.HuakouVerifyFaceBean;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.activity.BuckleSettingActivity;

public class FaceAuthResultActivity extends BaseActivity {
    
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_face_submit)
    ImageView mIvFaceSubmit;
    @BindView(R.id.tv_face_submit)
    TextView mTvFaceSubmit;
    @BindView(R.id.tv_face_error_reason)
    TextView mTvFaceErrorReason;
    @BindView(R.id.tv_recertification)
    TextView mTvRecertification;
    @BindView(R.id.tv_call_customer_service)
    TextView mTvCallCustomerService;
    /**
     * Set by readBeanFromIntent and dereferenced by showErrorInfo and onViewClicked, so it must be
     * assigned before either runs.
     */
    private HuakouVerifyFaceBean faceVerifyBean;
    
    /**
     * The extra key here must match the one readBeanFromIntent reads, or the bean comes back null.
     */
    public static void start(Context context, HuakouVerifyFaceBean faceBean) {
        Intent intent = new Intent(context, FaceAuthResultActivity.class);
        intent.putExtra("HuakouVerifyFaceBean", faceBean);
        context.startActivity(intent);
    }
    
    @Override
    public void init() {
        // readBeanFromIntent must come before showErrorInfo, because showErrorInfo reads the
        // bean's error message.
        setupToolbar();
        readBeanFromIntent();
        showErrorInfo();
    }
    
    private void setupToolbar() {
        IconHelper uanEngine = new IconHelper(this);
        mTvTitle.setText("认证结果");
        // Builds the back arrow from an icon resource tinted blue at size 20, not from a drawable
        // file.
        mToolBar.setNavigationIcon(uanEngine.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener((v) -> onBackClicked(v));
    }
    
    /**
     * Closes the activity AppManager tracks as top, not this instance directly.
     */
    private static void onBackClicked(View v) {
        AppManager.getInstance().finishTopActivity();
    }
    
    private void readBeanFromIntent() {
        faceVerifyBean = (HuakouVerifyFaceBean) getIntent().getSerializableExtra("HuakouVerifyFaceBean");
    }
    
    private void showErrorInfo() {
        mTvFaceErrorReason.setText("可能失败原因：\n" + faceVerifyBean.getErrorMsg());
        // fromHtml turns the entity into a non-breaking space and the font tag into a blue span
        // around the number.
        mTvCallCustomerService.setText(Html.fromHtml("如有问题请联系客服&nbsp;   <font color='#0076ff'>000-0000000</font>"));
        
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_face_auth_result;
    }
    
    @OnClick({R.id.tv_recertification, R.id.tv_call_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recertification:
                // A retry is refused only when the count exceeds 5: a count of 6 shows the toast,
                // while a count of 5 still opens the settings screen.
                if (5 < faceVerifyBean.getCount()) {
                    ToastUtils.showToast(this, "您当日认证次数过多，请明天再试");
                } else {
                    // The "faceError" string tells BuckleSettingActivity which screen it was
                    // opened from.
                    BuckleSettingActivity.startByWhereCome(this, "faceError");
                }
                break;
            case R.id.tv_call_customer_service:
                AndroidUtils.callServicePhone(this);
                break;
        }
    }
}
