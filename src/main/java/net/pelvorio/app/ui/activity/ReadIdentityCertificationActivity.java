/*
 * Shows a user's submitted identity certification as read-only content: three identity card
 * images, the real name, the ID number and a three-column grid of career photos. initData sets up
 * the toolbar, asks the presenter to load the attestation detail, resizes the three image views
 * and builds the empty photo grid. The presenter answers through showAttestDetail, which fills the
 * images, the text and the grid. onResume and onPause report page start and end to the analytics
 * library under the title text.
 */
package net.pelvorio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.AttestDetailBean;
import net.pelvorio.app.bean.request.IdentitySubmitRequestBean;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.common.image.ImageOptions;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.DaggerIdentityCertificationComponent;
import net.pelvorio.app.di.module.IdentityAttestModule;
import net.pelvorio.app.presenter.IdentityPresenter;
import net.pelvorio.app.contract.IdentityAttestContract;
import net.pelvorio.app.ui.adapter.IdentityCareerImgAdapter;

public class ReadIdentityCertificationActivity extends BaseActivity<IdentityPresenter>
    implements IdentityAttestContract.View {

  /**
   * 职业信息照片
   */
  private List<String> careerImgList;
  /**
   * Created in initCareerList and refilled by showAttestDetail, so it is null until initData has
   * run.
   */
  private IdentityCareerImgAdapter careerImgAdapter;

  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tool_bar) Toolbar mToolBar;
  @BindView(R.id.iv_idcard_front) ImageView mIvIdcardFront;
  @BindView(R.id.iv_idcard_back) ImageView mIvIdcardBack;
  @BindView(R.id.tv_identity_user_real_name) TextView mTvIdentityUserRealName;
  @BindView(R.id.tv_identity_user_id_card) TextView mTvIdentityUserIdCard;
  @BindView(R.id.iv_identity_hand_id_card) ImageView mIvIdentityHandIdCard;
  @BindView(R.id.rv_read_career_img) RecyclerView mRvReadCareerImg;

  /**
   * Shared by every instance. Loads have no corner radius and fade in, and the same banner
   * drawable is shown while loading and on failure.
   */
  public static ImageOptions imageOptions = new ImageOptions.ImageOptionsBuilder()
      .radius(0)
      .crossFade(true)
      .placeholder(Integer.valueOf(R.mipmap.s_banner1))
      .error(Integer.valueOf(R.mipmap.s_banner1))
      .cacheStrategy(ImageOptions.CacheStrategy.AUTOMATIC)
      .priority(ImageOptions.Priority.HIGH)
      .build();

  @Override public int getLayoutId() {
    return R.layout.activity_read_identity_certification;
  }

  @Override public void injectDependencies(AppComponent appComponent) {
    DaggerIdentityCertificationComponent.builder()
        .initialize(appComponent)
        .identityAttestModule(new IdentityAttestModule(this))
        .build()
        .inject(this);
  }

  @Override public void initData() {
    initToolbar();
    // The request is sent before the grid adapter exists. showAttestDetail writes into that
    // adapter, so it relies on the detail arriving after initData returns.
    presenter.loadAttestDetail();
    collapseIdCardImages();
    initCareerList();
  }

  private void initToolbar() {
    IconHelper iconHelper = new IconHelper(this);
    mTvTitle.setText("身份认证信息");
    mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
        Color.parseColor("#0076FF"), 20));
    mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AppManager.getInstance().finishTopActivity();
      }
    });
  }

  /**
   * In a ConstraintLayout a width or height of 0 means match constraints, so each image view is
   * sized by its layout constraints instead of by its content.
   */
  private void collapseIdCardImages() {
    ConstraintLayout.LayoutParams layoutParams =
            (ConstraintLayout.LayoutParams) mIvIdcardFront.getLayoutParams();
    layoutParams.height = 0;
    layoutParams.width  = 0;
    mIvIdcardFront.setLayoutParams(layoutParams);
    ConstraintLayout.LayoutParams layoutParams1 =
            (ConstraintLayout.LayoutParams) mIvIdcardBack.getLayoutParams();
    layoutParams1.height = 0;
    layoutParams1.width  = 0;
    mIvIdcardBack.setLayoutParams(layoutParams1);
    ConstraintLayout.LayoutParams layoutParams2 =
            (ConstraintLayout.LayoutParams) mIvIdentityHandIdCard.getLayoutParams();
    layoutParams2.height = 0;
    layoutParams2.width  = 0;
    mIvIdentityHandIdCard.setLayoutParams(layoutParams2);
  }

  private void initCareerList() {
    // Keeps any list already present and replaces only a missing one with an empty list, which the
    // adapter then shows until new data arrives.
    if (careerImgList == null) {
      careerImgList = new ArrayList<>();
    }
    mRvReadCareerImg.setLayoutManager(new GridLayoutManager(this, 3));
    careerImgAdapter = new IdentityCareerImgAdapter(R.layout.item_identity_career_img, careerImgList);
    mRvReadCareerImg.setAdapter(careerImgAdapter);
  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void showSubmitResult(IdentitySubmitRequestBean bean) {
  }

  /**
   * Card images use the shared options, so a missing or failed URL leaves the banner drawable in
   * place. The career list from the bean replaces the adapter's current data.
   */
  @Override public void showAttestDetail(AttestDetailBean bean) {
    ImageLoader.load(bean.getIdCardFront(), mIvIdcardFront, imageOptions);
    ImageLoader.load(bean.getIdCardBack(), mIvIdcardBack, imageOptions);
    ImageLoader.load(bean.getPersonIdCard(), mIvIdentityHandIdCard, imageOptions);

    mTvIdentityUserRealName.setText(bean.getRealName());
    mTvIdentityUserIdCard.setText(bean.getIdCard());

    //职业信息图片
    careerImgAdapter.setNewData(bean.getOther());
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, ReadIdentityCertificationActivity.class));
  }

  @Override
  public void onResume() {

    super.onResume();
    // Page timing is keyed by the title text set in initToolbar. The same text is passed to
    // onPageEnd in onPause so that the start and end calls match.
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
