/*
 * Downloads a URL into a file under external storage and reports progress through a listener. A
 * lazily created single instance shares one OkHttpClient, and download enqueues the request.
 * OkHttp calls back on a background thread, where the body is streamed into a file named after the
 * URL's last path segment. A network error, a non-success status or a directory or write failure
 * ends in onFailure; otherwise onProgress fires for each chunk and onSuccess fires once at the
 * end.
 */
package net.pelvorio.app.util;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private final OkHttpClient client = new OkHttpClient();
    private static FileDownloader instance;

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    private FileDownloader() {
    }

    public void download(final String url, final String dir, DownloadListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[2048];
                int len;
                long sum = 0;
                try {
                    is = response.body().byteStream();
                    // The status is checked before any file is created, so an error response
                    // writes nothing to disk.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Directory errors reach the listener through the catch below
                    String savePath = ensureDirectory(dir);
                    long total = response.body().contentLength();
                    File file = new File(savePath, getFileName(url));
                    fos = new FileOutputStream(file);

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of contentLength read so far: with 4096 bytes expected, the
                        // first 2048-byte chunk reports 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onProgress(progress);
                    }
                    fos.flush();
                    listener.onSuccess();
                } catch (final Exception e) {
                    listener.onFailure();
                } finally {
                    // Both streams are closed after success or failure, and close errors are
                    // ignored so they do not replace the outcome already reported.
                    try {
                        if (is != null) is.close();
                    } catch (final IOException e) {
                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (final IOException e) {
                    }
                }
            }
        });
    }

    private String ensureDirectory(String path) throws IOException {
        // The directory is resolved against the external storage root, and its absolute path is
        // returned.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    @NonNull
    private String getFileName(String url) {
        // Takes everything after the last '/'; a URL without a slash yields the whole string,
        // since lastIndexOf returns -1.
        int start = url.lastIndexOf("/");
        return url.substring(start + 1);
    }

    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }
}
