/*
 * Shows a centered, non-cancelable card recommending one loan product. The constructor stores the
 * product and context; onCreate inflates the layout and lets ButterKnife fill the annotated
 * fields. The window is then sized against the display, and the product's name, coverage and trait
 * text are written into the views. The header image and button background are chosen by product
 * type id. The only ways to close it are the dismiss icon and the detail button, which opens
 * LoanProductDetailActivity with the product's id before dismissing.
 */
package net.pelvorio.app.ui.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.RecommendProductBean;
import net.pelvorio.app.loan.mvp.ui.activity.LoanProductDetailActivity;
import net.pelvorio.app.presenter.HomeNewPresenter;

public class LoanProductRecommendDialog extends Dialog {


    @BindView(R.id.iv_recommend_header)
    ImageView mIvRecommendHeader;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @BindView(R.id.tv_product_label)
    TextView mTvProductLabel;
    @BindView(R.id.tv_go_product_detail)
    TextView mTvGoProductDetail;
    /**
     * Must be an Activity, since initView casts it to get the WindowManager.
     */
    private Context context;
    private Unbinder binding;
    private RecommendProductBean product;
    private HomeNewPresenter listener;

    public LoanProductRecommendDialog(@NonNull Context context, RecommendProductBean product, HomeNewPresenter listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.product = product;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_loan_product_recommend, null);
        setContentView(view);
        // bind must follow setContentView, because the generated binding searches the window's
        // decor view and needs every bound id present.
        binding = ButterKnife.bind(this);
        final Window window = getWindow();
        final WindowManager manager = ((Activity) context).getWindowManager();
        final WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        final Display display = manager.getDefaultDisplay();
        // Width is 75% and height 48% of the display in pixels, truncated by the int cast; a
        // 1080x1920 display gives 810x921.
        params.width = (int) (display.getWidth() * 0.75);
        params.height = (int) (display.getHeight() * 0.48);
        window.setAttributes(params);
        // Back presses and outside taps do not close the dialog, leaving only the two click
        // targets handled below.
        setCancelable(false);

        showProductInfo();
    }

    private void showProductInfo() {
        mTvProductType.setText(product.getProductName());
        mTvProductDesc.setText(product.getCoverage());
        mTvProductLabel.setText(product.getTrait());
        // Only type ids 1, 2 and 3 change the header image and button background; any other id
        // keeps whatever the layout declares.
        if (1 == product.getProductTypeId()) {
            mIvRecommendHeader.setImageResource(R.mipmap.sy_tan3);
            mTvGoProductDetail.setBackgroundResource(R.mipmap.sy_an1);
        }
        if (2 == product.getProductTypeId()) {
            mIvRecommendHeader.setImageResource(R.mipmap.sy_tan1);
            mTvGoProductDetail.setBackgroundResource(R.mipmap.an1);
        }
        if (3 == product.getProductTypeId()) {
            mIvRecommendHeader.setImageResource(R.mipmap.sy_tan2);
            mTvGoProductDetail.setBackgroundResource(R.mipmap.sy_an2);
        }
    }


    @OnClick({R.id.iv_dialog_dismiss, R.id.tv_go_product_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_dismiss:
                dismiss();
                break;
            case R.id.tv_go_product_detail:
                LoanProductDetailActivity.start(context, product.getProductId());
                dismiss();
                break;
        }
    }
}
