package net.pelvorio.app.ui.activity;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LoanContractJobTest extends AppTestCase {

    @Test
    public void contract() {
        signIn("13800000001");
        Activity form = enter(c -> LoanContractSigningActivity.start(c, "5"));
        type(form, R.id.et_loan_real_name, "赵丽");
        type(form, R.id.et_loan_id_card, "110101199003071233");
        type(form, R.id.et_loan_mobile, "13900000066");
        type(form, R.id.et_loan_address, "北京市东城区一号");
        type(form, R.id.tv_loan_amount, "20");
        click(form, R.id.tv_payment_method);
        pick(1);
        type(form, R.id.tv_collection_amount, "500");
        SignJobTest.dump(form);
        click(form, R.id.tv_contract_signing_next);
        Activity preview = next(form);
        SignJobTest.dump(preview);
        click(preview, R.id.btn_commit);
        Activity transfer = next(preview);
        SignJobTest.dump(transfer);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Activity mine = next(transfer);
        row((RecyclerView) mine.findViewById(R.id.recyclerView), 0);
        SignJobTest.dump(mine);
    }
}
