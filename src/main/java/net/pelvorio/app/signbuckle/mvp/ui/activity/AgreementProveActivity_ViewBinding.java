/*
 * Connects the activity's annotated fields to the views in its layout and sends upload-button
 * clicks to onViewClicked; unbind clears every field and the listener.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class AgreementProveActivity_ViewBinding implements Unbinder {
    private AgreementProveActivity target;

    private View uploadImgView;

    @UiThread
    public AgreementProveActivity_ViewBinding(AgreementProveActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementProveActivity_ViewBinding(final AgreementProveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvServiceAgreementNum = Utils.findRequiredViewAsType(source, R.id.tv_service_agreement_num1, "field 'mTvServiceAgreementNum'", TextView.class);
        target.mRvServiceAgreementImg = Utils.findRequiredViewAsType(source, R.id.rv_service_agreement_img1, "field 'mRvServiceAgreementImg'", RecyclerView.class);
        target.mTvLoanProveNum = Utils.findRequiredViewAsType(source, R.id.tv_loan_prove_num1, "field 'mTvLoanProveNum'", TextView.class);
        target.mRvLoanProveImg = Utils.findRequiredViewAsType(source, R.id.rv_loan_prove_img1, "field 'mRvLoanProveImg'", RecyclerView.class);
        target.mTvReviewDidNotPass = Utils.findRequiredViewAsType(source, R.id.tv_review_did_not_pass1, "field 'mTvReviewDidNotPass'", TextView.class);
        // The upload view is looked up once, cast for the field, and kept in uploadImgView so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_upload_img1, "field 'mTvUploadImg' and method 'onViewClicked'");
        target.mTvUploadImg = Utils.castView(view, R.id.tv_upload_img1, "field 'mTvUploadImg'", TextView.class);
        uploadImgView = view;
        // DebouncingOnClickListener ignores taps that arrive right after a handled one, so a quick
        // double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementProveActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToolBar = null;
        target.mTvServiceAgreementNum = null;
        target.mRvServiceAgreementImg = null;
        target.mTvLoanProveNum = null;
        target.mRvLoanProveImg = null;
        target.mTvReviewDidNotPass = null;
        target.mTvUploadImg = null;

        // Clearing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        uploadImgView.setOnClickListener(null);
        uploadImgView = null;
    }
}
