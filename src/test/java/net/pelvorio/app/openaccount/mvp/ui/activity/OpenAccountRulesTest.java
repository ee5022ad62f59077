package net.pelvorio.app.openaccount.mvp.ui.activity;

import backend.BackendServer;
import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.activity.SubmitResultActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class OpenAccountRulesTest extends AppTestCase {

    private static int accountState() {
        return api().getUserInfo(session()).blockingFirst().getData().getAccountState().getAccountState();
    }

    @Test
    public void anAccountNotOpenedIsSentToTheApplicationPageAndGetsNoAnswerOutsideTheWhitelist() {
        MainActivity main = login("13800000005");
        main.getTabLayout().getTabAt(2).select();
        waitFor(() -> "立即申请".equals(text(main, R.id.tv_open_account_state)));
        click(main, R.id.tv_buckle_order);
        dialog("去开户").findViewById(R.id.tv_third).performClick();
        assertTrue(nextIntent(main).getStringExtra("AGENT_WEB_URL").endsWith("/openAccEnt.html"));
        click(main, R.id.v_mine_header);
        assertTrue(nextIntent(main).getStringExtra("AGENT_WEB_URL").endsWith("/openAccEnt.html"));
        assertThrows(RuntimeException.class, () -> api().getAllCarBrands(session()).blockingFirst());
    }

    @Test
    public void anEnterpriseApplicationGoesOnlyWithItsContactDetailsAndIsThenReviewed() {
        signIn("13800000006");
        OpenBusinessAcountActivity form = (OpenBusinessAcountActivity) enter(c -> OpenBusinessAcountActivity.start(c, 1));
        type(form, R.id.et_idcard_name, "吴刚");
        type(form, R.id.et_personal_mobile, "13800000006");
        type(form, R.id.et_personal_address, "上海市浦东新区世纪大道2号");
        type(form, R.id.et_personal_referrer, "A1002");
        assertFalse(form.findViewById(R.id.tv_personal_next).isEnabled());
        click(form, R.id.tv_personal_area);
        pickCity(form, "上海");
        assertEquals("上海", text(form, R.id.tv_personal_area));
        type(form, R.id.et_personal_referrer, "A100");
        assertFalse(form.findViewById(R.id.tv_personal_next).isEnabled());
        type(form, R.id.et_personal_referrer, "A1002");
        click(form, R.id.tv_personal_next);
        SubmitResultActivity sent = (SubmitResultActivity) next(form);
        assertEquals("提交申请成功", text(sent, R.id.tv_result_state));
        assertEquals(3, accountState());
    }

    @Test
    public void thePersonalStepGoesOnOnlyWithAChineseNameAValidIdAndAFiveCharacterReferrer() {
        signIn("13800000002");
        OpenAccountPersonalActivity personal = (OpenAccountPersonalActivity) enter(c -> OpenAccountPersonalActivity.start(c, "change"));
        waitFor(() -> personal.findViewById(R.id.tv_personal_next).isEnabled());
        type(personal, R.id.et_personal_referrer, "A100");
        assertFalse(personal.findViewById(R.id.tv_personal_next).isEnabled());
        type(personal, R.id.et_personal_referrer, "A1001");
        type(personal, R.id.et_idcard_num, "110101199003070021");
        assertFalse(personal.findViewById(R.id.tv_personal_next).isEnabled());
        type(personal, R.id.et_idcard_num, "11010119900307002X");
        type(personal, R.id.et_idcard_name, "Zhao Min");
        assertFalse(personal.findViewById(R.id.tv_personal_next).isEnabled());
        type(personal, R.id.et_idcard_name, "赵敏");
        assertTrue(personal.findViewById(R.id.tv_personal_next).isEnabled());
    }

    @Test
    public void aWrongBankCodeFailsTheActivationAndTheAccountStaysToActivate() {
        signIn("13800000008");
        AccountActivationActivityActivity activation = (AccountActivationActivityActivity) enter(AccountActivationActivityActivity::start);
        waitFor(() -> "激活开户费0.10".equals(text(activation, R.id.tv_account_activition_tip)));
        type(activation, R.id.et_account_activition_name, "冯涛");
        type(activation, R.id.et_account_activition_idcard, "310101198808080041");
        type(activation, R.id.et_account_activition_bankcard, "6225880000000001");
        type(activation, R.id.et_account_activition_mobile, "13800000008");
        assertFalse(activation.findViewById(R.id.tv_activate_now).isEnabled());
        click(activation, R.id.tv_account_activition_send_code);
        waitFor(() -> BackendServer.smsCode("13800000008") != null);
        type(activation, R.id.et_account_activition_code, "111111".equals(BackendServer.smsCode("13800000008")) ? "222222" : "111111");
        click(activation, R.id.tv_activate_now);
        dialog("确认").findViewById(R.id.tv_dialog_confirm).performClick();
        dialog("验证码错误");
        assertEquals(3, accountState());
    }
}
