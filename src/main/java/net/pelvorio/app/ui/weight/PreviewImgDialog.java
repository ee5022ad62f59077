/*
 * Shows one image full-screen in a non-cancelable dialog. onCreate inflates the layout, binds the
 * two ImageViews through ButterKnife, and stretches the window to the display's full pixel size.
 * It then hands the stored URL and the preview view to ImageLoader.load. A tap on the preview
 * image closes the dialog; iv_del is routed to the same click handler.
 */
package net.pelvorio.app.ui.weight;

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
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.pelvorio.app.R;
import net.pelvorio.app.common.image.ImageLoader;

public class PreviewImgDialog extends Dialog {

    @BindView(R.id.iv_preview)
    ImageView mIvPreview;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    /**
     * Must be an Activity; initView casts it to read the display size.
     */
    private Context context;
    private Unbinder binding;
    private String imageUrl;

    public PreviewImgDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.Dialog);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_preview_img, null);
        setContentView(view);
        // Binding must come after setContentView, because the generated binding looks up
        // iv_preview and iv_del in the window's views.
        binding = ButterKnife.bind(this);
        final Window window = getWindow();
        final WindowManager manager = ((Activity) context).getWindowManager();
        final WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        final Display display = manager.getDefaultDisplay();
        params.width = display.getWidth();
        params.height = display.getHeight();
        window.setAttributes(params);
        setCancelable(false);
        // Loading runs last, once mIvPreview has been bound.
        loadImage();
    }

    private void loadImage() {
        ImageLoader.load(imageUrl,mIvPreview);
    }

    @OnClick({ R.id.iv_preview, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_preview:
                dismiss();
                break;
        }
    }
}
