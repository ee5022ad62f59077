/*
 * Collects a written problem report plus up to five picked images and sends it through the
 * presenter. initViews wires the toolbar, a length check that enables submit from six characters,
 * a storage permission request and an image grid whose last cell opens the album picker;
 * onActivityResult then swaps in the picked media. Submitting compresses each image into a
 * multipart part and uploads them first when any exist, after which showUploadResult turns the
 * returned IDs and URLs into feedBackMap and submits the text. With no images the text goes
 * straight to submitFeedback, and the presenter's showLoading callback shows the closing dialog.
 */
package net.pelvorio.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources;
import net.pelvorio.app.picture.AlbumPicker;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.BitmapUtils;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.di.component.IdCardFeedbackComponent;
import net.pelvorio.app.di.module.IdCardCheckModule;
import net.pelvorio.app.presenter.CertifyPresenter;
import net.pelvorio.app.contract.IdCardCheckContract;
import net.pelvorio.app.ui.adapter.PictureGridAdapter;
import net.pelvorio.app.bean.CheckNameIDCardResultBean;
import net.pelvorio.app.bean.UploadFileResultBean;
import net.pelvorio.app.bean.request.FeedBackMapBean;
import net.pelvorio.app.ui.weight.CommonDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressLint("CheckResult")
public class ProblemFeedbackActivity extends BaseActivity<CertifyPresenter> implements IdCardCheckContract.View {


    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.input_problem_text)
    EditText mInputProblemText;
    @BindView(R.id.set_image_gridView)
    GridView mSetImageGridView;
    /**
     * Images currently shown in the grid; onActivityResult replaces the whole list, so code must
     * read this field each time rather than keep the old list.
     */
    private List<LocalMedia> selectMedia;
    private PictureGridAdapter gridAdapter;
    /**
     * File ID and URL pairs sent with the text; refilled from each upload result and empty until
     * an upload has returned.
     */
    private List<FeedBackMapBean> feedBackMap;
    /**
     * One multipart part per grid slot, for indexes 0 to 4; all five are rebuilt from scratch on
     * every submit click.
     */
    private MultipartBody.Part bodyfileOne;
    private MultipartBody.Part bodyfileTwo;
    private MultipartBody.Part bodyfileThree;
    private MultipartBody.Part bodyfileFour;
    private MultipartBody.Part bodyfileFive;
    /**
     * Request code for the album picker; onActivityResult ignores results carrying any other code.
     */
    private final int requestCode = 1001;

    public static void start(Context context) {
        Intent intent = new Intent(context, ProblemFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override

    public void injectComponent(AppComponent appComponent) {
        IdCardFeedbackComponent.builder()
                .initialize(appComponent)
                .idCardCheckModule(new IdCardCheckModule(this))
                .build()
                .inject(this);
    }

    @Override

    public void initViews() {
        initToolBar();
        checkLength();

        // Compression in onViewClicked writes its copies under external storage, and this request
        // comes before any image can be picked.
        presenter.requestStoragePermission();

        //图片显示
        if (feedBackMap == null) {
            feedBackMap = new ArrayList<>();
        }
        if (selectMedia == null) {
            selectMedia = new ArrayList<>();
        }
        // The adapter gets the same list that the click listener checks; after a pick, setMedia
        // hands it the replacement list.
        gridAdapter = new PictureGridAdapter(this, selectMedia);
        mSetImageGridView.setAdapter(gridAdapter);
        mSetImageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last child of the grid reacts, acting as the add cell; taps on image
                // cells do nothing here.
                if (position == parent.getChildCount() - 1) {
                    // With five images already chosen the picker is not opened, matching the limit
                    // of 5 passed to it.
                    if (selectMedia.size() == 5) {
                        return;
                    }
                    // The current selection is passed in, and the result comes back to
                    // onActivityResult under requestCode.
                    AlbumPicker.openGallery(ProblemFeedbackActivity.this, 5, 1, 2, false, selectMedia)
                            .forResult(requestCode);

                }

            }
        });
    }

    private void initToolBar() {
        IconHelper iconHelper = new IconHelper(this);
        mTvTitle.setText("用户反馈");
        mToolBar.setNavigationIcon(iconHelper.createIconDrawable(IconResources.DrawableIds.pelvorio_titlebar_back,
                Color.parseColor("#000000"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishTopActivity();

            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Parts from an earlier click are cleared so that picking fewer images this time leaves no
        // stale parts to upload.
        bodyfileOne = null;
        bodyfileTwo = null;
        bodyfileThree = null;
        bodyfileFour = null;
        bodyfileFive = null;
        // Each image is compressed from its compressed path into a new PNG under external storage
        // named IMG plus the current time, then wrapped as a form part named files; for example,
        // three images fill parts one to three and leave four and five null.
        for (int i = 0; i < selectMedia.size(); i++) {
            // 压缩图片
            String file = BitmapUtils.compressImage(selectMedia.get(i).getCompressPath(),
                    Environment.getExternalStorageDirectory() + "/yunfan/IMG" +
                            System.currentTimeMillis() + ".png", 50);
            File file1 = new File(file);
            // 创建RequestBody
            RequestBody requestbody = RequestBody.create(MediaType.parse("image/png"), file1);
            // Indexes above 4 have no slot and are dropped; the picker limit of five keeps the
            // list within range.
            if (i == 0) {
                bodyfileOne = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestbody);
            } else if (1 == i) {
                bodyfileTwo = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestbody);
            } else if (2 == i) {
                bodyfileThree = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestbody);
            } else if (3 == i) {
                bodyfileFour = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestbody);
            } else if (4 == i) {
                bodyfileFive = MultipartBody.Part.createFormData("files", "IMG" + System.currentTimeMillis(), requestbody);
            }

        }
        // Any image present means upload first and submit later from showUploadResult; otherwise
        // the text is submitted now with whatever feedBackMap holds.
        if (bodyfileOne != null || bodyfileTwo != null || bodyfileThree != null || bodyfileFour != null || bodyfileFive != null) {
            presenter.uploadFiles(null, bodyfileOne, bodyfileTwo, bodyfileThree, bodyfileFour, bodyfileFive);
        } else {
            presenter.submitFeedback(AndroidUtils.getTextOrEmpty(mInputProblemText), feedBackMap);
        }
    }

    @Override

    public void showUploadResult(List<UploadFileResultBean> resultBeanList) {
        // Clearing first keeps a repeated submit from carrying the file entries of an earlier
        // upload.
        if (feedBackMap != null && !feedBackMap.isEmpty()) {
            feedBackMap.clear();
        }
        // Each upload result becomes one entry, its object ID as file ID plus its URL; two results
        // give two entries.
        for (UploadFileResultBean uploadFileResultBean : resultBeanList) {
            FeedBackMapBean fileResultBean = new FeedBackMapBean();
            fileResultBean.setFileID(uploadFileResultBean.getObjectId());
            fileResultBean.setUrl(uploadFileResultBean.getUrl());
            feedBackMap.add(fileResultBean);
        }
        // The text is read again here, so edits made while the upload ran are included.
        presenter.submitFeedback(AndroidUtils.getTextOrEmpty(mInputProblemText), feedBackMap);
    }

    @Override
    public void showLoading() {
        // Shows a dialog whose button, looked up by the tv_third ID after show(), opens
        // MainActivity with argument 2.
        String titles = "反馈成功";
        String contents = "感谢您对云帆的关注与支持，我们会认真处理您的反馈，尽快修复和完善相关功能。";
        String buttonText = "我知道了";
        CommonDialog dialog = new CommonDialog(this, titles, contents, buttonText);
        dialog.show();
        TextView cancel = dialog.findViewById(R.id.tv_third);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.launch(ProblemFeedbackActivity.this, 2);
            }
        });
    }

    @Override

    public void showIdCardResult(CheckNameIDCardResultBean resultBean) {

    }


    @Override
    public void hideLoading() {
    }


    @SuppressWarnings("unchecked")
    private void checkLength() {
        // Submit is enabled only while the raw text has at least six characters: "abcde" leaves it
        // disabled, "abcdef" enables it. Both combineLatest sources are the same stream, so only
        // the first value decides, and textChanges also emits the starting text at subscribe, so
        // an empty field begins disabled.
        Observable<CharSequence> changeNameObservable = RxTextView.textChanges(mInputProblemText);
        Observable.combineLatest(changeNameObservable, changeNameObservable,
                (s1, s2) ->
                        s1.toString().length() >= 6
        ).subscribe(v -> {
            mSubmit.setEnabled(v);
        });

    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_problem_feedback;
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they carry data, RESULT_OK and this screen's request code; a
        // cancelled picker leaves the selection unchanged.
        if (data == null || resultCode != RESULT_OK || requestCode != this.requestCode) {
            return;
        }
        // The returned list replaces the old selection rather than adding to it, and the adapter
        // gets the new list before it redraws.
        selectMedia = PictureSelector.obtainMultipleResult(data);
        gridAdapter.setMedia(selectMedia);
        gridAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page name is the title text set in initToolBar; this onPageStart pairs
        // with onPageEnd in onPause.
        MobclickAgent.onPageStart(AndroidUtils.getTextOrEmpty(mTvTitle));
        // 页面时长统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 保证 onPageEnd 在 onPause 之前调用
        MobclickAgent.onPageEnd(AndroidUtils.getTextOrEmpty(mTvTitle));
        MobclickAgent.onPause(this);
    }
}
