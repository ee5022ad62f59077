/*
 * Lets the user gather up to six service-agreement images and up to six loan-proof images for the
 * sign record passed in the launch intent, then submits them. Each section keeps a list of strings
 * that is both the grid adapter's data and the source for submission. Each entry is either a
 * network URL already stored or a local path just picked, and while fewer than six images are held
 * the list ends with an empty add slot. Tapping the slot opens a gallery/camera sheet whose result
 * comes back through onActivityResult, and tapping an image previews it and offers deletion. On
 * submit, local paths are uploaded first as multipart parts; the returned URLs are joined with the
 * existing ones into comma strings and sent with the sign id through the presenter.
 */
package net.pelvorio.app.signbuckle.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.rx.RxBus;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.util.ValidationUtils;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.component.AgreementProveComponent;
import net.pelvorio.app.signbuckle.di.module.SignUploadModule;
import net.pelvorio.app.signbuckle.mvp.contract.SignUploadContract;
import net.pelvorio.app.signbuckle.mvp.presenter.AgreementPresenter;
import net.pelvorio.app.signbuckle.mvp.ui.weight.AgreementExampleDialog;
import net.pelvorio.app.ui.activity.BaseActivity;
import net.pelvorio.app.ui.adapter.SignServiceAgreementImgAdapter;
import net.pelvorio.app.ui.weight.ActionSheetBuilder;
import net.pelvorio.app.ui.weight.CommonDialog;
import net.pelvorio.app.ui.weight.PreviewImgDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 服务公约&下款证明
 */
public class AgreementProveActivity extends BaseActivity<AgreementPresenter> implements SignUploadContract.SignUploadView {

    /*--------------------------------view------------------------------------*/
    @BindView(R.id.rv_service_agreement_img1)
    RecyclerView mRvServiceAgreementImg;

    @BindView(R.id.rv_loan_prove_img1)
    RecyclerView mRvLoanProveImg;

    @BindView(R.id.tv_service_agreement_num1)
    TextView mTvServiceAgreementNum;

    @BindView(R.id.tv_loan_prove_num1)
    TextView mTvLoanProveNum;

    /**
     * Shown only when the bean carries a non-blank remark; bindViews puts a rejection label in
     * front of that remark.
     */
    @BindView(R.id.tv_review_did_not_pass1)
    TextView mTvReviewDidNotPass;

    /**
     * The generated view binding gives this view a debouncing click listener that calls
     * onViewClicked.
     */
    @BindView(R.id.tv_upload_img1)
    TextView mTvUploadImg;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    /*--------------------------------Part文件------------------------------------*/
    /**
     * 服务公约
     */
    private MultipartBody.Part agreementPart1;

    /**
     * 服务公约
     */
    private MultipartBody.Part agreementPart2;

    /**
     * 服务公约
     */
    private MultipartBody.Part agreementPart3;

    /**
     * 服务公约
     */
    private MultipartBody.Part agreementPart4;

    /**
     * 服务公约
     */
    private MultipartBody.Part agreementPart5;

    /**
     * 服务公约
     */
    private MultipartBody.Part agreementPart6;

    /**
     * 下款证明
     */
    private MultipartBody.Part provePart1;

    /**
     * 下款证明
     */
    private MultipartBody.Part provePart2;

    /**
     * 下款证明
     */
    private MultipartBody.Part provePart3;

    /**
     * 下款证明
     */
    private MultipartBody.Part provePart4;

    /**
     * 下款证明
     */
    private MultipartBody.Part provePart5;

    /**
     * 下款证明
     */
    private MultipartBody.Part provePart6;
    /*--------------------------------------其他-----------------------------------------*/
    /**
     * 服务公约
     */
    private SignServiceAgreementImgAdapter serviceAgreementAdapter = null;

    /**
     * 下款证明
     */
    private SignServiceAgreementImgAdapter proveAdapter = null;

    /**
     * 选择的服务公约数据
     */
    private List<LocalMedia> selectedServiceMedia;

    /**
     * 选择的下款证明数据
     */
    private List<LocalMedia> selectedProveMedia;

    /**
     * Read from the launch intent. It supplies the sign id, which sections are needed, the verify
     * state and the remark, and it receives the joined URL strings before it is posted on RxBus.
     */
    private AgreementProveInfoBean proveInfo;

    /**
     * 下款证明未上传之前是否上传过
     */
    private boolean proveChanged = false;

    /**
     * 服务公约需要上传的数据
     */
    private List<String> agreementUrls;

    /**
     * 下款证明
     */
    private List<String> proveUrls;

    /**
     * 记录点击位置
     */
    private int serviceClickPosition = 7;

    /**
     * 记录点击位置
     */
    private int proveClickPosition = 7;

    /**
     * Comma-joined network URLs of the agreement images. collectUploadedUrls rebuilds it from the
     * list before each submission, and showUploadResult extends it with newly uploaded URLs. It
     * stays null when there are none.
     */
    private String agreementUrlStr = null;

    /**
     * Same as agreementUrlStr, for the loan-proof images.
     */
    private String proveUrlStr = null;


    /**
     * Builds the DI component and injects this activity, passing the activity itself to the module
     * as the upload view.
     */
    @Override
    public void injectDependencies(AppComponent appComponent) {
        AgreementProveComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new SignUploadModule(this))
                .build()
                .inject(this);
    }


    /**
     * Order matters: the lists must be loaded from the intent before bindViews reads their sizes
     * and hands them to the adapters.
     */
    @Override
    public void init() {
        //初始化标题栏
        initToolBar();
        //获取intent中的数据
        loadIntentData();
        //绑定视图
        bindViews();
    }

    /**
     * 获取intent中的数据
     */
    private void loadIntentData() {
        // The activity must be launched with this extra, as start() does, because every later step
        // reads proveInfo.
        proveInfo = (AgreementProveInfoBean) getIntent().getSerializableExtra("agreementProveInfoBean");
        // Either list may be null here; initServiceAgreementList and initLoanProveList then
        // replace it with a list holding only the add slot.
        agreementUrls = proveInfo.getAgreementUrlList();
        proveUrls = proveInfo.getProveUrlList();
    }

    /**
     * 数据恢复
     */
    private void bindViews() {
        // All four section views are shown first, then a section is hidden when the bean flags it
        // with 0 as not needed.
        AndroidUtils.show((View) mTvServiceAgreementNum);
        AndroidUtils.show(mRvServiceAgreementImg);
        AndroidUtils.show((View) mTvLoanProveNum);
        AndroidUtils.show(mRvLoanProveImg);
        if (proveInfo.getNeedAggrements() == 0) {
            AndroidUtils.hide(mTvServiceAgreementNum);
            AndroidUtils.hide(mRvServiceAgreementImg);
        }
        if (proveInfo.getNeedProve() == 0) {
            AndroidUtils.hide(mTvLoanProveNum);
            AndroidUtils.hide(mRvLoanProveImg);
        }
        if(TextUtil.isNotBlank(proveInfo.getRemark())){
            AndroidUtils.show((View) mTvReviewDidNotPass);
            mTvReviewDidNotPass.setText("审核未通过原因：\n" + proveInfo.getRemark() );
        }
        // The list keeps a trailing "" as the add-slot while it holds fewer than 6 images, and the
        // count leaves it out: 2 images plus "" show 2/6, 5 plus "" show 5/6, 6 images show 6/6.
        mTvServiceAgreementNum.setText("服务协议(" + (agreementUrls.contains("") ? agreementUrls.size() - 1 : agreementUrls.size()) + "/6)");
        // Same count rule as the agreement line above, for the loan-proof list.
        mTvLoanProveNum.setText("下款证明(" + (proveUrls.contains("") ? proveUrls.size() - 1 : proveUrls.size()) + "/6)");
        // The adapters receive the very list objects that the click and result handlers later
        // change, so notifyDataSetChanged is enough to redraw after an edit.
        initServiceAgreementList();
        initLoanProveList();
    }

    /**
     * 初始化服务协议图片列表
     */
    private void initServiceAgreementList() {
        // A null list becomes a one-entry list with only the add slot, so the grid shows a single
        // add tile.
        if (agreementUrls == null) {
            agreementUrls = new ArrayList<>();
            agreementUrls.add("");
        }
        mRvServiceAgreementImg.setLayoutManager(new GridLayoutManager(this, 3));
        serviceAgreementAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, agreementUrls);
        mRvServiceAgreementImg.setAdapter(serviceAgreementAdapter);
        // The handler gets the tapped index, which is an index into agreementUrls.
        serviceAgreementAdapter.setOnItemClickListener(this::onServiceImageClick);
    }

    /**
     * 服务公约
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onServiceImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps are ignored while the list holds more than six entries.
        if (agreementUrls.size() > 6) {
            return;
        }
        // An empty entry is the add slot; a non-empty one is an existing image, either a URL or a
        // local path.
        if (TextUtil.isEmpty(agreementUrls.get(position))) {
            //打开相机/相册选择对应的类型
            serviceClickPosition = 7;
            // The example dialog appears only while the preference flag is blank. Confirming it
            // stores "0" and then opens the source sheet, so later taps during this visit go
            // straight to the sheet.
            if(TextUtil.isBlank(PrefsUtil.get("GUIDE_AGREEMENT_EXAMPLE", ""))){
                //显示示例
                AgreementExampleDialog agreementExampleDialog = new AgreementExampleDialog(this);
                agreementExampleDialog.show();
                agreementExampleDialog.findViewById(R.id.tv_confirm_dialog).setOnClickListener(v -> {
                    PrefsUtil.put("GUIDE_AGREEMENT_EXAMPLE", "0");
                    agreementExampleDialog.dismiss();
                    showServiceImageSourceDialog();
                });
            }else{
                showServiceImageSourceDialog();
            }
        } else {
            //判断是否已审核，不可在可删除的返回
            if (1 == proveInfo.getVerifyState()) {
                ToastUtils.showToast(this, "已审核图片不能删除");
                return;
            }
            //说明当前已经上传了图片，点击后删除或者预览。
            serviceClickPosition = position;
            // The preview shows the image at this entry. Its delete icon opens a confirm dialog,
            // and the entry is removed only when that dialog is confirmed.
            PreviewImgDialog img = new PreviewImgDialog(this, agreementUrls.get(position));
            img.show();
            img.findViewById(R.id.iv_del).setOnClickListener(v -> {
                CommonDialog dialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
                dialog.show();
                dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v1 -> {
                    dialog.dismiss();
                    img.dismiss();
                    agreementUrls.remove(position);
                    // Puts the add slot back after a removal from a full list. With six images and
                    // no slot, removing one leaves five ending in a path, so "" is appended and
                    // the count reads 5/6. If the slot was already last, nothing is added.
                    if (agreementUrls.size() < 6 && !"".equals(agreementUrls.get(agreementUrls.size() - 1))) {
                        agreementUrls.add("");
                    }
                    mTvServiceAgreementNum.setText("服务协议(" + (agreementUrls.contains("") ? agreementUrls.size() - 1 : agreementUrls.size()) + "/6)");
                    // The adapter holds this same list, so notifying it redraws the removal.
                    serviceAgreementAdapter.notifyDataSetChanged();
                });
            });
        }
    }


    /***
     * 下款证明
     */
    private void initLoanProveList() {
        // Same null handling as the agreement list.
        if (proveUrls == null) {
            proveUrls = new ArrayList<>();
            proveUrls.add("");
        }
        mRvLoanProveImg.setLayoutManager(new GridLayoutManager(this, 3));
        proveAdapter = new SignServiceAgreementImgAdapter(R.layout.item_sign_service_agreement, proveUrls);
        mRvLoanProveImg.setAdapter(proveAdapter);
        proveAdapter.setOnItemClickListener(this::onProveImageClick);
    }

    /**
     * 下款证明
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onProveImageClick(BaseQuickAdapter adapter, View view, int position) {
        // Same flow as onServiceImageClick but for the loan-proof list. Here the add slot opens
        // the source sheet directly, with no example dialog.
        if (proveUrls.size() > 6) {
            return;
        }
        if (TextUtil.isEmpty(proveUrls.get(position))) {
            //打开相机/相册选择对应的类型
            showProveImageSourceDialog();
            proveClickPosition = 7;
        } else {
            //判断是否已审核，不可在可删除的返回
            if (1 == proveInfo.getVerifyState()) {
                ToastUtils.showToast(this, "已审核图片不能删除");
                return;
            }
            //说明当前已经上传了图片，点击后删除或者预览。
            proveClickPosition = position;
            PreviewImgDialog img = new PreviewImgDialog(this, proveUrls.get(position));
            img.show();
            img.findViewById(R.id.iv_del).setOnClickListener(v -> {
                CommonDialog dialog = new CommonDialog(this, "确定", "确定要删除这张图片？", "取消", "确定");
                dialog.show();
                dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v1 -> {
                    dialog.dismiss();
                    img.dismiss();
                    proveUrls.remove(position);
                    if (proveUrls.size() < 6 && !"".equals(proveUrls.get(proveUrls.size() - 1))) {
                        proveUrls.add("");
                    }
                    mTvLoanProveNum.setText("下款证明(" + (proveUrls.contains("") ? proveUrls.size() - 1 : proveUrls.size()) + "/6)");
                    // Once the last loan-proof image is gone and only the slot remains,
                    // proveChanged goes back to false; each loan-proof pick result sets it to true
                    // again.
                    if (proveUrls.size() == 1 && TextUtil.isEmpty(proveUrls.get(0))) {
                        proveChanged = false;
                    }
                    proveAdapter.notifyDataSetChanged();
                });
            });
        }
    }


    /**
     * 服务公约的底部选择框
     */
    private void showServiceImageSourceDialog() {
        // Bottom sheet with two items; the chosen index, 0 for the gallery and 1 for the camera,
        // goes to onServiceImageSourceChosen.
        ActionSheetBuilder.create(getSupportFragmentManager())
                .setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                .setTag("BuckleSettingActivity")
                .setItems(new String[]{"打开相册", "打开相机"})
                .setOnItemClickListener(this::onServiceImageSourceChosen)
                .show();

    }

    /**
     * 服务公约的底部选择框的上传图片。 一：相册 二：相机 以下都是
     *
     * @param position
     */
    private void onServiceImageSourceChosen(int position) {
        if (position == 0) {
            if (selectedServiceMedia == null) {
                selectedServiceMedia = new ArrayList<>();
            }
            // The gallery limit is six minus the images already held. With 2 images plus the slot,
            // the size is 3 and the last entry is "", so 6 - (3 - 1) = 4 more may be picked. The
            // result returns with request code 3001.
            AlbumPicker.openGallery(
                    this,
                    6 - (agreementUrls.get(agreementUrls.size() - 1).equals("") ? agreementUrls.size() - 1 : agreementUrls.size()), //最大可选图片
                    1,
                    2, false,
                    null).forResult(3001);
        } else if (1 == position) {
            // The camera capture returns through onActivityResult with request code 3002.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(3002);
        }
    }

    /**
     * 处理图片
     */
    private void handleServiceImageResult() {
        // Nothing is merged until a pick result has been stored.
        if (selectedServiceMedia == null) {
            return;
        }
        // The slot is taken off first so new paths follow the existing images, and it is put back
        // at the end if room remains. For example, 2 images plus the slot with 3 picked gives 5
        // images plus "" (5/6); with 4 picked it gives 6 images and no slot.
        if ("".equals(agreementUrls.get(agreementUrls.size() - 1))) {
            agreementUrls.remove(agreementUrls.size() - 1);
        }
        for (LocalMedia localMedia : selectedServiceMedia) {
            // The compressed copy's path is used when the picker produced one.
            if (localMedia.isCompressed()) {
                agreementUrls.add(localMedia.getCompressPath());
            } else {
                agreementUrls.add(localMedia.getPath());
            }
        }

        //再次添加点击事件
        if (agreementUrls.size() < 6) {
            agreementUrls.add("");
        } else {
            // A full list has no slot, so the remembered click position goes back to 7, outside
            // the indices 0–5.
            serviceClickPosition = 7;
        }
        mTvServiceAgreementNum.setText("服务协议(" + (agreementUrls.contains("") ? agreementUrls.size() - 1 : agreementUrls.size()) + "/6)");
        // setNewData receives the same list object passed to the adapter at construction; the
        // notify that follows refreshes the grid.
        serviceAgreementAdapter.setNewData(agreementUrls);
        serviceAgreementAdapter.notifyDataSetChanged();
    }

    /**
     * Same sheet as the agreement one, but the choice goes to onProveImageSourceChosen.
     */
    private void showProveImageSourceDialog() {
        ActionSheetBuilder.create(getSupportFragmentManager())
                .setStyle(ActionSheetBuilder.SheetStyle.ItemStyle.ITEM)
                .setTag("BuckleSettingActivity")
                .setItems(new String[]{"打开相册", "打开相机"})
                .setOnItemClickListener(this::onProveImageSourceChosen)
                .show();

    }

    /**
     * 下款证明
     *
     * @param position
     */
    private void onProveImageSourceChosen(int position) {
        if (position == 0) {
            if (selectedProveMedia == null) {
                selectedProveMedia = new ArrayList<>();
            }
            // Same limit rule as the agreement gallery. Gallery results use request code 3003 and
            // the camera path below uses 3004.
            AlbumPicker.openGallery(
                    this,
                    6 - (proveUrls.get(proveUrls.size() - 1).equals("") ? proveUrls.size() - 1 : proveUrls.size()), //最大可选图片
                    1,
                    2, false,
                    null).forResult(3003);
        } else if (1 == position) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(3004);
        }
    }


    /**
     * 处理图片
     */
    private void handleProveImageResult() {
        // Same merge as handleServiceImageResult, applied to the loan-proof list.
        if (selectedProveMedia == null) {
            return;
        }
        if ("".equals(proveUrls.get(proveUrls.size() - 1))) {
            proveUrls.remove(proveUrls.size() - 1);
        }
        for (LocalMedia localMedia : selectedProveMedia) {
            if (localMedia.isCompressed()) {
                proveUrls.add(localMedia.getCompressPath());
            } else {
                proveUrls.add(localMedia.getPath());
            }
        }

        //再次添加点击事件
        if (proveUrls.size() < 6) {
            proveUrls.add("");
        } else {
            proveClickPosition = 7;
        }
        mTvLoanProveNum.setText("下款证明(" + (proveUrls.contains("") ? proveUrls.size() - 1 : proveUrls.size()) + "/6)");
        proveAdapter.setNewData(proveUrls);
        proveAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化toolBar
     */
    private void initToolBar() {
        // The back icon is an icon resource tinted with the given color at the given size; tapping
        // it finishes the top activity through AppManager.
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("服务协议&下款证明");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(AgreementProveActivity::onBackClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_prove;
    }

    /**
     * No progress UI is shown for loading.
     */
    @Override
    public void showLoading() {

    }


    /**
     * Static because it only closes whatever activity AppManager holds on top and uses no state of
     * this instance.
     */
    private static void onBackClicked(View v) {
        AppManager.getInstance().finishTopActivity();
    }

    //*************************************界面点击事件***************************************//
    @OnClick(R.id.tv_upload_img1)
    public void onViewClicked() {
        submit();
    }

    /**
     * 上传成功回调
     *
     * @param fileResultBeans
     */
    @Override
    public void showUploadResult(List<UploadFileResultBean> fileResultBeans) {
        // Starts from the URLs already on the server, because collectUploadedUrls resets and
        // rebuilds both strings. Each returned URL is then appended to a section's string when its
        // file name contains "agreement" or "prove", the prefixes buildUploadParts gives the part
        // names. For example, the list [url1, /sdcard/a.png, ""] gives "url1", then "url1,newUrl".
        collectUploadedUrls();
        for (UploadFileResultBean bean : fileResultBeans) {
            if (bean.getFileName().contains("agreement")) {
                if (TextUtil.isEmpty(agreementUrlStr)) {
                    agreementUrlStr = bean.getUrl();
                } else {
                    agreementUrlStr += ("," + bean.getUrl());
                }
            }
            if (bean.getFileName().contains("prove")) {
                if (TextUtil.isEmpty(proveUrlStr)) {
                    proveUrlStr = bean.getUrl();
                } else {
                    proveUrlStr += ("," + bean.getUrl());
                }
            }
        }
        // Sends the sign id with both comma strings; either string may be null when its section
        // has no images.
        presenter.submitAgreementProve(proveInfo.getSignId(), agreementUrlStr, proveUrlStr);
    }



    /********************************************* 上传回调*************************************/

    @Override
    public void hideLoading() {
        // Writes the joined strings into the bean, sets verify state 3 and lets the presenter
        // prepare its URL lists. It then posts the bean on RxBus and closes the screen, so the
        // posted bean already carries the new values.
        ToastUtils.showToast(this, "图片上传成功");
        proveInfo.setAgreementUrls(agreementUrlStr);
        proveInfo.setProveUrls(proveUrlStr);
        proveInfo.setVerifyState(3);
        presenter.prepareUrlLists(proveInfo);
        RxBus.getInstance().post(proveInfo);
        AppManager.getInstance().finishTopActivity();
    }

    /**
     * Launch helper. The extra key must match the one loadIntentData reads, and the bean travels
     * as a Serializable.
     */
    public static void start(Context context, AgreementProveInfoBean proveBean) {
        Intent intent = new Intent(context, AgreementProveActivity.class);
        intent.putExtra("agreementProveInfoBean", proveBean);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the flag makes the example dialog show again the next time this screen is
        // opened.
        PrefsUtil.remove(this, "GUIDE_AGREEMENT_EXAMPLE");
    }

    /**
     * 将上传过的图片，即存的网络路径放入字段中
     */
    private void collectUploadedUrls(){
        // Both strings are reset first so that repeated submits don't append the same URLs twice.
        agreementUrlStr = null;
        proveUrlStr = null;
        for (String url : agreementUrls) {
            // Only non-blank entries that pass the URL check are joined, in list order with
            // commas. Local paths and the "" slot are skipped because they are uploaded
            // separately. For example, [url1, /a.png, url2, ""] gives "url1,url2".
            if (TextUtil.isNotBlank(url) && ValidationUtils.isUrl(url)) {
                if (TextUtil.isEmpty(agreementUrlStr)) {
                    agreementUrlStr = url;
                } else {
                    agreementUrlStr += ("," + url);
                }
            }
        }
        for (String url : proveUrls) {
            if(TextUtil.isNotBlank(url) && ValidationUtils.isUrl(url)){
                if (TextUtil.isEmpty(proveUrlStr)) {
                    proveUrlStr = url;
                }else{
                    proveUrlStr += ("," + url);
                }
            }
        }
    }


    /**
     * 组建上传图片格式
     * 有本地图片时先上传，否则直接提交已有的网络路径
     */
    private void submit() {
        // Parts are rebuilt from the current lists on every submit; any non-null part means there
        // are local images to upload first.
        buildUploadParts();
        if (agreementPart1 != null || agreementPart2 != null || agreementPart3 != null || agreementPart4 != null
                || agreementPart5 != null || agreementPart6 != null || provePart1 != null || provePart2 != null ||
                provePart3 != null || provePart4 != null || provePart5 != null || provePart6 != null) {

            // The first argument is passed as null. The twelve parts follow in list order, and
            // each is null when its index holds a URL, the slot or nothing.
            presenter.uploadFiles(
                    null,
                    agreementPart1,
                    agreementPart2,
                    agreementPart3,
                    agreementPart4,
                    agreementPart5,
                    agreementPart6,
                    provePart1,
                    provePart2,
                    provePart3,
                    provePart4,
                    provePart5,
                    provePart6);
        } else {
            // With nothing local to upload, only the existing URLs are submitted.
            collectUploadedUrls();
            presenter.submitAgreementProve(proveInfo.getSignId(), agreementUrlStr, proveUrlStr);
        }
    }


    /**
     * 将list中的数据构建为对应的MultipartBody.Part
     */
    private void buildUploadParts(){
        // All six parts are cleared before the loop so that a part from an earlier submit doesn't
        // stay after its image was removed or uploaded. A part's number is its list index plus
        // one: the image at index 2 becomes agreementPart3, and entries past index 5 get no part.
        if (agreementUrls != null && !agreementUrls.isEmpty()) {
            agreementPart1 = null;
            agreementPart2 = null;
            agreementPart3 = null;
            agreementPart4 = null;
            agreementPart5 = null;
            agreementPart6 = null;
            for (int i = 0; i < agreementUrls.size(); i++) {
                //只处理本地图片，已是网络路径的跳过
                if (TextUtil.isNotBlank(agreementUrls.get(i)) && !ValidationUtils.isUrl(agreementUrls.get(i))) {
                    // Every file is sent with the fixed media type image/png, whatever its real
                    // format.
                    File file = new File(agreementUrls.get(i));
                    //创建RequestBody，把图片文件写进去
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                    //创建MultipartBody.Part，相当于添加了一个表单
                    switch (i) {
                        case 0:
                            // Each part uses the form field "files". Its file name is the section
                            // prefix plus the current time in milliseconds, and showUploadResult
                            // relies on that prefix to tell the sections apart.
                            agreementPart1 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestBody);
                            break;
                        case 1:
                            agreementPart2 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestBody);
                            break;
                        case 2:
                            agreementPart3 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestBody);
                            break;
                        case 3:
                            agreementPart4 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestBody);
                            break;
                        case 4:
                            agreementPart5 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestBody);
                            break;
                        case 5:
                            agreementPart6 = MultipartBody.Part.createFormData("files", "agreement" + System.currentTimeMillis(), requestBody);
                            break;
                    }
                }
            }
        }
        // Same construction for the loan-proof list, using the "prove" prefix.
        if (proveUrls != null && !proveUrls.isEmpty()) {
            provePart1 = null;
            provePart2 = null;
            provePart3 = null;
            provePart4 = null;
            provePart5 = null;
            provePart6 = null;
            for (int i = 0; i < proveUrls.size(); i++) {
                //只处理本地图片，已是网络路径的跳过
                if (TextUtil.isNotBlank(proveUrls.get(i)) && !ValidationUtils.isUrl(proveUrls.get(i))) {
                    File file = new File(proveUrls.get(i));
                    //创建RequestBody，把图片文件写进去
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                    //创建MultipartBody.Part，相当于添加了一个表单
                    switch (i) {
                        case 0:
                            provePart1 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestBody);
                            break;
                        case 1:
                            provePart2 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestBody);
                            break;
                        case 2:
                            provePart3 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestBody);
                            break;
                        case 3:
                            provePart4 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestBody);
                            break;
                        case 4:
                            provePart5 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestBody);
                            break;
                        case 5:
                            provePart6 = MultipartBody.Part.createFormData("files", "prove" + System.currentTimeMillis(), requestBody);
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the lists unchanged.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        // Codes 3001 and 3002 are the gallery and camera results for the agreement section, and
        // 3003 and 3004 the same for the loan-proof section. Both sources deliver their media
        // through PictureSelector.obtainMultipleResult.
        switch (requestCode) {
            case 3001:
                //服务公约的相册操作
                selectedServiceMedia = PictureSelector.obtainMultipleResult(data);
                handleServiceImageResult();
                break;
            case 3002:
                //服务公约的相机操作
                selectedServiceMedia = null;
                selectedServiceMedia = new ArrayList<>();
                selectedServiceMedia.addAll(PictureSelector.obtainMultipleResult(data));
                handleServiceImageResult();
                break;
            case 3003:
                // 下款证明图片选择结果回调
                selectedProveMedia = PictureSelector.obtainMultipleResult(data);
                // A loan-proof pick sets proveChanged before its result is merged.
                proveChanged = true;
                handleProveImageResult();
                break;
            case 3004:
                //下款证明相机选择结果回调
                selectedProveMedia = null;
                selectedProveMedia = new ArrayList<>();
                selectedProveMedia.addAll(PictureSelector.obtainMultipleResult(data));
                proveChanged = true;
                handleProveImageResult();
                break;
        }
    }

}
