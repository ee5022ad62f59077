/*
 * Stand-in for Ultra-Pull-To-Refresh's PtrClassicDefaultHeader (in.srain.cube.views.ptr). The app uses a load-more
 * fork of the library that is not served on Maven Central, so the whole package stands in here. A line of text that
 * follows the pull: pull to refresh, refreshing, done.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PtrClassicDefaultHeader extends TextView implements PtrUIHandler {
    private final String[] mTexts;

    public PtrClassicDefaultHeader(Context context) {
        this(context, new String[]{"下拉刷新", "正在刷新...", "刷新完成"});
    }

    PtrClassicDefaultHeader(Context context, String[] texts) {
        super(context);
        mTexts = texts;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText(mTexts[0]);
    }

    /**
     * The text never switches to a release prompt while pulling, while the library's header does
     * that in onUIPositionChange, which this stub does not handle.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText(mTexts[0]);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText(mTexts[0]);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText(mTexts[1]);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText(mTexts[2]);
    }
}
