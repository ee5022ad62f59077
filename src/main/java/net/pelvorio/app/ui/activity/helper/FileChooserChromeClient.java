/*
 * Forwards the WebView's file chooser request unchanged to a listener given at construction;
 * whatever the listener returns is what the WebView receives.
 */
package net.pelvorio.app.ui.activity.helper;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's file-input request (an &lt;input type="file"&gt;) to the listener, which picks the
 * file and answers the callback.
 */
public class FileChooserChromeClient extends WebChromeClient {

    public interface FileChooserListener {
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);
    }

    private final FileChooserListener listener;

    public FileChooserChromeClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // When the listener returns true it owns filePathCallback and must call onReceiveValue,
        // with null on cancel, or the page never gets an answer.
        return listener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
