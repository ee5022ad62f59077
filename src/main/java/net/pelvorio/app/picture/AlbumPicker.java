/*
 * Builds a preconfigured picture-selector request for choosing images from the gallery, and
 * resolves the app's external directory used for camera output and compressed results. openGallery
 * only configures and returns the selection model, so nothing is launched until the caller starts
 * it. getCachePath is called twice during that configuration, so if the directory cannot be
 * created both paths are null.
 */
package net.pelvorio.app.picture;

import android.app.Activity;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.util.AndroidUtils;

/**
 * 相册选择
 */

public class AlbumPicker {
    /**
     * num caps the selection, minSelectNum sets the floor and selectionMedia pre-checks earlier
     * picks. Crop is optional, but when enabled it uses a 1:1 ratio with free-style resizing and a
     * circular dimmed layer. Results are compressed, and files below the minimum compress size of
     * 100 are skipped.
     */
    public static PictureSelectionModel openGallery(Activity activity, int num, int minSelectNum, int selectionMode, boolean enableCrop, List<LocalMedia> selectionMedia) {
        return PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(num)
                .minSelectNum(minSelectNum)
                .imageSpanCount(4)
                .selectionMode(selectionMode)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath(getCachePath())
                .enableCrop(enableCrop)
                .compress(true)
                .withAspectRatio(1,1)
                .hideBottomControls(false)
                .isGif(false)
                .compressSavePath(getCachePath())
                .freeStyleCropEnabled(true)
                .circleDimmedLayer( true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectionMedia)
                .previewEggs(false)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isDragFrame(false);
    }

    /**
     * The IOException from creating the directory is only printed, so callers must handle a null
     * path.
     */
    public static String getCachePath() {
        String path = null;
        try {
            path = AndroidUtils.createExternalDir("pelvorio");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
