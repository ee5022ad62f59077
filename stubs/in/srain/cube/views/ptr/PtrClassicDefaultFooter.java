/*
 * Stand-in for the PtrClassicDefaultFooter of the Ultra-Pull-To-Refresh fork the app uses (in.srain.cube.views.ptr),
 * which is not served on Maven Central: the header's line of text, worded for pulling up to load more.
 */
package in.srain.cube.views.ptr;

import android.content.Context;

public class PtrClassicDefaultFooter extends PtrClassicDefaultHeader {
    public PtrClassicDefaultFooter(Context context) {
        super(context, new String[]{"上拉加载更多", "正在加载...", "加载完成"});
    }
}
