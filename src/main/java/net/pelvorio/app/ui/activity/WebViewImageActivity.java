/*
 * Hosts a WebView page whose URL, title and back-icon colour come from the launching intent, and
 * answers the page's file-upload requests with one image from the album or the camera.
 * FileChooserChromeClient forwards a chooser request to onShowFileChooser, which keeps the
 * WebView's callback in filePathCallback and shows a two-item dialog. The chosen item checks
 * runtime permissions and starts an activity for result, remembering its intent in pendingIntent.
 * onActivityResult turns the returned image into a file Uri for the stored callback. Cancels,
 * denials and launch failures go through resetFileCallbacks, which answers with null.
 */
package net.pelvorio.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.icon.IconResources.DrawableIds;
import net.pelvorio.app.util.IconHelper;
import net.pelvorio.app.util.AppManager;
import net.pelvorio.app.util.TextUtil;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.ui.activity.helper.FileChooserChromeClient;
import net.pelvorio.app.ui.activity.helper.FileChooserChromeClient.FileChooserListener;
import net.pelvorio.app.ui.activity.helper.ImagePickerUtils;
import net.pelvorio.app.ui.activity.helper.PermissionUtils;

public class WebViewImageActivity extends BaseActivity implements FileChooserListener {

    /**
     * Album and camera results share one branch in onActivityResult, so these two codes only need
     * to differ from each other; REQUEST_CODE_PERMISSIONS is matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSIONS = 101;

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ll_toollbar)
    LinearLayout mLlToollbar;

    /**
     * Single-Uri callback used by the pre-Lollipop branch of onActivityResult; the array form
     * filePathCallback serves Lollipop and later, and both are answered with null when a pick is
     * cancelled or refused.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Intent last started for a result; it is passed back together with the result intent to
     * ImagePickerUtils.getPickedImagePath to locate the picked file.
     */
    private Intent pendingIntent;
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Read from the "title" extra in loadPageFromIntent and shown by initToolbar.
     */
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_image;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void initialize() {
        // loadPageFromIntent runs first because it sets title, which initToolbar reads to decide
        // whether to adjust the toolbar container.
        loadPageFromIntent();
        initToolbar();
        requestStoragePermissions();
        WebSettings settings = mWebView.getSettings();
        mWebView.requestFocusFromTouch();
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // Cached copies are served whenever present, even if stale, and the network is used only
        // on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        // Scripts in pages loaded from file URLs may not read other files or other origins,
        // although plain file access stays enabled above.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Chooser requests from the page reach onShowFileChooser through this client, which takes
        // the activity as its listener.
        mWebView.setWebChromeClient(new FileChooserChromeClient(WebViewImageActivity.this));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Do not load pages whose certificate could not be verified
                handler.cancel();
            }
            // Every navigation, including links clicked in the page, is loaded in this same
            // WebView instead of being handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Cookies set by the page are written to persistent storage after each load, with
                // CookieSyncManager before Lollipop and CookieManager.flush from Lollipop on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }
            }
        });

        createCacheDirectory();
    }

    private void initToolbar() {
        // Only a non-empty title triggers AndroidUtils.adjustToolbar on the toolbar container.
        if (TextUtil.isNotEmpty(title)){
            AndroidUtils.adjustToolbar(mLlToollbar);
        }
        // Both the back image and the toolbar navigation icon finish the current activity through
        // AppManager.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishCurrentActivity();
            }
        });

        IconHelper iconTinter = new IconHelper(this);
        mTvTitle.setText(title);
        mToolBar.setNavigationIcon(iconTinter.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076FF"), 20));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().finishCurrentActivity();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK, including a user cancel, answers each stored callback
        // with null and ends handling.
        if (Activity.RESULT_OK != resultCode) {
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
            }

            if (null != this.filePathCallback) {
                this.filePathCallback.onReceiveValue(null);
            }
            return;
        }

        // Request codes other than the two image codes fall through the switch and are ignored.
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
            case REQUEST_CODE_TAKE_PHOTO:
                try {
                    // Branch chosen by API level: below Lollipop the single Uri goes to
                    // uploadMessage, otherwise it is wrapped in a one-element array for
                    // filePathCallback; a null callback ends handling early.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        if (uploadMessage == null) {
                            return;
                        }

                        // The path must be non-empty and name an existing file before it becomes a
                        // file Uri; otherwise only an error is logged.
                        String sourcePath = ImagePickerUtils.getPickedImagePath(this, pendingIntent, intent);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            uploadMessage.onReceiveValue(uri);
                        } else {
                            Log.e("WebViewImageActivity", "sourcePath empty or not exists.");
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (filePathCallback == null) {
                            return;
                        }

                        String sourcePath = ImagePickerUtils.getPickedImagePath(this, pendingIntent, intent);
                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            Uri uri = Uri.fromFile(new File(sourcePath));
                            filePathCallback.onReceiveValue(new Uri[]{uri});
                        } else {
                            Log.e("WebViewImageActivity", "sourcePath empty or not exists.");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while resolving the path is printed and swallowed so the
                    // activity keeps running.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Kept so that onActivityResult, resetFileCallbacks or the dialog's cancel listener can
        // answer this request later.
        this.filePathCallback = filePathCallback;
        showChooserDialog();
        return true;
    }

    public void showChooserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(WebViewImageActivity.this);
        // Backing out of the dialog answers the page with null through CancelListener.
        builder.setOnCancelListener(new CancelListener());
        builder.setTitle("请选择操作");

        builder.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 launches the album intent; any other item launches the camera intent.
                if (which == 0) {
                    // When PermissionUtils says runtime checks apply, the album needs
                    // READ_EXTERNAL_STORAGE; if it is missing, the page is answered with null,
                    // permissions are requested again and nothing is launched.
                    if (PermissionUtils.shouldCheckPermission()) {
                        if (!PermissionUtils.hasPermission(WebViewImageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Toast.makeText(WebViewImageActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                    }
                    try {
                        // pendingIntent is set before launching so onActivityResult can pass this
                        // same intent to getPickedImagePath.
                        pendingIntent = ImagePickerUtils.createAlbumIntent();
                        startActivityForResult(pendingIntent, REQUEST_CODE_PICK_IMAGE);
                    } catch (Exception e) {
                        // If building or starting the intent throws, the page is answered with
                        // null after a toast.
                        e.printStackTrace();
                        Toast.makeText(WebViewImageActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        resetFileCallbacks();
                    }
                } else {
                    // The camera path needs both WRITE_EXTERNAL_STORAGE and CAMERA, checked in
                    // that order, each handled like the album case when missing.
                    if (PermissionUtils.shouldCheckPermission()) {
                        if (!PermissionUtils.hasPermission(WebViewImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Toast.makeText(WebViewImageActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                        if (!PermissionUtils.hasPermission(WebViewImageActivity.this, Manifest.permission.CAMERA)) {
                            Toast.makeText(WebViewImageActivity.this, "请去\"设置\"中开启本应用的相机权限", Toast.LENGTH_SHORT).show();
                            resetFileCallbacks();
                            requestStoragePermissions();
                            return;
                        }
                    }
                    try {
                        pendingIntent = ImagePickerUtils.createCameraIntent();
                        startActivityForResult(pendingIntent, REQUEST_CODE_TAKE_PHOTO);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(WebViewImageActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                        resetFileCallbacks();
                    }
                }
            }
        });
        builder.show();
    }

    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            resetFileCallbacks();
        }
    }


    /**
     * Creates the directory reported by ImagePickerUtils.getImageDirectory, with any missing
     * parents, when it is absent; the result of mkdirs is not checked.
     */
    private void createCacheDirectory() {
        String saveToDir = ImagePickerUtils.getImageDirectory();
        File picDir = new File(saveToDir);
        if(!picDir.exists()) {
            picDir.mkdirs();
        }
    }

    /**
     * Answers the pending request with null and clears the field so it is not answered twice;
     * uploadMessage takes precedence, and filePathCallback is reset only when uploadMessage is
     * null.
     */
    private void resetFileCallbacks() {
        if (null != uploadMessage) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        } else if (null != filePathCallback) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for REQUEST_CODE_PERMISSIONS, including the request made during initialize, list
        // denied permissions in a toast and then reset any pending callback; other codes go to the
        // superclass.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSIONS:
                showDeniedPermissions(permissions, grantResults);
                resetFileCallbacks();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void requestStoragePermissions() {
        // Runtime permissions exist from Marshmallow on, so older versions request nothing here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            PermissionUtils.requestPermissions(this, REQUEST_CODE_PERMISSIONS, permissions);
        }
    }

    public void showDeniedPermissions(String[] permissions, int[] grantResults) {
        // Denied permissions are collected only when PermissionUtils.shouldCheckPermission is
        // true; each maps to a label prefixed with a comma, and substring(1) drops the first
        // comma, so denied write and camera give ",storage,camera" and the toast shows
        // "storage,camera", while denied write and read both map to the storage label and show it
        // twice.
        List<String> perms = new ArrayList<String>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtils.shouldCheckPermission()) {
                    perms.add(permissions[i]);
                }
            }
        }
        if(perms.size() > 0){
            StringBuilder builder =  new StringBuilder();
            for(int i = 0 ; i < perms.size(); i++){
                String permission = perms.get(i);
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    builder.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    builder.append("," + getString(R.string.permission_storage));
                } else if (Manifest.permission.CAMERA.equals(permission)) {
                    builder.append("," + getString(R.string.permission_camera));
                }
            }
            Toast.makeText(WebViewImageActivity.this, "请允许使用\"" + builder.substring(1).toString() + "\"权限, 以正常使用APP的所有功能.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Puts the URL under the "file" extra that loadPageFromIntent reads back; "color" and "title"
     * are not set here, so an activity started this way gets a null title and the blue back icon.
     */
    public static Intent createIntent(Context context,String url){
            Intent _Intent =  new Intent(context, WebViewImageActivity.class);
            _Intent.putExtra("file", url);
        return _Intent;
    }

    /**
     * Reads the "file", "color" and "title" extras, tints the back image, then passes the "file"
     * value to loadUrl as given.
     */
    protected void loadPageFromIntent() {
        Intent _Intent = getIntent();
        String url = _Intent.getStringExtra("file");
        String color = _Intent.getStringExtra("color");
        title = _Intent.getStringExtra("title");
        IconHelper iconTinter = new IconHelper(this);
        // Color "0" selects a white back icon
        if (TextUtil.isNotEmpty(color) && "0".equals(color)){
            mIvBack.setImageDrawable(iconTinter.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#ffffff"), 20));
        }else{
            mIvBack.setImageDrawable(iconTinter.createIconDrawable(DrawableIds.pelvorio_titlebar_back, Color.parseColor("#0076ff"), 20));
        }
        mWebView.loadUrl(url);
    }

}
