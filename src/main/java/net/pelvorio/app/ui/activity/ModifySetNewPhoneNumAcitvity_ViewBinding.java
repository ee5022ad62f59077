/*
 * Binds ModifySetNewPhoneNumAcitvity's two inputs, title, toolbar and two clickable text views by
 * id. Clicks on the code and next views go to the activity's onViewClicked. The constructor looks
 * each view up and fails if it is absent or of the wrong type. getCodeView and toNextView keep the
 * clickable views so unbind can remove their listeners. unbind works once: it nulls the activity's
 * fields and clears the listeners, and a second call throws.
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

public class ModifySetNewPhoneNumAcitvity_ViewBinding implements Unbinder{
    private ModifySetNewPhoneNumAcitvity target;

    private View getCodeView;
    private View toNextView;

    @UiThread
    public ModifySetNewPhoneNumAcitvity_ViewBinding(ModifySetNewPhoneNumAcitvity target) {
        // The decor view is the search root, so the binding covers the whole window.
        this(target, target.getWindow().getDecorView());

    }
    @UiThread
    public ModifySetNewPhoneNumAcitvity_ViewBinding(final ModifySetNewPhoneNumAcitvity target, View source) {
        this.target = target;

        View view;
        target.mInputNewPhoneNumText = Utils.findRequiredViewAsType(source, R.id.input_new_phoneNum_text, "field 'mInputNewPhoneNumText'", EditText.class);
        // Looked up as a plain View first so one instance can be cast into the field, kept for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText' and method 'onViewClicked'");
        target.mGetVerificationCodeText = Utils.castView(view, R.id.get_verificationCode_text, "field 'mGetVerificationCodeText'", TextView.class);
        getCodeView = view;
        // Debouncing drops rapid repeat taps, which keeps a double tap from sending two code
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked's switch sends this view's id to the branch that validates the
                // number and asks for a code.
                target.onViewClicked(v);
            }
        });
        target.mInputVCodeText = Utils.findRequiredViewAsType(source, R.id.input_vCode_text, "field 'mInputVCodeText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.to_next_text, "field 'mToNextText' and method 'onViewClicked'");
        target.mToNextText = Utils.castView(view, R.id.to_next_text, "field 'mToNextText'", TextView.class);
        toNextView = view;
        // Same handler as the code view; the switch on view id picks the to_next_text branch,
        // which submits the update.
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
        ModifySetNewPhoneNumAcitvity target = this.target;
        // The target is read and then cleared, so a second unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputNewPhoneNumText = null;
        target.mGetVerificationCodeText = null;
        target.mInputVCodeText = null;
        target.mToNextText = null;
        target.mTvTitle = null;
        target.mToolBar = null;

        // Removing the listeners drops their captured reference to the activity before the stored
        // views are released.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        toNextView.setOnClickListener(null);
        toNextView = null;
    }
}
