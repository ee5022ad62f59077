/*
 * Collects the images for the qualification step of an account application: a hand-held ID card
 * photo, a bank card photo and up to two profession images. It uploads them through the injected
 * presenter and saves the result. Tapping a card area or an empty grid tile can first show a
 * one-time guide dialog, then an action sheet that opens the gallery or camera with a request code
 * for that image. onActivityResult stores the chosen path, updates that image's status and
 * re-evaluates the next button. When echo data is passed in, its URLs are shown and every status
 * is set to "didNotPass". Submit then reuses that URL instead of uploading, until the user picks a
 * replacement, and showSaveImageResult merges the reused URLs back in before saving.
 */
package net.pelvorio.app.openaccount.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.DensityUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.bean.OpenAccountEchoBean;
import net.pelvorio.app.bean.request.SaveImageRequestBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.component.QualificationComponentImpl;
import net.pelvorio.app.openaccount.di.module.QualificationModule;
import net.pelvorio.app.openaccount.mvp.contract.SaveImageContract;
import net.pelvorio.app.openaccount.mvp.presenter.ImageUploadPresenter;
import net.pelvorio.app.openaccount.mvp.ui.adapter.QualifacationImgAdapter;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.IdentityHandIdCardDialog;
import net.pelvorio.app.ui.weight.PreviewImgDialog;
import net.pelvorio.app.ui.weight.SignGuideDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能描述：开户申请-资格证明
 */
public class QualificationActivity extends BaseActivity<ImageUploadPresenter> implements SaveImageContract.SaveImageView {

    /**
     * Views below are assigned by QualificationActivity_ViewBinding from the layout ids; they are
     * null before binding and again after unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.iv_hand_id_card)
    ImageView mIvHandIdCard;
    @BindView(R.id.tv_hand_id_card)
    TextView mTvHandIdCard;
    @BindView(R.id.iv_bank_card)
    ImageView mIvBankCard;
    @BindView(R.id.tv_bank_card)
    TextView mTvBankCard;
    @BindView(R.id.tv_qualification_next)
    TextView mTvQualificationNext;
    @BindView(R.id.rv_read_career_img)
    RecyclerView mRvReadCareerImg;
    /**
     * Read from the APPLY_ID extra, 0 when the extra is absent, and copied into the save request
     * in showSaveImageResult.
     */
    private Long applyId;
    private QualifacationImgAdapter imageAdapter;
    //图片选择--start
    private List<LocalMedia> handIdCardMedia;
    /**
     * Replaced by the picker result on each return and handed back to the gallery the next time it
     * is opened for the same slot.
     */
    private List<LocalMedia> bankCardMedia;
    /**
     * Cleared after every profession result, so each add starts the gallery from an empty list.
     */
    private List<LocalMedia> professionMedia;
    /**
     * Local paths of the chosen card images; null until a picker returns, and overwritten with the
     * compressed copy's path during submit.
     */
    private String bankCardPath;
    private String handIdCardPath;
    //上传参数--start
    private MultipartBody.Part handIdCardPart;
    private MultipartBody.Part bankCardPart;
    private MultipartBody.Part otherPart1;
    private MultipartBody.Part otherPart2;
    /**
     * Grid model for imageAdapter: up to two image paths, plus an empty string acting as the add
     * tile while fewer than two are present, e.g. [""], [a, ""] or [a, b].
     */
    private List<String> professionPaths;
    //回显参数--start
    private String handIdCardStatus;
    /**
     * Each status is null without echo data, "didNotPass" after loadEchoData, and "isCheck" once
     * that slot receives a new picture; only "didNotPass" makes submit skip the upload and reuse
     * the echoed URL.
     */
    private String bankCardStatus;
    private String professionStatus1;
    private String professionStatus2;
    /**
     * Statuses only become "didNotPass" after loadEchoData has checked this for null, so
     * showSaveImageResult can dereference it whenever a status holds that value.
     */
    private OpenAccountEchoBean echoBean;
    private int currentPosition = 0;    //记录当前点击的是第几张图片，3 表示新增

    /**
     * Distinct codes let onActivityResult route each picker result to the matching image slot.
     */
    private final int handIdCardRequestCode = 7003;
    private final int professionRequestCode = 7004;
    private final int bankCardRequestCode = 7005;

    /**
     * The echo bean travels as a Serializable extra and is read back in readIntentExtras.
     */
    public static void start(Context context, Long applyId, OpenAccountEchoBean echoBean) {
        Intent intent = new Intent(context, QualificationActivity.class);
        intent.putExtra("APPLY_ID", applyId);
        intent.putExtra("ACCOUNT_ECHO", echoBean);
        context.startActivity(intent);
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // Builds the DI component with this activity as the view in the module and injects the
        // presenter used for upload and save.
        QualificationComponentImpl.builder()
                .initialize(appComponent)
                .qualificationModule(new QualificationModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initViews() {
        // Order matters: extras must be read before loadEchoData uses echoBean, and the adapter
        // must exist before loadEchoData replaces its data.
        readIntentExtras();
        initToolbar();
        initRecyclerView();
        loadEchoData();
    }

    private void readIntentExtras() {
        applyId = getIntent().getLongExtra("APPLY_ID", 0L);
        echoBean = (OpenAccountEchoBean) getIntent().getSerializableExtra("ACCOUNT_ECHO");
    }

    private void initToolbar() {
        IconHelper helper = new IconHelper(this);
        mTvTitle.setText("开户申请");
        mToolBar.setNavigationIcon(helper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow closes the top activity through AppManager.
                AppManager.getInstance().finishTopActivity();
            }
        });
    }

    private void initRecyclerView() {
        // First setup starts the grid with only the add tile; the two grid columns fit the two
        // allowed images.
        if (professionPaths == null) {
            professionPaths = new ArrayList<>();
            professionPaths.add("");
        }
        mRvReadCareerImg.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter is given the field's list itself, so the in-place edits elsewhere appear
        // after notifyDataSetChanged.
        imageAdapter = new QualifacationImgAdapter(R.layout.item_qualification_prove, professionPaths);
        mRvReadCareerImg.setAdapter(imageAdapter);
        //图片预览或者选择
        imageAdapter.setOnItemClickListener((adapter, view, position)
                -> onProfessionItemClick(adapter, view, position));
    }

    private void onProfessionItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (professionPaths.size() <= 2) {
            // An empty entry is the add tile: currentPosition 3 marks add mode for
            // onActivityResult, and the guide dialog keeps showing until its next button stores
            // the preference flag.
            if (TextUtil.isEmpty(professionPaths.get(position))) {
                currentPosition = 3;
                String isSignGuideTip = PrefsUtil.get("is_show_sign_guide", "");
                SignGuideDialog guideDialog = new SignGuideDialog(this);
                if (TextUtil.isBlank(isSignGuideTip)) {
                    guideDialog.show();
                    guideDialog.findViewById(R.id.tv_next)
                            .setOnClickListener(v -> onSignGuideNextClick(guideDialog, v));
                } else {
                    //弹出图片选择器
                    showImagePickerForProfession();
                }
            } else {
                // Tapping an existing image remembers its index and opens a preview whose delete
                // icon asks for confirmation.
                currentPosition = position;
                PreviewImgDialog dialog = new PreviewImgDialog(this, professionPaths.get(position));
                dialog.show();
                dialog.findViewById(R.id.iv_del)
                        .setOnClickListener(v -> onDeleteImageClick(dialog, position, v));
            }
        }
    }

    private void onSignGuideNextClick(SignGuideDialog dialog, View v) {
        // Any non-blank stored value suppresses the guide next time, since only a blank value
        // shows it.
        PrefsUtil.put("is_show_sign_guide", "0");
        dialog.dismiss();
        showImagePickerForProfession();
    }

    private void onDeleteImageClick(PreviewImgDialog dialog, int position, View v) {
        CommonDialog commonDialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
        commonDialog.show();
        commonDialog.findViewById(R.id.tv_dialog_confirm)
                .setOnClickListener(v1 -> onDeleteConfirmed(commonDialog, dialog, position, v1));
    }

    private void onDeleteConfirmed(CommonDialog commonDialog, PreviewImgDialog dialog, int position, View v1) {
        commonDialog.dismiss();
        dialog.dismiss();
        // The add tile is restored when missing: [a, b] deleting index 0 gives [b], then [b, ""];
        // [a, ""] deleting index 0 gives [""], and the second check adds nothing because an empty
        // entry is already there.
        professionPaths.remove(position);
        if (professionPaths.isEmpty()) {
            professionPaths.add("");
        }
        if (professionPaths.size() < 3 && !professionPaths.contains("")) {
            professionPaths.add("");
        }
        // Deletion can leave only the add tile, so the next button is re-evaluated.
        mTvQualificationNext.setEnabled(canSubmit());
        imageAdapter.notifyDataSetChanged();
    }

    private void loadEchoData() {
        // Without echo data the blank layout stays and every status stays null, so submit uploads
        // every image.
        if (echoBean == null) {
            return;
        }
        resetHandIdCardView();
        resetBankCardView();
        handIdCardStatus = "didNotPass";
        bankCardStatus = "didNotPass";
        professionStatus1 = "didNotPass";
        professionStatus2 = "didNotPass";

        ImageLoader.load(echoBean.getPersonIdCard(), mIvHandIdCard);
        ImageLoader.load(echoBean.getTixianBankCard(), mIvBankCard);
        // Copies the echoed profession URLs and appends the add tile when fewer than two, e.g. one
        // URL gives [p1, ""]. The adapter must be given this new list because it still holds the
        // one from initRecyclerView.
        professionPaths = new ArrayList<>(echoBean.getProfession());
        if (professionPaths.size() < 2) {
            professionPaths.add("");
        }
        imageAdapter.setNewData(professionPaths);
        imageAdapter.notifyDataSetChanged();
        mTvQualificationNext.setEnabled(canSubmit());

    }

    /**
     * 选择职业证明图片
     */
    private void showImagePickerForProfession() {
        ActionSheetBuilder.create(getSupportFragmentManager())
                .style(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                .title("QualificationActivity")
                .items(new String[]{"打开相册", "打开相机"})
                .setOnItemClickListener(new ActionSheetBuilder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            if (professionMedia == null) {
                                professionMedia = new ArrayList<>();
                            }
                            // Both sheet choices return through professionRequestCode, handled in
                            // onActivityResult.
                            AlbumPicker.openGallery(QualificationActivity.this, 1, 1, 2,
                                    false, professionMedia)
                                    .forResult(professionRequestCode);
                        } else if (1 == position) {
                            PictureSelector.create(QualificationActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .forResult(professionRequestCode);
                        }
                    }
                })
                .show();
    }

    /**
     * 隐藏提示文字，图片撑满显示区域
     */
    private void resetHandIdCardView() {
        // Makes the image fill its constraints with fixed margins and hides the hint text; used
        // for echoed images and for newly picked ones.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvHandIdCard.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
        AndroidUtils.invisible(mTvHandIdCard);
        layoutParams.setMargins(DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 8.0F),
                DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 8.0F));
        mIvHandIdCard.setLayoutParams(layoutParams);
    }

    private void resetBankCardView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvBankCard.getLayoutParams();
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
        AndroidUtils.invisible(mTvBankCard);
        layoutParams.setMargins(DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 8.0F),
                DensityUtils.dp2px(this, 10.0F), DensityUtils.dp2px(this, 8.0F));
        mIvBankCard.setLayoutParams(layoutParams);
    }

    /**
     * 以上上传的图片是否可以提交
     */
    private boolean canSubmit() {
        // True only when all three groups have content: bank card picked or echoed, hand-held card
        // picked or echoed, and more than one grid entry. The grid count includes the add tile, so
        // [a, ""] passes with size 2 while [""] fails.
        if (bankCardPath != null || TextUtil.isNotBlank(bankCardStatus)) {
            if (TextUtil.isNotBlank(handIdCardPath) || TextUtil.isNotBlank(handIdCardStatus)) {
                // 本次新添加或者上一次成功添加
                if (professionPaths.size() > 1) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //获取选择的图片
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case handIdCardRequestCode:
                    handIdCardMedia = PictureSelector.obtainMultipleResult(data);
                    // A new pick turns an echoed "didNotPass" slot into "isCheck", so submit
                    // uploads it instead of reusing the echo URL; a null status stays null.
                    if (TextUtil.isNotBlank(handIdCardStatus) && "didNotPass".equals(handIdCardStatus)) {
                        handIdCardStatus = "isCheck";
                    }
                    resetHandIdCardView();
                    // Only the first returned item is used for a card slot.
                    handIdCardPath = handIdCardMedia.get(0).getPath();
                    ImageLoader.load(handIdCardPath, mIvHandIdCard);
                    break;
                case professionRequestCode:
                    professionMedia = PictureSelector.obtainMultipleResult(data);
                    // 去掉末尾的空白添加项
                    if (TextUtil.isEmpty(professionPaths.get(professionPaths.size() - 1))) {
                        professionPaths.remove(professionPaths.size() - 1);
                    }
                    // Add mode, from a tapped add tile. [""] loses its tile to [], gains a as [a],
                    // flips the first status and pads back to [a, ""]. [a, ""] becomes [a], then
                    // [a, b], flips the second status and gets no tile.
                    if (currentPosition == 3) {
                        if (professionPaths.size() < 2) {
                            // 新增一张图片
                            professionPaths.add(professionMedia.get(0).getPath());
                            if (1 == professionPaths.size()) {
                                if (TextUtil.isNotBlank(professionStatus1) && "didNotPass".equals(professionStatus1)) {
                                    professionStatus1 = "isCheck";
                                }
                            } else if (2 == professionPaths.size()) {
                                if (TextUtil.isNotBlank(professionStatus2) && "didNotPass".equals(professionStatus2)) {
                                    professionStatus2 = "isCheck";
                                }
                            }
                            // 不足两张时补回空白添加项
                            if (professionPaths.size() < 2) {
                                professionPaths.add("");
                            }
                        }
                    } else {
                        // Otherwise the image at currentPosition is replaced in place and that
                        // index's status flipped, e.g. position 1 in [a, b] gives [a, c].
                        if (currentPosition == 0) {
                            if (TextUtil.isNotBlank(professionStatus1) && "didNotPass".equals(professionStatus1)) {
                                professionStatus1 = "isCheck";
                            }
                        } else if (1 == currentPosition) {
                            if (TextUtil.isNotBlank(professionStatus2) && "didNotPass".equals(professionStatus2)) {
                                professionStatus2 = "isCheck";
                            }
                        }
                        professionPaths.remove(currentPosition);
                        professionPaths.add(currentPosition, professionMedia.get(0).getPath());
                        // 不足两张时补回空白添加项
                        if (professionPaths.size() < 2) {
                            professionPaths.add("");
                        }
                    }

                    imageAdapter.setNewData(professionPaths);
                    imageAdapter.notifyDataSetChanged();
                    professionMedia.clear();
                    break;
                case bankCardRequestCode:
                    bankCardMedia = PictureSelector.obtainMultipleResult(data);
                    if (TextUtil.isNotBlank(bankCardStatus) && "didNotPass".equals(bankCardStatus)) {
                        bankCardStatus = "isCheck";
                    }
                    resetBankCardView();
                    bankCardPath = bankCardMedia.get(0).getPath();
                    ImageLoader.load(bankCardPath, mIvBankCard);
                    break;
            }
        }

        // Runs for every result, including cancelled ones and unrelated request codes.
        mTvQualificationNext.setEnabled(canSubmit());
    }

    @OnClick({R.id.tv_qualification_next, R.id.v_bank_card, R.id.v_hand_id_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_qualification_next:
                submitImages();
                break;

            case R.id.v_hand_id_card:
                // The hand-held card guide shows until its next button stores a non-blank flag
                // under its own key; the bank card area opens its picker with no guide.
                String isHandIdCardTip = PrefsUtil.get("IS_SHOW_HAND_IDCARD", "");
                IdentityHandIdCardDialog dialog = new IdentityHandIdCardDialog(this);
                if (TextUtil.isBlank(isHandIdCardTip)) {
                    dialog.show();
                    dialog.findViewById(R.id.tv_next)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PrefsUtil.put("IS_SHOW_HAND_IDCARD", "0");
                                    dialog.dismiss();
                                    showHandIdCardPicker();
                                }
                            });
                } else {
                    showHandIdCardPicker();
                }
                break;

            case R.id.v_bank_card:
                showBankCardPicker();
                break;
        }
    }

    /**
     * 选择手持身份证图片
     */
    private void showHandIdCardPicker() {
        // Both sheet items return through handIdCardRequestCode.
        ActionSheetBuilder.create(getSupportFragmentManager())
                .style(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                .title("QualificationActivity")
                .items(new String[]{"打开相册", "打开相机"})
                .setOnItemClickListener(position -> onHandIdCardPickerItem(position)).show();
    }

    private void onHandIdCardPickerItem(int position) {
        // Position 0 is the gallery and 1 the camera, matching the two sheet items.
        if (position == 0) {
            if (handIdCardMedia == null) {
                handIdCardMedia = new ArrayList<>();
            }
            AlbumPicker.openGallery(this, 1, 1, 2,
                    false, handIdCardMedia)
                    .forResult(handIdCardRequestCode);
        } else if (1 == position) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(handIdCardRequestCode);
        }
    }

    /**
     * 选择银行卡图片
     */
    private void showBankCardPicker() {
        ActionSheetBuilder.create(getSupportFragmentManager())
                .style(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                .title("QualificationActivity")
                .items(new String[]{"打开相册", "打开相机"})
                .setOnItemClickListener(position -> onBankCardPickerItem(position))
                .show();
    }

    /**
     * Same gallery or camera choice as the hand-held card, returning through bankCardRequestCode.
     */
    private void onBankCardPickerItem(int position) {
        if (position == 0) {
            if (bankCardMedia == null) {
                bankCardMedia = new ArrayList<>();
            }
            AlbumPicker.openGallery(this, 1, 1, 2,
                    false, bankCardMedia)
                    .forResult(bankCardRequestCode);
        } else if (1 == position) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(bankCardRequestCode);
        }
    }


    //上传图片
    private void submitImages() {
        // Builds one part per image that needs uploading, plus a parallel label list in the order
        // hand, bank, other1, other2. A slot is uploaded when its status is null or anything other
        // than "didNotPass"; skipped slots keep a null part.
        List<String> imgTypes = new ArrayList<>();
        // Parts are reset so a repeated submit never sends parts left over from an earlier
        // attempt.
        handIdCardPart = null;
        bankCardPart = null;
        otherPart1 = null;
        otherPart2 = null;
        if (!TextUtil.isNotBlank(handIdCardStatus) || !"didNotPass".equals(handIdCardStatus)) {
            imgTypes.add("hand");
            // Each image is compressed into a new .png file, named by the current time. Card
            // images go to the app's private cache, the others under the "pelvorio" folder in
            // external storage. That file is what gets sent, and all images share the "files"
            // form field.
            handIdCardPath = BitmapUtils.compressImage(handIdCardPath,
                    getCacheDir() + "/IMG" + System.currentTimeMillis() + ".png",
                    50);
            // handIdCardPath now points at the compressed copy, so a later submit compresses that
            // copy again rather than the original pick; the bank card path is treated the same
            // way.
            File handIDFile = new File(handIdCardPath);
            RequestBody handIDBody = RequestBody.create(MediaType.parse("image/png"), handIDFile);
            handIdCardPart = MultipartBody.Part.createFormData("files", handIDFile.getName(), handIDBody);
        }
        if (!TextUtil.isNotBlank(bankCardStatus) || !"didNotPass".equals(bankCardStatus)) {
            imgTypes.add("bank");
            bankCardPath = BitmapUtils.compressImage(bankCardPath,
                    getCacheDir() + "/IMG" + System.currentTimeMillis() + ".png",
                    50);
            File bankCardFile = new File(bankCardPath);
            RequestBody bankCardBody = RequestBody.create(MediaType.parse("image/png"), bankCardFile);
            bankCardPart = MultipartBody.Part.createFormData("files", bankCardFile.getName(), bankCardBody);
        }

        if (!TextUtil.isNotBlank(professionStatus1) || !"didNotPass".equals(professionStatus1)) {
            // 没有回显或者重新选择了图片
            if (professionPaths.size() > 0) {
                imgTypes.add("other1");
                String licensePath = professionPaths.get(0);
                licensePath = BitmapUtils.compressImage(licensePath,
                        Environment.getExternalStorageDirectory() + "/pelvorio/IMG" + System.currentTimeMillis() + ".png",
                        50);

                File bankCardFile = new File(licensePath);
                RequestBody bankCardBody = RequestBody.create(MediaType.parse("image/png"), bankCardFile);
                otherPart1 = MultipartBody.Part.createFormData("files", bankCardFile.getName(), bankCardBody);
            }
        }

        if (!TextUtil.isNotBlank(professionStatus2) || !"didNotPass".equals(professionStatus2)) {
            if (professionPaths.size() > 1) {
                // The second slot is sent only when index 1 holds a real path, so the add tile in
                // [a, ""] is never uploaded.
                if (TextUtil.isNotBlank(professionPaths.get(1))) {
                    imgTypes.add("other2");
                    if (TextUtil.isNotBlank(professionPaths.get(1))) {
                        String licensePath = professionPaths.get(1);
                        licensePath = BitmapUtils.compressImage(licensePath,
                                Environment.getExternalStorageDirectory() + "/pelvorio/IMG" + System.currentTimeMillis() + ".png",
                                50);

                        File bankCardFile = new File(licensePath);
                        RequestBody bankCardBody = RequestBody.create(MediaType.parse("image/png"), bankCardFile);
                        otherPart2 = MultipartBody.Part.createFormData("files", bankCardFile.getName(), bankCardBody);
                    }
                }
            }
        }

        // The presenter reports back through this view's SaveImageView methods below.
        presenter.uploadImages(null, imgTypes, handIdCardPart, bankCardPart, otherPart1, otherPart2);
    }

    @Override
    public void showLoading() {//上传图片成功
        ContractActivity.start(this);
    }

    @Override
    public void hideLoading() {
        //上传图片失败
        ToastUtils.showToast(QualificationActivity.this, "图片上传失败，请重新上传");
    }

    @Override
    public void showSaveImageResult(SaveImageRequestBean saveImageRequestBean) {
        // 保存数据
        saveImageRequestBean.setApplyId(applyId);
        // Slots still at "didNotPass" were not uploaded, so their echoed URLs are written into the
        // request instead.
        if (TextUtil.isNotBlank(handIdCardStatus) && "didNotPass".equals(handIdCardStatus)) {
            saveImageRequestBean.setIdCardUrl(echoBean.getPersonIdCard());
        }
        if (TextUtil.isNotBlank(bankCardStatus) && "didNotPass".equals(bankCardStatus)) {
            saveImageRequestBean.setWithDrawCardUrl(echoBean.getTixianBankCard());
        }
        // Profession URLs are merged by index. With only slot 1 kept and a returned list [x, y],
        // the result is [e0, y]. With both kept, this block gives [e0] or [e0, y], and the next
        // block rebuilds it as [e0, e1].
        if (TextUtil.isNotBlank(professionStatus1) && "didNotPass".equals(professionStatus1)) {
            List<String> temp = new ArrayList<>();
            temp.add(echoBean.getProfession().get(0));
            if (saveImageRequestBean.getBusinessUrl().size() > 1) {
                temp.add(saveImageRequestBean.getBusinessUrl().get(1));
            }
            saveImageRequestBean.setBusinessUrl(temp);
        }
        if (TextUtil.isNotBlank(professionStatus2) && "didNotPass".equals(professionStatus2)) {
            // Only applies when the echo had a second image; it reads index 0 of the current list,
            // which the block above may already have set.
            if (echoBean.getProfession().size() > 1) {
                List<String> temp = new ArrayList<>();
                temp.add(saveImageRequestBean.getBusinessUrl().get(0));
                temp.add(echoBean.getProfession().get(1));
                saveImageRequestBean.setBusinessUrl(temp);
            }
        }
        // Saves the merged URLs for this application.
        presenter.saveImages(saveImageRequestBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking is keyed by the title text; this onPageStart pairs with the
        // onPageEnd in onPause.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qualification;
    }
}
