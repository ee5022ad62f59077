/*
 * onCreate sets the layout and starts the download at once, so downloading begins on the first
 * show. The FileDownloader callbacks move to the main thread through handler and update the bar
 * and text. On success they close the dialog and start the installer with the saved file; on
 * failure they close it and show a toast.
 */
package net.pelvorio.app.ui.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.File;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.VersionBean;
import net.pelvorio.app.util.FileDownloader;
import net.pelvorio.app.util.ToastUtils;

/**
 * Downloads the new version's APK (VersionBean.getUrl()) into the "pelvorio" folder of external
 * storage with FileDownloader, shows the progress, and hands the file to the package installer.
 * The installer is given a file:// Uri, which works because BSApplication relaxes the VM policy.
 */
public class UpdateProgressDialog extends Dialog {

    /**
     * Folder under external storage. The same name is passed to FileDownloader and used again to
     * rebuild the saved path.
     */
    private static final String DIR = "pelvorio";

    private Context context;
    private VersionBean versionBean;
    private ProgressBar mPbUpdate;
    private TextView mTvProgress;
    // FileDownloader calls back on OkHttp's thread; the views are touched on the main thread only.
    private Handler handler = new Handler(Looper.getMainLooper());

    public UpdateProgressDialog(@NonNull Context context, VersionBean versionBean) {
        super(context, R.style.Dialog);
        this.context = context;
        this.versionBean = versionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_progress);
        // Back cannot stop the download; only success or failure closes the dialog.
        setCancelable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(params);
        mPbUpdate = findViewById(R.id.pb_update_progress);
        mTvProgress = findViewById(R.id.tv_update_progress);
        // Replaced by the percentage at the first progress callback.
        mTvProgress.setText("正在下载 v" + versionBean.getVersion());
        download();
    }

    private void download() {
        // Kept final for the success callback, which rebuilds the file name from it.
        final String url = versionBean.getUrl();
        FileDownloader.getInstance().download(url, DIR, new FileDownloader.DownloadListener() {
            @Override
            public void onProgress(final int progress) {
                handler.post(() -> {
                    mPbUpdate.setProgress(progress);
                    mTvProgress.setText("正在下载 " + progress + "%");
                });
            }

            @Override
            public void onSuccess() {
                handler.post(() -> {
                    dismiss();
                    // The file name is the URL's last path segment, so a URL ending in
                    // "/app-2.apk" gives pelvorio/app-2.apk under external storage. It must match
                    // where FileDownloader wrote the file.
                    File apk = new File(new File(Environment.getExternalStorageDirectory(), DIR),
                            url.substring(url.lastIndexOf("/") + 1));
                    install(apk);
                });
            }

            @Override
            public void onFailure() {
                handler.post(() -> {
                    dismiss();
                    ToastUtils.showToast(context, "下载失败，请稍后重试");
                });
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // Lets the installer start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
