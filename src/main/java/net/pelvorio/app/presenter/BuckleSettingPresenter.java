/*
 * Acts as the presenter for a deduction-plan setup screen, sitting between the model's API calls
 * and the view contract. Each network method runs a model call off the main thread, delivers the
 * result on the main thread to an ApiObserver, and passes it to one view callback or to a screen
 * it starts. The remaining methods need no network: they group product data for the view, split
 * comma-joined URL strings into lists, show face or ID verification dialogs, switch form widgets
 * between timed and installment modes, and build the per-period schedule that is handed to
 * StageSettingActivity. Every method works through the same model, view and context, and keeps no
 * state of its own between calls.
 */
package net.pelvorio.app.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.pelvorio.app.R;
import net.pelvorio.app.bean.BankLoginTypeBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.BuckleSettingBean;
import net.pelvorio.app.bean.ChatKeyBean;
import net.pelvorio.app.bean.HuakouVerifyFaceBean;
import net.pelvorio.app.bean.PeriodDetailListBean;
import net.pelvorio.app.bean.ProductorTypeBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.AgreementProveInfoBean;
import net.pelvorio.app.bean.request.BucklePlanCreateRequestBean;
import net.pelvorio.app.exception.ApiException;
import net.pelvorio.app.rx.RxSchedulers;
import net.pelvorio.app.rx.subscriber.ApiObserver;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.BigDecimalUtils;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.FileUtils;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.ToastUtils;
import net.pelvorio.app.contract.ProductApplyContract;
import net.pelvorio.app.signbuckle.mvp.ui.activity.AddOcrInfoActivity;
import net.pelvorio.app.signbuckle.mvp.ui.activity.FaceAuthResultActivity;
import net.pelvorio.app.signbuckle.mvp.ui.activity.StageSettingActivity;
import net.pelvorio.app.ui.weight.CommonDialog;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each network method calls the model, switches threads with either RxSchedulers.applySchedulers
 * or explicit io and main-thread schedulers, and subscribes an ApiObserver built from context and
 * view whose onNext forwards to a private handler. Where a response carries a success flag, a
 * false flag becomes an ApiException holding the server status and message, and that exception
 * goes to the observer's own onError, so it takes the same error path as a transport failure.
 */
public class BuckleSettingPresenter extends BasePresenter<ProductApplyContract.Api, ProductApplyContract.View> {

    public BuckleSettingPresenter(ProductApplyContract.Api model, ProductApplyContract.View view) {
        super(model, view);
    }

    /**
     * Forwards every form value unchanged to submitBuckleSetting and passes the returned
     * BuckleSettingBean to view.showBuckleSetting. Amounts arrive in mixed forms: monthTotalAmount
     * is a long, while periodAmount is a string.
     */
    public void loadBuckleSetting(String appId,int huakouType,int periodTotalNum,long monthTotalAmount,
                                String firstTime,String periodTime,String periodAmount,
                                int productorId,String cardNo,String phoneNo){
        model.submitBuckleSetting( appId,  huakouType,  periodTotalNum,  monthTotalAmount,  firstTime,
                 periodTime,  periodAmount,  productorId,  cardNo,  phoneNo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BuckleSettingBean>(context, view) {
                    @Override
                    public void onNext(BuckleSettingBean buckleSettingBean) {
                        handleBuckleSetting(buckleSettingBean);

                    }

                    private void handleBuckleSetting(BuckleSettingBean buckleSettingBean) {
                        view.showBuckleSetting(buckleSettingBean);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading();

                    }
                });
    }


    /**
     * A non-empty result reaches the view together with the per-type product lists from
     * groupProductorInfo, and the two are index-aligned.
     */
    public void loadProductorTypes() {
        model.getProductorTypes().compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<List<ProductorTypeBean>>(context, view) {
                    @Override
                    public void onNext(List<ProductorTypeBean> list) {
                        handleProductorTypes(list);
                    }

                    private void handleProductorTypes(List<ProductorTypeBean> list) {
                        // An empty list is reported through onError as an ApiException with code
                        // 0, so showProductorTypes never receives an empty list.
                        if (!list.isEmpty()) {
                            view.showProductorTypes(list, groupProductorInfo(list));
                        } else {
                            Observable.error(new ApiException(0, "请先到商户后台添加贷款产品"));
                            onError(new ApiException(0, "请先到商户后台添加贷款产品"));
                        }
                    }
                });
    }

    /**
     * Builds one new list per product type, in input order, and copies that type's product info
     * entries into it; for example, two types holding 3 and 1 products give [[p1,p2,p3],[q1]]. The
     * lists are new, so adding or removing items does not change the beans' own lists, though the
     * elements themselves are shared.
     */
    private List<List<ProductorTypeBean.ListProductorInfoBean>> groupProductorInfo(List<ProductorTypeBean> productorTypes) {
        List<List<ProductorTypeBean.ListProductorInfoBean>> listProductorInfoBeans = new ArrayList<>();
        for (int i = 0; i < productorTypes.size(); i++) {
            List<ProductorTypeBean.ListProductorInfoBean> productorNames = new ArrayList<>();
            productorNames.addAll(productorTypes.get(i).getListProductorInfo());
            listProductorInfoBeans.add(productorNames);
        }

        return listProductorInfoBeans;

    }

    /**
     * Sends appId and status through getRecordPage with a fixed third argument of 2. A successful
     * BaseBean reaches showResult, and an unsuccessful one reaches onError with its status and
     * message.
     */
    public void submitBuckleOrder(long appId, int status) {
        model.getRecordPage(appId, status,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context, view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleBaseBean(baseBean);
                    }

                    private void handleBaseBean(BaseBean baseBean) {
                        if (baseBean.success()) {
                            view.showResult(baseBean);
                        } else {
                            Observable.error(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(), baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Passes the bank login type response straight to view.showBankLoginType, with no success
     * check.
     */
    public void loadBankLoginType(String productorId, long studentId) {
        model.getBankLoginType(productorId, studentId).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<BankLoginTypeBean>(context, view) {
            @Override
            public void onNext(BankLoginTypeBean bankLoginTypeBean) {
                handleBankLoginType(bankLoginTypeBean);
            }

            private void handleBankLoginType(BankLoginTypeBean bankLoginTypeBean) {
                view.showBankLoginType(bankLoginTypeBean);
            }
        });
    }

    /**
     * Sends appId through model.getByUserId. Success goes to showSubmitResult, and a false success
     * flag goes to onError in the same way as in submitBuckleOrder.
     */
    public void cancelBuckle(long appId) {
        model.getByUserId(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        handleBaseBean(baseBean);

                    }

                    private void handleBaseBean(BaseBean baseBean) {
                        if (baseBean.success()){
                            view.showSubmitResult(baseBean);
                        }else {
                            Observable.error(new ApiException(baseBean.getStatus(),baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(),baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * Follows the same flow as cancelBuckle, but uses getDetailByType with the given id and
     * reports success through showSecondResult.
     */
    public void removeBuckle(int id) {
        model.getDetailByType(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseBean>(context,view) {
                    @Override
                    public void onNext(BaseBean baseBean) {

                        handleBaseBean(baseBean);
                    }

                    private void handleBaseBean(BaseBean baseBean) {
                        if (baseBean.success()){
                            view.showSecondResult(baseBean);
                        }else {
                            Observable.error(new ApiException(baseBean.getStatus(),baseBean.getMessage()));
                            onError(new ApiException(baseBean.getStatus(),baseBean.getMessage()));
                        }
                    }
                });
    }

    /**
     * The bean is filled in place by splitProveUrlLists before the view sees it, so
     * showAgreementProve can read the list fields instead of the comma-joined strings.
     */
    public void loadAgreementProve(long productorId) {
        model.getAgreementProve(productorId).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<AgreementProveInfoBean>(context, view) {

            @Override
            public void onNext(AgreementProveInfoBean agreementProveInfoBean) {
                handleAgreementProve(agreementProveInfoBean);
            }

            private void handleAgreementProve(AgreementProveInfoBean agreementProveInfoBean) {
                splitProveUrlLists(agreementProveInfoBean);
                view.showAgreementProve(agreementProveInfoBean);
            }

        });
    }

    /**
     * 拆分协议及证明图片地址，不足6张时追加一个空位
     */
    private void splitProveUrlLists(AgreementProveInfoBean bean) {
        // A null response is left untouched here, and the caller still passes it on to
        // showAgreementProve.
        if (bean == null) return;
        List<String> agreementUrlList = new ArrayList<>();
        if (TextUtil.isNotBlank(bean.getAgreementUrls())) {
            // Worked example: "a.jpg,b.jpg" splits into two entries and then gets one empty string
            // appended, giving three entries. Six URLs get no blank entry, and seven or more keep
            // all their entries with no blank. String.split drops trailing empty tokens, so
            // "a.jpg," yields one URL plus the appended blank.
            String[] split = bean.getAgreementUrls().split(",");
            for(String s : split) {
                agreementUrlList.add(s);
            }
            int size=agreementUrlList.size();
            if(size<6){
                agreementUrlList.add("");
            }
            bean.setAgreementUrlList(agreementUrlList);
        } else {
            // A blank or missing string gives a list that holds a single empty string, so the list
            // is never empty.
            agreementUrlList.add("");
            bean.setAgreementUrlList(agreementUrlList);
        }

        List<String> proveUrlList = new ArrayList<>();
        // The prove URLs follow exactly the same rule as the agreement URLs above, but go into
        // their own list.
        if (TextUtil.isNotBlank(bean.getProveUrls())) {
            String[] split = bean.getProveUrls().split(",");
            for (String s : split) {
                proveUrlList.add(s);
            }
            int size=proveUrlList.size();
            if(size<6) {
                proveUrlList.add("");
            }
            bean.setProveUrlList(proveUrlList);
        } else {
            proveUrlList.add("");
            bean.setProveUrlList(proveUrlList);
        }

    }

    public void loadChatKey() {
        model.getChatKey().compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<ChatKeyBean>(context, view) {
            @Override
            public void onNext(ChatKeyBean chatKeyBean) {
                handleChatKey(chatKeyBean);
            }

            private void handleChatKey(ChatKeyBean chatKeyBean) {
                view.showMessage(chatKeyBean.getChatKey());
            }
        });
    }

    /**
     * 判断是否需要进行人脸识别
     * @return 不需要弹出校验时返回true
     */
    public boolean checkFaceAuth(AgreementProveInfoBean proveInfo, double currPeriodAmount) {
        // Starts as true and turns false only on a path that shows a dialog. A false result
        // therefore means a dialog is on screen, and its confirm button drives the next step: the
        // camera for face capture, or the ID upload screen.
        boolean isFaceSuccess = true;
        //不为0 需要人脸识别
        if(0 != proveInfo.getNeedFaceAuth()){
            //是否进行了身份证识别 1是
            if(1 == proveInfo.getHasOcr()){
                // Example: with a face-auth threshold of 300, a current period amount of 300 or
                // more makes compare return 0 or more, so the face dialog is shown; an amount of
                // 299.99 passes without a dialog. When face auth is required but the OCR flag is
                // not 1, the ID dialog is shown whatever the amount.
                if(BigDecimalUtils.compare(currPeriodAmount, proveInfo.getFaceAuthAmount()) >= 0){
                    isFaceSuccess = false;
                    CommonDialog commonDialog = new CommonDialog(context, "人脸校验", "需要业务员进行人脸识别校验，务必是本账号对应业务员，方可进行划扣", "取消","立即校验");
                    commonDialog.show();
                    // The lambda parameter named view is the clicked confirm button, and inside
                    // the lambda it hides the presenter's view field.
                    commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(  view -> openCameraCapture(commonDialog, view));
                }
            }else{
                isFaceSuccess = false;
                CommonDialog commonDialog = new CommonDialog(context, "身份认证", "您还未进行身份认证，务必上传本账号身份证进行认证", "暂不", "立即上传");
                commonDialog.show();
                commonDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> openOcrInfo(commonDialog, proveInfo, currPeriodAmount, view));
            }
        }
        return isFaceSuccess;
    }


    /**
     * 打开识别摄像头并进行拍照
     */
    private void openCameraCapture(CommonDialog commonDialog, View view) {
        // The dialog is dismissed before the camera opens. Because of the cast, context must be an
        // Activity or a ClassCastException is thrown. PictureSelector compresses the photo into
        // the AlbumPicker cache path, and the result returns to that Activity under request code
        // 3005.
        commonDialog.dismiss();
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .compressSavePath(AlbumPicker.getCachePath())
                .cropCompressQuality(50)
                .forResult(3005);
    }

    /**
     * 跳转到ocr信息采集界面
     */
    private void openOcrInfo(CommonDialog commonDialog, AgreementProveInfoBean proveInfo, double currPeriodAmount, View view) {
        commonDialog.dismiss();
        // The amount becomes text through string concatenation, so a double such as 1500 arrives
        // as "1500.0".
        AddOcrInfoActivity.start(context, proveInfo, currPeriodAmount + "");
    }

    public void uploadFiles(RequestBody requestBiz, MultipartBody.Part ...multiparts) {
        String appId = "YOUR_UPLOAD_APP_ID";
        // The app id is sent as a plain RequestBody with a null media type, followed by the
        // caller's business body and then the varargs file parts in the order given.
        model.uploadFile(RequestBody.create(null, appId), requestBiz, multiparts)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<List<UploadFileResultBean>>(context, view) {
            @Override
            public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                handleUploadResult(uploadFileResultBeans);
            }

            @Override
            public void onError(Throwable e) {
                // After the base error handling, the view's finishPage is called, so a failed
                // upload closes the page.
                super.onError(e);
                view.finishPage();
            }

            private void handleUploadResult(List<UploadFileResultBean> uploadFileResultBeans) {
                view.showUploadResult(uploadFileResultBeans);
            }

        });
    }

    /**
     * Returns the type names in input order, so index i here matches index i in getProductorNames
     * and in groupProductorInfo.
     */
    public List<String> getProductorTypeNames(List<ProductorTypeBean> productorTypeBeans) {
        List<String> productorTypeNames = new ArrayList<>();
        for (int i = 0; i < productorTypeBeans.size(); i++) {
            productorTypeNames.add(productorTypeBeans.get(i).getProductorType());
        }
        return productorTypeNames;
    }

    /**
     * Collects product names per type and keeps both levels of order; for example, type A holding
     * x and y plus type B holding z gives [[x,y],[z]].
     */
    public List<List<String>> getProductorNames(List<ProductorTypeBean> productorTypeBeans) {
        List<List<String>> productorNames = new ArrayList<>();
        for (int i = 0; i < productorTypeBeans.size(); i++) {
            List<String> names = new ArrayList<>();
                for (int j = 0; j < productorTypeBeans.get(i).getListProductorInfo().size(); j++) {
                    names.add(productorTypeBeans.get(i).getListProductorInfo().get(j).getProductorName());
                }
            productorNames.add(names);
        }
        return productorNames;
    }

    /**
     * Any type other than 0 takes the installment branch. Both branches hide layoutRegularly and
     * set the same confirm text. The period hint and execute time are set with setHint, so they
     * appear only while those views hold no text.
     */
    public void updateBuckleForm(int type, ConstraintLayout layoutFirst, ConstraintLayout layoutEveryMonth, ConstraintLayout layoutRegularly, TextView tvTitle,
                                 TextView tvPeriodHint, TextView tvTimeHint, TextView tvExecuteTime, TextView tvConfirm, TextView tvAmountHint, EditText etActualAmount) {
        //定时划扣
        if (type == 0) {
            AndroidUtils.hide(layoutFirst);
            AndroidUtils.hide(layoutEveryMonth);
            AndroidUtils.hide(layoutRegularly);
            tvAmountHint.setText("划扣金额");
            etActualAmount.setHint("请输入划扣金额");
            tvTitle.setText("设置定时");
            tvPeriodHint.setHint("设置定时");
            tvTimeHint.setText("设置时间");
            tvExecuteTime.setHint("设置时间");
            tvConfirm.setText("划扣");
        } else {
            //分期划扣
            AndroidUtils.show(layoutFirst);
            AndroidUtils.show(layoutEveryMonth);
            AndroidUtils.hide(layoutRegularly);
            tvAmountHint.setText("每期划扣额");
            etActualAmount.setHint("请输入每期划扣金额");
            tvTitle.setText("设置首期");
            tvPeriodHint.setHint("设置第一期划扣时间");
            tvTimeHint.setText("首期时间");
            tvExecuteTime.setHint("设置第一期划扣时间");
            tvConfirm.setText("划扣");
        }
    }

    public void bindFocusValidation(EditText etPeriod) {
        // A view holds only one focus listener, so this replaces any focus listener set earlier on
        // the field.
        etPeriod.setOnFocusChangeListener((v, hasFocus) -> validatePeriod(etPeriod, v, hasFocus));
    }

    /**
     * 校验期数
     */
    private void validatePeriod(EditText etPeriod, View v, boolean hasFocus) {
        if (!hasFocus) {
            // Empty text counts as "0", which is below the lower bound and so is treated as out of
            // range.
            String number = TextUtil.isEmpty(AndroidUtils.getTextOrEmpty(etPeriod)) ? "0" : AndroidUtils.getTextOrEmpty(etPeriod);
            int value = Integer.valueOf(number);
            // Counts from 2 to 60 inclusive pass. For example, 1 or 61 leads to view.hideLoading,
            // while 2 and 60 do nothing. The check runs only when the field loses focus.
            if (value < 2 || value > 60) {
                view.hideLoading();
            }
        }
    }

    public void toggleBuckleSwitch(Switch swBuckle, int type, ConstraintLayout layoutSetting, ConstraintLayout layoutPeriod, TextView tvTotalStages, EditText tvExecuteTime) {
        // When checked with type 0, the settings layout is shown without the period layout; when
        // checked with type 1, both are shown. When unchecked, or checked with any other type,
        // both layouts are hidden and the total-stages and execute-time texts are cleared, so both
        // fields are empty after hiding.
        if (swBuckle.isChecked() && type == 0) {
            AndroidUtils.show(layoutSetting);
            AndroidUtils.hide(layoutPeriod);
        } else if (swBuckle.isChecked() && 1 == type) {
            AndroidUtils.show(layoutSetting);
            AndroidUtils.show(layoutPeriod);
        } else {
            AndroidUtils.hide(layoutSetting);
            AndroidUtils.hide(layoutPeriod);
            tvTotalStages.setText(null);
            tvExecuteTime.setText(null);
        }
    }

    public void uploadPicture(long appId, List<LocalMedia> options) {
        // Only the first media item is used. A null or empty list shows a toast and sends no
        // request.
        if (options != null && !options.isEmpty()) {
            LocalMedia localMedia = options.get(0);
            //是否是压缩后的图片
            if (localMedia.isCompressed()) {
                String imageEnCodeStr = FileUtils.encodeFile(localMedia.getCompressPath());
                verifyFace(appId, imageEnCodeStr);
            } else {
                String imageEnCodeStr = FileUtils.encodeFile(localMedia.getPath());
                verifyFace(appId, imageEnCodeStr);
            }
        } else {
            ToastUtils.showToast(context, "获取图片失败，请重新拍照");
        }
    }

    public void verifyFace(long appId, String picture) {
        model.getFaceVerifyInfo(appId, picture).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<HuakouVerifyFaceBean>(context, view) {

            @Override
            public void onNext(HuakouVerifyFaceBean huakouVerifyFaceBean) {
                handleHuakouVerifyFace(huakouVerifyFaceBean);
            }


            private void handleHuakouVerifyFace(HuakouVerifyFaceBean huakouVerifyFaceBean) {
                // Only a state of exactly "1" goes to showVerifyFace. Any other state, including
                // null, opens FaceAuthResultActivity with the bean instead.
                if ("1".equals(huakouVerifyFaceBean.getState())) {
                    view.showVerifyFace(huakouVerifyFaceBean);
                } else {
                    FaceAuthResultActivity.start(context, huakouVerifyFaceBean);
                }
            }
        });
    }

    /**
     * Builds the whole schedule on requestBean, then opens StageSettingActivity with it. With a
     * first period, for example periodTotalNum 5, entry 1 takes firstAmount and firstTime and the
     * loop creates entries 2 to 5; without one, the loop creates entries 1 to 5. Every loop entry
     * gets periodAmount. A total of 1 with a first period yields only the first entry.
     */
    public void buildPeriodDetails(BucklePlanCreateRequestBean requestBean) {
        List<PeriodDetailListBean> periodDetailList = new ArrayList<>();
        //期数
        int period = requestBean.getPeriodTotalNum();
        //有首期时首期单独生成，剩余期数减一
        if (TextUtil.isNotBlank(requestBean.getFirstTime()) && TextUtil.isNotBlank(requestBean.getFirstAmount())) {
            period = requestBean.getPeriodTotalNum() - 1;
            //首期详情
            PeriodDetailListBean firstPeriod = new PeriodDetailListBean();
            //首期号码
            firstPeriod.setPeriodNum(1);
            firstPeriod.setPeriodAmount(requestBean.getFirstAmount());
            firstPeriod.setExecuteTime(requestBean.getFirstTime());
            periodDetailList.add(firstPeriod);
        }

        for (int i = 0; i < period; i++) {
            PeriodDetailListBean periodDetail = new PeriodDetailListBean();
            //有首期
            if (TextUtil.isNotBlank(requestBean.getFirstTime()) && TextUtil.isNotBlank(requestBean.getFirstAmount())) {
                //期号从2开始
                periodDetail.setPeriodNum(i + 2);
                if ("0".equals(requestBean.getHuakouCycle())) {
                    // For the weekly and monthly cycles, periodTime is split on "-" into a day and
                    // an hour. For example, "3-9" gives day 3 and hour "9", which is padded to
                    // "09", so the time part becomes " 09:00". The base date is firstTime for the
                    // second period and the previous entry's execute time after that, which always
                    // equals the last entry in the list.
                    String[] periodTime = requestBean.getPeriodTime().split("-");
                    //按周划扣
                    String nextWeekDay = DateUtils.getNextWeekDay(i == 0 ? requestBean.getFirstTime() : periodDetailList.get(periodDetailList.size() - 1).getExecuteTime(), Integer.valueOf(periodTime[0]), "yyyy-MM-dd");
                    String time = nextWeekDay + " " + (periodTime[1].length() == 1 ? "0" + periodTime[1] : periodTime[1]) + ":00";
                    periodDetail.setExecuteTime(time);
                }
                if ("1".equals(requestBean.getHuakouCycle())) {
                    //按月划扣
                    String[] periodTime = requestBean.getPeriodTime().split("-");
                    String nextMonthDay = DateUtils.getNextMonthDay(i == 0 ? requestBean.getFirstTime() : periodDetailList.get(periodDetailList.size() - 1).getExecuteTime(), Integer.valueOf(periodTime[0]), "yyyy-MM-dd");
                    String time = nextMonthDay + " " + (periodTime[1].length() == 1 ? "0" + periodTime[1] : periodTime[1]) + ":00";
                    periodDetail.setExecuteTime(time);
                }
                if ("2".equals(requestBean.getHuakouCycle())) {
                    //按天划扣
                    String time = requestBean.getFirstTime().substring(11, 16); //截取 时分
                    String nextDay = DateUtils.addDays(i == 0 ? requestBean.getFirstTime() : periodDetailList.get(periodDetailList.size() - 1).getExecuteTime(),Integer.valueOf(requestBean.getPeriodTime()),"yyyy-MM-dd");
                    String executeTime = nextDay + " " + time;
                    periodDetail.setExecuteTime(executeTime);
                }
            } else {
                //没有首期，期号从1开始
                periodDetail.setPeriodNum(i + 1);
                if ("0".equals(requestBean.getHuakouCycle())) {
                    //按周划扣
                    String[] periodTime = requestBean.getPeriodTime().split("-");
                    String executeTime;
                    // The first entry is based on today's date and each later one on the previous
                    // entry. If that base is on or after the date DateUtils.formatWeekday returns
                    // for the chosen weekday, the next matching weekday is counted from the base;
                    // otherwise it is counted from that weekday date.
                    if (DateUtils.compareDates(i == 0 ? DateUtils.formatCurrent("yyyy-MM-dd") : periodDetailList.get(periodDetailList.size() - 1).getExecuteTime(),
                            DateUtils.formatWeekday(Integer.valueOf(periodTime[0]), "yyyy-MM-dd"), "yyyy-MM-dd") >= 0) {
                        String nextWeekDay = DateUtils.getNextWeekDay(i == 0 ? DateUtils.formatCurrent("yyyy-MM-dd") : periodDetailList.get(periodDetailList.size() - 1).getExecuteTime(),
                                Integer.valueOf(periodTime[0]), "yyyy-MM-dd");
                        executeTime = nextWeekDay + " " + (periodTime[1].length() == 1 ? "0" + periodTime[1] : periodTime[1]) + ":00";
                    } else {
                        String nextWeekDay = DateUtils.getNextWeekDay(DateUtils.formatWeekday(Integer.valueOf(periodTime[0]), "yyyy-MM-dd"), Integer.valueOf(periodTime[0]), "yyyy-MM-dd");
                        executeTime = nextWeekDay + " " + (periodTime[1].length() == 1 ? "0" + periodTime[1] : periodTime[1]) + ":00";
                    }
                    periodDetail.setExecuteTime(executeTime);
                }
                if ("1".equals(requestBean.getHuakouCycle())) {
                    //按月划扣
                    String[] periodTime = requestBean.getPeriodTime().split("-");
                    String executeTime;
                    // Makes the same choice as the weekly case, but uses formatDayOfMonth and
                    // getNextMonthDay for the chosen day of the month.
                    if (DateUtils.compareDates(i == 0 ? DateUtils.formatCurrent("yyyy-MM-dd") : periodDetailList.get(periodDetailList.size() - 1).getExecuteTime(),
                            DateUtils.formatDayOfMonth(Integer.valueOf(periodTime[0]), "yyyy-MM-dd"), "yyyy-MM-dd") >= 0) {
                        String nextMonthDay = DateUtils.getNextMonthDay(i == 0 ? DateUtils.formatCurrent("yyyy-MM-dd") : periodDetailList.get(periodDetailList.size() - 1).getExecuteTime(),
                                Integer.valueOf(periodTime[0]), "yyyy-MM-dd");
                        executeTime = nextMonthDay + " " + (periodTime[1].length() == 1 ? "0" + periodTime[1] : periodTime[1]) + ":00";
                    } else {
                        String nextMonthDay = DateUtils.getNextMonthDay(DateUtils.formatDayOfMonth(Integer.valueOf(periodTime[0]), "yyyy-MM-dd"), Integer.valueOf(periodTime[0]), "yyyy-MM-dd");
                        executeTime = nextMonthDay + " " + (periodTime[1].length() == 1 ? "0" + periodTime[1] : periodTime[1]) + ":00";
                    }
                    periodDetail.setExecuteTime(executeTime);
                }
            }
            // Each loop entry takes the same periodAmount string; only the separate first period
            // uses firstAmount.
            periodDetail.setPeriodAmount(requestBean.getPeriodAmount());
            periodDetailList.add(periodDetail);

        }
        requestBean.setPeriodDetailList(periodDetailList);
        //传递至分期设置界面StageSettingActivity
        StageSettingActivity.start(context, requestBean);

    }
}
