/*
 * Collects a property name, louDong and room number, and enables confirm only when all three are
 * non-blank. On confirm, it passes the three texts to HouseValuationActivity. Values passed
 * through start prefill the inputs, but only when all three are present. initViews reads the
 * intent before filling the inputs and binds the text streams last, once any prefilled text is in
 * place.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.umeng.analytics.MobclickAgent;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.TextUtil;

/**
 * 输入楼盘信息
 */
@SuppressLint("CheckResult")
public class FillInPropertyInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.et_house_property_name)
    EditText mEtHousePropertyName;

    @BindView(R.id.et_house_loudong)
    EditText mEtHouseLoudong;

    @BindView(R.id.et_house_room_no)
    EditText mEtHouseRoomNo;

    @BindView(R.id.tv_fill_in_confirm)
    TextView mTvFillInConfirm;

    private String propertyName;
    private String louDong;
    private String roomNo;

    @Override
    public void initViews() {
        readIntent();
        initToolbar();
        fillInputs();
        bindInputs();
    }

    private void fillInputs() {
        // Prefills nothing unless all three values are non-blank, so a caller that supplies only
        // some of them gets empty inputs.
        if (TextUtil.isNotBlank(propertyName) && TextUtil.isNotBlank(louDong) && TextUtil.isNotBlank(roomNo)) {
            mEtHousePropertyName.setText(propertyName);
            mEtHouseLoudong.setText(louDong);
            mEtHouseRoomNo.setText(roomNo);
        }
    }

    private void readIntent() {
        // These keys must match the ones written by start. A missing extra leaves the matching
        // field null.
        propertyName = getIntent().getStringExtra("HOUSE_PROPERTY_NAME_KEY");
        louDong = getIntent().getStringExtra("HOUSE_LOU_DONG_KEY");
        roomNo = getIntent().getStringExtra("HOUSE_ROOM_NO_KEY");
    }

    private void initToolbar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("输入楼盘信息");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        // Back closes whatever activity AppManager holds on top, through a static method
        // reference.
        mToolBar.setNavigationOnClickListener(FillInPropertyInfoActivity::onBackClicked);
    }

    private static void onBackClicked(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * combineLatest emits only after each of the three streams has emitted once. textChanges emits
     * the current text on subscription, so the button state is set right away; for example, three
     * empty inputs give false.
     */
    private void bindInputs() {
        // Confirm is enabled only while all three inputs are filled in
        Observable.combineLatest(
                RxTextView.textChanges(mEtHousePropertyName),
                RxTextView.textChanges(mEtHouseLoudong),
                RxTextView.textChanges(mEtHouseRoomNo),
                (charSequence, charSequence2, charSequence3) ->
                        TextUtil.isNotBlank(charSequence.toString()) && TextUtil.isNotBlank(charSequence2.toString()) && TextUtil.isNotBlank(charSequence3.toString()))
                .subscribe(enabled -> {
                    mTvFillInConfirm.setEnabled(enabled);
                });
    }

    @OnClick({R.id.tv_fill_in_confirm})
    public void onViewClicked(View view) {
        // The binding also routes clicks on the three inputs here. Only the confirm id acts, and
        // other ids fall through the switch with no effect.
        switch (view.getId()) {
            case R.id.tv_fill_in_confirm:
                // Reads the texts from the inputs at click time, not the values that came from the
                // intent.
                HouseValuationActivity.startWithProperty(this, AndroidUtils.getTextOrEmpty(mEtHousePropertyName), AndroidUtils.getTextOrEmpty(mEtHouseLoudong), AndroidUtils.getTextOrEmpty(mEtHouseRoomNo));
                break;
        }
    }

    /**
     * Starts the screen directly. Supplying all three values makes fillInputs prefill them.
     */
    public static void start(Context context, String propertyName, String louDong, String roomNo) {
        Intent starter = new Intent(context, FillInPropertyInfoActivity.class);
        starter.putExtra("HOUSE_PROPERTY_NAME_KEY", propertyName);
        starter.putExtra("HOUSE_LOU_DONG_KEY", louDong);
        starter.putExtra("HOUSE_ROOM_NO_KEY", roomNo);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_property_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking is keyed by the toolbar title text, and onPause ends the page
        // under the same name.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
