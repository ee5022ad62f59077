/*
 * Binds the views of ModifyPhoneNumSMSAcitvity's layout into that activity's fields, and sends
 * clicks on the verification-code view and the next-step view to its onViewClicked. The
 * constructor looks up each view by id and fails if the view is absent or of the wrong type. It
 * keeps both clickable views so that unbind can detach their listeners. unbind works once: it
 * clears the target's fields and listeners, and a second call throws.
 */
package net.pelvorio.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.pelvorio.app.R;

public class ModifyPhoneNumSMSAcitvity_ViewBinding implements Unbinder {
    private ModifyPhoneNumSMSAcitvity target;

    private View getVerificationCodeView;
    private View toSetNewPhoneView;

    @UiThread
    public ModifyPhoneNumSMSAcitvity_ViewBinding(ModifyPhoneNumSMSAcitvity target) {
        // The single-argument form searches the activity's whole window decor view, so any view in
        // the window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneNumSMSAcitvity_ViewBinding(final ModifyPhoneNumSMSAcitvity target, View source) {
        this.target = target;

        View view;
        target.mOldPhoneNum = Utils.findRequiredViewAsType(source, R.id.old_phone_num, "field 'mOldPhoneNum'", TextView.class);
        target.mInputVCodeText = Utils.findRequiredViewAsType(source, R.id.input_vCode_text, "field 'mInputVCodeText'", EditText.class);
        // The raw View is looked up first so that one instance can be cast into the field, stored
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText' and method 'onViewClicked'");
        target.mGetVerificationCodeText = Utils.castView(view, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText'", TextView.class);
        getVerificationCodeView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views share this handler, and the view passed along lets it tell
                // which one was tapped.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_set_newPhone, "field 'mToSetNewPhone' and method 'onViewClicked'");
        target.mToSetNewPhone = Utils.castView(view, R.id.to_set_newPhone, "field 'mToSetNewPhone'", TextView.class);
        toSetNewPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyPhoneNumSMSAcitvity target = this.target;
        // Reading the target before nulling it means a repeated unbind finds null and throws
        // rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOldPhoneNum = null;
        target.mInputVCodeText = null;
        target.mGetVerificationCodeText = null;
        target.mToSetNewPhone = null;
        target.mTvTitle = null;
        target.mToolBar = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // captured as target.
        getVerificationCodeView.setOnClickListener(null);
        getVerificationCodeView = null;
        toSetNewPhoneView.setOnClickListener(null);
        toSetNewPhoneView = null;
    }
}
