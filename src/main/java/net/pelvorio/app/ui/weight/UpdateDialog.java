/*
 * Shows a centered, non-cancelable update prompt for a VersionBean, with a version label, a list
 * of change notes split from the description, and buttons to update or postpone. On create it
 * decides whether the update is forced; a forced prompt hides the normal update and cancel
 * controls and shows tv_hava_to_update. Either update button requests storage permissions and then
 * swaps this dialog for UpdateProgressDialog, while cancel records the day in preferences and
 * closes.
 */
package net.pelvorio.app.ui.weight;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.AppInfoUtils;
import net.pelvorio.app.util.DateUtils;
import net.pelvorio.app.util.PermissionHelper;
import net.pelvorio.app.util.PrefsUtil;
import net.pelvorio.app.ui.adapter.UpdateAdapter;

public class UpdateDialog extends Dialog {
  @BindView(R.id.tv_update_cancle)
  TextView mTvDialogCancle;
  @BindView(R.id.rv_update)
  RecyclerView mRvUpdate;
  @BindView(R.id.tv_update)
  TextView mTvUpdate;
  @BindView(R.id.tv_version)
  TextView mTvUpdateVersion;
  @BindView(R.id.cl_update)
  ConstraintLayout mClUpdate;
  @BindView(R.id.line2)
  TextView mLine2;
  @BindView(R.id.tv_hava_to_update)
  TextView mTvHavaToUpdate;

  private Context context;
  private VersionBean versionBean;
  private Unbinder unbinder;

  public UpdateDialog(@NonNull Context context, VersionBean versionBean) {
    super(context, R.style.Dialog);

    this.context = context;
    this.versionBean = versionBean;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_update, null));
    unbinder = ButterKnife.bind(this);
    Window window = this.getWindow();
    // The context must be an Activity or this cast throws ClassCastException.
    WindowManager windowManager = ((Activity) context).getWindowManager();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    Display display = windowManager.getDefaultDisplay();
    layoutParams.width = (int) (display.getWidth() * 0.8);
    // The window is 80% of display width and 55% of height, truncated: 1080 by 2340 gives 864 by
    // 1287.
    layoutParams.height = (int) (display.getHeight() * 0.55);
    window.setAttributes(layoutParams);
    this.setCancelable(false);
    initUpdateTips();
    mTvUpdateVersion.setText("v" + versionBean.getVersion());
    int compare = AndroidUtils.compareVersion(versionBean.getForceVersionCode(), AppInfoUtils.getVersionName(context));
    // Putting the constant first means a null isForce does not throw, and the match is
    // case-sensitive, so only exactly YES forces; a positive compareVersion result between
    // getForceVersionCode and the installed version name forces too.
    if ("YES".equals(versionBean.getIsForce()) || compare > 0) {
      // Cancel is disabled as well as hidden, leaving no path to the postpone branch.
      mTvDialogCancle.setEnabled(false);
      AndroidUtils.invisible(mTvUpdate);
      AndroidUtils.invisible(mTvDialogCancle);
      AndroidUtils.invisible(mLine2);
      AndroidUtils.show((View) mTvHavaToUpdate);
    } else {
      mTvDialogCancle.setEnabled(true);
    }
  }

  /**
   * init update tips
   */
  private void initUpdateTips() {

    // split takes a regex and drops trailing empty strings: "a;b;" gives two notes, "a;;b" gives
    // three with an empty middle one, and an empty description gives one empty note; a null
    // description throws NullPointerException.
    String[] str = versionBean.getDesc().split(";");
    List<String> languageList = new ArrayList<>();

    for (String language : str) {
      languageList.add(language);
    }

    mRvUpdate.setLayoutManager(new LinearLayoutManager(context));
    // Arrays.asList hands the adapter a fixed-size list backed by the split array.
    UpdateAdapter adapter = new UpdateAdapter(R.layout.item_update_tips, Arrays.asList(str));
    mRvUpdate.setAdapter(adapter);

  }

  @OnClick({R.id.tv_update_cancle, R.id.tv_update, R.id.tv_hava_to_update})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_hava_to_update:
      case R.id.tv_update:
        // Write and read storage permissions are requested separately, and each call yields a
        // stream of Boolean results. Only the read stream's subscriber acts: it dismisses this
        // dialog and opens UpdateProgressDialog whatever the granted value is.
        PermissionHelper.requestPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .doOnNext(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean granted) throws Exception {
                if (granted){

                }
              }
            })
            .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean granted) throws Exception {
              }
            });
        PermissionHelper.requestPermission(context,Manifest.permission.READ_EXTERNAL_STORAGE)
            .doOnNext(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean granted) throws Exception {
                if (granted){

                }
              }
            })
            .subscribe(new Consumer<Boolean>() {
              @Override
              public void accept(Boolean granted) throws Exception {
                dismiss();
                new UpdateProgressDialog(context, versionBean).show();
              }
            });
        break;
      case R.id.tv_update_cancle:
        // Stores today's date as a yyyy-MM-dd string under the key version before closing; this
        // branch is reachable only when the update is not forced.
        PrefsUtil.put("version", DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        dismiss();
        break;
    }
  }

}
