package dalravex.callback;

import android.os.Parcelable;

/**
 * Receiver for the outcome of an dalravex action; a result arrives as a Parcelable, alongside cancel,
 * finish, progress and reset events.
 */
public interface ActionCallback {
    void onResult(Parcelable result);

    void onCancel();

    void onFinish();

    void onProgress(float progress);

    void onReset();
}
