/*
 * Fills in the personal-information step of account opening from ID card recognition results. When
 * the recognition engine calls the four-argument a method, the field d picks which of the two card
 * image views is updated, and a result with d of 1 also copies f and e into the two text fields
 * above it. Each branch stores a watermarked bitmap and checks whether the other side's bitmap
 * exists before resizing that other view, so the two branches share the bitmap and status fields.
 * The host activity, captured in onAttach, is the Context used for drawing the watermark text. The
 * presenter is injected through a Dagger-style component built around this fragment.
 */
package net.pelvorio.app.openaccount.mvp.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;

import butterknife.BindView;
import butterknife.OnClick;

import dalravex.exocrengine.EXIDCardResult;
import dalravex.idcard.i;

import net.pelvorio.app.R;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.WatermarkUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.component.PersonalInfoComponentImpl;
import net.pelvorio.app.openaccount.di.module.PersonalInfoModule;
import net.pelvorio.app.openaccount.mvp.contract.EmptyContract;
import net.pelvorio.app.openaccount.mvp.presenter.PersonalInfoPresenter;
import net.pelvorio.app.openaccount.mvp.ui.activity.OpenAccountPersonalActivity;
import net.pelvorio.app.ui.fragment.BaseStateFragment;

public class PesonalInfoFragment extends BaseStateFragment<PersonalInfoPresenter>
    implements i.a_2, EmptyContract.EmptyView {

  /**
   * Per-side status strings. The only change made here is from "didNotPass" to "isCheck" when a
   * new result for that side arrives; null or any other value is left as it is.
   */
  private String frontStatus;
  private String backStatus;
  /**
   * Both stay null until a result for that side is shown. The opposite branch tests them to decide
   * whether the other image view should still wrap its content.
   */
  private Bitmap frontBitmap;
  private Bitmap backBitmap;

  /**
   * Set only in onAttach, so it is null before attach. It is passed as the Context to
   * WatermarkUtils.drawTextToBitmap.
   */
  private OpenAccountPersonalActivity activity;

  /**
   * Assigned by PesonalInfoFragment_ViewBinding when views are bound and set back to null by its
   * unbind, so these must not be used outside that window.
   */
  @BindView(R.id.iv_idcard_front)
  ImageView mIvIdcardFront;
  @BindView(R.id.iv_idcard_back)
  ImageView mIvIdcardBack;
  @BindView(R.id.et_idcard_name)
  EditText mEtIdcardName;
  @BindView(R.id.et_idcard_num)
  EditText mEtIdcardNum;
  @BindView(R.id.tv_personal_mobile)
  TextView mTvPersonalMobile;
  @BindView(R.id.et_personal_address)
  EditText mEtPersonalAddress;
  @BindView(R.id.et_personal_referrer)
  EditText mEtPersonalReferrer;
  @BindView(R.id.tv_personal_next)
  TextView mTvPersonalNext;

  @Override protected void loadData() {

  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the fragment is attached to any host other than
    // OpenAccountPersonalActivity.
    activity = (OpenAccountPersonalActivity) context;
  }

  @Override
  public void injectComponent(@NonNull AppComponent appComponent) {
    // Builds the component with a module that holds this fragment as its view, then injects the
    // presenter into this fragment.
    PersonalInfoComponentImpl.builder()
        .appComponent(appComponent)
        .personalInfoModule(new PersonalInfoModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void initViews() {
    
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_personal_info;
  }

  /**
   * Every ID listed here gets a debouncing click listener in the binding class that forwards to
   * this method. The listed IDs include layout IDs that have no matching field.
   */
  @OnClick({
      R.id.iv_idcard_front, R.id.iv_idcard_back, R.id.et_idcard_name, R.id.et_idcard_num,
      R.id.et_personal_address, R.id.ll_idcard_name, R.id.ll_idcard_num, R.id.et_personal_area,
      R.id.ll_personal_area, R.id.ll_personal_address, R.id.ll_personal_referrer,
      R.id.tv_personal_next, R.id.et_personal_referrer
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      default:
        break;
    }
  }

  @Override public void a() {

  }

  @Override public void a(int i) {

  }

  @Override public void a(int type, Bitmap bitmap) {

  }

  /**
   * Takes the result for one card side and updates that side's status, image and layout. A d of 1
   * takes the first branch, 2 takes the second, and any other value changes nothing.
   */
  @Override public void a(int type, EXIDCardResult exidCardResult) {
    if (exidCardResult.d == 1) {    // 正面
      // isNotBlank is checked before equals so that a null status is skipped instead of being
      // dereferenced.
      if(TextUtil.isNotBlank(frontStatus)&&frontStatus.equals("didNotPass")){
        frontStatus = "isCheck";
      }
      // Overwrites whatever the user typed in these two fields with the recognized values on every
      // result of this kind.
      mEtIdcardName.setText(exidCardResult.f);
      mEtIdcardNum.setText(exidCardResult.e);

      // If no image has been shown for the other side yet, its view is set to wrap its own
      // content, so an empty placeholder is not stretched by the constraint sizing used for filled
      // views.
      if (backBitmap == null) {
        LayoutParams parames= (LayoutParams) mIvIdcardBack.getLayoutParams();
        parames.height = LayoutParams.WRAP_CONTENT;
        parames.width = LayoutParams.WRAP_CONTENT;
        mIvIdcardBack.setLayoutParams(parames);
      }
      // Builds the bitmap in three nested steps: draw the fixed text against n using the activity,
      // turn that into a watermark, then apply the watermark to n. Storing the result also marks
      // this side as filled for the other branch's null check.
      frontBitmap = WatermarkUtils.addWatermark(exidCardResult.n,
          WatermarkUtils.createWatermark(WatermarkUtils.drawTextToBitmap(activity, "仅限恒达使用", exidCardResult.n)));
      mIvIdcardFront.setImageBitmap(frontBitmap);
      // MATCH_CONSTRAINT (0) hands the size over to the view's ConstraintLayout constraints once
      // the view holds a real image. The layout params are changed in place and then reassigned so
      // that the change takes effect.
      LayoutParams parames= (LayoutParams) mIvIdcardFront.getLayoutParams();
      parames.height = LayoutParams.MATCH_CONSTRAINT;
      parames.width = LayoutParams.MATCH_CONSTRAINT;
      mIvIdcardFront.setLayoutParams(parames);
    } else if (exidCardResult.d == 2) {    // 反面
      if(TextUtil.isNotBlank(backStatus)&&backStatus.equals("didNotPass")){
        backStatus = "isCheck";
      }
      // Uses the same wrap-content rule as the first branch, applied to the front view while
      // frontBitmap is still null.
      if (frontBitmap == null) {
        LayoutParams parames= (LayoutParams) mIvIdcardFront.getLayoutParams();
        parames.height = LayoutParams.WRAP_CONTENT;
        parames.width = LayoutParams.WRAP_CONTENT;
        mIvIdcardFront.setLayoutParams(parames);
      }
      // The watermark is built the same way as in the first branch. The stored bitmap tells the
      // first branch that the back side is filled.
      backBitmap = WatermarkUtils.addWatermark(exidCardResult.n,
          WatermarkUtils.createWatermark(WatermarkUtils.drawTextToBitmap(activity, "仅限恒达使用", exidCardResult.n)));
      mIvIdcardBack.setImageBitmap(backBitmap);
      // Switches the back view to constraint sizing now that it displays an image.
      LayoutParams parames= (LayoutParams) mIvIdcardBack.getLayoutParams();
      parames.height = LayoutParams.MATCH_CONSTRAINT;
      parames.width = LayoutParams.MATCH_CONSTRAINT;
      mIvIdcardBack.setLayoutParams(parames);
    }
  }
}
